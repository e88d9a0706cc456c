/*
 * Robolectric tests that go from MainActivity's home through clock lists to analog, digital, neon
 * and picture clock customization screens, press apply, and check the live-wallpaper chooser
 * intent, the WallpaperConfig and ClockSettings statics and the saved preferences. Before each
 * test the app's static flags are cleared and a local WallpaperServer over stubs/wallpapers is
 * started; its address, token and still-image category reach the app through system properties
 * that the teardown clears. Waits go through Host.settle with a condition, so a navigation or
 * background download is given time before the next click. wallpaperChanged stands in for the
 * system running the chosen wallpaper, galleryPhoto for the device's MediaStore, and drawnFrame
 * renders the applied clock on a Robolectric canvas.
 */
package com.talnoren.analogclock.digitalclock

import android.Manifest
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.ui.listeners.AlwaysOnFragment
import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService
import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService2
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.MutualListFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.FromAppImagesFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.talnoren.analogclock.digitalclock.Host.settle
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import state.AppState
import wallpaperserver.WallpaperServer
import java.io.File

/**
 * Clock faces from the app's start: home menu card -> clock list -> customization -> apply, with
 * the backgrounds from the app's images (the wallpaper server's), the gallery and the colour picker.
 */
@RunWith(RobolectricTestRunner::class)
class ClockFacesTest {
    private lateinit var server: WallpaperServer
    /**
     * Both are set by startHome; as lateinit, using them in a test that never calls it throws.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun startServer() {
        // Each test starts as a fresh process would: no click in the throttle window, no live wallpaper
        // of the app set yet, no background picked.
        app.dalletro.lastClickTime = 0L
        WallpaperUtils.liveWallpaperSet = false
        AppState.isAppImage = false
        AppState.isColorWallpaper = false
        AppState.isSelected = false
        AppState.isSavedImage = false
        // The address is read back from the server with baseUrl() rather than fixed, and the same
        // token is given to the app below.
        server = WallpaperServer(File("stubs/wallpapers"), 0, "test-token")
        System.setProperty("wallpaper.server", server.baseUrl())
        System.setProperty("wallpaper.token", "test-token")
        System.setProperty("wallpaper.category.still", "still")
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so a later test never sees the address of a server that has stopped.
        listOf("wallpaper.server", "wallpaper.token", "wallpaper.category.still").forEach { System.clearProperty(it) }
    }

    /** J5: an analog clock with another date colour is applied; the wallpaper-changed broadcast saves it and opens the applied screen. */
    @Test
    fun analogClockIsCustomizedAndApplied() {
        val analog = openAnalogClock()
        analog.binding.dateLayout.performClick()
        settle()
        // The orange swatch of the date sheet; the colour saved for it is #FF7E35, as the last
        // assertion checks.
        analog.binding.frame.findViewById<View>(R.id.orange).performClick()
        applyAnalog(analog)
        val chooser = chooser()
        assertEquals(ComponentName(activity, ClockWallpaperService::class.java),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        assertEquals("analog", WallpaperConfig.clockType)
        assertEquals(analog.clock.modelName, WallpaperConfig.clockName)

        // The chooser alone saves nothing: only after the wallpaper-changed broadcast does the app
        // open the applied screen and write clockType to "TalnoRenPref".
        wallpaperChanged()
        settle { nav().currentDestination?.id == R.id.applyWallpaperFragment }
        val prefs = activity.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
        settle { prefs.getString("clockType", null) == "analog" }
        assertEquals(Color.parseColor("#FF7E35"), prefs.getInt("analogDateColor", 0))
    }

    /** While the app's first wallpaper service runs, apply fills ClockSettings and offers the second service. */
    @Test
    fun applyWhileTheServiceRunsNamesTheSecondService() {
        // The broadcast sent before opening the clock leaves ActivityManager reporting
        // ClockWallpaperService as running, which makes apply name ClockWallpaperService2 and fill
        // ClockSettings instead.
        val analog = openAnalogClock(serviceRunning = true)
        analog.binding.dateLayout.performClick()
        settle()
        analog.binding.frame.findViewById<View>(R.id.orange).performClick()
        applyAnalog(analog)
        assertEquals(ComponentName(activity, ClockWallpaperService2::class.java),
            chooser().getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        assertEquals("analog", ClockSettings.styleName)
        assertEquals(Color.parseColor("#FF7E35"), ClockSettings.primaryColor)
    }

    /** J5: the background sheet's date-format control sets the analog date format; the AOD apply saves the last one picked. */
    @Test
    fun analogDateFormatIsPickedAndSaved() {
        // Granted so the AOD apply goes on without a notification-permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val analog = openAnalogClock(aod = true)
        analog.binding.backgroundLayout.performClick()
        settle()
        analog.binding.frame.findViewById<View>(R.id.grdirentview).performClick()
        analog.binding.frame.findViewById<View>(R.id.format2).performClick()
        assertEquals("Day, DD MM", analog.binding.myclockView.mydateFormat)
        // Picking a second format replaces the first: format2 gives "Day, DD MM", format5 "DD
        // YYYY", and only the last is saved.
        analog.binding.frame.findViewById<View>(R.id.format5).performClick()
        assertEquals("DD YYYY", analog.binding.myclockView.mydateFormat)
        applyAnalog(analog)
        val prefs = activity.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)
        // The AOD apply saves to "LiveClockAPPdb", not to the wallpaper store read in the other
        // tests.
        settle { prefs.getString("dateFormat", null) == "DD YYYY" }
    }

    /** J6: a digital design with another time colour, font, 12 h, date format and battery is shown and applied. */
    @Test
    fun digitalClockIsCustomizedAndApplied() {
        val digital = openDigitalClock()
        // The row tab opens the time sheet; the font and date-format controls each open a dialog
        // whose option is clicked through the latest dialog.
        digital.binding.rowLayout.performClick()
        settle()
        val sheet = digital.binding.overlayFrame
        sheet.findViewById<View>(R.id.timeorange).performClick()
        sheet.findViewById<View>(R.id.hr12).performClick()
        sheet.findViewById<View>(R.id.timefontspinner).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fontPoiretone).performClick()
        sheet.findViewById<View>(R.id.dateformat).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.format5).performClick()
        // The footer tab opens the sheet that holds the battery switch.
        digital.binding.footerLayout.performClick()
        settle()
        digital.binding.overlayFrame.findViewById<View>(R.id.batterySwitch).performClick()
        val clock = digital.selectedDigitalClock
        // With 12 h picked the time view follows the hh:mm pattern of the clock's calendar, so
        // 14:05 shows as 02:05.
        assertEquals(DateFormat.format("hh:mm", clock.calendar).toString(), clock.dayNumberView!!.text.toString())
        assertEquals("DD YYYY", clock.dateFormat)

