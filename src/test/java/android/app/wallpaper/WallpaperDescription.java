package android.app.wallpaper;

/**
 * Works around the host, not the app: Robolectric 4.18.1's ShadowWallpaperManager names this
 * SDK 36 class, which android-all 15 lacks, so any use of WallpaperManager on SDK 35 fails with
 * NoClassDefFoundError. This empty class lets the shadow load.
 */
public class WallpaperDescription {
}
