/*
 * Drives the app's interstitials through real activities and checks them in the zenfone
 * preferences, the static ad in voicemail and the log lines that App.adsShown counts. A browsing
 * charge starts the wait screen deleted for request 789 and passes its wait in the turn extra.
 * With a zero wait, the charge shows the ad at once instead. Each create rewrites the settings, so
 * tests change them afterwards and pause and resume the screen so that they are read again.
 */
package com.prisanex.asus.zenfone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.sql.Date;
import java.time.Duration;

/**
 * Interstitials while browsing, the wait screen, the daily click cap, and releasing the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Selects thumbnails until one charges an ad, as a user browsing would.
     */
    private static void browseUntilCharged(reading activity) {
        // At most 20 selections are made, so a screen that never charges still lets the test
        // assert on charged. Switching between positions 3 and 0 makes every step a new selection.
        for (int step = 0; step < 20 && !activity.charged; step++) {
            App.select(activity, step % 2 == 0 ? 3 : 0);
        }
    }

    /**
     * Reading's provider comes from the preferences again on each resume.
     */
    private static reading launchWith(String provider, String waits) {
        ActivityController<reading> controller = App.launch();
        // dayakara holds two waits in milliseconds: the first for browsing and the second for the
        // rating screen.
        App.prefs().edit().putString("rizvan", provider).putString("dayakara", waits).apply();
        controller.pause().resume();
        App.idle();
        return controller.get();
    }

    /**
     * A user's click on the admob interstitial, which leaves the app.
     */
    private static void clickAd() throws Exception {
        // hawaiian is read with a null receiver, so it is static. It must hold the com.google
        // InterstitialAd that the default admob provider gives.
        Field ad = voicemail.class.getDeclaredField("hawaiian");
        ad.setAccessible(true);
        Field listener = InterstitialAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((AdListener) listener.get(ad.get(null))).onAdLeftApplication();
    }

    @Test
    public void browsingOpensTheWaitScreenEveryConnectThumbnails() {
        reading activity = App.launch().get();
        assertTrue(voicemail.isAdReady());
        browseUntilCharged(activity);

        ShadowActivity.IntentForResult wait = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(deleted.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(789, wait.requestCode);
        // 3000 is the first wait of the 3000,2000 that each create writes.
        assertEquals(3000, wait.intent.getLongExtra("turn", 0));
        // Each create resets hayward to 0, so this count is the one charge.
        assertEquals(1, App.prefs().getLong("hayward", 0));
    }

    @Test
    public void aZeroWaitShowsTheAdDirectly() {
        // With a first wait of 0, no screen is started for result and the facebook ad is logged at
        // once.
        reading activity = launchWith("facebook", "0,2000");
        browseUntilCharged(activity);

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(1, App.adsShown());
    }

    @Test
    public void noMoreThanBaldevAdsACreate() {
        ActivityController<reading> controller = App.launch();
        reading activity = controller.get();
        for (int ad = 0; ad < 3; ad++) {
            browseUntilCharged(activity);
            // Back from the wait screen, a new charge is allowed.
            controller.pause().resume();
        }
        // There are three rounds, but baldev is 2 after create, so the third round adds no charge.
        assertEquals(2, App.prefs().getLong("hayward", 0));
    }

    @Test
    public void anUnknownProviderLoadsAndShowsNoAd() {
        reading activity = launchWith("nosuch", "0,0");
        assertFalse(voicemail.isAdReady());
        browseUntilCharged(activity);
        assertFalse(activity.charged);
        assertEquals(0, App.adsShown());
    }

    @Test
    public void isAdReadyIsFalseBeforeAnyLoad() {
        voicemail.resetLoadCount();
        assertFalse(voicemail.isAdReady());
    }

    @Test
    public void theWaitScreenClosesAfterTurnAndTheAdIsShown() {
        reading activity = App.launch().get();
        browseUntilCharged(activity);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;

        deleted wait = Robolectric.buildActivity(deleted.class, intent).setup().get();
        ViewGroup content = wait.findViewById(android.R.id.content);
        // The message is the first child of the first view inside android.R.id.content.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("Please wait, ad is loading...", text.getText().toString());
        assertTrue((wait.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(wait.isFinishing());
        // Advancing the looper by exactly the 3000 ms turn is what lets the wait screen finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(wait.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wait).getResultCode());

        // Only an OK result for request 789 shows the ad.
        voicemail.onActivityResult(788, Activity.RESULT_OK, null);
        // Request 788 and a cancelled 789 leave the count at 0. The wait screen's own OK result,
        // delivered to the browsing screen, then shows one ad.
        voicemail.onActivityResult(789, Activity.RESULT_CANCELED, null);
        assertEquals(0, App.adsShown());
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(wait).getResultIntent());
        assertEquals(1, App.adsShown());
    }

    @Test
    public void threeClicksADayStopTheAds() throws Exception {
        App.launch();
        clickAd();
        clickAd();
        // The key is pools plus today's date with its dashes removed, stored in the blinds
        // preferences, so every day has its own count.
        String today = "pools" + new Date(System.currentTimeMillis()).toString().replace("-", "");
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("blinds", 0).getLong(today, 0));

        App.launch();
        assertTrue(voicemail.isAdReady());
        clickAd();
        reading activity = App.launch().get();
        // After the third click, a create loads no ad and browsing cannot charge one.
        assertFalse(voicemail.isAdReady());
        browseUntilCharged(activity);
        assertFalse(activity.charged);
    }

    @Test
    public void leavingAScreenReleasesTheAd() {
        ActivityController<reading> browsing = App.launch();
        App.prefs().edit().putString("rizvan", "facebook").apply();
        browsing.pause().resume();
        assertTrue(voicemail.isAdReady());
        browsing.pause().stop().destroy();
        // Destroying the browsing screen releases its ad.
        assertFalse(voicemail.isAdReady());

        reading activity = launchWith("ironsource", "3000,2000");
        ActivityController<hazards> rating = App.rate(activity);
        assertTrue(voicemail.isAdReady());
        rating.pause().stop().destroy();
        // With ironsource, leaving the rating screen ends with one ad counted.
        assertEquals(1, App.adsShown());
    }
}
