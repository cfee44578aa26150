/*
 * Shows a rating prompt whose image, buttons and ad behavior depend on counters kept in shared
 * preferences. onCreate copies settings into a foreach and counters into fields, chooses the
 * layout, and may have voicemail load an ad. The store button opens this app's Play page, the
 * publisher's page or the reading screen; the other button may count a showing and ask voicemail
 * to show the ad after a delay, or just close. onResume counts resumes to close the screen when
 * the user comes back.
 */
package com.prisanex.asus.zenfone;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class hazards extends Activity {

    /**
     * Count of onResume calls since onCreate.
     */
    long sport;
    /**
     * Delay parsed from "dayakara"; stays 0 until the rate button shows an ad.
     */
    long recognized;
    String gary;

    foreach stored;
    SharedPreferences bait;
    SharedPreferences.Editor valleys;

    long tattoo;
    long apostles;
    long soviet;

    long employee;
    long chitrarath;
    long crack;

    String gamespy;
    long siddhartha;
    long dummy;
    long orbital;
    public Activity c;
    long botswana;
    /**
     * Times the centered-store layout has been shown, from "shubhashis".
     */
    long ounce;
    Button survivors;
    Button ohio;

    private InterstitialAd hawaiian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sport = 0;

        stored = new foreach();
        bait = getSharedPreferences(getString(R.string.avalanche), Context.MODE_PRIVATE);

        // Later code calls equals on adUnitId, promptMode and storePage, so those keys must be
        // present in the preferences.
        stored.adProvider(bait.getString("rizvan", null));
        stored.adUnitId(bait.getString("compilers", null));

        stored.adPercent(bait.getLong("swift", 0));
        stored.adsPerCreate(bait.getLong("baldev", 0));
        stored.thumbnailsPerAd(bait.getLong("connect", 0));
        stored.rateAds(bait.getLong("hahn", 0));
        stored.setsBeforePrompt(bait.getLong("offended", 0));
        stored.promptMode(bait.getString("unusual", null));
        stored.storePage(bait.getString("daamodar", null));
        stored.developerId(bait.getString("giles", null));

        tattoo = bait.getLong("hayward", 0);                  // transfer the values from storage
        apostles = bait.getLong("mushrooms", 0);
        employee = bait.getLong("alps", 0);
        soviet = bait.getLong("underneath", 0);
        chitrarath = bait.getLong("length", 0);
        crack = bait.getLong("manuj", 0);
        siddhartha = bait.getLong("chennai", 0);
        dummy = bait.getLong("egypt", 0);
        orbital = bait.getLong("phrase", 0);
        botswana = bait.getLong("activists", 0);
        ounce = bait.getLong("shubhashis", 0);


        // Views can only be found after setContentView.
        setContentView(R.layout.fair);

        survivors = (Button) findViewById(R.id.hunt);
        ohio = (Button) findViewById(R.id.fellows);
        survivors.setOnClickListener(new StoreClickListener(this));
        ohio.setOnClickListener(new RateClickListener(this));

        ImageView img = (ImageView) findViewById(R.id.rate_5star_img);
        Button button = (Button) findViewById(R.id.helped);
        // The close button stays hidden unless the branch below shows it.
        button.setVisibility(View.GONE);

        button.setOnClickListener(new CloseClickListener(this));

        // True only with no "hayward" or "mushrooms" counts, no store visit and fewer than three
        // earlier showings; for example ounce 2 enters, ounce 3 takes the other image.
        if (tattoo + apostles == 0 && botswana < 1 && ounce < 3) {
            img.setImageResource(R.drawable.ribosomal);

            // && binds tighter than ||; for example siddhartha 6, dummy 5, chitrarath 1, crack 1
            // gives 11 > 10 and 2 > 1, so this runs whatever the ad settings are.
            if ((stored.adsPerCreate() == 0 || stored.adUnitId().equals("")) && chitrarath > stored.setsBeforePrompt() && stored.promptMode().equals("RATE") || siddhartha + dummy > 10 && chitrarath + crack > 1) {
                Button dismiss = (Button) findViewById(R.id.fellows);
                dismiss.setVisibility(View.GONE);


                Button google_store = (Button) findViewById(R.id.hunt);
                RelativeLayout.LayoutParams layoutParametersb = (RelativeLayout.LayoutParams) google_store.getLayoutParams();
                // A value of 0 removes the right alignment.
                layoutParametersb.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParametersb.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                google_store.setLayoutParams(layoutParametersb);

                button.setVisibility(View.VISIBLE);
                valleys = bait.edit();
                // Because ounce is saved and raised, after three showings the outer check fails
                // and this layout stops appearing.
                valleys.putLong("shubhashis", 1 + bait.getLong("shubhashis", 0));
                valleys.apply();
                ounce = ounce + 1;
            }
        } else {
            img.setImageResource(R.drawable.defendants);
        }

        TextView tV = (TextView) findViewById(R.id.kitty);                       //  Display rate box title
        tV.setText(bait.getString("judy", null));

        // ounce was already raised above, so the same launch that shows the centered layout also
        // loads an ad.
        if (!stored.adUnitId().equals("") && stored.rateAds() != 0 && ((stored.adsPerCreate() == 0 && chitrarath > stored.setsBeforePrompt() && stored.promptMode().equals("AD")) || stored.adsPerCreate() > 0 || ounce > 0)) {
            // The provider must be set before loadAd is called.
            voicemail.setAdType(stored.adProvider());

            voicemail.loadAd(stored.adUnitId(), this);
        }
    }


    @Override
    protected void onDestroy() {

        voicemail.releaseAd();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sport = sport + 1;

        // First resume gives sport 1; coming back gives 2 and closes, but once an ad was shown
        // (recognized nonzero) one extra return is allowed and the third closes.
        if (recognized == 0) {
            if (sport > 1) {
                finish();
            }
        } else {
            if (sport > 2) {
                finish();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to voicemail; super is not called.
        voicemail.onActivityResult(requestCode, resultCode, data);
    }



    class StoreClickListener implements View.OnClickListener {
        final hazards host;

        StoreClickListener(hazards f) {
            host = f;
        }

        public void onClick(View v) {

            // Uses the fields as updated in onCreate, so a showing counted there already applies
            // here.
            if (tattoo + apostles == 0 && botswana < 1 && ounce < 3) {
                final String appPackageName = getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {
                    startActivity(intent);
                    valleys = bait.edit();
                    // Counted only after startActivity succeeds; with one visit recorded, later
                    // presses take the other branches.
                    valleys.putLong("activists", 1 + bait.getLong("activists", 0));
                    valleys.apply();
                    botswana = botswana + 1;
                } catch (ActivityNotFoundException anfe) {
                    finish();
                }
            } else if ((chitrarath + crack) % 2 == 0 && stored.storePage().toLowerCase().equals("both") || stored.storePage().toLowerCase().equals("publisher")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + bait.getString("giles", null)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    finish();
                }
            } else {
                startActivity(new Intent(hazards.this, reading.class));
            }
            // Runs after every branch, even after a catch that already called finish.
            finish();
        }
    }


    class RateClickListener implements View.OnClickListener {
        final hazards host;

        RateClickListener(hazards f) {
            host = f;
        }

        public void onClick(View v) {

            // Reads counters fresh from preferences; for example "hahn" 2 and "mushrooms" 1 allows
            // an ad, after which "mushrooms" becomes 2 and the next press just closes.
            if (bait.getLong("hahn", 0) > bait.getLong("mushrooms", 0) && ((stored.adsPerCreate() == 0 && chitrarath > stored.setsBeforePrompt() && stored.promptMode().equals("AD")) || bait.getLong("baldev", 0) > 0 || ounce > 0) && voicemail.getTodayClicks(host) < 3 && bait.getLong("activists", 0) < 1) {

                if (voicemail.isAdReady()&& voicemail.getTodayClicks(host) < 3) {
                    valleys = bait.edit();
                    // Both counters are saved before voicemail.showAdAfterWait is called.
                    valleys.putLong("mushrooms", 1 + bait.getLong("mushrooms", 0));
                    valleys.putLong("underneath", 1 + bait.getLong("underneath", 0));
                    valleys.apply();
                    apostles = apostles + 1;
                    soviet = soviet + 1;

                    // "dayakara" must hold at least two comma-separated items, the second a
                    // number, or this throws.
                    String[] rato = (bait.getString("dayakara", "")).split(",");
                    // A nonzero value lets onResume allow one more return before closing.
                    recognized = Long.parseLong(rato[1]);

                    voicemail.showAdAfterWait(recognized);

                } else {
                    finish();
                }

            } else {
                finish();
            }
        }
    }

    class CloseClickListener implements View.OnClickListener {
        final hazards host;

        CloseClickListener(hazards f) {
            host = f;
        }

        /**
         * Closes the prompt without changing any counter.
         */
        public void onClick(View v) {
            finish();
        }
    }

}