        // The title text is the digital screen's apply control.
        digital.binding.titleText.performClick()
        chooser()
        assertEquals("digital", WallpaperConfig.clockType)
        // As asserted, WallpaperConfig carries the time colour in secondHandStyle and the font's
        // name in customText.
        assertEquals(Color.parseColor("#FF7E35"), WallpaperConfig.secondHandStyle)
        assertEquals(activity.getString(R.string.poiretone), WallpaperConfig.customText)

        wallpaperChanged()
        val prefs = activity.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
        settle { prefs.getString("clockType", null) == "digital" }
        assertEquals(Color.parseColor("#FF7E35"), prefs.getInt("digitalTimeColor", 0))
        assertEquals(false, prefs.getBoolean("is24Digital", true))
        assertEquals(true, prefs.getBoolean("isshowBatteryDigital", false))
    }

    /** J12: an app image (downloaded from the server) and then a gallery image become the applied background. */
    @Test
    fun appAndGalleryImagesBecomeTheBackground() {
        val analog = openAnalogClock()
        openImageOption(analog, R.id.fromapp)
        val fromApp = reach(R.id.fromAppImagesFragment) as FromAppImagesFragment
        clickItem(fromApp.binding.itemRecyclerView, 0)
        // The picked image's id names the file the download writes, checked below.
        val picked = fromApp.selectedImage!!
        // The heading text confirms the pick and returns to the analog screen.
        fromApp.binding.headingText.performClick()
        reach(R.id.analogCustomizationFragment)
        applyAnalog(analog)
        chooser()
        // A file under the app's data directory that is not empty shows the image was fetched from
        // the wallpaper server.
        val downloaded = File(activity.applicationInfo.dataDir, "wallpaperbackground/${picked.id}_image.jpg")
        assertEquals(downloaded.path, WallpaperConfig.clockLabel)
        assertTrue(downloaded.length() > 0)

        // The MediaStore provider must be registered before the gallery screen queries it.
        val photo = galleryPhoto()
        openImageOption(analog, R.id.gallery)
        pickFromGallery(R.id.analogCustomizationFragment)
        applyAnalog(analog)
        chooser()
        assertEquals(photo.path, WallpaperConfig.clockLabel)
        assertTrue(WallpaperConfig.backgroundPicChanged)
    }

    /** J7: a neon clock's server background that fails to download (the server is gone) applies with black on "Use default". */
    @Test
    fun neonServerBackgroundThatFailsToDownloadAppliesBlackOnUseDefault() {
        startHome()
        openMenuCard(3)
        clickItem((current() as MutualListFragment).listBinding.recyclerView, 0)
        val neon = reach(R.id.neonClockCustomizationFragment) as NeonClockCustomizationFragment
        // Apply goes on once its sheet has settled half open, which the taller date sheet shown before it allows here.
        neon.binding.dateLayout.performClick()
        settle()
        // Stopping the server before picking makes the background's download fail.
        server.stop()
        // The first background whose wallpaper_drawable is 0 is taken as the server background;
        // its contentLayout child is what takes the click.
        clickItem(neon.binding.backgroundRecycler, neon.backgroundImages.indexOfFirst { it.wallpaper_drawable == 0 }, R.id.contentLayout)
        neon.binding.applyButton.performClick()
        // Up to 120 polls for the failure dialog's "Use default" button to be shown.
        settle(120) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.usedefaultcolor)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.usedefaultcolor).performClick()
        chooser()
        // "Use default" applies black as the background colour.
        assertEquals("#000000", WallpaperConfig.backgroundColorHex)
        assertTrue(WallpaperConfig.backgroundColorChanged)
    }

    /** J12 for a digital clock: the gallery image is what apply keeps, not the design's own background. */
    @Test
    fun galleryImageIsTheDigitalBackground() {
        val photo = galleryPhoto()
        val digital = openDigitalClock()
        // The container tab opens the background sheet; its image button then shows the gallery
        // option.
        digital.binding.container.performClick()
        settle()
        digital.binding.overlayFrame.findViewById<View>(R.id.imagebtn).performClick()
        settle()
        digital.binding.overlayFrame.findViewById<View>(R.id.gallery).performClick()
        pickFromGallery(R.id.digitalClockCustomizationFragment)
        digital.binding.titleText.performClick()
        chooser()
        assertEquals(photo.path, WallpaperConfig.clockLabel)
    }

    /** The background sheet's colour button picks the wallpaper's background colour, and apply saves that colour. */
    @Test
    fun colourFromTheBackgroundSheetIsApplied() {
        val analog = openAnalogClock()
        // Kept to show that picking a background colour leaves the date colour as it was.
        val dateColour = analog.binding.myclockView.analogDateColor
        analog.binding.backgroundLayout.performClick()
        settle()
        analog.binding.frame.findViewById<View>(R.id.colorbtn).performClick()
        // %X prints an Int's unsigned hex, so an opaque colour keeps its alpha byte: 0xFF123456
        // gives "#FF123456", while 0x00FF00 gives "#00FF00".
        val colour = "#%06X".format(analog.bindingColorPicker.colorPicker.color)
        // The picker's background-image control confirms the colour as the background.
        analog.bindingColorPicker.backgroundImage.performClick()
        applyAnalog(analog)
        chooser()
        assertEquals(colour, WallpaperConfig.backgroundColorHex)
        assertTrue(WallpaperConfig.backgroundColorChanged)
        assertEquals(dateColour, analog.binding.myclockView.analogDateColor)
    }

    /** J11, J12: the gallery photo picked for an analog clock, then another for the picture clock, is what the clock engine draws behind it. */
    @Test
    fun galleryPhotoIsDrawnBehindTheAppliedClock() {
        val photo = galleryPhoto()
        val analog = openAnalogClock()
        openImageOption(analog, R.id.gallery)
        pickFromGallery(R.id.analogCustomizationFragment)
        applyAnalog(analog)
        chooser()
        val analogFrame = drawnFrame()
        // Robolectric's canvas description records each bitmap drawn, naming one decoded from a
        // file as file:<path>, so the photo's path proves it was drawn.
        assertTrue(analogFrame, analogFrame.contains("file:${photo.path}"))

        // Back to home without popping it, so the picture clock is reached from the menu.
        nav().popBackStack(R.id.homeFragment, false)
        val menu = (reach(R.id.homeFragment) as HomeFragment).homeMenuFragment.binding.recyclerView
        // This test's clickItem does not scroll, so the list is scrolled to item 6 first to lay it
        // out.
        menu.scrollToPosition(6)
        clickItem(menu, 6)
        // Item 1 of the picture selection's app pictures opens the single picture clock's screen.
        clickItem(reach(R.id.pictureSelectionPictureClockFragment).requireView().findViewById(R.id.apppicsrcv), 1)
        val picture = reach(R.id.pictureClockSingleCustomizationFragment) as PictureClockSingleCustomizationFragment
        // A second file, so the frame below can only match if the newer pick replaced the analog
        // clock's photo.
        val second = galleryPhoto("photo2.jpg")
        picture.binding.backgroundLayout.performClick()
        settle()
        picture.binding.frame.findViewById<View>(R.id.gallery).performClick()
        pickFromGallery(R.id.pictureClockSingleCustomizationFragment)
        // Clears entries started while picking so chooser() reads the apply's intent.
        shadowOf(activity).clearNextStartedActivities()
        picture.binding.applyButton.performClick()
        chooser()
        val frame = drawnFrame()
        assertTrue(frame, frame.contains("file:${second.path}"))
    }

    /** Home's analog card, or with [aod] the AOD tab's analog entry, then the first clock. */
    private fun openAnalogClock(serviceRunning: Boolean = false, aod: Boolean = false): AnalogCustomizationFragment {
        startHome()
        if (serviceRunning) wallpaperChanged()
        // Without aod, card 0 of the home menu; with it, the AOD tab's item 0, which also leads to
        // the shared clock list.
        if (!aod) openMenuCard(0) else {
            val home = current() as HomeFragment
            home.binding.bottomNavigation.selectedItemId = R.id.aodnav
            settle()
            clickItem(home.aodFragment.childFragmentManager.fragments.filterIsInstance<AlwaysOnFragment>().single().binding.itemList, 0)
            reach(R.id.mutualListFragment)
        }
        clickItem((current() as MutualListFragment).listBinding.recyclerView, 0)
        return reach(R.id.analogCustomizationFragment) as AnalogCustomizationFragment
    }

    private fun openDigitalClock(): DigitalClockCustomizationFragment {
        startHome()
        openMenuCard(2)
        clickItem((current() as MutualListFragment).listBinding.recyclerView, 0)
        return reach(R.id.digitalClockCustomizationFragment) as DigitalClockCustomizationFragment
    }

    /** The gallery screen: its first image, then its apply, back on the clock's screen. */
    private fun pickFromGallery(back: Int) {
        val gallery = reach(R.id.galleryImagesFragment) as GalleryImagesFragment
        // The click goes to the first item's bbb child, and the subtitle text is the gallery
        // screen's apply.
        clickItem(gallery.binding.listView, 0, R.id.bbb)
        gallery.binding.subtitleText.performClick()
        reach(back)
    }

    /** Background tab -> image -> one of the image options (app images, gallery). */
    private fun openImageOption(analog: AnalogCustomizationFragment, option: Int) {
        analog.binding.backgroundLayout.performClick()
        settle()
        // The tab stays selected after a background screen: its first tap closes, the next opens.
        if (analog.binding.frame.findViewById<View>(R.id.imagebtn)?.isShown != true) analog.binding.backgroundLayout.performClick()
        settle()
        analog.binding.frame.findViewById<View>(R.id.imagebtn).performClick()
        settle()
        // The option id chooses the source, such as R.id.fromapp or R.id.gallery.
        analog.binding.frame.findViewById<View>(option).performClick()
    }

    private fun applyAnalog(analog: AnalogCustomizationFragment) {
        // Without clearing, chooser() could return an activity started before this apply.
        shadowOf(activity).clearNextStartedActivities()
        analog.binding.applyButton.performClick()
    }

    private fun chooser(): Intent {
        var started: Intent? = null
        // Each poll takes one entry off the queue and stops at the first started activity, so that
        // first one must be the chooser or the action check fails.
        settle(400) { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started!!.action)
        return started!!
    }

    private fun startHome() {
        val app = RuntimeEnvironment.getApplication()
        // Media permissions are granted up front so the gallery screens can read the registered
        // MediaStore provider.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        Host.startProviders()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Up to 120 polls for home, as the app opens on another destination first.
        settle(120) { nav().currentDestination?.id == R.id.homeFragment }
    }

    private fun openMenuCard(position: Int) {
        clickItem((current() as HomeFragment).homeMenuFragment.binding.recyclerView, position)
        reach(R.id.mutualListFragment)
    }

    /** Waits until navigation shows the destination's fragment. */
    private fun reach(destination: Int): Fragment {
        settle { nav().currentDestination?.id == destination }
        // The extra settle lets the new fragment create its views before the caller uses them.
        settle()
        return current()
    }

    private fun clickItem(list: RecyclerView, position: Int, child: Int = 0) {
        settle { list.findViewHolderForAdapterPosition(position) != null }
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (child == 0) item else item.findViewById(child)).performClick()
    }

    /** Behind the chooser the system runs the chosen live wallpaper and tells the app; then the user is back. */
    private fun wallpaperChanged() {
        // The activity is paused and stopped as if the chooser covered it, then restarted and
        // resumed as if the user came back.
        controller.pause().stop()
        // ActivityManager then reports ClockWallpaperService as running, and that report remains
        // for the rest of the test.
        shadowOf(activity.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(activity, ClockWallpaperService::class.java)
        }))
        activity.sendBroadcast(Intent(Intent.ACTION_WALLPAPER_CHANGED))
        settle()
        controller.restart().resume()
    }

    /** The device's MediaStore holds one image. */
    private fun galleryPhoto(name: String = "photo.jpg"): File {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
            // An 8 by 8 bitmap written as a JPEG at quality 90, enough to be decoded as a real
            // image file.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Every query returns one row: the photo's path and its parent folder's name as the
        // bucket. Each call registers a provider for its own file.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
                MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)).apply {
                    addRow(arrayOf(photo.path, photo.parentFile!!.name))
                }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        })
        return photo
    }

    /** A frame of the clock engine that the system runs for the applied wallpaper: its tick draws the applied clock type. */
    private fun drawnFrame(): String {
        // Any media the engine opens reports a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val engine = Robolectric.buildService(ClockWallpaperService::class.java).create().get().onCreateEngine() as ClockWallpaperService.ClockEngine
        engine.onVisibilityChanged(false)
        val frame = Canvas()
        // Only "analog" draws through drawAnalogClock; any other clock type is drawn as a picture
        // clock.
        if (WallpaperConfig.clockType == "analog") engine.drawAnalogClock(frame) else engine.drawPictureClock(frame)
        return shadowOf(frame).description
    }

    private fun nav(): NavController = Host.nav(activity)

    private fun current(): Fragment = Host.current(activity)
}
