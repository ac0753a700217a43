/*
 * Fullscreen page viewer that loads one of six remote HTML pages into a WebView with JavaScript
 * enabled, chosen by the "result" intent extra, which defaults to 1. It also loads a banner ad and
 * preloads an interstitial on create. On back press, even-numbered pages try to show that
 * interstitial before finishing, and odd-numbered ones finish at once.
 */
package com.solmeto.player.done;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.solmeto.player.R;

public class WebActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    private WebView mWebView;
    /**
     * Holds the page number from the intent, and its parity later decides whether back shows an
     * interstitial.
     */
    int showAd = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web);
        this.mWebView = findViewById(R.id.webview);
        WebSettings webSettings = this.mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode zooms the page out to fit its width to the
        // screen.
        this.mWebView.getSettings().setUseWideViewPort(true);
        this.mWebView.getSettings().setLoadWithOverviewMode(true);
        NativeExpressAdView adView2 = findViewById(R.id.adView);
        adView2.loadAd(new AdRequest.Builder().addTestDevice("YOUR_DEVICE_ID").build());
        this.showAd = getIntent().getIntExtra("result", 1);
        loadWeb(this.showAd);
        ChargeAd();
    }

    public void loadWeb(int x) {
        // Numbers outside 1 to 6 load nothing and leave the WebView empty.
        switch (x) {
            case 1:
                this.mWebView.loadUrl("https://media-host.example/app/html/vidd_1.html");
                return;
            case 2:
                this.mWebView.loadUrl("https://media-host.example/app/html/vidd_2.html");
                return;
            case 3:
                this.mWebView.loadUrl("https://media-host.example/app/html/vidd_3.html");
                return;
            case 4:
                this.mWebView.loadUrl("https://media-host.example/app/html/vidd_4.html");
                return;
            case 5:
                this.mWebView.loadUrl("https://media-host.example/app/html/vidd_5.html");
                return;
            case 6:
                this.mWebView.loadUrl("https://media-host.example/app/html/vidd_6.html");
                return;
            default:
                return;
        }
    }

    /**
     * Must run before finishAfterAd, which dereferences interstitialAd. The ad loads
     * asynchronously, so it may still not be ready when back is pressed.
     */
    public void ChargeAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.ads_interstitial));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void finishAfterAd() {
        // If the ad has not finished loading, the screen closes at once without showing it.
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
            // The listener is attached after show(), and closing the ad finishes the activity.
            this.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    WebActivity.this.finish();
                }
            });
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // For example, result 4 gives 4 % 2 == 0, so the ad path runs, while result 3 finishes
        // directly.
        if (this.showAd % 2 == 0) {
            finishAfterAd();
        } else {
            finish();
        }
    }
}
