package com.prisanex.asus.zenfone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.sql.Date;

/**
 * Holds the ad provider, counters and the last Activity passed to loadAd() in static fields, so
 * one provider and one interstitial are shared by every caller.
 */
public class voicemail {

    private static String nagaraj;
    /**
     * Counts loadAd() calls. Zero means nothing has been loaded yet, so isAdReady() reports false.
     */
    private static int chitrarath = 0;
    private static AdRequest dealtime;
    private static InterstitialAd foto;
    private static com.google.android.gms.ads.InterstitialAd hawaiian;
    private static Context madthumbs;
    private static Activity nato;

    public static void setAdType(String AdType) {
        // INPUT: ad provider name. VALID values: "admob", "facebook", "ironsource" (case-insensitive)
        // OUTPUT: NULL
        // ACTION: stores the ad provider internally. not to be used beyond this class.
        voicemail.nagaraj = AdType.toLowerCase();
    }

    public static void resetLoadCount() {
        // INPUT: NULL
        // OUTPUT: NULL
        // ACTION: resets the counter of loadAd() calls.
        voicemail.chitrarath = 0;
    }

    public static long getTodayClicks(Activity activity) {
        // INPUT: activity used to read the preferences
        // OUTPUT: number of ad clicks recorded for the current date. starts with 0
        // ACTION: retrieve today's click count.

        String CANIBTKEY = "pools"+new Date(System.currentTimeMillis()).toString().replace("-","");
        SharedPreferences BLNDS = activity.getSharedPreferences("blinds",Context.MODE_PRIVATE);
        // Must use the same "blinds" file and key format as the click listeners, or this never
        // sees their counts.
        return BLNDS.getLong(CANIBTKEY, 0);
    }
    public static void loadAd(String ID, Activity activity) {

        try {

            // declare GLOBAL CONTEXT for Activity and passing of context
            voicemail.nato = activity;
            // The listeners and showAdAfterWait() use these stored references, not the argument, so
            // they act on the most recent Activity.
            voicemail.madthumbs = activity;

            // counts calls; IronSource is only initialised on the first one.
            voicemail.chitrarath++;

            // Any exception here, including an unset provider, is caught below and only printed,
            // so callers get no failure signal.
            switch (voicemail.nagaraj) {
                case "admob":
                    voicemail.hawaiian = new com.google.android.gms.ads.InterstitialAd(activity);
                    voicemail.hawaiian.setAdUnitId(ID);
                    voicemail.dealtime = new com.google.android.gms.ads.AdRequest.Builder().build();

                    hawaiian.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {

                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdLeftApplication() {
                            // increment today's click count
                            String CANIBTKEY = "pools"+new Date(System.currentTimeMillis()).toString().replace("-","");
                            SharedPreferences BLNDS = madthumbs.getSharedPreferences("blinds",Context.MODE_PRIVATE);
                            SharedPreferences.Editor cc = BLNDS.edit();
                            long cntr = BLNDS.getLong(CANIBTKEY,0)+1;
                            cc.putLong(CANIBTKEY,cntr);cc.apply();

                        }

                        @Override
                        public void onAdClosed() {
                            // load the next ad
                            dealtime = new com.google.android.gms.ads.AdRequest.Builder().build();
                            hawaiian.loadAd(dealtime);
                        }
                    });

                    hawaiian.loadAd(dealtime);
                    break;
                case "facebook":
                    // The ad that this one replaces is released with its listener and Activity.
                    if (foto != null) {
                        foto.destroy();
                    }
                    voicemail.foto = new InterstitialAd(activity, ID);
                    foto.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {

                            Toast.makeText(madthumbs, "lobster: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            foto.loadAd();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // increment today's click count
                            String CANIBTKEY = "pools"+new Date(System.currentTimeMillis()).toString().replace("-","");
                            SharedPreferences BLNDS = madthumbs.getSharedPreferences("blinds",Context.MODE_PRIVATE);
                            SharedPreferences.Editor cc = BLNDS.edit();
                            long cntr = BLNDS.getLong(CANIBTKEY,0)+1;
                            cc.putLong(CANIBTKEY,cntr);cc.apply();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                    foto.loadAd();
                    break;
                case "ironsource":
                    // IronSource.init and its listener are set only on the first call. Later calls
                    // only request another interstitial.
                    if (chitrarath == 1) {
                        IronSource.init(activity, ID);
                        IronSource.setInterstitialListener(new InterstitialListener() {
                            @Override
                            public void onInterstitialAdReady() {
                            }

                            @Override
                            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                            }

                            @Override
                            public void onInterstitialAdOpened() {

                            }

                            @Override
                            public void onInterstitialAdClosed() {
                                IronSource.loadInterstitial();
                            }

                            @Override
                            public void onInterstitialAdShowSucceeded() {

                            }

                            @Override
                            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                            }

                            @Override
                            public void onInterstitialAdClicked() {

                            }
                        });
                    }
                    IronSource.loadInterstitial();
                    break;
                default:
                    System.out.println("swaminath voicemail TYPE. CHECK IF voicemail TYPE IS SET BY setADType");
            }

        } catch (Exception ex) {
            System.out.println("dispensing occurred");
        }
    }

    public static boolean isAdReady() {
        // USAGE: TO DETERMINE IF THE AD IS READY

        try {
            // Guards against null ad objects before any loadAd() call.
            if (chitrarath == 0) {
                return false;
            }

            switch (voicemail.nagaraj) {
                case "admob":
                    return voicemail.hawaiian.isLoaded();
                case "facebook":
                    return foto.isAdLoaded();
                case "ironsource":
                    return IronSource.isInterstitialReady();
                default:
                    System.out.println("swaminath voicemail TYPE. CHECK IF voicemail TYPE IS SET BY setADType");
            }
            return false;
        } catch (Exception ex) {
            System.out.println("dispensing occurred");
            return false;
        }
    }

    public static void showAdAfterWait(long dispensed) {
        // INPUT: the current turn value
        // OUTPUT: NULL
        // ACTION: opens the turn screen if the turn is not zero, otherwise shows the ad directly.

        try {
            // A nonzero turn first opens the deleted screen. The ad is shown only after that
            // screen returns RESULT_OK through onActivityResult().
            if (dispensed!=0) {
                // if turn is not ZERO show this
                Intent alterego = new Intent(madthumbs, deleted.class);
                alterego.putExtra("turn", dispensed);
                // The request code 789 must match the check in onActivityResult().
                nato.startActivityForResult(alterego, 789);
            }
            else {
                // if turn is ZERO show AD.
                showAd();
            }

        } catch (Exception ax) {
            System.out.println("dispensing occurred");
        }
    }

    public static void releaseAd() {
        // INPUT: NULL
        // OUTPUT: NULL
        // ACTION: destroys the Facebook ad; for IronSource shows the interstitial.
        if (voicemail.nagaraj == null) {
            return;
        }
        switch (voicemail.nagaraj) {
            case "admob":
                break;
            case "facebook":
                if (foto != null) {
                    foto.destroy();
                }
                break;
            case "ironsource":
                IronSource.showInterstitial();
                break;
            default:
                System.out.println("backyard voicemail TYPE. CHECK IF voicemail TYPE IS SET BY setADType");
        }
    }

    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the 789 request from showAdAfterWait() are handled here. Other codes are
        // ignored.
        if (requestCode == 789) {
            if (resultCode == Activity.RESULT_OK) {
                showAd();
            }
        }
    }

    static void showAd() {
        switch (voicemail.nagaraj) {
            case "admob":
                // The null checks let a show request made before loadAd() do nothing instead of
                // throwing.
                if (hawaiian != null) {
                    hawaiian.show();
                }
                break;
            case "facebook":
                if (foto != null) {
                    foto.show();
                }
                break;
            case "ironsource":
                IronSource.showInterstitial();
                break;
            default:
                System.out.println("swaminath voicemail TYPE. CHECK IF voicemail TYPE IS SET BY setADType");
        }
    }
}
