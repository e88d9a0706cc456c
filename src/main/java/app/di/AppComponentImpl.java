/*
 * Wires the app's objects through nested components. The application component keeps once-only
 * providers for the Room database, the logging interceptor, the HTTP client, Retrofit and the
 * wallpaper service proxy, and builders hand it down to retained, activity, view-model and
 * fragment components. Each view model comes from a class-keyed provider map and is built with a
 * new repository over a shared DAO or the shared service proxy. Broadcast receivers get the shared
 * database by field assignment. Fragment injection inflates a layout with the MainActivity
 * inflater, checks the required child views and stores a typed binding, or throws naming the first
 * missing view.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.talnoren.analogclock.digitalclock.downloaddatabase.DownloadRepository;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.common.collect.ImmutableMap;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.alarms.room.AlarmDatabase;
import alarm.data.AlarmDao;
import app.alarm.repository.AlarmRepository;
import app.binding.AnalogCustomizationBinding;
import app.binding.AnalogHeaderBinding;
import app.binding.BackgroundCardBinding;
import app.binding.CheckBoxFormBinding;
import app.binding.ClockListBinding;
import app.binding.DownloadedWallpaperBinding;
import app.binding.EdgeClockBinding;
import app.binding.EmojiClockBinding;
import app.binding.EmojiStaticClockBinding;
import app.binding.FabListBinding;
import app.binding.FragmentHomeBinding;
import app.binding.HeaderBinding;
import app.binding.ListPanelBinding;
import app.binding.MainBinding;
import app.binding.MainContentBinding;
import app.binding.MainScreenBinding;
import app.binding.NavContentBinding;
import app.binding.NativeAdBinding;
import app.binding.NeonClockBinding;
import app.binding.PictureClockBinding;
import app.binding.RecyclerContainerBinding;
import app.binding.RecyclerLayoutBinding;
import app.binding.RecyclerListBinding;
import app.binding.RecyclerListBinding2;
import app.binding.ScrollListBinding;
import app.binding.SettingsBinding2;
import app.binding.TabbedPagerBinding;
import app.binding.TabsBinding;
import app.binding.TabsPagerBinding;
import app.binding.TextClockBinding;
import app.clock.customize.EmojiStaticClockFragment;
import com.talnoren.analogclock.digitalclock.broadcastreceivers.AlarmBroadcast;
import com.talnoren.analogclock.digitalclock.broadcastreceivers.BootReceiver;
import com.talnoren.analogclock.digitalclock.broadcastreceivers.NotificationDismissReceiver;
import com.talnoren.analogclock.digitalclock.broadcastreceivers.SnoozeBroadcast;
import com.talnoren.analogclock.digitalclock.customviews.analogclockview.CustomAnalogClock;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.customviews.edgeclockview.EdgeClockView;
import com.talnoren.analogclock.digitalclock.customviews.emojiclockview.EmojiClockView;
import com.talnoren.analogclock.digitalclock.customviews.neonclockview.NeonClockView;
import com.talnoren.analogclock.digitalclock.customviews.textviewclock.TextClocksView;
import com.talnoren.analogclock.digitalclock.downloaddatabase.DownloadsListViewModel;
import com.talnoren.analogclock.digitalclock.retrofit.RetrofitServiceWallpaperApi;
import com.talnoren.analogclock.digitalclock.retrofit.WallpaperViewModel;
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmViewPagerFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.aod.AlwaysOnDisplayFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiListFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ApplyWallpaperFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiTypeFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.MutualListFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureSelectionPictureClockFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockListFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.FeedbackFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.FromAppImagesFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeMenuFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SetLanguageFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.DownloadedWallpaperFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.LiveWallpaperFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.StillWallpaperFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.WallpaperFragment;
import com.talnoren.analogclock.digitalclock.viewmodel.AlarmsListViewModel;

import dagger.hilt.android.internal.Contexts;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.ViewModelLifecycle;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.fragment.app.Fragment;
import java.util.Map;

import downloads.DownloadDao;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;


import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;

import retrofit2.Retrofit;


import dagger.internal.DoubleCheck;


import androidx.viewbinding.ViewBindings;

import wallpaper.WallpaperRepository;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Root component. Its constructor creates the five application providers. It injects the shared
 * database into broadcast receivers and starts retained components. The nested classes below form
 * the lower components and their builders. Each of them holds references back up the chain rather
 * than its own copies of the bindings, so every lower component reaches the same application
 * singletons.
 */
public final class AppComponentImpl extends FragmentEntryBase {
    /**
     * Supplies the application context. It is read when the database is first built and each time
     * an activity component builds a view-model factory, so it must be set before either happens.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Self reference handed to each new retained-component builder; it is the same object as this.
     */
    public final AppComponentImpl appComponent = this;
    /**
     * Once-only database provider. The four receiver injections and the alarm and download
     * view-model branches all call it, so every one of them works on the same AlarmDatabase
     * object.
     */
    public Provider<AlarmDatabase> alarmDatabaseProvider;
    /**
     * Once-only logging interceptor. In this class its only consumer is the client branch, which
     * adds it to the single shared OkHttpClient.
     */
    public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    /**
     * Once-only HTTP client carrying the interceptor and the 60-second timeouts. Retrofit is built
     * on it, so every service call shares this client's connection pool and settings.
     */
    public Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Once-only Retrofit instance holding the base address, the client and a Gson converter. The
     * service branch calls create on it.
     */
    public Provider<Retrofit> retrofitProvider;
    /**
     * Once-only service proxy. Each WallpaperViewModel gets it through a new WallpaperRepository,
     * so all wallpaper view models send their requests through the same proxy and client.
     */
    public Provider<RetrofitServiceWallpaperApi> retrofitServiceProvider;

    /**
     * A single provider class stands for five application bindings. The constructor wraps each
     * instance in DoubleCheck, and get() reads its dependencies through the component's wrapped
     * fields, so a binding that needs another gets the shared instance rather than a private copy.
     * Asking for the service first therefore finishes the interceptor, then the client, then
     * Retrofit, and the service last, innermost first.
     */
    public static final class SwitchingProvider<T> implements Provider<T> 
    {
        /**
         * Back reference used at get() time to read the application module and the other wrapped
         * providers.
         */
        public final AppComponentImpl appComponentImpl;
        /**
         * Selects the binding. Valid values are 0 to 4; any other value throws AssertionError on
         * the first get(), not at construction.
         */
        public final int id;

        /**
         * Stores the two values only; all building work is left to get().
         */
        public SwitchingProvider(AppComponentImpl appComponentImpl, int i) {
            this.appComponentImpl = appComponentImpl;
            this.id = i;
        }

