// Stand-in for Google Mobile Ads' InterstitialAd: the ad service is not rebuilt here.
// No ad ever loads: loadAd tells the listener that it failed, isLoaded stays false, show shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            // The callback runs synchronously here, whereas the real ad calls back later.
            listener.onAdFailedToLoad(3); // no fill
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
