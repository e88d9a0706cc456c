package com.talnoren.analogclock.digitalclock

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.AlwaysOnFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.dalletro.ClockSettings
import com.liulishuo.filedownloader.FileDownloader
import app.dalletro.WallpaperConfig
import com.talnoren.analogclock.digitalclock.colorpicker.CustomAmbil
import app.dalletro.WallpaperUtils
import app.dalletro.lastClickTime
import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnDisplayActivity
import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService
import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService2
import com.talnoren.analogclock.digitalclock.customviews.edgeclockview.EdgeClockView
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.MutualListFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.FromAppImagesFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf
import state.AppState
import java.io.File
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Date
import wallpaperserver.WallpaperServer

/** Neon, edge, text, emoji and picture clocks (J7-J11): home card -> list -> customize -> apply. */
@RunWith(RobolectricTestRunner::class)
class ClockKindsTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: FragmentActivity

    /**
     * A new process: no click throttled yet (the stamp is process-wide, and Robolectric's clock
     * restarts per test), and no clock wallpaper of this app running yet.
     */
    @Before
    fun freshProcess() {
        lastClickTime = 0L
        WallpaperUtils.liveWallpaperSet = false
    }

    /** J7: neon list -> first clock -> numbers colour red -> apply. */
    @Test
    fun neonClockIsCustomizedAndApplied() {
        val neon = openNeon()
        neon.binding.dateLayout.performClick()
        settle()
        neon.binding.frame.findViewById<View>(R.id.numred).performClick()
        neon.binding.applyButton.performClick()
        assertChooser()
        assertEquals("neon", WallpaperConfig.clockType)
        assertEquals(RED, WallpaperConfig.themeManager.numbersColor)
        assertTrue(applied("neon").getString("neonClockDetails", "")!!.contains("\"numbersColor\":$RED"))
    }

    /** The neon date sheet's swatch rows each colour their own part of the clock (numbers, border, face, pivot); so does the numbers' picker. */
    @Test
    fun neonSwatchesColourTheirOwnParts() {
        val neon = openNeon()
        neon.binding.dateLayout.performClick()
        settle()
        for (id in listOf(R.id.numred, R.id.borderred1, R.id.faceorange1, R.id.piovotred)) neon.binding.frame.findViewById<View>(id).performClick()
        val clock = neon.binding.clockView
        assertEquals(RED, clock.numbersColor)
        assertEquals(RED, if (clock.isColorBorder[0]) clock.borderColor.distinct().single() else clock.borderGrad1[0])
        assertEquals(Color.parseColor("#FF7E35"), if (clock.isColorFace) clock.faceColor else clock.faceGrad1)
        assertEquals(RED, clock.pivotCircleColor)
        // The numbers' "more colours" picker takes a colour by touch (its own drag listener runs); its tick colours the numbers.
        neon.binding.frame.findViewById<View>(R.id.nummorecolors).performClick()
        settle()
        val colour = touch(neon.binding.frame.findViewById(R.id.colorPickerView))
        neon.binding.frame.findViewById<View>(R.id.bk).performClick()
        assertEquals(colour, clock.numbersColor)
    }

    /** A camera background: the capture is written through the app's FileProvider into its capture folder. */
    @Test
    fun neonCameraBackgroundGoesThroughTheAppFileProvider() {
        val neon = openNeon()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        neon.binding.backgroundLayout.performClick()
        settle()
        neon.binding.frame.findViewById<View>(R.id.imagebtn).performClick()
        settle()
        neon.binding.frame.findViewById<View>(R.id.camera).performClick()
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.talnoren.analogclock.digitalclock.FileProvider", output.authority)
        assertEquals(File(activity.applicationInfo.dataDir, "capture"), neon.imageFile.parentFile)
    }

    /** J7: each date-format row sets its format; the background sheet's Colour is the background apply takes, with the format. */
    @Test
    fun neonDateFormatsAndBackgroundColourAreApplied() {
        val neon = openNeon()
        neon.binding.dateLayout.performClick()
        settle()
        neon.binding.frame.findViewById<View>(R.id.select).performClick()
        settle()
        for ((row, format) in FORMATS) {
            neon.binding.frame.findViewById<View>(row).performClick()
            assertEquals(format, neon.binding.clockView.mydateFormat)
        }
        neon.binding.backgroundLayout.performClick()
        settle()
        neon.binding.frame.findViewById<View>(R.id.colorbtn).performClick()
        settle()
        val colour = String.format("#%06X", touch(neon.binding.frame.findViewById(R.id.colorPickerView)))
        neon.binding.frame.findViewById<View>(R.id.bk).performClick()
        neon.binding.applyButton.performClick()
        assertChooser()
        assertEquals(colour, WallpaperConfig.backgroundColorHex)
        assertEquals(FORMATS.last().second, WallpaperConfig.themeManager.mydateFormat)
    }

    /** Each edge style puts the time, date and battery texts in its own order, style after style. */
    @Test
    fun edgeStylesOrderTheirTexts() {
        val edge = EdgeClockView(Robolectric.buildActivity(Activity::class.java).setup().get(), null)
        val texts = edge.findViewById<ViewGroup>(R.id.outer_linearlayout)
        val order = { (0 until texts.childCount).map { texts.getChildAt(it).id } }
        val (time, date, battery) = listOf(R.id.textview1, R.id.textview2, R.id.batterytextview)
        for ((style, expected) in listOf(1 to listOf(time, date, battery), 2 to listOf(date, time, battery),
                3 to listOf(battery, date, time), 1 to listOf(time, date, battery))) {
            edge.applyClockLayout(style, Color.WHITE, 0, 0, 20f, R.font.digital7, Color.WHITE, 0, 0, 14f, R.font.digital7, false, false)
            assertEquals("style $style", expected, order())
        }
    }

    /** J8: edge list -> first clock -> time colour green -> apply. */
    @Test
    fun edgeClockIsCustomizedAndApplied() {
        openList(5, R.id.mutualListFragment)
        clickItem((current() as MutualListFragment).listBinding.recyclerView, 0)
        val edge = at<EdgeClockCustomizationFragment>(R.id.edgeClockCustomizationFragment)
        edge.binding.dateTimeLayout.performClick()
        settle()
        edge.binding.frame.findViewById<View>(R.id.timegreenemoji).performClick()
        edge.binding.edgeapply.performClick()
        assertChooser()
        assertEquals("edge", WallpaperConfig.clockType)
        assertEquals(GREEN, WallpaperConfig.dialGap)
        assertEquals(GREEN, applied("edge").getInt("timeTextColor", 0))
    }

    /** J8: the date/time sheet's "Date format" row opens the format sheet; each pick shows in the preview, apply saves the last. */
    @Test
    fun edgeDateFormatRowOpensTheFormatSheetAndApplySavesThePick() {
        openList(5, R.id.mutualListFragment)
        clickItem((current() as MutualListFragment).listBinding.recyclerView, 0)
        val edge = at<EdgeClockCustomizationFragment>(R.id.edgeClockCustomizationFragment)
        val date = edge.binding.edgeClock.findViewById<TextView>(R.id.textview2)
        val textsDp = { listOf(R.id.textview1, R.id.textview2, R.id.batterytextview).map {
            edge.binding.edgeClock.findViewById<TextView>(it).textSize / activity.resources.displayMetrics.density } }
        // The first style (edge1) sizes its texts at 18; the long format picked last shrinks them to 15.
        assertEquals(listOf(18f, 18f, 18f), textsDp())
        val shown = mutableListOf(date.text.toString())
        edge.binding.dateTimeLayout.performClick()
        settle()
        edge.binding.frame.findViewById<View>(R.id.dateformatemoji).findViewById<View>(R.id.select).performClick()
        settle()
        for ((option, format) in listOf(R.id.format6 to "MM YYYY", R.id.format1 to "Day, DD MM YYYY")) {
            edge.binding.frame.findViewById<View>(option).performClick()
            assertEquals(format, edge.binding.edgeClock.mydateFormat)
            shown += date.text.toString()
        }
        assertEquals(3, shown.distinct().size)
        assertEquals(listOf(15f, 15f, 15f), textsDp())
        edge.binding.edgeapply.performClick()
        assertChooser()
        assertEquals("Day, DD MM YYYY", WallpaperConfig.dateFormatDefault)
        assertEquals("Day, DD MM YYYY", applied("edge").getString("dateformatEdge", null))
    }

    /** J8: Position -> Right holds the clock by its end, 50 px past the screen's edge; Left holds it by its start again. */
    @Test
    fun edgePositionButtonsMoveTheClock() {
        openList(5, R.id.mutualListFragment)
        clickItem((current() as MutualListFragment).listBinding.recyclerView, 0)
        val edge = at<EdgeClockCustomizationFragment>(R.id.edgeClockCustomizationFragment)
        edge.binding.positionLayout.performClick()
        settle()
        val params = { edge.binding.edgeClock.layoutParams as ConstraintLayout.LayoutParams }
        edge.binding.frame.findViewById<View>(R.id.button2).performClick()
        assertEquals(listOf(-1, R.id.mainlayout, -50), params().let { listOf(it.startToStart, it.endToEnd, it.marginEnd) })
        edge.binding.frame.findViewById<View>(R.id.button1).performClick()
        assertEquals(listOf(R.id.mainlayout, -1, 10), params().let { listOf(it.startToStart, it.endToEnd, it.marginStart) })
    }

    /**
     * J8: the date/time sheet's time font, date "more colours" and own date format set the preview, and the card takes
     * the black background; the shown server picture, picked again, fails to download: Retry downloads it again, apply
     * saves the picks and the clock engine draws that picture behind the clock.
     */
    @Test
    fun edgeSheetControlsWorkAndAFailedDownloadIsRetried() {
        val folder = Files.createTempDirectory("server").toFile()
        val served = File(folder, "still/blue.png").also { File("stubs/wallpapers/still/blue.png").copyTo(it) }
        val server = WallpaperServer(folder, 0, "")
        System.setProperty("wallpaper.server", server.baseUrl())
        System.setProperty("wallpaper.category.still", "still")
        try {
            openList(5, R.id.mutualListFragment)
            clickItem((current() as MutualListFragment).listBinding.recyclerView, 0)
            val edge = at<EdgeClockCustomizationFragment>(R.id.edgeClockCustomizationFragment)
            val sheet = edge.binding.frame
            edge.binding.dateTimeLayout.performClick()
            settle()
            for ((row, font) in listOf(R.id.fontPoiretone to R.font.poiretone, R.id.fontDotmatri to R.font.dotmatri)) {
                sheet.findViewById<View>(R.id.fontspinnertime).performClick()
                ShadowDialog.getLatestDialog().findViewById<View>(row).performClick()
                assertEquals(font, edge.binding.edgeClock.time_textview_fontfamily)
            }
            sheet.findViewById<View>(R.id.morecolors).performClick()
            val colour = sheet.findViewById<CustomAmbil>(R.id.colorPickerView).color
            sheet.findViewById<View>(R.id.bk).performClick()
            assertEquals(colour, edge.binding.edgeClock.date_color)
            // The tab stays selected after the colour sheet: its first tap closes, the next opens.
            repeat(2) { edge.binding.dateTimeLayout.performClick() }
            sheet.findViewById<View>(R.id.dateformatemoji).findViewById<View>(R.id.select).performClick()
            sheet.findViewById<View>(R.id.createownformat).performClick()
            for (switch in listOf(R.id.showDay, R.id.showyear)) sheet.findViewById<View>(switch).performClick()
            assertEquals(" dd  yyyy ", edge.binding.edgeClock.mydateFormat)
            assertEquals(SimpleDateFormat(" dd  yyyy ").format(Date()), edge.binding.edgeClock.findViewById<TextView>(R.id.textview2).text.toString())

            edge.binding.helpButton.performClick()
            assertEquals(View.VISIBLE, edge.binding.tick.visibility)
            assertEquals(null, edge.backgroundAdapter.selectedItem)
            val backgrounds = edge.binding.backgroundRecycler
            settle { backgrounds.findViewHolderForAdapterPosition(0) != null }
            backgrounds.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.contentLayout).performClick()
            val away = File(folder, "away.png").also { served.renameTo(it) }
            edge.binding.edgeapply.performClick()
            // The downloader runs in its started service here.
            Host.settle(400) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.retry) != null }
            away.renameTo(served)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.retry).performClick()
            val downloaded = File(activity.applicationInfo.dataDir, "wallpaperbackground/${AppState.selectedBackground!!.id}_image.jpg")
            Host.settle(400) { WallpaperConfig.clockLabel == downloaded.path }
            assertChooser()
            val prefs = applied("edge")
            settle { prefs.getString("dateformatEdge", null) == " dd  yyyy " }
            assertEquals(R.font.dotmatri, prefs.getInt("timeFontname", 0))
            assertEquals(colour, prefs.getInt("dateTextColor", 0))
            val drawn = drawnBy(ClockWallpaperService::class.java)
            assertTrue(drawn, drawn.contains("file:${downloaded.path}"))
        } finally {
            // The downloader is process-wide: it is left unconnected for later tests, as the other clock-kind tests leave it.
            FileDownloader.getImpl().unBindService()
            server.stop()
            listOf("wallpaper.server", "wallpaper.category.still").forEach { System.clearProperty(it) }
        }
    }

    /** J9: text list -> first quote -> time colour red -> apply. */
    @Test
    fun textClockIsCustomizedAndApplied() {
        openList(4, R.id.textClockListFragment)
        clickItem(current().requireView().findViewById(R.id.textclockrcv), 0)
        val text = at<TextClockCustomizationFragment>(R.id.textClockCustomizationFragment)
        text.binding.dateLayout.performClick()
        settle()
        text.binding.frame.findViewById<View>(R.id.timeRed).performClick()
        text.binding.applyButton.performClick()
        assertChooser()
        assertEquals("text", WallpaperConfig.clockType)
        assertEquals(RED, WallpaperConfig.styleProvider.timeColor)
        assertTrue(applied("text").getString("textClockDetails", "")!!.contains("\"timeColor\":$RED"))
    }

    /**
     * J9 on the clock wallpaper: a quote clock, then an own-text clock applied while the first is the wallpaper (the
     * app then offers its second service). Each engine draws the clock at its saved size and place, in the same
     * process and after the settings are reloaded from prefs.
     */
    @Test
    fun appliedTextClocksAreDrawnByTheClockWallpaper() {
        for ((own, service) in listOf(null to ClockWallpaperService::class.java, "Quiet hours begin at ten" to ClockWallpaperService2::class.java)) {
            openList(4, R.id.textClockListFragment)
            if (own == null) clickItem(current().requireView().findViewById(R.id.textclockrcv), 0) else {
                current().requireView().findViewById<View>(R.id.addText).performClick()
                settle()
                ShadowDialog.getLatestDialog().run { findViewById<EditText>(R.id.newtext).setText(own); findViewById<View>(R.id.btnOk).performClick() }
            }
            val clock = at<TextClockCustomizationFragment>(R.id.textClockCustomizationFragment).binding.run { applyButton.performClick(); textClock }
            assertChooser(service)
            val prefs = applied("text", service)
            settle { prefs.getInt("textClockY", -1) == clock.y.toInt() && prefs.getInt("textClockHeight", 0) == clock.height }
            for (reload in listOf(false, true)) {
                if (reload) { WallpaperConfig.clockType = ""; ClockSettings.styleName = "" }
                val drawn = drawnBy(service)
                assertTrue(drawn, drawn.contains("Bitmap (${clock.width} x ${clock.height}) at (${clock.x.toInt()},${clock.y.toInt()})"))
            }
        }
    }

    /** The text list's own text: empty text keeps the dialog open; typed text opens the editor showing it. */
    @Test
    fun textClockOwnTextNeedsTextAndIsShown() {
        openList(4, R.id.textClockListFragment)
        current().requireView().findViewById<View>(R.id.addText).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnOk).performClick()
        settle()
        assertEquals(R.id.textClockListFragment, nav().currentDestination?.id)
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.newtext).setText("Slow is smooth")
        dialog.findViewById<View>(R.id.btnOk).performClick()
        val text = at<TextClockCustomizationFragment>(R.id.textClockCustomizationFragment)
        assertEquals("Slow is smooth", text.binding.textClock.findViewById<TextView>(R.id.quotetvHorizontal).text.toString())
    }

    /** J10: emoji type tabs -> first animated clock -> time colour green -> apply. */
    @Test
    fun emojiClockIsCustomizedAndApplied() {
        val emoji = openEmojiDateTime()
        emoji.binding.frame.findViewById<View>(R.id.timegreenemoji).performClick()
        emoji.binding.emojiapply.performClick()
        assertChooser()
        assertEquals("emoji", WallpaperConfig.clockType)
        assertEquals(GREEN, WallpaperConfig.outlineIndex)
        assertEquals(GREEN, applied("emoji").getInt("emojiTimeTextColor", 0))
    }

    /** J10: the time-font control opens the font picker; two fonts picked in turn set the preview's time font, and apply saves the last. */
    @Test
    fun emojiTimeFontIsPickedAndApplied() {
        val emoji = openEmojiDateTime()
        for ((row, font) in listOf(R.id.fontPoiretone to R.font.poiretone, R.id.fontDotmatri to R.font.dotmatri)) {
            emoji.binding.frame.findViewById<View>(R.id.fontspinnertime).performClick()
            settle()
            ShadowDialog.getLatestDialog().findViewById<View>(row).performClick()
            assertEquals(font, emoji.binding.emojiClock.time_textview_fontfamily)
        }
        emoji.binding.emojiapply.performClick()
        assertChooser()
        val prefs = applied("emoji")
        settle { prefs.getInt("emojitimeFontname", 0) == R.font.dotmatri }
    }

    /**
     * J10: the date's blue colours the date only; each date-format row sets its format; apply saves both, and the
     * clock engine draws the background the screen showed (in a process where nothing was decoded before).
     */
    @Test
    fun emojiDateColourAndFormatAreAppliedOverTheShownBackground() {
        AppState.backgroundBitmap = null
        val emoji = openEmojiDateTime()
        val clock = emoji.binding.emojiClock
        val time = clock.time_color
        emoji.binding.frame.findViewById<View>(R.id.blue).performClick()
        assertEquals(Color.parseColor("#0085FF"), clock.date_color)
        assertEquals(time, clock.time_color)
        emoji.binding.frame.findViewById<View>(R.id.select).performClick()
        settle()
        for ((row, format) in FORMATS) {
            emoji.binding.frame.findViewById<View>(row).performClick()
            assertEquals(format, clock.mydateFormat)
        }
        emoji.binding.emojiapply.performClick()
        assertChooser()
        val prefs = applied("emoji")
        settle { prefs.getString("dateformatEmoji", null) == FORMATS.last().second && prefs.getInt("emojiClockDateColor", 0) == clock.date_color }
        val drawn = drawnBy(ClockWallpaperService::class.java)
        assertTrue(drawn, drawn.contains("file:${WallpaperConfig.clockLabel}"))
    }

    /** J11: picture selection -> an app picture -> clock colour green -> apply. */
    @Test
    fun pictureClockIsCustomizedAndApplied() {
        val picture = openPicture()
        picture.binding.dateTimeLayout.performClick()
        settle()
        picture.binding.frame.findViewById<View>(R.id.timegreen).performClick()
        picture.binding.applyButton.performClick()
        assertChooser()
        assertEquals("singlePicture", WallpaperConfig.clockType)
        assertEquals(GREEN, WallpaperConfig.secondHandStyle)
        applied("singlePicture")
    }

    @Test
    fun pictureBackgroundColourIsApplied() {
        val picture = openPicture()
        picture.binding.moreLayout.performClick()
        settle()
        val colour = String.format("#%06X", picture.binding.frame.findViewById<CustomAmbil>(R.id.colorPickerView).color)
        picture.binding.frame.findViewById<View>(R.id.bk).performClick()
        picture.binding.applyButton.performClick()
        assertChooser()
        assertEquals(colour, WallpaperConfig.backgroundColorHex)
        assertTrue(WallpaperConfig.backgroundColorChanged)
    }

    /** J11: the picture sheet's camera asks for the camera and shows the capture as the picture; "from app" picks the background. */
    @Test
    fun pictureSheetCameraAndAppImagesDoWhatTheySay() {
        val picture = openPicture()
        picture.binding.backgroundLayout.performClick()
        settle()
        picture.binding.frame.findViewById<View>(R.id.camera).performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val capture = settleFor { shadowOf(activity).nextStartedActivityForResult }.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        picture.imageFile.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        settle { (picture.binding.previewImage.drawable as? BitmapDrawable)?.let { shadowOf(it.bitmap).description.contains(picture.imageFile.path) } == true }

        val before = WallpaperConfig.clockLabel
        picture.binding.backgroundLayout.performClick()
        settle()
        picture.binding.frame.findViewById<View>(R.id.fromapp).performClick()
        val fromApp = at<FromAppImagesFragment>(R.id.fromAppImagesFragment)
        clickItem(fromApp.binding.itemRecyclerView, 0)
        fromApp.binding.headingText.performClick()
        at<PictureClockSingleCustomizationFragment>(R.id.pictureClockSingleCustomizationFragment)
        assertTrue(WallpaperConfig.clockLabel != before && File(WallpaperConfig.clockLabel).length() > 0)
    }

    /** J11: each of two list pictures, picked and applied in a fresh process, is what the clock engine draws behind the clock. */
    @Test
    fun pictureListPictureIsDrawnBehindTheAppliedClock() {
        for (position in listOf(1, 2)) {
            freshProcess()
            AppState.backgroundBitmap = null
            openPicture(position).binding.applyButton.performClick()
            assertChooser()
            val drawn = drawnBy(ClockWallpaperService::class.java)
            assertTrue(drawn, drawn.contains("file:${WallpaperConfig.clockLabel}"))
        }
    }

    /**
     * J11: the date/time sheet's eight swatches and both "more colours" colour the preview, the date format row's
     * presets and the own format's tick (which keeps the screen) set its date format; apply saves the last.
     */
    @Test
    fun pictureDateTimeSheetColoursAndDateFormatsAreShownAndApplied() {
        val picture = openPicture()
        val (clock, sheet) = picture.binding.run { pictureClock to frame }
        val dateTime = { repeat(2) { if (sheet.findViewById<View>(R.id.dateformat) == null) picture.binding.dateTimeLayout.performClick().also { settle() } } }
        dateTime()
        for ((swatches, shown) in listOf(
                listOf(R.id.timewhite to "#FFFFFF", R.id.timeyellow to "#FFC000", R.id.timeorange to "#FF7E35", R.id.timered to "#DE3730") to { clock.timeColor },
                listOf(R.id.yellow to "#FFC000", R.id.red to "#DE3730", R.id.green to "#2EA464", R.id.blue to "#0085FF") to { clock.dateColor })) {
            for ((swatch, colour) in swatches) {
                sheet.findViewById<View>(swatch).performClick()
                assertEquals(Color.parseColor(colour), shown())
            }
        }
        for ((more, shown) in listOf(R.id.timemorecolors to { clock.timeColor }, R.id.morecolors to { clock.dateColor })) {
            dateTime()
            sheet.findViewById<View>(more).performClick()
            settle()
            val picked = sheet.findViewById<CustomAmbil>(R.id.colorPickerView).color
            sheet.findViewById<View>(R.id.bk).performClick()
            assertEquals(picked, shown())
        }
        dateTime()
        sheet.findViewById<View>(R.id.dateformat).performClick()
        settle()
        for ((option, format) in listOf(R.id.format6 to "MM YYYY", R.id.format1 to "Day, DD MM YYYY")) {
            sheet.findViewById<View>(option).performClick()
            assertEquals(format, clock.myDateFormat)
        }
        sheet.findViewById<View>(R.id.createownformat).performClick()
        sheet.findViewById<View>(R.id.showyear).performClick()
        val own = clock.myDateFormat
        sheet.findViewById<View>(R.id.tick).performClick()
        settle()
        assertEquals(R.id.pictureClockSingleCustomizationFragment, nav().currentDestination?.id)
        assertTrue(own != "Day, DD MM YYYY" && own == clock.myDateFormat)
        picture.binding.applyButton.performClick()
        assertChooser()
        assertEquals(listOf(clock.timeColor, clock.dateColor, own), listOf(WallpaperConfig.secondHandStyle, WallpaperConfig.minuteStyle, WallpaperConfig.dateFormat))
        val prefs = applied("singlePicture")
        settle { prefs.getString("digitalDateformatSingleClock", null) == own }
    }

    /**
     * J11, J13: a picture clock applied for the always-on display, in blue and then in red, is shown there in that
     * colour at its place; its black card, a double tap on the clock and the picture sheet's back do what they say.
     */
    @Test
    fun pictureClockForTheAlwaysOnDisplayShowsItsColoursAndItsCardDoubleTapAndSheetBackWork() {
        ShadowSettings.setCanDrawOverlays(true)
        lateinit var picture: PictureClockSingleCustomizationFragment
        for (colour in listOf("#0085FF", "#DE3730")) {
            lastClickTime = 0L
            picture = openAodPicture()
            picture.binding.dateTimeLayout.performClick()
            settle()
            picture.binding.frame.findViewById<View>(if (colour == "#0085FF") R.id.timeblue else R.id.timered).performClick()
            picture.binding.applyButton.performClick()
            val prefs = activity.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)
            settle { prefs.getString("alwaysonclockStyle", null) == "singlePicture" && prefs.getInt("digitalTimeColor", 0) == Color.parseColor(colour) }
            val shown = Robolectric.buildActivity(AlwaysOnDisplayActivity::class.java).setup().get().binding.picSingleClock
            val clock = picture.binding.pictureClock
            assertEquals(listOf(Color.parseColor(colour), clock.x.toInt(), clock.y.toInt(), clock.width), listOf(shown.timeColor, shown.x.toInt(), shown.y.toInt(), shown.measuredWidth))
        }
        picture.binding.selectedCard.performClick()
        assertTrue(AppState.hasCustomBackground && AppState.backgroundColor == "#000000" && picture.binding.tick.visibility == View.VISIBLE)
        repeat(2) { picture.binding.pictureClock.performClick() }
        assertEquals(1, shadowOf(picture.textToSpeech).spokenTextList.size)
        picture.binding.backgroundLayout.performClick()
        settle()
        picture.binding.frame.findViewById<View>(R.id.back).performClick()
        settle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(picture.binding.frame).state)
        assertEquals(R.id.pictureClockSingleCustomizationFragment, nav().currentDestination?.id)
    }

    /** The app's start, home's AOD tab -> picture clocks (for the always-on display) -> the second picture. */
    private fun openAodPicture(): PictureClockSingleCustomizationFragment {
        Host.startProviders()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        settle(120) { nav().currentDestination?.id == R.id.homeFragment }
        val home = current() as HomeFragment
        home.binding.bottomNavigation.selectedItemId = R.id.aodnav
        settle()
        clickItem(home.aodFragment.childFragmentManager.fragments.filterIsInstance<AlwaysOnFragment>().single().binding.itemList, 5)
        settle { nav().currentDestination?.id == R.id.pictureSelectionPictureClockFragment }
        clickItem(current().requireView().findViewById(R.id.apppicsrcv), 1)
        return at(R.id.pictureClockSingleCustomizationFragment)
    }

    /** The picture list, then its picture at [position]. */
    private fun openPicture(position: Int = 1): PictureClockSingleCustomizationFragment {
        openList(6, R.id.pictureSelectionPictureClockFragment)
        clickItem(current().requireView().findViewById(R.id.apppicsrcv), position)
        return at(R.id.pictureClockSingleCustomizationFragment)
    }

    private fun openNeon(): NeonClockCustomizationFragment {
        openList(3, R.id.mutualListFragment)
        clickItem((current() as MutualListFragment).listBinding.recyclerView, 0)
        return at(R.id.neonClockCustomizationFragment)
    }

    /** The app's start, then the home menu card at [card], which opens [list]. */
    private fun openList(card: Int, list: Int) {
        Host.startProviders()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        settle(120) { nav().currentDestination?.id == R.id.homeFragment }
        val home = current() as HomeFragment
        settle()
        clickItem(home.homeMenuFragment.binding.recyclerView, card)
        settle { nav().currentDestination?.id == list }
    }

    private fun clickItem(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        settle { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Emoji type tabs -> first animated clock -> its date/time sheet. */
    private fun openEmojiDateTime(): EmojiClockCustomizationFragment {
        openList(7, R.id.emojiTypeFragment)
        settle { current().requireView().findViewById<RecyclerView>(R.id.emojilistrcv) != null }
        clickItem(current().requireView().findViewById(R.id.emojilistrcv), 0)
        val emoji = at<EmojiClockCustomizationFragment>(R.id.emojiClockCustomizationFragment)
        emoji.binding.dateTimeButton.performClick()
        settle()
        return emoji
    }

    /** A finger put down, dragged and lifted on the colour [picker]; returns the colour it picked, which differs from the one before. */
    private fun touch(picker: CustomAmbil): Int {
        val before = picker.color
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP))
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, picker.width * 0.4f, picker.height * 0.6f, 0))
        assertTrue(picker.color != before)
        return picker.color
    }

    private inline fun <reified T : Fragment> at(destination: Int): T {
        settle { nav().currentDestination?.id == destination }
        settle()
        return current() as T
    }

    private fun assertChooser(service: Class<*> = ClockWallpaperService::class.java) {
        val chooser = settleFor { shadowOf(activity).nextStartedActivity }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(ComponentName(activity, service),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
    }

    /**
     * The chooser covers the app, the system runs the chosen wallpaper and says so, and the user comes
     * back: the choice is saved and the applied screen shows.
     */
    private fun applied(clockType: String, wallpaper: Class<*> = ClockWallpaperService::class.java): android.content.SharedPreferences {
        controller.pause().stop()
        shadowOf(activity.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(activity, wallpaper)
        }))
        activity.sendBroadcast(Intent(Intent.ACTION_WALLPAPER_CHANGED))
        settle()
        controller.restart().resume()
        settle { nav().currentDestination?.id == R.id.applyWallpaperFragment }
        val prefs = activity.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
        settle { prefs.getString("clockType", null) == clockType }
        return prefs
    }

    /** What a new engine of the wallpaper [service] draws once Android lets it draw; then it is hidden. The device plays the tick sound. */
    private fun drawnBy(service: Class<out WallpaperService>): String {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val engine = Robolectric.buildService(service).create().get().onCreateEngine()
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true)
        settle()
        val canvas = engine.surfaceHolder.lockCanvas()
        engine.surfaceHolder.unlockCanvasAndPost(canvas)
        engine.onVisibilityChanged(false)
        return shadowOf(canvas).description
    }

    private fun nav(): NavController = Host.nav(activity)

    private fun current(): Fragment = Host.current(activity)

    /** The downloader is process-wide: a service run for this test's app would stay tied to it in later tests. */
    private fun settle(steps: Int = 40, done: (() -> Boolean)? = null) = Host.settle(steps, services = false, done = done)

    private fun <T> settleFor(get: () -> T?): T {
        var value: T? = null
        settle { get().also { value = it } != null }
        return value!!
    }

    private companion object {
        val RED = Color.parseColor("#DE3730")
        val GREEN = Color.parseColor("#2EA464")
        val FORMATS = listOf(R.id.format2 to "Day, DD MM", R.id.format3 to "Day, DD YYYY", R.id.format4 to "Day, MM YYYY",
            R.id.format5 to "DD YYYY", R.id.format6 to "MM YYYY", R.id.format1 to "Day, DD MM YYYY")
    }
}
