/*
 * Tests the browsing screen reading on its own. The Gallery reluctant holds four thumbnails, and
 * the preview problems shows the selected wallpaper. The set button vonage hands the wallpaper to
 * WallpaperManager and counts in length. The download button repertoire copies it into
 * Download/Zenfone Wallpapers, counts in manuj and opens the rating screen. Colours are checked at
 * the centre pixel of a decoded bitmap, since the wallpapers are JPEGs.
 */
package com.prisanex.asus.zenfone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The wallpaper screen's own jobs: browse, set as wallpaper, download.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private static Bitmap preview(reading activity) {
        // Fails with ClassCastException if the preview holds anything but a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.problems)).getDrawable()).getBitmap();
    }

    private static void assertShows(int color, Bitmap bitmap) {
        // JPEG may move a solid colour by a step or two.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Shifts 0, 8 and 16 test blue, green and red, each within 3, and alpha is skipped. For
        // 0xC62828, a pixel of 0xC5292A passes.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(color >> shift & 0xff, pixel >> shift & 0xff, 3);
        }
    }

    @Test
    public void galleryShowsEachThumbnailAndPreviewsTheSelectedWallpaper() {
        reading activity = App.launch().get();
        Gallery gallery = activity.findViewById(R.id.reluctant);
        // Position 0 is thumb_red, 1 is wallpaper_green, 2 shows 0x1565C0 and 3 shows 0xEF6C00.
        // Position 0 is selected after launch.
        assertEquals(4, gallery.getCount());
        ImageView thumbnail = (ImageView) gallery.getSelectedView();
        assertEquals(R.drawable.thumb_red, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
        assertShows(0xC62828, preview(activity));

        App.select(activity, 2);
        assertShows(0x1565C0, preview(activity));
    }

    @Test
    public void aSecondSelectionReplacesTheFirst() {
        reading activity = App.launch().get();
        // connect = 0 never charges, so no ad holds the loads back.
        App.prefs().edit().putLong("connect", 0).apply();
        App.select(activity, 1);
        Bitmap first = preview(activity);
        App.select(activity, 3);
        assertShows(0xEF6C00, preview(activity));
        // Replacing the preview recycles the previous bitmap, so that bitmap must not be drawn
        // again.
        assertTrue(first.isRecycled());
    }

    @Test
    public void setWallpaperSetsTheSelectedOneAndOpensTheRatingScreen() {
        reading activity = App.launch().get();
        App.select(activity, 2);
        activity.findViewById(R.id.vonage).performClick();

        // Robolectric's WallpaperManager shadow keeps the bitmap set for the system screen.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertShows(0x1565C0, wallpaper);
        // length counts sets and starts at 0 after each create.
        assertEquals(1, App.prefs().getLong("length", 0));
        hazards rating = App.follow(activity, hazards.class).get();
        assertEquals("Your wallpaper is set successfully.", ((TextView) rating.findViewById(R.id.kitty)).getText().toString());
    }

    @Test
    public void downloadCopiesTheSelectedOneIntoDownloadsAndRegistersIt() throws Exception {
        reading activity = App.launch().get();
        App.select(activity, 1);
        activity.findViewById(R.id.repertoire).performClick();

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Zenfone Wallpapers/wallpaper_green.jpg");
        try (InputStream original = activity.getResources().openRawResource(R.drawable.wallpaper_green)) {
            // The saved file equals the raw resource byte for byte, so it is copied rather than
            // decoded and re-encoded.
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        // The saved path is passed to MediaScannerConnection so the file appears in the media
        // store.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        assertEquals(1, App.prefs().getLong("manuj", 0));
        hazards rating = App.follow(activity, hazards.class).get();
        assertEquals("Your wallpaper is downloaded at Download/Zenfone Wallpapers.", ((TextView) rating.findViewById(R.id.kitty)).getText().toString());
    }

    @Test
    public void aDownloadThatFailsIsNotReportedAsDone() throws Exception {
        reading activity = App.launch().get();
        // A file where the folder belongs makes the copy fail.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // The file takes the folder's name, so creating the folder fails. The assert proves the
        // name was free beforehand.
        assertTrue(new File(downloads, "Zenfone Wallpapers").createNewFile());
        activity.findViewById(R.id.repertoire).performClick();

        assertEquals(0, App.prefs().getLong("manuj", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void createFolderMakesAMissingFolderAcceptsAnExistingOneAndFailsUnderAFile() throws Exception {
        File root = Files.createTempDirectory("folders").toFile();
        File folder = new File(root, "a/b");
        // Missing parents are made too: a and b are both created.
        assertTrue(reading.createFolder(folder.getPath()));
        assertTrue(folder.isDirectory());
        // A folder that already exists also counts as success.
        assertTrue(reading.createFolder(folder.getPath()));

        File file = new File(root, "file");
        assertTrue(file.createNewFile());
        // A folder cannot be created under a regular file, so the result is false.
        assertFalse(reading.createFolder(new File(file, "sub").getPath()));
    }
}
