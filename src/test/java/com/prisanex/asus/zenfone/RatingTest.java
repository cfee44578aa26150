/*
 * Tests the rating screen hazards that opens after setting (vonage) or downloading (repertoire) a
 * wallpaper, through its store button hunt and its buttons fellows and helped. Its layout depends
 * on counters in the zenfone preferences. activists marks a store visit, after which the image
 * changes and hunt leads elsewhere, and a high chennai forces the prompt. The helpers set those
 * counters and then open the screen through App.
 */
package com.prisanex.asus.zenfone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The rating screen that setting or downloading a wallpaper opens, and its three buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    private static int image(hazards rating) {
        // Returns the resource id the star image was created from, as Robolectric's drawable
        // shadow records it.
        return shadowOf(((ImageView) rating.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Sets and then downloads a wallpaper with chennai counted high, so the second rating screen
     * forces its prompt.
     */
    private static hazards forcedPrompt() {
        App.prefs().edit().putLong("chennai", 10).apply();
        reading activity = App.launch().get();
        activity.findViewById(R.id.vonage).performClick();
        // Drops the first rating screen's intent, so the follow below takes the one the download
        // starts.
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.repertoire).performClick();
        return App.follow(activity, hazards.class).get();
    }

    /**
     * Where the store button goes once the rating is closed.
     */
    private static Intent storeTarget(String daamodar, long length) {
        reading activity = App.launch().get();
        // These are written after launch because each create resets length to 0. The set in rate
        // then makes length 1 plus the stored value.
        App.prefs().edit().putLong("activists", 1).putString("daamodar", daamodar).putLong("length", length).apply();
        hazards rating = App.rate(activity).get();
        rating.findViewById(R.id.hunt).performClick();
        assertTrue(rating.isFinishing());
        return shadowOf(rating).getNextStartedActivity();
    }

    @Test
    public void theScreenShowsTheMessageTheOpenRatingAndLoadsAnAd() {
        reading activity = App.launch().get();
        activity.findViewById(R.id.vonage).performClick();
        // The reset comes between the set and the rating screen, so the ready ad below comes from
        // the rating screen's own load.
        voicemail.resetLoadCount();
        hazards rating = App.follow(activity, hazards.class).get();

        assertEquals("Your wallpaper is set successfully.", ((TextView) rating.findViewById(R.id.kitty)).getText().toString());
        assertEquals(R.drawable.ribosomal, image(rating));
        assertEquals(View.VISIBLE, rating.findViewById(R.id.fellows).getVisibility());
        // Normally fellows shows and helped is hidden; the forced prompt swaps them.
        assertEquals(View.GONE, rating.findViewById(R.id.helped).getVisibility());
        assertTrue(voicemail.isAdReady());
    }

    @Test
    public void countersForceThePromptAndAClosedRatingShowsTheOtherImage() {
        hazards rating = forcedPrompt();
        assertEquals(R.drawable.ribosomal, image(rating));
        assertEquals(View.GONE, rating.findViewById(R.id.fellows).getVisibility());
        assertEquals(View.VISIBLE, rating.findViewById(R.id.helped).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) rating.findViewById(R.id.hunt).getLayoutParams()).getRules();
        // The forced prompt moves hunt from the right edge to the centre.
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        // shubhashis counts forced prompts; there is one here.
        assertEquals(1, App.prefs().getLong("shubhashis", 0));

        reading activity = App.launch().get();
        // activists 1 means the store was visited, which switches the image to defendants.
        App.prefs().edit().putLong("activists", 1).apply();
        assertEquals(R.drawable.defendants, image(App.rate(activity).get()));
    }

    @Test
    public void theStoreButtonOpensTheAppsPageOnce() {
        hazards rating = App.rate(App.launch().get()).get();
        rating.findViewById(R.id.hunt).performClick();

        Intent store = shadowOf(rating).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page uses this app's package as its id.
        assertEquals("http://play.google.com/store/apps/details?id=com.prisanex.asus.zenfone", store.getDataString());
        // The visit is recorded in activists, which later rating screens read.
        assertEquals(1, App.prefs().getLong("activists", 0));
        assertTrue(rating.isFinishing());
    }

    @Test
    public void aClosedRatingSendsTheStoreButtonToTheDeveloperOrTheWallpapers() {
        String developer = "https://play.google.com/store/apps/developer?id=ZenfoneWallpapers";
        // Setting the wallpaper adds 1 to length.
        assertEquals(developer, storeTarget("publisher", 0).getDataString());
        // With both, length decides: 1 stored plus the set gives 2 and the developer page, while 0
        // gives 1 and the wallpaper screen.
        assertEquals(developer, storeTarget("both", 1).getDataString());
        assertEquals(reading.class.getName(), storeTarget("both", 0).getComponent().getClassName());
    }

    @Test
    public void fellowsShowsOneAdThroughTheWaitScreenThenCloses() {
        ActivityController<hazards> controller = App.rate(App.launch().get());
        hazards rating = controller.get();
        rating.findViewById(R.id.fellows).performClick();

        ShadowActivity.IntentForResult wait = shadowOf(rating).getNextStartedActivityForResult();
        assertEquals(deleted.class.getName(), wait.intent.getComponent().getClassName());
        // 2000 is the second wait of dayakara, the one the rating screen uses.
        assertEquals(2000, wait.intent.getLongExtra("turn", 0));
        assertEquals(1, App.prefs().getLong("mushrooms", 0));
        assertEquals(1, App.prefs().getLong("underneath", 0));
        // The screen is paused as when the wait screen covers it, so the result arrives before
        // resume, as Android delivers it.
        controller.pause();
        shadowOf(rating).receiveResult(wait.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, App.adsShown());
        // Once fellows has run, coming back from the wait screen keeps the screen open.
        controller.resume();
        assertFalse(rating.isFinishing());

        // A second press, after fellows has run, finishes the screen.
        rating.findViewById(R.id.fellows).performClick();
        assertTrue(rating.isFinishing());
    }

    @Test
    public void closeAndComingBackCloseTheScreen() {
        hazards forced = forcedPrompt();
        forced.findViewById(R.id.helped).performClick();
        assertTrue(forced.isFinishing());

        ActivityController<hazards> controller = App.rate(App.launch().get());
        // An ordinary screen that comes back from a pause finishes, even without a press.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
