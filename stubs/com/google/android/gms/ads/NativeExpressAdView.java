// Stand-in for AdMob's NativeExpressAdView: a plain box that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, unlike AdMob, which requests and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
