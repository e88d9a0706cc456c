/*
 * Abstract fragment component type that gathers every injector and callback interface imported
 * here together with the default view-model factories entry point. A concrete subclass must
 * implement all of them at once, so a single component object can be cast to whichever interface a
 * caller needs. Adding an injector interface to the implements list obliges that subclass to
 * provide its method; removing one drops it from the component type. No fields or methods are
 * declared here, and every member comes from the implemented interfaces.
 */
package app.di;

import app.ui.clicks.AlarmViewPagerInjector;

import app.ui.listeners.AlwaysOnDisplayFragmentInjector;

import app.clock.customize.AnalogFragmentCallback;
import app.clock.customize.DigitalClockCallback;
import app.clock.customize.EdgeFragmentApplier;
import app.clock.customize.EmojiClockCallback;
import app.clock.customize.EmojiListCallback;
import app.clock.customize.ResultCallback;
import app.clock.customize.EmojiTypeCallback;
import app.clock.customize.NeonClockCallback;
import app.clock.customize.PictureClockCallback;
import app.clock.customize.PictureSelectionCallback2;
import app.clock.customize.MutualListApplier;
import app.clock.customize.TextClockCallback;
import app.clock.customize.TextClockListener;

import app.dialogs.FeedbackFragmentInjector;
import app.dialogs.FromAppImagesFragmentInjector;
import app.dialogs.GalleryImagesFragmentInjector;
import app.dialogs.HomeFragmentInjector;
import app.dialogs.HomeMenuFragmentInjector;
import app.dialogs.SetLanguageFragmentInjector;
import app.dialogs.SettingsFragmentInjector;

import app.wallpaper.coroutine.PictureWallpaperInjector;
import app.wallpaper.coroutine.VideoWallpaperInjector;
import app.wallpaper.coroutine.LiveWallpaperFragmentInjector;
import app.wallpaper.coroutine.StillWallpaperFragmentInjector;
import app.wallpaper.coroutine.WallpaperPreviewInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Interface order carries no meaning; where two interfaces declare the same signature, one method
 * in a subclass satisfies both.
 */
public abstract class ComposedEntryBase implements AlarmViewPagerInjector, AlwaysOnDisplayFragmentInjector, AnalogFragmentCallback, DigitalClockCallback, EdgeFragmentApplier, EmojiClockCallback, EmojiListCallback, ResultCallback, EmojiTypeCallback, MutualListApplier, NeonClockCallback, PictureClockCallback, PictureSelectionCallback2, TextClockCallback, TextClockListener, FeedbackFragmentInjector, FromAppImagesFragmentInjector, GalleryImagesFragmentInjector, HomeFragmentInjector, HomeMenuFragmentInjector, SetLanguageFragmentInjector, SettingsFragmentInjector, PictureWallpaperInjector, VideoWallpaperInjector, LiveWallpaperFragmentInjector, StillWallpaperFragmentInjector, WallpaperPreviewInjector, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
