// Test host only, not the app: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 (API 36)
// class in its method signatures, and android-all for SDK 35 lacks it, so WallpaperManager can't load
// under Robolectric on SDK 35 without it. No member is called on the paths the tests take.
package android.app.wallpaper;

public final class WallpaperDescription {
}
