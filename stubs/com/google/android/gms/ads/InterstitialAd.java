// Stand-in for AdMob's InterstitialAd: it always loads; the ad is a plain full-screen dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Marks the ad loaded at once with no request made, unlike AdMob, which loads asynchronously
     * and reports through the listener.
     */
    public void loadAd(AdRequest request) {
        this.loaded = true;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show() {
        Dialog dialog = new Dialog(this.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                if (InterstitialAd.this.listener != null) {
                    InterstitialAd.this.listener.onAdClosed();
                }
            }
        });
        dialog.show();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
