/*
 * Runs the app's wallpaper screens end to end against a local WallpaperServer that serves files
 * from stubs/wallpapers. Each test starts the server and points the app at it through system
 * properties. It then opens MainActivity, waits for the home destination and taps the Wallpapers
 * tab. waitFor turns the main looper and started services while the server, the downloader and
 * Room work on their own threads, and fails after 20 seconds. The tests pick a list item, open the
 * preview fragment, and check the file in the Live Clock Wallpaper folder, its Room record, and
 * either the bitmap WallpaperManager received or the live wallpaper chooser that was started.
 */
package com.talnoren.analogclock.digitalclock

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.dalletro.ClockCatalog
import com.talnoren.analogclock.digitalclock.alarms.room.AlarmDatabase
import com.talnoren.analogclock.digitalclock.livewallpaperservice.LiveWallpaperService
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.DownloadedWallpaperFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.StillWallpaperFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ViewStaticLiveWallpaperFragment
import downloads.DownloadRecord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import state.AppState
import wallpaperserver.WallpaperServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpapersTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: WallpaperServer
    private lateinit var activity: MainActivity
    /**
     * This is a getter, so the Downloads folder is resolved each time it is used.
     */
    private val folder get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Live Clock Wallpaper")

    /** The stand-in server on this machine, and the settings that point the app at it; a fresh process. */
    @Before
    fun startServer() {
        // The token passed to the server must equal the wallpaper.token property.
        // refusedTokenLeavesTheListEmpty overrides the property to get a refusal.
        server = WallpaperServer(File("stubs/wallpapers"), 0, "test-token")
        // The server is created with port 0, and the address the app uses is read back from
        // baseUrl().
        System.setProperty("wallpaper.server", server.baseUrl())
        System.setProperty("wallpaper.token", "test-token")
        System.setProperty("wallpaper.category.still", "still")
        // AppState is static, so values left by an earlier test are reset here.
        AppState.currentWallpaperPath = null
        AppState.showHowToUse = false
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    @After
    fun stopServer() {
        server.stop()
        // All three properties are cleared so a changed token or address does not reach the next
        // test.
        listOf("wallpaper.server", "wallpaper.token", "wallpaper.category.still").forEach { System.clearProperty(it) }
    }

    /** The app's start up to home, then the bottom nav's Wallpapers item. */
    private fun openWallpapersTab(again: Boolean = false) {
        // Providers are started once per test, and reopening the app reuses them.
        if (!again) Host.startProviders()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Thirty steps of 500 ms give the main looper 15 seconds for work posted during start-up.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        waitFor("home") { navHost().navController.currentDestination?.id == R.id.homeFragment }
        activity.findViewById<View>(R.id.wallpapernav).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper while the server, the downloader and Room work on their own threads. */
    private fun waitFor(what: String, check: () -> Boolean) {
        // The deadline uses wall-clock time because the awaited work runs on real threads, not on
        // the looper.
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Each turn also runs services started in the meantime, so their work can finish.
            Host.runStartedServices()
            // A short real sleep gives the other threads time between looper turns.
            Thread.sleep(20)
        }
    }

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Reaches the pages inside HomeFragment's wallpaperFragment. first() throws if no page of type
     * T is attached yet.
     */
    private inline fun <reified T : Fragment> page(): T =
        navHost().childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
            .wallpaperFragment.childFragmentManager.fragments.filterIsInstance<T>().first()

    /** A tap on the wallpapers tab's second tab, Downloaded. */
    private fun downloadedTab() {
        navHost().childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
            .wallpaperFragment.binding.wallpaperTabLayout.getTabAt(1)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun preview() = navHost().childFragmentManager.primaryNavigationFragment as ViewStaticLiveWallpaperFragment

    private fun shownList(list: RecyclerView, size: Int): RecyclerView {
        // Both the item count and a bound holder for the last position are required, so a click at
        // any index up to size - 1 finds a view.
        waitFor("a list of $size") { list.adapter?.itemCount == size && list.findViewHolderForAdapterPosition(size - 1) != null }
        return list
    }

    /** The set-as sheet's button once it shows, then the wallpaper that WallpaperManager got for that screen. */
    private fun setAs(button: Int, which: Int) {
        waitFor("the set-as sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(button) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        val wallpapers = shadowOf(WallpaperManager.getInstance(activity))
        // The bitmap may arrive after the click returns, so the test waits until the shadow holds
        // one for that flag.
        waitFor("the wallpaper") { wallpapers.getBitmap(which) != null }
    }

    /**
     * runBlocking waits for the view model's lookup to finish and returns its records for that
     * title.
     */
    private fun records(title: String) = runBlocking { preview().getDownloadsViewModel().getDownloadItemByTitle(title) }

    @Test
    fun stillWallpaperFromServerIsDownloadedAndSetOnHome() {
        openWallpapersTab()
        // The server's still category is expected to list three items.
        val list = shownList(page<StillWallpaperFragment>().binding.recyclerView, 3)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The id is read before setting, since the file name is built from it: id 5 gives
        // 5_image.jpg.
        val id = preview().stillWallpaperData!!.id
        preview().binding.titleText.performClick()
        setAs(R.id.homescreen, WallpaperManager.FLAG_SYSTEM)
        val file = File(folder, "${id}_image.jpg")
        // The file has the same byte length as blue.png, so the download is stored unchanged even
        // under a .jpg name.
        assertEquals(File("stubs/wallpapers/still/blue.png").length(), file.length())
        assertEquals(file.path, records("${id}_image").single().path)
    }

    @Test
    fun downloadedTabListsTheDownloadAndSetsItOnLockScreen() {
        openWallpapersTab()
        val still = page<StillWallpaperFragment>()
        val list = shownList(still.binding.recyclerView, 3)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.todownload).performClick()
        val title = "${still.items[1].id}_image"
        // The record appears once the download finishes, and only then is the app reopened.
        waitFor("the download and its record") { runBlocking { still.downloadsViewModel.getDownloadItemByTitle(title) }.isNotEmpty() }
        // The app opened again: its Downloaded tab lists what was downloaded.
        openWallpapersTab(again = true)
        downloadedTab()
        shownList(page<DownloadedWallpaperFragment>().binding.recyclerView, 1).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The downloaded file is named by its title plus .jpg.
        assertEquals(File(folder, "$title.jpg").path, preview().wallpaperPath)
        preview().binding.titleText.performClick()
        setAs(R.id.lockscreen, WallpaperManager.FLAG_LOCK)
        // Only the lock screen got a bitmap, and the home screen has none.
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    /** A token that the server refuses: no list, and the clock backgrounds fall back to the bundled ones. */
    @Test
    fun refusedTokenLeavesTheListEmpty() {
        // This runs after startServer, so the app sends "wrong" while the server still expects
        // test-token.
        System.setProperty("wallpaper.token", "wrong")
        openWallpapersTab()
        val list = page<StillWallpaperFragment>().binding.recyclerView
        waitFor("the list") { list.adapter != null }
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(ClockCatalog.numberedBackgrounds, ClockCatalog.backgrounds)
    }

    /** A downloaded video applies through the live wallpaper chooser for LiveWallpaperService, with its path saved. */
    @Test
    fun downloadedVideoAppliesThroughLiveWallpaperService() {
        // 64 zero bytes are enough, because only the file's existence and path are checked.
        val video = File(folder.apply { mkdirs() }, "7_livewallpaper.mp4").apply { writeBytes(ByteArray(64)) }
        // The record is written straight into the app's Room database, named livelocked, and the
        // database is closed before the app opens it.
        Room.databaseBuilder(app, AlarmDatabase::class.java, "livelocked").build().apply {
            runBlocking { downloadDao().insert(DownloadRecord(video.path, "7_livewallpaper", "7_livewallpaper1")) }
            close()
        }
        openWallpapersTab()
        downloadedTab()
        shownList(page<DownloadedWallpaperFragment>().binding.recyclerView, 1).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        preview().binding.titleText.performClick()
        // A video is not applied through WallpaperManager bitmaps. The app starts the live
        // wallpaper chooser for a result.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(ComponentName(app, LiveWallpaperService::class.java),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        val prefs = app.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
        // livewallpaperpath is the key LiveWallpaperService's engine reads in
        // WallpaperServicesTest.
        waitFor("the saved path") { prefs.getString("livewallpaperpath", null) == video.path }
    }
}
