/*
 * Gives the tests shared helpers that act as a user would. launch builds reading through the full
 * setup lifecycle and drains the main looper, so every later call sees a finished screen. select,
 * follow and rate then act on that screen and drain the looper again. prefs is the zenfone file
 * whose settings each create writes, and adsShown counts the log lines that each shown
 * interstitial leaves.
 */
package com.prisanex.asus.zenfone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Gallery;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Drives the app for the tests as a user does: launches the wallpaper screen, selects, and opens
 * the screens that it starts.
 */
final class App {

    static ActivityController<reading> launch() {
        // Wallpaper decodes run at once, so their results wait only on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup runs create, start, postCreate, resume and visible in that order.
        ActivityController<reading> controller = Robolectric.buildActivity(reading.class).setup();
        idle();
        return controller;
    }

    static void select(reading activity, int position) {
        ((Gallery) activity.findViewById(R.id.reluctant)).setSelection(position);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("zenfone", 0);
    }

    /**
     * Takes the next screen that the activity started, checks its class, and brings it up.
     */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so calling follow again reaches
        // the next screen. If no screen was started, it returns null and the next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /**
     * Sets the selected wallpaper and opens the rating screen that this starts.
     */
    static ActivityController<hazards> rate(reading activity) {
        activity.findViewById(R.id.vonage).performClick();
        return follow(activity, hazards.class);
    }

    /**
     * The interstitials shown so far, as the ad stand-ins log them.
     */
    static int adsShown() {
        // Both tags are summed so that one count spans the providers. ShadowLog starts empty for
        // each test.
        return ShadowLog.getLogsForTag("InterstitialAd").size() + ShadowLog.getLogsForTag("IronSource").size();
    }
}
