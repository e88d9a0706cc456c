package com.talnoren.analogclock.digitalclock.ui.activities;

import app.di.InjectedApplication;

/**
 * Application class for this app; all behaviour comes from InjectedApplication. The static flags
 * are process-wide state the screens share.
 */
public final class MyApplication extends InjectedApplication {
    public static boolean appFlag;
    public static boolean isAwayFromHome;
    public static boolean wallpaperOpenedFromHome;
    public static boolean isWallpaperFlowActive;
    public static boolean adsInitialized;
    public static boolean nativeAdsEnabled;
}
