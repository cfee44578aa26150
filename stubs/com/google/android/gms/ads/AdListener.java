package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' listener: the callbacks an interstitial makes, each empty
 * until overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