        // The id selects which singleton binding is created.
        @Override
        public final T get() {
            // Reads the id once per call. The chain below maps 0 to the database, 1 to the service
            // proxy, 2 to Retrofit, 3 to the client and 4 to the interceptor.
            int i = this.id;
            // Id 0. The application context is taken from the module on this first and only build.
            // A null context skips Room entirely and reaches the NullPointerException below.
            if (i == 0) {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.applicationContextModule);
                if (context != null) {
                    // The third argument is the database file name. Changing it makes Room open a
                    // different, empty file instead of the existing one, so stored data would no
                    // longer be found.
                    RoomDatabase.Builder<AlarmDatabase> databaseBuilder = Room.databaseBuilder(context, AlarmDatabase.class, "livelocked");
                    // When the schema version rises and no migration path is registered, Room
                    // drops and recreates the tables instead of throwing, so the data stored in
                    // them is lost.
                    databaseBuilder.fallbackToDestructiveMigration();
                    // Applies the same drop-and-recreate rule when the file's schema version is
                    // newer than the one this code declares, that is, after a downgrade.
                    databaseBuilder.fallbackToDestructiveMigrationOnDowngrade();
                    // build() returns the database object without touching the file; Room opens it
                    // on the first DAO access.
                    AlarmDatabase db = databaseBuilder.build();
                    return (T) db;
                }
                // Same message as the null-DAO guards in the view-model provider; it is reached
                // only when the module yields a null context.
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            } else if (i == 1) {
                // Id 1. Going through the Retrofit wrapper reuses the single instance. Calling a
                // new id 2 SwitchingProvider directly would build a second Retrofit, though it
                // would still share the client.
                Retrofit retrofit = this.appComponentImpl.retrofitProvider.get();
                // Rejects a null Retrofit before create is called on it.
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit.create returns a dynamic proxy that implements the interface. Each
                // method call on it becomes an HTTP request relative to the base address set in
                // branch 2. Retrofit throws IllegalArgumentException here if the type is not an
                // interface.
                Object retroService = retrofit.create(RetrofitServiceWallpaperApi.class);
                // Kotlin null check on the proxy; the quoted text only labels the failure message.
                Intrinsics.checkNotNullExpressionValue(retroService, "retrofit.create(Retrofit\u2026WallpaperApi::class.java)");
                return (T) retroService;
            } else if (i == 2) {
                // Id 2. Uses the shared client, so the timeouts and interceptor from id 3 apply to
                // every Retrofit call.
                OkHttpClient okHttpClient = this.appComponentImpl.okHttpClientProvider.get();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                // The base URL is a setting (system property wallpaper.server); it must end in /.
                return (T) new Retrofit.Builder()
                        .baseUrl(System.getProperty("wallpaper.server", "https://wallpapers.example/wallpaper/api/"))
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .build();
            } else if (i == 3) {
                // Id 3. The interceptor comes through its wrapper, so it is the one instance that
                // id 4 produced.
                HttpLoggingInterceptor loggingInterceptor = this.appComponentImpl.loggingInterceptorProvider.get();
                Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
                // Each timeout covers one stage: connect covers opening the connection, and read
                // and write each bound a single socket read or write, not the whole call. A slow
                // but steady download can therefore run longer than 60 seconds.
                TimeUnit unit = TimeUnit.SECONDS;
                // Added to interceptors rather than network interceptors, so the logging
                // interceptor sees each call once, before redirects and retries. Connect, read and
                // write timeouts are all 60 seconds.
                return (T) new OkHttpClient.Builder()
                        .addInterceptor(loggingInterceptor)
                        .connectTimeout(60L, unit)
                        .readTimeout(60L, unit)
                        .writeTimeout(60L, unit)
                        .build();
            } else if (i == 4) {
                // Id 4 has no dependencies, so it is the first object fully built whenever any
                // network binding is first requested.
                return (T) new HttpLoggingInterceptor();
            } else {
                // Any id outside 0 to 4 ends here, and the error message is the id's string form.
                // For example, an id of 7 gives the message "7".
                throw new AssertionError(this.id);
            }
        }
    }

    /**
     * Each application binding is created exactly once here and wrapped with DoubleCheck.provider.
     * Consumers always call the wrapper stored in the field, never a bare SwitchingProvider. The
     * fields are filled from the dependency leaves upward: database, then interceptor (4), client
     * (3), Retrofit (2) and service (1). Because SwitchingProvider resolves its dependencies
     * lazily, this order is not required for correctness.
     */
    public AppComponentImpl(ApplicationContextModule applicationContextModule) {
        // Set first because branch 0 and the activity view-model factory both read this module.
        this.applicationContextModule = applicationContextModule;
        // DoubleCheck.provider creates the value on the first get() under double-checked locking
        // and returns that same object afterwards, so concurrent first calls from two threads
        // still yield one database.
        this.alarmDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        // The service wrapper is stored last. The wallpaper view-model branch reads this field,
        // and it is non-null for any view model because view-model components exist only after
        // this constructor has returned.
        this.retrofitServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
    }

    /**
     * Assigns the shared database to the receiver's room field. The first database request in the
     * process runs branch 0 of SwitchingProvider. Later requests, including those from the other
     * receivers below, get that same instance.
     */
    @Override
    public final void injectNotificationDismissReceiver(NotificationDismissReceiver notificationDismissReceiver) {
        notificationDismissReceiver.room = this.alarmDatabaseProvider.get();
    }

    /**
     * Same assignment for the boot receiver. It also goes through the DoubleCheck wrapper and
     * never a fresh SwitchingProvider, so no second database is created.
     */
    @Override
    public final void injectBootReceiver(BootReceiver bootReceiver) {
        bootReceiver.room = this.alarmDatabaseProvider.get();
    }

    /**
     * Gives the alarm receiver the same database instance that the alarm list view model reads
     * through its DAO, so both work on one Room database.
     */
    @Override
    public final void injectAlarmBroadcast(AlarmBroadcast alarmBroadcast) {
        alarmBroadcast.room = this.alarmDatabaseProvider.get();
    }

    /**
     * The snooze receiver also gets the shared database. In each of the four receivers, room is
     * the only field set.
     */
    @Override
    public final void injectSnoozeBroadcast(SnoozeBroadcast snoozeBroadcast) {
        snoozeBroadcast.room = this.alarmDatabaseProvider.get();
    }

    /**
     * Application-level member injection; there are no members to set.
     */
    @Override
    public final void inject() {
    }

    /**
     * Returns a new builder on every call. Each builder produces a separate retained component
     * with its own lifecycle object, while all of them share this application component's
     * singletons.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedBuilder(this.appComponent);
    }

    /**
     * Component meant to outlive a single activity instance. It holds a once-only retained
     * lifecycle and is the parent that activity builders receive.
     */
    public static final class ActivityRetainedCImpl extends AppComponentBase {
        /**
         * Self reference passed to each activity builder so every activity component links back to
         * this retained component.
         */
        public final ActivityRetainedCImpl self = this;
        /**
         * Raw-typed provider wrapped in DoubleCheck. getActivityRetainedLifecycle casts its
         * result, and that cast holds only as long as the inner provider builds a
         * RetainedLifecycleImpl.
         */
        public Provider activityRetainedFactoryProvider;
        /**
         * Link upward, handed on to each activity builder so activity components reach the
         * application singletons.
         */
        public final AppComponentImpl appComponentImpl;

        /**
         * Takes no id and always builds the same type. How often it runs is decided by the
         * DoubleCheck wrapping in the constructor.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            @Override
            public final T get() {
                return (T) new RetainedLifecycleImpl();
            }
        }

        /**
         * Creates the wrapper at once, but the lifecycle object itself only on the first
         * getActivityRetainedLifecycle call.
         */
        public ActivityRetainedCImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>());
        }

        /**
         * Each call returns a new builder tied to this retained component. The activity is
         * supplied later through activity(...) before build().
         */
        @Override
        public final ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(this.appComponentImpl, this.self);
        }

        /**
         * Returns the same lifecycle object on every call for this retained component, because the
         * wrapper caches the first result.
         */
        @Override
        public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) this.activityRetainedFactoryProvider.get();
        }
    }

    /**
     * Component that supplies view models. It holds one provider per view-model class, not wrapped
     * in DoubleCheck, and exposes them in a class-keyed map for the view-model factory.
     */
    public static final class ViewModelCImpl extends ViewModelEntryBase {
        /**
         * Path to the application singletons: the database and service providers that every view
         * model here is built on.
         */
        public final AppComponentImpl appComponentImpl;
        /**
         * Id 0: each get() returns a new AlarmsListViewModel over a new AlarmRepository.
         */
        public ViewModelProvider<ViewModel> alarmsListViewModelProvider;
        /**
         * Id 1: each get() returns a new DownloadsListViewModel over a new DownloadRepository.
         */
        public ViewModelProvider<ViewModel> downloadsListViewModelProvider;
        /**
         * Id 2: each get() returns a new WallpaperViewModel over a new WallpaperRepository.
         */
        public ViewModelProvider<ViewModel> wallpaperViewModelProvider;

        /**
         * Unlike the application bindings, these providers are not wrapped with DoubleCheck, so
         * every get() builds a new view model and a new repository. The database and the service
         * proxy underneath still come from the application component's wrapped providers. Many
         * view models can therefore share one database or one service.
         */
        public static final class ViewModelProvider<T> implements Provider<T> 
        {
            /**
             * Back reference used to reach the application component at get() time.
             */
            public final ViewModelCImpl viewModelCImpl;
            /**
             * Branch selector; only 0, 1 and 2 lead to a view model.
             */
            public final int id;

            /**
             * Stores the values only; no view model or repository exists until get() runs.
             */
            public ViewModelProvider(ViewModelCImpl viewModelCImpl, int i) {
                this.viewModelCImpl = viewModelCImpl;
                this.id = i;
            }

            // The id selects which view model is created.
            @Override
            public final T get() {
                // Nested checks route the ids: 0 falls through to the alarm branch at the bottom,
                // 1 to the download branch, 2 returns the wallpaper view model, and any other
                // value reaches the AssertionError.
                int i = this.id;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            // Reading retrofitServiceProvider may build the whole interceptor,
                            // client, Retrofit and proxy chain if this is the first network
                            // request in the process.
                            return (T) new WallpaperViewModel(new WallpaperRepository(this.viewModelCImpl.appComponentImpl.retrofitServiceProvider.get()));
                        }
                        // An unknown id fails here, and the error message is the id.
                        throw new AssertionError(this.id);
                    }
                    // Id 1. The download DAO comes from the same shared database as the alarm
                    // branch, so downloads and alarms are two DAOs over one Room database.
                    AlarmDatabase database = this.viewModelCImpl.appComponentImpl.alarmDatabaseProvider.get();
                    // Kotlin null check on the shared database before a DAO is requested.
                    Intrinsics.checkNotNullParameter(database, "database");
                    DownloadDao downloadDao = database.downloadDao();
                    // A null DAO is turned into the NullPointerException below rather than being
                    // passed into the repository.
                    if (downloadDao != null) {
                        return (T) new DownloadsListViewModel(new DownloadRepository(downloadDao));
                    }
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                // Id 0. The database comes through the shared wrapper as in the download branch.
                AlarmDatabase database2 = this.viewModelCImpl.appComponentImpl.alarmDatabaseProvider.get();
                Intrinsics.checkNotNullParameter(database2, "database");
                AlarmDao alarmDao = database2.alarmDao();
                if (alarmDao != null) {
                    // The repository and the view model are new on every call; only the DAO's
                    // database is shared.
                    return (T) new AlarmsListViewModel(new AlarmRepository(alarmDao));
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
        }

        /**
         * Creates the three providers up front. None of them builds anything until get() is
         * called, so making this component costs three small objects.
         */
        public ViewModelCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.alarmsListViewModelProvider = new ViewModelProvider<>(this, 0);
            this.downloadsListViewModelProvider = new ViewModelProvider<>(this, 1);
            this.wallpaperViewModelProvider = new ViewModelProvider<>(this, 2);
        }

        /**
         * Builds a new map on each call. Guava's ImmutableMap.of throws IllegalArgumentException
         * on a duplicate key and NullPointerException on a null key or value, so every provider
         * field must be set before this runs. Looking up WallpaperViewModel.class returns the
         * provider with id 2.
         */
        @Override
        public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // Each view model class maps to its provider. The same three classes are the keys
            // in ActivityCImpl.getHiltInternalFactoryFactory; keep both lists identical whenever
            // either changes.
            return ImmutableMap.<Class<?>, Provider<ViewModel>>of(AlarmsListViewModel.class, this.alarmsListViewModelProvider, DownloadsListViewModel.class, this.downloadsListViewModelProvider, WallpaperViewModel.class, this.wallpaperViewModelProvider);
        }

        /**
         * Returns an empty map, so a lookup for any class yields null.
         */
        @Override
        public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No view model takes assisted arguments.
            return ImmutableMap.of();
        }
    }

    /**
     * Component for one activity. It keeps the activity that fragment injections inflate with,
     * builds the view-model factory, and starts fragment components.
     */
    public static final class ActivityCImpl extends ActivityComponentBase {
        /**
         * Self reference passed to each fragment builder.
         */
        public final ActivityCImpl self = this;
        /**
         * Link to the application component, used to build the view-model factory.
         */
        public final AppComponentImpl appComponentImpl;
        /**
         * Retained parent, passed on to view-model and fragment builders.
         */
        public final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * The activity given to the builder. Fragment injections cast it to MainActivity and use
         * its layout inflater, so a component built for another activity type fails at injection
         * with ClassCastException.
         */
        public final Activity activity;

        /**
         * Stores the three references; nothing is created here.
         */
        public ActivityCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activity = activity;
        }

        /**
         * Builds a new factory on each call. It checks the Application, builds the set of allowed
         * view-model classes and a view-model component builder, and passes the set and the
         * builder to the library's internal factory.
         */
        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            AppComponentImpl appComponentImpl = this.appComponentImpl;
            // Resolves the Application from the context that the application module provides.
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
            // A null Application stops the call here, before any map or builder is made.
            if (application == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            // These classes must be exactly the keys of ViewModelCImpl.getHiltViewModelMap(). The
            // key set and that map are built separately, so a change to one is not reflected in
            // the other.
            Map<Class<?>, Boolean> viewModelKeys = ImmutableMap.<Class<?>, Boolean>of(AlarmsListViewModel.class, true,
                    DownloadsListViewModel.class, true,
                    WallpaperViewModel.class, true);
            // The builder's build() yields a new ViewModelCImpl each time, so view models created
            // through this factory never share providers with an earlier component.
            ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(appComponentImpl, this.activityRetainedCImpl);
            // Joins the key set and the builder into the factory object that the activity's
            // view-model creation uses.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelCBuilder);
        }

        /**
         * Activity member injection; there are no members to set.
         */
        @Override
        public final void inject() {
        }

        /**
         * Returns a new builder per call, tied to this activity component. The fragment is
         * supplied through fragment(...) before build().
         */
        @Override
        public final FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(this.appComponentImpl, this.activityRetainedCImpl, this.self);
        }
    }

    /**
     * Component for one fragment. Each injection inflates that fragment's layout with the
     * activity's inflater, checks the required child views and assigns a view binding to the
     * fragment. The view-model factory comes from the activity component.
     */
    public static final class FragmentCImpl extends ComposedEntryBase {
        /**
         * Source of the activity used for every inflation in this component.
         */
        public final ActivityCImpl activityCImpl;
        /**
         * The fragment this component was built for. Each inflating injection dereferences it only
         * so that a null fragment throws NullPointerException; the views come from the activity's
         * inflater.
         */
        public final Fragment digitalClockStyleable;

        /**
         * Stores both references; a null fragment is not rejected until an injection runs.
         */
        public FragmentCImpl(ActivityCImpl activityCImpl, Fragment digitalClockStyleable) {
            this.activityCImpl = activityCImpl;
            this.digitalClockStyleable = digitalClockStyleable;
        }

        /**
         * Delegates to the activity component, so each call builds a new factory with the same
         * three view-model classes that the activity uses.
         */
        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return this.activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Binds the gallery images layout into MainContentBinding. Fourteen child views are looked
         * up in a fixed order. flow, header, header2 and tv must exist but are only checked and
         * not handed to the binding, so deleting one of them from the layout still makes injection
         * throw.
         */
        @Override
        public final void injectGalleryImagesFragment(GalleryImagesFragment injectedFragment) {
            // The inflation context is the activity held by the activity component, not anything
            // taken from the fragment.
            Activity context = this.activityCImpl.activity;
            // Dereferences the fragment so that a component built without one throws
            // NullPointerException here, before any layout is inflated.
            this.digitalClockStyleable.getClass();
            // Throws if the activity component was built without an activity, so the cast below
            // never sees null.
            Intrinsics.checkNotNullParameter(context, "context");
            // The cast to MainActivity throws ClassCastException for any other activity type. A
            // null parent with attach set to false returns the inflated root detached, and the
            // root's layout_ attributes are dropped because no parent supplies layout params.
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_gallery_images, null, false);
            // i always holds the id under test. When a check fails, control falls out of every
            // enclosing if to the throw, which reports i. For example, if analog is found and
            // analogll is missing, i equals R.id.analogll at the throw.
            int i = R.id.analog;
            // ViewBindings.findChildViewById searches only the root's descendants and returns null
            // when nothing matches; the root itself never matches. The cast throws
            // ClassCastException if the view found has a different type.
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.analog);
            if (textView != null) {
                i = R.id.analogll;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.analogll);
                if (linearLayout != null) {
                    i = R.id.applybk;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.applybk);
                    if (textView2 != null) {
                        i = R.id.backanalog;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backanalog);
                        if (imageView != null) {
                            i = R.id.btnAddMoreImages;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnAddMoreImages);
                            if (textView3 != null) {
                                i = R.id.btnAddMoreImagesll;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btnAddMoreImagesll);
                                if (constraintLayout != null) {
                                    i = R.id.flow;
                                    // The Flow helper must exist but is not kept; no reference to
                                    // it reaches the binding.
                                    if (((Flow) ViewBindings.findChildViewById(inflate, R.id.flow)) != null) {
                                        i = R.id.gallery_rcv;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.gallery_rcv);
                                        if (recyclerView != null) {
                                            i = R.id.header;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.header)) != null) {
                                                i = R.id.header2;
                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.header2)) != null) {
                                                    i = R.id.imagesoptions;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imagesoptions);
                                                    if (imageView2 != null) {
                                                        i = R.id.nogallerymages;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.nogallerymages);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.rcv_subfolders;
                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcv_subfolders);
                                                            if (recyclerView2 != null) {
                                                                i = R.id.tv;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv)) != null) {
                                                                    // The root cast to ConstraintLayout throws
                                                                    // ClassCastException for another root type, and only
                                                                    // after every child check has passed. Arguments
                                                                    // follow the binding constructor: root, then analog,
                                                                    // analogll, applybk, backanalog, btnAddMoreImages,
                                                                    // btnAddMoreImagesll, gallery_rcv, imagesoptions,
                                                                    // nogallerymages and rcv_subfolders.
                                                                    injectedFragment.binding = new MainContentBinding((ConstraintLayout) inflate, textView, linearLayout, textView2, imageView, textView3, constraintLayout, recyclerView, imageView2, linearLayout2, recyclerView2);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a failed check. getResourceName turns the integer id into a name
            // of the form package:id/entry, so the message names the missing view rather than a
            // number. It throws Resources.NotFoundException if the id itself is unknown.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the still wallpaper layout into RecyclerListBinding, which holds only the root and
         * the wallpaper list. The chip group must be present in the layout, but it is checked and
         * then not passed on.
         */
        @Override
        public final void inject(StillWallpaperFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_still_wallpaper, null, false);
            // Worked failure cases: if the list is missing, i stays at stillwallappwerrcv and the
            // message names it. If only the chip group is missing, i has moved on to
            // wallpaper_category_chips.
            int i = R.id.stillwallappwerrcv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.stillwallappwerrcv);
            if (recyclerView != null) {
                i = R.id.wallpaper_category_chips;
                if (((ChipGroup) ViewBindings.findChildViewById(inflate, R.id.wallpaper_category_chips)) != null) {
                    // Root first, then the list; the root must be a ConstraintLayout.
                    injectedFragment.binding = new RecyclerListBinding((ConstraintLayout) inflate, recyclerView);
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Unlike the other injections here, delegates the whole inflation to
         * FragmentHomeBinding.inflate with the MainActivity inflater, so any view checks and their
         * messages come from that method rather than from nested checks in this one.
         */
        @Override
        public final void injectHomeFragment(HomeFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            // Passing only the inflater leaves the parent and attach choices to
            // FragmentHomeBinding.inflate.
            injectedFragment.binding = FragmentHomeBinding.inflate(((MainActivity) context).getLayoutInflater());
        }

        /**
         * Binds the live wallpaper layout into RecyclerContainerBinding. Both the list and the
         * nointerent row are required and both are kept, with the list checked first.
         */
        @Override
        public final void injectLiveWallpaperFragment(LiveWallpaperFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_live_wallpaper, null, false);
            // If both views are missing, the message names only livewallappwerrcv, because the
            // check stops at the first failure.
            int i = R.id.livewallappwerrcv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.livewallappwerrcv);
            if (recyclerView != null) {
                i = R.id.nointerent;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.nointerent);
                if (linearLayout != null) {
                    // Argument order is root, list, row; swapping the last two would not compile
                    // because their types differ.
                    injectedFragment.binding = new RecyclerContainerBinding((ConstraintLayout) inflate, recyclerView, linearLayout);
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the always-on-display layout into TabsBinding. background_card and header are
         * found as plain views and then bound with their own binding classes, NativeAdBinding and
         * HeaderBinding respectively.
         */
        @Override
        public final void inject(AlwaysOnDisplayFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_always_on_display, null, false);
            // The tab layout is checked first, before the pager, although the constructor takes
            // the pager first.
            int i = R.id.aod_tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.aod_tab_layout);
            if (tabLayout != null) {
                i = R.id.aodviewpager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.aodviewpager);
                if (viewPager2 != null) {
                    i = R.id.background_card;
                    // Found as a plain View and bound right away, so any exception from
                    // NativeAdBinding.bind is thrown before the header is even looked up.
                    View a2 = ViewBindings.findChildViewById(inflate, R.id.background_card);
                    if (a2 != null) {
                        NativeAdBinding bind2 = NativeAdBinding.bind(a2);
                        i = R.id.header;
                        View a3 = ViewBindings.findChildViewById(inflate, R.id.header);
                        if (a3 != null) {
                            // Constructor order differs from lookup order: root, pager, tab
                            // layout, then the two sub-bindings. HeaderBinding.bind runs inside
                            // the argument list, only after the header view passed its null check.
                            injectedFragment.binding = new TabsBinding((ConstraintLayout) inflate, viewPager2, tabLayout, bind2, HeaderBinding.bind(a3));
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the analog clock customization layout. Twenty-six children are looked up;
         * cordinator, previewtv and tv must exist but are not stored. The root goes to
         * AnalogCustomizationBinding twice, as the first argument and again in a later slot, so
         * both fields refer to the same ConstraintLayout.
         */
        @Override
        public final void injectAnalogCustomizationFragment(AnalogCustomizationFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_analog_customization, null, false);
            // The clock view is checked first, so a layout without analogclock fails with that
            // name before anything else is examined.
            int i = R.id.analogclock;
            CustomAnalogClock customAnalogClock = (CustomAnalogClock) ViewBindings.findChildViewById(inflate, R.id.analogclock);
            if (customAnalogClock != null) {
                i = R.id.applyanaliog;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.applyanaliog);
                if (textView != null) {
                    i = R.id.backagrounsrcv;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.backagrounsrcv);
                    if (recyclerView != null) {
                        i = R.id.backcustomizeanalog;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backcustomizeanalog);
                        if (imageView != null) {
                            i = R.id.background;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.background);
                            if (linearLayout != null) {
                                i = R.id.backgroundimage;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backgroundimage);
                                if (imageView2 != null) {
                                    i = R.id.bktv;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.bktv);
                                    if (textView2 != null) {
                                        i = R.id.cordinator;
                                        // The coordinator is a presence check only; it is not a
                                        // binding argument.
                                        if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.cordinator)) != null) {
                                            i = R.id.dateicon;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.dateicon);
                                            if (imageView3 != null) {
                                                i = R.id.datetime;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.datetime);
                                                if (linearLayout2 != null) {
                                                    i = R.id.datetimetv;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.datetimetv);
                                                    if (textView3 != null) {
                                                        // Here the flow id is looked up as a LinearLayout,
                                                        // whereas the gallery and app-images layouts look it
                                                        // up as a Flow helper. The cast must match the view
                                                        // type declared in this layout.
                                                        i = R.id.flow;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.flow);
                                                        if (linearLayout3 != null) {
                                                            i = R.id.frame;
                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame);
                                                            if (frameLayout != null) {
                                                                i = R.id.iconbkachrg;
                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconbkachrg);
                                                                if (imageView4 != null) {
                                                                    i = R.id.iconmore;
                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconmore);
                                                                    if (imageView5 != null) {
                                                                        i = R.id.iconreze;
                                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconreze);
                                                                        if (imageView6 != null) {
                                                                            i = R.id.more;
                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.more);
                                                                            if (linearLayout4 != null) {
                                                                                i = R.id.moretv;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.moretv);
                                                                                if (textView4 != null) {
                                                                                    // The root is cast partway through the chain, after
                                                                                    // moretv and before preview. A wrong root type
                                                                                    // throws ClassCastException before the remaining
                                                                                    // views are checked, so that error names no view id.
                                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate;
                                                                                    i = R.id.preview;
                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.preview);
                                                                                    if (linearLayout5 != null) {
                                                                                        i = R.id.previewcheck;
                                                                                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.previewcheck);
                                                                                        if (checkBox != null) {
                                                                                            i = R.id.previewtv;
                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.previewtv)) != null) {
                                                                                                i = R.id.resize;
                                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.resize);
                                                                                                if (linearLayout6 != null) {
                                                                                                    i = R.id.resizetv;
                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.resizetv);
                                                                                                    if (textView5 != null) {
                                                                                                        i = R.id.tick;
                                                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tick);
                                                                                                        if (imageView7 != null) {
                                                                                                            i = R.id.transparentColor;
                                                                                                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.transparentColor);
                                                                                                            if (materialCardView != null) {
                                                                                                                i = R.id.tv;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv)) != null) {
                                                                                                                    // Twenty-five arguments. The root appears first and
                                                                                                                    // again just before preview, matching the positions
                                                                                                                    // the binding constructor expects for the root and
                                                                                                                    // the second layout field.
                                                                                                                    injectedFragment.binding = new AnalogCustomizationBinding(constraintLayout4, customAnalogClock, textView, recyclerView, imageView, linearLayout, imageView2, textView2, imageView3, linearLayout2, textView3, linearLayout3, frameLayout, imageView4, imageView5, imageView6, linearLayout4, textView4, constraintLayout4, linearLayout5, checkBox, linearLayout6, textView5, imageView7, materialCardView);
                                                                                                                    return;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Names the first failed id. For example, if only transparentColor is missing, every
            // earlier check passed and the message ends in transparentColor.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        @Override
        public final void injectApplyWallpaperFragment(ApplyWallpaperFragment applyWallpaperFragment) {
        }

        /**
         * Binds the single picture clock customization layout into PictureClockBinding.
         * Twenty-four children are looked up; cordinator, iconprevier, previewtv and tv are
         * presence checks only. The root is passed twice, so the binding's first and ninth
         * arguments are the same ConstraintLayout.
         */
        @Override
        public final void accept(PictureClockSingleCustomizationFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_picture_clock_single_customization, null, false);
            // Lookup starts at bktv, so a missing bktv is reported before the coordinator is
            // looked at.
            int i = R.id.bktv;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.bktv);
            if (textView != null) {
                i = R.id.cordinator;
                // Presence check only; the coordinator does not reach the binding.
                if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.cordinator)) != null) {
                    i = R.id.datetimetv;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.datetimetv);
                    if (textView2 != null) {
                        i = R.id.frame;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame);
                        if (frameLayout != null) {
                            i = R.id.iconbk;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconbk);
                            if (imageView != null) {
                                i = R.id.icondatritme;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icondatritme);
                                if (imageView2 != null) {
                                    i = R.id.iconmiore;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconmiore);
                                    if (imageView3 != null) {
                                        i = R.id.iconprevier;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iconprevier)) != null) {
                                            i = R.id.moretv;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.moretv);
                                            if (textView3 != null) {
                                                // Root cast after moretv; a wrong root type throws
                                                // here, before the picsingle views are checked.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                i = R.id.picsingleapplydigital;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.picsingleapplydigital);
                                                if (textView4 != null) {
                                                    i = R.id.picsinglebackagrounsrcv;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.picsinglebackagrounsrcv);
                                                    if (recyclerView != null) {
                                                        i = R.id.picsinglebackcustomizedigital;
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.picsinglebackcustomizedigital);
                                                        if (imageView4 != null) {
                                                            i = R.id.picsinglebackground;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.picsinglebackground);
                                                            if (linearLayout != null) {
                                                                i = R.id.picsinglebackgroundimage;
                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.picsinglebackgroundimage);
                                                                if (imageView5 != null) {
                                                                    i = R.id.picsingledatetime;
                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.picsingledatetime);
                                                                    if (linearLayout2 != null) {
                                                                        i = R.id.picsingleflow;
                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.picsingleflow);
                                                                        if (linearLayout3 != null) {
                                                                            i = R.id.picsinglemore;
                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.picsinglemore);
                                                                            if (linearLayout4 != null) {
                                                                                i = R.id.picsinglepictureclocksingle;
                                                                                // The clock here is a DigitalClockCustomView, the
                                                                                // same view type the digital customization layout
                                                                                // uses for its clocks.
                                                                                DigitalClockCustomView digitalClockCustomView = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.picsinglepictureclocksingle);
                                                                                if (digitalClockCustomView != null) {
                                                                                    i = R.id.picsinglepreview;
                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.picsinglepreview);
                                                                                    if (linearLayout5 != null) {
                                                                                        i = R.id.picsinglepreviewcheck;
                                                                                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.picsinglepreviewcheck);
                                                                                        if (checkBox != null) {
                                                                                            i = R.id.previewtv;
                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.previewtv)) != null) {
                                                                                                i = R.id.tick;
                                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tick);
                                                                                                if (imageView6 != null) {
                                                                                                    i = R.id.transparentColor;
                                                                                                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.transparentColor);
                                                                                                    if (materialCardView != null) {
                                                                                                        i = R.id.tv;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv)) != null) {
                                                                                                            // Twenty-two arguments. The clock view comes after
                                                                                                            // picsinglemore and before picsinglepreview,
                                                                                                            // matching the lookup order.
                                                                                                            injectedFragment.binding = new PictureClockBinding(constraintLayout, textView, textView2, frameLayout, imageView, imageView2, imageView3, textView3, constraintLayout, textView4, recyclerView, imageView4, linearLayout, imageView5, linearLayout2, linearLayout3, linearLayout4, digitalClockCustomView, linearLayout5, checkBox, imageView6, materialCardView);
                                                                                                            return;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the digital clock customization layout into ClockListBinding. Fifty-one children
         * are looked up, 28 of them clock views. cordinator, iconprevier, previewtv and tv are
         * presence checks only, and the root is passed twice, giving 49 arguments.
         */
        @Override
        public final void accept(DigitalClockCustomizationFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_digital_clock_customization, null, false);
            int i = R.id.applydigital;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.applydigital);
            if (textView != null) {
                i = R.id.backagrounsrcv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.backagrounsrcv);
                if (recyclerView != null) {
                    i = R.id.backcustomizedigital;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backcustomizedigital);
                    if (imageView != null) {
                        i = R.id.background;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.background);
                        if (linearLayout != null) {
                            i = R.id.backgroundimage;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backgroundimage);
                            if (imageView2 != null) {
                                i = R.id.bktv;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.bktv);
                                if (textView2 != null) {
                                    i = R.id.cordinator;
                                    // The coordinator is required, but it is only checked and not
                                    // stored.
                                    if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.cordinator)) != null) {
                                        i = R.id.datetime;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.datetime);
                                        if (linearLayout2 != null) {
                                            i = R.id.datetimetv;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.datetimetv);
                                            if (textView3 != null) {
                                                i = R.id.flow;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.flow);
                                                if (linearLayout3 != null) {
                                                    i = R.id.frame;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame);
                                                    if (frameLayout != null) {
                                                        i = R.id.iconbk;
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconbk);
                                                        if (imageView3 != null) {
                                                            i = R.id.icondatritme;
                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icondatritme);
                                                            if (imageView4 != null) {
                                                                i = R.id.iconmiore;
                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconmiore);
                                                                if (imageView5 != null) {
                                                                    i = R.id.iconprevier;
                                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iconprevier)) != null) {
                                                                        i = R.id.more;
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.more);
                                                                        if (linearLayout4 != null) {
                                                                            i = R.id.moretv;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.moretv);
                                                                            if (textView4 != null) {
                                                                                // Root cast after moretv, before preview and the
                                                                                // clock views.
                                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                                                                i = R.id.preview;
                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.preview);
                                                                                if (linearLayout5 != null) {
                                                                                    i = R.id.previewcheck;
                                                                                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.previewcheck);
                                                                                    if (checkBox != null) {
                                                                                        i = R.id.previewtv;
                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.previewtv)) != null) {
                                                                                            // Clock ids are looked up in the text order of their
                                                                                            // names: 1, 10 to 19, 2, 20 to 29, 3, 30, then 6, 7,
                                                                                            // 8 and 9. That is 28 lookups in all, and every one
                                                                                            // is required.
                                                                                            i = R.id.setwallpaper_digital_clock1;
                                                                                            DigitalClockCustomView digitalClockCustomView = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock1);
                                                                                            if (digitalClockCustomView != null) {
                                                                                                i = R.id.setwallpaper_digital_clock10;
                                                                                                // Worked failure: if clock20 is missing, every
                                                                                                // earlier lookup has passed and i holds
                                                                                                // setwallpaper_digital_clock20, so that name is
                                                                                                // reported even if later clocks are missing too.
                                                                                                DigitalClockCustomView digitalClockCustomView2 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock10);
                                                                                                if (digitalClockCustomView2 != null) {
                                                                                                    i = R.id.setwallpaper_digital_clock11;
                                                                                                    DigitalClockCustomView digitalClockCustomView3 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock11);
                                                                                                    if (digitalClockCustomView3 != null) {
                                                                                                        i = R.id.setwallpaper_digital_clock12;
                                                                                                        DigitalClockCustomView digitalClockCustomView4 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock12);
                                                                                                        if (digitalClockCustomView4 != null) {
                                                                                                            i = R.id.setwallpaper_digital_clock13;
                                                                                                            DigitalClockCustomView digitalClockCustomView5 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock13);
                                                                                                            if (digitalClockCustomView5 != null) {
                                                                                                                i = R.id.setwallpaper_digital_clock14;
                                                                                                                DigitalClockCustomView digitalClockCustomView6 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock14);
                                                                                                                if (digitalClockCustomView6 != null) {
                                                                                                                    i = R.id.setwallpaper_digital_clock15;
                                                                                                                    DigitalClockCustomView digitalClockCustomView7 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock15);
                                                                                                                    if (digitalClockCustomView7 != null) {
                                                                                                                        i = R.id.setwallpaper_digital_clock16;
                                                                                                                        DigitalClockCustomView digitalClockCustomView8 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock16);
                                                                                                                        if (digitalClockCustomView8 != null) {
                                                                                                                            i = R.id.setwallpaper_digital_clock17;
                                                                                                                            DigitalClockCustomView digitalClockCustomView9 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock17);
                                                                                                                            if (digitalClockCustomView9 != null) {
                                                                                                                                i = R.id.setwallpaper_digital_clock18;
                                                                                                                                DigitalClockCustomView digitalClockCustomView10 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock18);
                                                                                                                                if (digitalClockCustomView10 != null) {
                                                                                                                                    i = R.id.setwallpaper_digital_clock19;
                                                                                                                                    DigitalClockCustomView digitalClockCustomView11 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock19);
                                                                                                                                    if (digitalClockCustomView11 != null) {
                                                                                                                                        i = R.id.setwallpaper_digital_clock2;
                                                                                                                                        DigitalClockCustomView digitalClockCustomView12 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock2);
                                                                                                                                        if (digitalClockCustomView12 != null) {
                                                                                                                                            i = R.id.setwallpaper_digital_clock20;
                                                                                                                                            DigitalClockCustomView digitalClockCustomView13 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock20);
                                                                                                                                            if (digitalClockCustomView13 != null) {
                                                                                                                                                i = R.id.setwallpaper_digital_clock21;
                                                                                                                                                DigitalClockCustomView digitalClockCustomView14 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock21);
                                                                                                                                                if (digitalClockCustomView14 != null) {
                                                                                                                                                    i = R.id.setwallpaper_digital_clock22;
                                                                                                                                                    DigitalClockCustomView digitalClockCustomView15 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock22);
                                                                                                                                                    if (digitalClockCustomView15 != null) {
                                                                                                                                                        i = R.id.setwallpaper_digital_clock23;
                                                                                                                                                        DigitalClockCustomView digitalClockCustomView16 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock23);
                                                                                                                                                        if (digitalClockCustomView16 != null) {
                                                                                                                                                            i = R.id.setwallpaper_digital_clock24;
                                                                                                                                                            DigitalClockCustomView digitalClockCustomView17 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock24);
                                                                                                                                                            if (digitalClockCustomView17 != null) {
                                                                                                                                                                i = R.id.setwallpaper_digital_clock25;
                                                                                                                                                                DigitalClockCustomView digitalClockCustomView18 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock25);
                                                                                                                                                                if (digitalClockCustomView18 != null) {
                                                                                                                                                                    i = R.id.setwallpaper_digital_clock26;
                                                                                                                                                                    DigitalClockCustomView digitalClockCustomView19 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock26);
                                                                                                                                                                    if (digitalClockCustomView19 != null) {
                                                                                                                                                                        i = R.id.setwallpaper_digital_clock27;
                                                                                                                                                                        DigitalClockCustomView digitalClockCustomView20 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock27);
                                                                                                                                                                        if (digitalClockCustomView20 != null) {
                                                                                                                                                                            i = R.id.setwallpaper_digital_clock28;
                                                                                                                                                                            DigitalClockCustomView digitalClockCustomView21 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock28);
                                                                                                                                                                            if (digitalClockCustomView21 != null) {
                                                                                                                                                                                i = R.id.setwallpaper_digital_clock29;
                                                                                                                                                                                DigitalClockCustomView digitalClockCustomView22 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock29);
                                                                                                                                                                                if (digitalClockCustomView22 != null) {
                                                                                                                                                                                    i = R.id.setwallpaper_digital_clock3;
                                                                                                                                                                                    DigitalClockCustomView digitalClockCustomView23 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock3);
                                                                                                                                                                                    if (digitalClockCustomView23 != null) {
                                                                                                                                                                                        i = R.id.setwallpaper_digital_clock30;
                                                                                                                                                                                        DigitalClockCustomView digitalClockCustomView24 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock30);
                                                                                                                                                                                        if (digitalClockCustomView24 != null) {
                                                                                                                                                                                            i = R.id.setwallpaper_digital_clock6;
                                                                                                                                                                                            DigitalClockCustomView digitalClockCustomView25 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock6);
                                                                                                                                                                                            if (digitalClockCustomView25 != null) {
                                                                                                                                                                                                i = R.id.setwallpaper_digital_clock7;
                                                                                                                                                                                                DigitalClockCustomView digitalClockCustomView26 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock7);
                                                                                                                                                                                                if (digitalClockCustomView26 != null) {
                                                                                                                                                                                                    i = R.id.setwallpaper_digital_clock8;
                                                                                                                                                                                                    DigitalClockCustomView digitalClockCustomView27 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock8);
                                                                                                                                                                                                    if (digitalClockCustomView27 != null) {
                                                                                                                                                                                                        i = R.id.setwallpaper_digital_clock9;
                                                                                                                                                                                                        DigitalClockCustomView digitalClockCustomView28 = (DigitalClockCustomView) ViewBindings.findChildViewById(inflate, R.id.setwallpaper_digital_clock9);
                                                                                                                                                                                                        if (digitalClockCustomView28 != null) {
                                                                                                                                                                                                            i = R.id.tick;
                                                                                                                                                                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tick);
                                                                                                                                                                                                            if (imageView6 != null) {
                                                                                                                                                                                                                i = R.id.transparentColor;
                                                                                                                                                                                                                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.transparentColor);
                                                                                                                                                                                                                if (materialCardView != null) {
                                                                                                                                                                                                                    i = R.id.tv;
                                                                                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv)) != null) {
                                                                                                                                                                                                                        // Clocks are passed in lookup order, not numeric
                                                                                                                                                                                                                        // order. digitalClockCustomView is clock1,
                                                                                                                                                                                                                        // digitalClockCustomView2 is clock10,
                                                                                                                                                                                                                        // digitalClockCustomView11 is clock19,
                                                                                                                                                                                                                        // digitalClockCustomView12 is clock2, and
                                                                                                                                                                                                                        // digitalClockCustomView28 is clock9. The binding
                                                                                                                                                                                                                        // constructor takes them in that order.
                                                                                                                                                                                                                        injectedFragment.binding = new ClockListBinding(constraintLayout3, textView, recyclerView, imageView, linearLayout, imageView2, textView2, linearLayout2, textView3, linearLayout3, frameLayout, imageView3, imageView4, imageView5, linearLayout4, textView4, constraintLayout3, linearLayout5, checkBox, digitalClockCustomView, digitalClockCustomView2, digitalClockCustomView3, digitalClockCustomView4, digitalClockCustomView5, digitalClockCustomView6, digitalClockCustomView7, digitalClockCustomView8, digitalClockCustomView9, digitalClockCustomView10, digitalClockCustomView11, digitalClockCustomView12, digitalClockCustomView13, digitalClockCustomView14, digitalClockCustomView15, digitalClockCustomView16, digitalClockCustomView17, digitalClockCustomView18, digitalClockCustomView19, digitalClockCustomView20, digitalClockCustomView21, digitalClockCustomView22, digitalClockCustomView23, digitalClockCustomView24, digitalClockCustomView25, digitalClockCustomView26, digitalClockCustomView27, digitalClockCustomView28, imageView6, materialCardView);
                                                                                                                                                                                                                        return;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The message names whichever of the 51 ids failed first in the order above.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the emoji clock customization layout into EmojiClockBinding. Twenty-six children
         * are looked up; cordinator, previewtv and tv are presence checks only. The root is passed
         * twice, giving 25 arguments.
         */
        @Override
        public final void apply(EmojiClockCustomizationFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_emoji_clock_customization, null, false);
            // Lookup starts at bktv; the emoji-prefixed views follow from emojiapply through
            // emojipreviewcheck.
            int i = R.id.bktv;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.bktv);
            if (textView != null) {
                i = R.id.cordinator;
                if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.cordinator)) != null) {
                    i = R.id.dateicon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.dateicon);
                    if (imageView != null) {
                        i = R.id.datetimetv;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.datetimetv);
                        if (textView2 != null) {
                            i = R.id.emojiapply;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.emojiapply);
                            if (textView3 != null) {
                                i = R.id.emojibackagrounsrcv;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.emojibackagrounsrcv);
                                if (recyclerView != null) {
                                    i = R.id.emojibackcustomizeanalog;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.emojibackcustomizeanalog);
                                    if (imageView2 != null) {
                                        i = R.id.emojibackground;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.emojibackground);
                                        if (linearLayout != null) {
                                            i = R.id.emojibackgroundimage;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.emojibackgroundimage);
                                            if (imageView3 != null) {
                                                i = R.id.emojiclock;
                                                // The clock view for this layout, an EmojiClockView,
                                                // is checked tenth.
                                                EmojiClockView emojiClockView = (EmojiClockView) ViewBindings.findChildViewById(inflate, R.id.emojiclock);
                                                if (emojiClockView != null) {
                                                    i = R.id.emojidatetime;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.emojidatetime);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.emojiflow;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.emojiflow);
                                                        if (linearLayout3 != null) {
                                                            i = R.id.emojimore;
                                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.emojimore);
                                                            if (linearLayout4 != null) {
                                                                i = R.id.emojiposiiton;
                                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.emojiposiiton);
                                                                if (linearLayout5 != null) {
                                                                    i = R.id.emojipreview;
                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.emojipreview);
                                                                    if (linearLayout6 != null) {
                                                                        i = R.id.emojipreviewcheck;
                                                                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.emojipreviewcheck);
                                                                        if (checkBox != null) {
                                                                            i = R.id.frame;
                                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame);
                                                                            if (frameLayout != null) {
                                                                                i = R.id.iconbkachrg;
                                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconbkachrg);
                                                                                if (imageView4 != null) {
                                                                                    i = R.id.iconmore;
                                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconmore);
                                                                                    if (imageView5 != null) {
                                                                                        i = R.id.iconpos;
                                                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconpos);
                                                                                        if (imageView6 != null) {
                                                                                            i = R.id.moretv;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.moretv);
                                                                                            if (textView4 != null) {
                                                                                                // Root cast after moretv; a wrong root type throws
                                                                                                // before postv and the last views are checked.
                                                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                                                                                i = R.id.postv;
                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.postv);
                                                                                                if (textView5 != null) {
                                                                                                    i = R.id.previewtv;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.previewtv)) != null) {
                                                                                                        i = R.id.tick;
                                                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tick);
                                                                                                        if (imageView7 != null) {
                                                                                                            i = R.id.transparentColor;
                                                                                                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.transparentColor);
                                                                                                            if (materialCardView != null) {
                                                                                                                i = R.id.tv;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv)) != null) {
                                                                                                                    // Twenty-five arguments. The root appears first and
                                                                                                                    // again just before postv, and the clock view is the
                                                                                                                    // tenth argument.
                                                                                                                    injectedFragment.binding = new EmojiClockBinding(constraintLayout3, textView, imageView, textView2, textView3, recyclerView, imageView2, linearLayout, imageView3, emojiClockView, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, checkBox, frameLayout, imageView4, imageView5, imageView6, textView4, constraintLayout3, textView5, imageView7, materialCardView);
                                                                                                                    return;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the wallpaper layout into TabbedPagerBinding. background_card is bound as
         * BackgroundCardBinding and header as HeaderBinding, then the pager and the tab layout are
         * required.
         */
        @Override
        public final void injectWallpaperFragment(WallpaperFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_wallpaper, null, false);
            int i = R.id.background_card;
            // Found as a plain View, since the included layout is bound with its own binding class
            // below.
            View a2 = ViewBindings.findChildViewById(inflate, R.id.background_card);
            if (a2 != null) {
                // Bound before the header lookup, so an exception from BackgroundCardBinding.bind
                // comes before any missing-view message for the later ids.
                BackgroundCardBinding bind2 = BackgroundCardBinding.bind(a2);
                i = R.id.header;
                View a3 = ViewBindings.findChildViewById(inflate, R.id.header);
                if (a3 != null) {
                    HeaderBinding bind3 = HeaderBinding.bind(a3);
                    i = R.id.pagerwallapwertypes;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.pagerwallapwertypes);
                    if (viewPager2 != null) {
                        i = R.id.wallpaper_tab_layout;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.wallpaper_tab_layout);
                        if (tabLayout != null) {
                            // Order is root, card binding, header binding, pager, tab layout,
                            // which is the same as the lookup order.
                            injectedFragment.binding = new TabbedPagerBinding((ConstraintLayout) inflate, bind2, bind3, viewPager2, tabLayout);
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the text clock list layout into MainScreenBinding. It holds the add button, the
         * card and header sub-bindings, and the list.
         */
        @Override
        public final void applyTo(TextClockListFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_text_clock_list, null, false);
            // The add button is checked first; if it is missing, the message names addText.
            int i = R.id.addText;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.addText);
            if (floatingActionButton != null) {
                i = R.id.background_card;
                View a2 = ViewBindings.findChildViewById(inflate, R.id.background_card);
                if (a2 != null) {
                    // The card is bound as BackgroundCardBinding, while the header below uses
                    // AnalogHeaderBinding rather than HeaderBinding.
                    BackgroundCardBinding bind2 = BackgroundCardBinding.bind(a2);
                    i = R.id.header;
                    View a3 = ViewBindings.findChildViewById(inflate, R.id.header);
                    if (a3 != null) {
                        AnalogHeaderBinding bind3 = AnalogHeaderBinding.bind(a3);
                        // Root cast before the list lookup; a wrong root type throws before
                        // textclockrcv is checked.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        i = R.id.textclockrcv;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.textclockrcv);
                        if (recyclerView != null) {
                            // Argument order matches the lookup order: root, button, card, header,
                            // list.
                            injectedFragment.binding = new MainScreenBinding(constraintLayout, floatingActionButton, bind2, bind3, recyclerView);
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the edge clock customization layout into EdgeClockBinding. Twenty-seven children
         * are looked up; cordinator, edgepreviewicon, previewtv and tv are presence checks only.
         * The root is passed twice, giving 25 arguments.
         */
        @Override
        public final void applyTo(EdgeClockCustomizationFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_edge_clock_customization, null, false);
            // The first lookup here is cordinator, a presence-only view. If it is missing, the
            // exception names it and nothing else is examined.
            int i = R.id.cordinator;
            if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.cordinator)) != null) {
                i = R.id.dateicon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.dateicon);
                if (imageView != null) {
                    i = R.id.datetimetv;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.datetimetv);
                    if (textView != null) {
                        i = R.id.edgeapply;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.edgeapply);
                        if (textView2 != null) {
                            i = R.id.edgebackagrounsrcv;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.edgebackagrounsrcv);
                            if (recyclerView != null) {
                                i = R.id.edgebackcustomizeanalog;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.edgebackcustomizeanalog);
                                if (imageView2 != null) {
                                    i = R.id.edgebackgoruindicon;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.edgebackgoruindicon);
                                    if (imageView3 != null) {
                                        i = R.id.edgebackground;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.edgebackground);
                                        if (linearLayout != null) {
                                            i = R.id.edgebackgroundimage;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.edgebackgroundimage);
                                            if (imageView4 != null) {
                                                i = R.id.edgebktv;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.edgebktv);
                                                if (textView3 != null) {
                                                    i = R.id.edgeclock;
                                                    // The clock view for this layout, an EdgeClockView,
                                                    // is checked after edgebktv.
                                                    EdgeClockView edgeClockView = (EdgeClockView) ViewBindings.findChildViewById(inflate, R.id.edgeclock);
                                                    if (edgeClockView != null) {
                                                        i = R.id.edgedatetime;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.edgedatetime);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.edgeflow;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.edgeflow);
                                                            if (linearLayout3 != null) {
                                                                i = R.id.edgemore;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.edgemore);
                                                                if (linearLayout4 != null) {
                                                                    i = R.id.edgeposiiton;
                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.edgeposiiton);
                                                                    if (linearLayout5 != null) {
                                                                        i = R.id.edgepositiontv;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.edgepositiontv);
                                                                        if (textView4 != null) {
                                                                            i = R.id.edgepostionicon;
                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.edgepostionicon);
                                                                            if (imageView5 != null) {
                                                                                i = R.id.edgepreview;
                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.edgepreview);
                                                                                if (linearLayout6 != null) {
                                                                                    i = R.id.edgepreviewcheck;
                                                                                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.edgepreviewcheck);
                                                                                    if (checkBox != null) {
                                                                                        i = R.id.edgepreviewicon;
                                                                                        // Presence check only; the preview icon is not a
                                                                                        // binding argument.
                                                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.edgepreviewicon)) != null) {
                                                                                            i = R.id.frame;
                                                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame);
                                                                                            if (frameLayout != null) {
                                                                                                i = R.id.iconmore;
                                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconmore);
                                                                                                if (imageView6 != null) {
                                                                                                    // Root cast after iconmore and before moretv, later
                                                                                                    // in the chain than in the other clock layouts.
                                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                                                    i = R.id.moretv;
                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.moretv);
                                                                                                    if (textView5 != null) {
                                                                                                        i = R.id.previewtv;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.previewtv)) != null) {
                                                                                                            i = R.id.tick;
                                                                                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tick);
                                                                                                            if (imageView7 != null) {
                                                                                                                i = R.id.transparentColor;
                                                                                                                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.transparentColor);
                                                                                                                if (materialCardView != null) {
                                                                                                                    i = R.id.tv;
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv)) != null) {
                                                                                                                        // The root appears first and again just before
                                                                                                                        // moretv; the clock view is the eleventh argument.
                                                                                                                        injectedFragment.binding = new EdgeClockBinding(constraintLayout2, imageView, textView, textView2, recyclerView, imageView2, imageView3, linearLayout, imageView4, textView3, edgeClockView, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView4, imageView5, linearLayout6, checkBox, frameLayout, imageView6, constraintLayout2, textView5, imageView7, materialCardView);
                                                                                                                        return;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the feedback layout into CheckBoxFormBinding. It holds seven check boxes, the send
         * button, the text field and the header sub-binding. linearLayout4 must exist but is not
         * stored.
         */
        @Override
        public final void injectFeedbackFragment(FeedbackFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_feedback, null, false);
            // The check boxes are checked in order check1 to check7. If check4 is missing, the
            // first three have passed and the message names check4.
            int i = R.id.check1;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check1);
            if (checkBox != null) {
                i = R.id.check2;
                CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check2);
                if (checkBox2 != null) {
                    i = R.id.check3;
                    CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check3);
                    if (checkBox3 != null) {
                        i = R.id.check4;
                        CheckBox checkBox4 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check4);
                        if (checkBox4 != null) {
                            i = R.id.check5;
                            CheckBox checkBox5 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check5);
                            if (checkBox5 != null) {
                                i = R.id.check6;
                                CheckBox checkBox6 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check6);
                                if (checkBox6 != null) {
                                    i = R.id.check7;
                                    CheckBox checkBox7 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check7);
                                    if (checkBox7 != null) {
                                        i = R.id.feedback_send_button;
                                        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.feedback_send_button);
                                        if (button != null) {
                                            i = R.id.feedback_textview;
                                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.feedback_textview);
                                            if (editText != null) {
                                                i = R.id.header;
                                                View a2 = ViewBindings.findChildViewById(inflate, R.id.header);
                                                if (a2 != null) {
                                                    // The header is bound as AnalogHeaderBinding before
                                                    // linearLayout4 is checked.
                                                    AnalogHeaderBinding bind2 = AnalogHeaderBinding.bind(a2);
                                                    i = R.id.linearLayout4;
                                                    // Presence check only; this layout is not a binding
                                                    // argument.
                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout4)) != null) {
                                                        // Arguments are the root, the seven check boxes in
                                                        // id order, the button, the text field, then the
                                                        // header binding.
                                                        injectedFragment.binding = new CheckBoxFormBinding((ConstraintLayout) inflate, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, button, editText, bind2);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the home menu layout into NavContentBinding. It holds the card sub-binding, the
         * container_event layout, the header sub-binding and the menu list.
         */
        @Override
        public final void injectHomeMenuFragment(HomeMenuFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_home_menu, null, false);
            int i = R.id.background_card;
            View a2 = ViewBindings.findChildViewById(inflate, R.id.background_card);
            if (a2 != null) {
                BackgroundCardBinding bind2 = BackgroundCardBinding.bind(a2);
                i = R.id.container_event;
                // A ConstraintLayout inside the root, kept in the binding.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.container_event);
                if (constraintLayout != null) {
                    i = R.id.header;
                    View a3 = ViewBindings.findChildViewById(inflate, R.id.header);
                    if (a3 != null) {
                        HeaderBinding bind3 = HeaderBinding.bind(a3);
                        i = R.id.menu_rcv;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.menu_rcv);
                        if (recyclerView != null) {
                            // Argument order is root, card binding, container_event, header
                            // binding, list, the same as the lookup order.
                            injectedFragment.binding = new NavContentBinding((ConstraintLayout) inflate, bind2, constraintLayout, bind3, recyclerView);
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the in-app images layout into RecyclerLayoutBinding. Seven children are looked up,
         * but only applybk, backanalog and fromappimages_rcv are stored; analog, flow, header and
         * header2 are presence checks.
         */
        @Override
        public final void injectFromAppImagesFragment(FromAppImagesFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_from_app_images, null, false);
            // The first lookup is a presence-only text view, so a layout without analog fails
            // before anything that is stored is checked.
            int i = R.id.analog;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.analog)) != null) {
                i = R.id.applybk;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.applybk);
                if (textView != null) {
                    i = R.id.backanalog;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backanalog);
                    if (imageView != null) {
                        i = R.id.flow;
                        if (((Flow) ViewBindings.findChildViewById(inflate, R.id.flow)) != null) {
                            i = R.id.fromappimages_rcv;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.fromappimages_rcv);
                            if (recyclerView != null) {
                                i = R.id.header;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.header)) != null) {
                                    i = R.id.header2;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.header2)) != null) {
                                        // Only three child views plus the root reach the binding.
                                        injectedFragment.binding = new RecyclerLayoutBinding((ConstraintLayout) inflate, textView, imageView, recyclerView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the downloaded wallpaper layout into DownloadedWallpaperBinding. Five children are
         * looked up; getpermisons must exist but is not stored.
         */
        @Override
        public final void injectDownloadedWallpaperFragment(DownloadedWallpaperFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_downloaded_wallpaper, null, false);
            int i = R.id.downlaodwallappwerrcv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.downlaodwallappwerrcv);
            if (recyclerView != null) {
                i = R.id.getpermisons;
                // Presence check only; the text view is dropped after the check.
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.getpermisons)) != null) {
                    i = R.id.nointerent;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.nointerent);
                    if (linearLayout != null) {
                        i = R.id.textView3;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView3);
                        if (textView != null) {
                            i = R.id.tvGrantPermission;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvGrantPermission);
                            if (textView2 != null) {
                                // Argument order is root, list, nointerent, textView3,
                                // tvGrantPermission, the lookup order minus getpermisons.
                                injectedFragment.binding = new DownloadedWallpaperBinding((ConstraintLayout) inflate, recyclerView, linearLayout, textView, textView2);
                                return;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the settings layout into SettingsBinding2. Nineteen children are looked up, and
         * eight of them (img, kepescreenon, scrollview, tv, tv2, tv3, txtGeneral, txtother) are
         * presence checks only, leaving ten views plus the root.
         */
        @Override
        public final void injectSettingsFragment(SettingsFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_settings, null, false);
            int i = R.id.feedbackll;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.feedbackll);
            if (textView != null) {
                i = R.id.header;
                // The header is bound right after it is found, before img and the other
                // presence-only views, so an exception from AnalogHeaderBinding.bind comes before
                // any later missing-view message.
                View a2 = ViewBindings.findChildViewById(inflate, R.id.header);
                if (a2 != null) {
                    AnalogHeaderBinding bind2 = AnalogHeaderBinding.bind(a2);
                    i = R.id.img;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img)) != null) {
                        // This row is required, but only the switch with id switchkeepscreenon is
                        // stored in the binding.
                        i = R.id.kepescreenon;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.kepescreenon)) != null) {
                            i = R.id.language;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.language);
                            if (textView2 != null) {
                                i = R.id.premiumll;
                                // premiumll is looked up as a CardView, so the layout must declare
                                // a CardView or a subclass there.
                                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.premiumll);
                                if (cardView != null) {
                                    i = R.id.privacypolicyll;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacypolicyll);
                                    if (textView3 != null) {
                                        i = R.id.ratesll;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.ratesll);
                                        if (textView4 != null) {
                                            i = R.id.scrollview;
                                            if (((ScrollView) ViewBindings.findChildViewById(inflate, R.id.scrollview)) != null) {
                                                i = R.id.selectAlarmSnoozetime;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.selectAlarmSnoozetime);
                                                if (textView5 != null) {
                                                    i = R.id.selectAlarmSnoozetimeLL;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.selectAlarmSnoozetimeLL);
                                                    if (linearLayout != null) {
                                                        i = R.id.sharell;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.sharell);
                                                        if (textView6 != null) {
                                                            i = R.id.switchkeepscreenon;
                                                            // The switch is a SwitchCompat; a platform Switch
                                                            // with this id would fail the cast.
                                                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.switchkeepscreenon);
                                                            if (switchCompat != null) {
                                                                i = R.id.tv;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv)) != null) {
                                                                    i = R.id.tv2;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv2)) != null) {
                                                                        i = R.id.tv3;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv3)) != null) {
                                                                            i = R.id.txtGeneral;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtGeneral)) != null) {
                                                                                i = R.id.txtother;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtother)) != null) {
                                                                                    // The header binding is the third argument, placed
                                                                                    // between feedbackll and language.
                                                                                    injectedFragment.binding = new SettingsBinding2((ConstraintLayout) inflate, textView, bind2, textView2, cardView, textView3, textView4, textView5, linearLayout, textView6, switchCompat);
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the language selection layout into ListPanelBinding. Eleven children are looked
         * up. The shimmer layout, flow1, header, header2 and language are presence checks only;
         * the container frame, the two images, cl_ads_container, the list and tvNoLanguage are
         * stored.
         */
        @Override
        public final void injectSetLanguageFragment(SetLanguageFragment injectedFragment) {
            // Declared before the checks and assigned only on the success path, right before the
            // binding is built.
            ConstraintLayout constraintLayout;
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_set_language, null, false);
            int i = R.id.admob_native_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.admob_native_container);
            if (frameLayout != null) {
                i = R.id.backlanguge;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backlanguge);
                if (imageView != null) {
                    i = R.id.changelanguage;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.changelanguage);
                    if (imageView2 != null) {
                        i = R.id.cl_ads_container;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_ads_container);
                        if (constraintLayout2 != null) {
                            i = R.id.fb_shimmer;
                            // The shimmer layout must exist, but no reference to it is kept.
                            if (((ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.fb_shimmer)) != null) {
                                i = R.id.flow1;
                                if (((Flow) ViewBindings.findChildViewById(inflate, R.id.flow1)) != null) {
                                    i = R.id.header;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.header)) != null) {
                                        i = R.id.header2;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.header2)) != null) {
                                            i = R.id.language;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.language)) != null) {
                                                i = R.id.select_language_rv;
                                                // The select_language_rv id is cast to ListView, so
                                                // the layout must declare a ListView there; a
                                                // RecyclerView with that id would throw
                                                // ClassCastException.
                                                ListView listView = (ListView) ViewBindings.findChildViewById(inflate, R.id.select_language_rv);
                                                if (listView != null) {
                                                    i = R.id.tvNoLanguage;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNoLanguage);
                                                    if (textView != null) {
                                                        constraintLayout = (ConstraintLayout) inflate;
                                                        // Argument order is root, frame, the two images,
                                                        // cl_ads_container, the list, tvNoLanguage.
                                                        injectedFragment.binding = new ListPanelBinding(constraintLayout, frameLayout, imageView, imageView2, constraintLayout2, listView, textView);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the alarm pager layout into TabsPagerBinding. background_card is bound as
         * NativeAdBinding, as in the always-on-display layout, and header as HeaderBinding. The
         * pager and tab layout are required.
         */
        @Override
        public final void inject(AlarmViewPagerFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_alarm_view_pager, null, false);
            int i = R.id.background_card;
            View a2 = ViewBindings.findChildViewById(inflate, R.id.background_card);
            if (a2 != null) {
                // Bound before the header lookup, so a failure inside NativeAdBinding.bind comes
                // first.
                NativeAdBinding bind2 = NativeAdBinding.bind(a2);
                i = R.id.header;
                View a3 = ViewBindings.findChildViewById(inflate, R.id.header);
                if (a3 != null) {
                    HeaderBinding bind3 = HeaderBinding.bind(a3);
                    i = R.id.pager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.pager);
                    if (viewPager2 != null) {
                        i = R.id.tab_layout;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tab_layout);
                        if (tabLayout != null) {
                            // The constructor takes the pager and tab layout before the two
                            // sub-bindings, the reverse of the lookup order.
                            injectedFragment.binding = new TabsPagerBinding((ConstraintLayout) inflate, viewPager2, tabLayout, bind2, bind3);
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the neon clock customization layout into NeonClockBinding. It uses the same ids as
         * the analog layout (applyanaliog, backagrounsrcv and others), but with a NeonClockView at
         * neonclock. cordinator, previewtv and tv are presence checks only.
         */
        @Override
        public final void onNeonFragment(NeonClockCustomizationFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_neon_clock_customization, null, false);
            int i = R.id.applyanaliog;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.applyanaliog);
            if (textView != null) {
                i = R.id.backagrounsrcv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.backagrounsrcv);
                if (recyclerView != null) {
                    i = R.id.backcustomizeanalog;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backcustomizeanalog);
                    if (imageView != null) {
                        i = R.id.background;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.background);
                        if (linearLayout != null) {
                            i = R.id.backgroundimage;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backgroundimage);
                            if (imageView2 != null) {
                                i = R.id.bktv;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.bktv);
                                if (textView2 != null) {
                                    i = R.id.cordinator;
                                    if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.cordinator)) != null) {
                                        i = R.id.dateicon;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.dateicon);
                                        if (imageView3 != null) {
                                            i = R.id.datetime;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.datetime);
                                            if (linearLayout2 != null) {
                                                i = R.id.datetimetv;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.datetimetv);
                                                if (textView3 != null) {
                                                    i = R.id.flow;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.flow);
                                                    if (linearLayout3 != null) {
                                                        i = R.id.frame;
                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame);
                                                        if (frameLayout != null) {
                                                            i = R.id.iconbkachrg;
                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconbkachrg);
                                                            if (imageView4 != null) {
                                                                i = R.id.iconmore;
                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconmore);
                                                                if (imageView5 != null) {
                                                                    i = R.id.iconreze;
                                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconreze);
                                                                    if (imageView6 != null) {
                                                                        // Root cast after iconreze and before more, one
                                                                        // position earlier than in the analog layout.
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                        i = R.id.more;
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.more);
                                                                        if (linearLayout4 != null) {
                                                                            i = R.id.moretv;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.moretv);
                                                                            if (textView4 != null) {
                                                                                i = R.id.neonclock;
                                                                                // The clock view is checked after moretv, near the
                                                                                // end of the chain, so a missing neonclock is
                                                                                // reported only after the earlier views have passed.
                                                                                NeonClockView neonClockView = (NeonClockView) ViewBindings.findChildViewById(inflate, R.id.neonclock);
                                                                                if (neonClockView != null) {
                                                                                    i = R.id.preview;
                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.preview);
                                                                                    if (linearLayout5 != null) {
                                                                                        i = R.id.previewcheck;
                                                                                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.previewcheck);
                                                                                        if (checkBox != null) {
                                                                                            i = R.id.previewtv;
                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.previewtv)) != null) {
                                                                                                i = R.id.resize;
                                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.resize);
                                                                                                if (linearLayout6 != null) {
                                                                                                    i = R.id.resizetv;
                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.resizetv);
                                                                                                    if (textView5 != null) {
                                                                                                        i = R.id.tick;
                                                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tick);
                                                                                                        if (imageView7 != null) {
                                                                                                            i = R.id.transparentColor;
                                                                                                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.transparentColor);
                                                                                                            if (materialCardView != null) {
                                                                                                                i = R.id.tv;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv)) != null) {
                                                                                                                    // Twenty-five arguments. The root appears first and
                                                                                                                    // again in the sixteenth slot, and the clock view
                                                                                                                    // comes after moretv.
                                                                                                                    injectedFragment.binding = new NeonClockBinding(constraintLayout2, textView, recyclerView, imageView, linearLayout, imageView2, textView2, imageView3, linearLayout2, textView3, linearLayout3, frameLayout, imageView4, imageView5, imageView6, constraintLayout2, linearLayout4, textView4, neonClockView, linearLayout5, checkBox, linearLayout6, textView5, imageView7, materialCardView);
                                                                                                                    return;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the emoji list layout into RecyclerListBinding2, which holds the root and one
         * list.
         */
        @Override
        public final void onEmojiListReady(EmojiListFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_emoji_list, null, false);
            // With one lookup there is no i; the failure message uses the id directly.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.emojilistrcv);
            if (recyclerView != null) {
                injectedFragment.binding = new RecyclerListBinding2((ConstraintLayout) inflate, recyclerView);
                return;
            }
            // Names emojilistrcv, the only possible missing view here.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.emojilistrcv)));
        }

        /**
         * Binds the text clock customization layout into TextClockBinding. Twenty-three children
         * are looked up, and cordinator and previewtv are presence checks only. This layout has no
         * tick, transparentColor or tv lookups.
         */
        @Override
        public final void apply(TextClockCustomizationFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_text_clock_customization, null, false);
            int i = R.id.apply;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.apply);
            if (textView != null) {
                i = R.id.backcustomizeanalog;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backcustomizeanalog);
                if (imageView != null) {
                    i = R.id.background;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.background);
                    if (linearLayout != null) {
                        i = R.id.backgroundimage;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backgroundimage);
                        if (imageView2 != null) {
                            i = R.id.bktv;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.bktv);
                            if (textView2 != null) {
                                i = R.id.cordinator;
                                if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.cordinator)) != null) {
                                    i = R.id.dateicon;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.dateicon);
                                    if (imageView3 != null) {
                                        i = R.id.datetime;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.datetime);
                                        if (linearLayout2 != null) {
                                            i = R.id.datetimetv;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.datetimetv);
                                            if (textView3 != null) {
                                                i = R.id.flow;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.flow);
                                                if (linearLayout3 != null) {
                                                    i = R.id.frame;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame);
                                                    if (frameLayout != null) {
                                                        i = R.id.iconbkachrg;
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconbkachrg);
                                                        if (imageView4 != null) {
                                                            i = R.id.iconmore;
                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconmore);
                                                            if (imageView5 != null) {
                                                                i = R.id.more;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.more);
                                                                if (linearLayout4 != null) {
                                                                    i = R.id.moretv;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.moretv);
                                                                    if (textView4 != null) {
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                        i = R.id.preview;
                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.preview);
                                                                        if (linearLayout5 != null) {
                                                                            i = R.id.previewcheck;
                                                                            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.previewcheck);
                                                                            if (checkBox != null) {
                                                                                i = R.id.previewtv;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.previewtv)) != null) {
                                                                                    // The quotes list is checked after the preview views
                                                                                    // and before the text clock view.
                                                                                    i = R.id.quotesrcv;
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.quotesrcv);
                                                                                    if (recyclerView != null) {
                                                                                        i = R.id.textclock;
                                                                                        // The clock view for this layout, a TextClocksView.
                                                                                        TextClocksView textClocksView = (TextClocksView) ViewBindings.findChildViewById(inflate, R.id.textclock);
                                                                                        if (textClocksView != null) {
                                                                                            i = R.id.texticon;
                                                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.texticon);
                                                                                            if (imageView6 != null) {
                                                                                                i = R.id.textll;
                                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.textll);
                                                                                                if (linearLayout6 != null) {
                                                                                                    i = R.id.texttv;
                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.texttv);
                                                                                                    if (textView5 != null) {
                                                                                                        // Twenty-three arguments. The root appears first and
                                                                                                        // again before preview; the list, the clock view,
                                                                                                        // the icon, the row and the text view come last.
                                                                                                        injectedFragment.binding = new TextClockBinding(constraintLayout2, textView, imageView, linearLayout, imageView2, textView2, imageView3, linearLayout2, textView3, linearLayout3, frameLayout, imageView4, imageView5, linearLayout4, textView4, constraintLayout2, linearLayout5, checkBox, recyclerView, textClocksView, imageView6, linearLayout6, textView5);
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the emoji type layout into MainBinding: card binding, tab layout, header binding,
         * pager.
         */
        @Override
        public final void apply(EmojiTypeFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_emoji_type, null, false);
            int i = R.id.background_card;
            View a2 = ViewBindings.findChildViewById(inflate, R.id.background_card);
            if (a2 != null) {
                BackgroundCardBinding bind2 = BackgroundCardBinding.bind(a2);
                i = R.id.clocktype_tab_layout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.clocktype_tab_layout);
                if (tabLayout != null) {
                    i = R.id.header;
                    View a3 = ViewBindings.findChildViewById(inflate, R.id.header);
                    if (a3 != null) {
                        // The header here is bound as AnalogHeaderBinding rather than
                        // HeaderBinding.
                        AnalogHeaderBinding bind3 = AnalogHeaderBinding.bind(a3);
                        i = R.id.pagerclocktypes;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.pagerclocktypes);
                        if (viewPager2 != null) {
                            // Argument order is root, card, tab layout, header, pager, the same as
                            // the lookup order.
                            injectedFragment.binding = new MainBinding((ConstraintLayout) inflate, bind2, tabLayout, bind3, viewPager2);
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the shared list layout into FabListBinding. The result goes to the fragment's
         * listBinding field, not a field named binding as in the other injections.
         */
        @Override
        public final void applyToList(MutualListFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_mutual_list, null, false);
            int i = R.id.addText;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.addText);
            if (floatingActionButton != null) {
                i = R.id.analoglistrcv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.analoglistrcv);
                if (recyclerView != null) {
                    i = R.id.background_card;
                    View a2 = ViewBindings.findChildViewById(inflate, R.id.background_card);
                    if (a2 != null) {
                        BackgroundCardBinding bind2 = BackgroundCardBinding.bind(a2);
                        i = R.id.header;
                        View a3 = ViewBindings.findChildViewById(inflate, R.id.header);
                        if (a3 != null) {
                            // The header is bound inside the argument list, only after its null
                            // check has passed.
                            injectedFragment.listBinding = new FabListBinding((ConstraintLayout) inflate, floatingActionButton, recyclerView, bind2, AnalogHeaderBinding.bind(a3));
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the picture selection layout into ScrollListBinding. Sixteen children are looked
         * up, but only apppicsrcv, back, the card binding, camerapicclock and gallerypicclock are
         * stored; the other eleven are presence checks.
         */
        @Override
        public final void accept(PictureSelectionPictureClockFragment injectedFragment) {
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View inflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_picture_selection_picture_clock, null, false);
            // The first lookup is a presence-only text view, allimages.
            int i = R.id.allimages;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.allimages)) != null) {
                i = R.id.apppicsrcv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.apppicsrcv);
                if (recyclerView != null) {
                    i = R.id.back;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back);
                    if (imageView != null) {
                        i = R.id.background_card;
                        View a2 = ViewBindings.findChildViewById(inflate, R.id.background_card);
                        if (a2 != null) {
                            BackgroundCardBinding bind2 = BackgroundCardBinding.bind(a2);
                            i = R.id.camerapicclock;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.camerapicclock);
                            if (linearLayout != null) {
                                i = R.id.cameratv;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.cameratv)) != null) {
                                    i = R.id.digital;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.digital)) != null) {
                                        i = R.id.flow;
                                        // Two Flow helpers, flow and flowfull, must both exist;
                                        // neither is kept.
                                        if (((Flow) ViewBindings.findChildViewById(inflate, R.id.flow)) != null) {
                                            i = R.id.flowfull;
                                            if (((Flow) ViewBindings.findChildViewById(inflate, R.id.flowfull)) != null) {
                                                i = R.id.gallerypicclock;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.gallerypicclock);
                                                if (linearLayout2 != null) {
                                                    i = R.id.header;
                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.header)) != null) {
                                                        i = R.id.header2;
                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.header2)) != null) {
                                                            i = R.id.imageoptionsll;
                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.imageoptionsll)) != null) {
                                                                i = R.id.nointentet;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.nointentet)) != null) {
                                                                    i = R.id.tv;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv)) != null) {
                                                                        i = R.id.uploadtvs;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.uploadtvs)) != null) {
                                                                            // Here the root is cast to ScrollView, not
                                                                            // ConstraintLayout, so this layout's root must be a
                                                                            // ScrollView.
                                                                            injectedFragment.binding = new ScrollListBinding((ScrollView) inflate, recyclerView, imageView, bind2, linearLayout, linearLayout2);
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        /**
         * Binds the static emoji list layout into EmojiStaticClockBinding, with the root and one
         * list.
         */
        @Override
        public final void deliver(EmojiStaticClockFragment emojive1) {
            // Assigned only when the list is found.
            ConstraintLayout constraintLayout;
            Activity context = this.activityCImpl.activity;
            this.digitalClockStyleable.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            View viewInflate = ((MainActivity) context).getLayoutInflater().inflate(R.layout.fragment_emoji_static_list, null, false);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.emojianlogrcv);
            // The only required child is emojianlogrcv. It uses if/else instead of an early
            // return, but the outcome matches the other single-view injection.
            if (recyclerView != null) {
                constraintLayout = (ConstraintLayout) viewInflate;
                emojive1.binding = new EmojiStaticClockBinding(constraintLayout, recyclerView);
            } else {
                // Names emojianlogrcv directly, since no other id is checked.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.emojianlogrcv)));
            }
        }

    }

    /**
     * Builder for retained components. Each build() returns a new ActivityRetainedCImpl linked to
     * the application component.
     */
    public static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
        /**
         * The only state passed to each built component.
         */
        public final AppComponentImpl appComponentImpl;

        public ActivityRetainedBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public final ActivityRetainedBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            return this;
        }

        /**
         * Each call makes a separate retained component, so two builds from one builder do not
         * share a lifecycle object.
         */
        @Override
        public final ActivityRetainedCImpl build() {
            return new ActivityRetainedCImpl(this.appComponentImpl);
        }
    }

    /**
     * Collects the activity for a new activity component. activity(...) must be called before
     * build(). Otherwise the component holds null, and the first inflating fragment injection
     * throws at its null check on the activity.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        /**
         * Mutable; build() reads whatever value it holds at that moment.
         */
        public Activity activity;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Stores the two parents; the activity starts out null.
         */
        public ActivityCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Returns this for chaining. A second call replaces the earlier activity.
         */
        @Override
        public final ActivityCBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Each call builds a new component around the current activity; calling build() twice
         * gives two components for the same activity.
         */
        @Override
        public final ActivityCImpl build() {
            return new ActivityCImpl(this.appComponentImpl, this.activityRetainedCImpl, this.activity);
        }
    }

    /**
     * Given to the view-model factory. Each build() returns a new ViewModelCImpl, whose providers
     * then create the view models.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ViewModelCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public final ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            return this;
        }

        @Override
        public final ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            return this;
        }

        /**
         * A new component per call, so provider instances are never shared between builds.
         */
        @Override
        public final ViewModelCImpl build() {
            return new ViewModelCImpl(this.appComponentImpl, this.activityRetainedCImpl);
        }
    }

    /**
     * Collects the fragment for a new fragment component. fragment(...) must be called before
     * build(), since every inflating injection dereferences the fragment and throws
     * NullPointerException when it is null.
     */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        /**
         * Activity component handed to each built fragment component; it supplies the activity
         * used for inflation.
         */
        public final ActivityCImpl activityCImpl;
        /**
         * Mutable; null until fragment(...) is called.
         */
        public Fragment fragment;

        public FragmentCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.activityCImpl = activityCImpl;
        }

        /**
         * Returns this for chaining. A second call replaces the earlier fragment.
         */
        @Override
        public final FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        /**
         * Each call builds a new component around the current fragment and the same activity
         * component.
         */
        @Override
        public final FragmentCImpl build() {
            return new FragmentCImpl(this.activityCImpl, this.fragment);
        }
    }
}
