package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for ironSource's mediation SDK, with no network: one interstitial per process.
 * Loading makes it ready at once; showing a ready one logs it, then opens and closes it as if the
 * user closed it at once; showing one that is not ready calls the show-failed callback.
 */
public class IronSource {

    private static String appKey;
    private static InterstitialListener listener;
    private static boolean ready;

    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        IronSource.listener = listener;
    }

    public static void loadInterstitial() {
        // Ready at once and synchronously, while ironSource loads over the network and reports
        // later.
        ready = true;
        if (listener != null) {
            listener.onInterstitialAdReady();
        }
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (!ready) {
            if (listener != null) {
                listener.onInterstitialAdShowFailed(new IronSourceError());
            }
            return;
        }
        ready = false;
        Log.i("IronSource", "ironsource interstitial shown: " + appKey);
        if (listener != null) {
            // Never calls onInterstitialAdShowSucceeded, which ironSource calls after a successful
            // show.
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdClosed();
        }
    }
}
