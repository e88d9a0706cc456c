/*
 * Holds the live wallpaper's settings as a second process-wide mutable singleton, separate from
 * ClockConfig. Fields with matching names in the two objects are distinct, so writing one never
 * updates the other. Many fields carry @JvmField, so Java code reads and writes them as static
 * fields. The four small methods each set one field to a fixed value, letting callers flip
 * showDate, backgroundColorChanged, clockType and backgroundPicChanged without naming the field.
 */
package app.dalletro

import android.graphics.Color
import app.clock.model.ClockDetails
import app.clock.model.NeonClockDetails
import app.clock.model.TextClockDetail
import com.talnoren.analogclock.digitalclock.R

object WallpaperConfig {
    var hourHandWidth: Int = 0
    var secondHandWidth: Int = 0

    var minuteHandWidth: Int = 0
    var isShowBatteryEmoji: Boolean = true

    var minuteStyle: Int = 1
    var markerCount: Int = 0

    var hourStyle: Int = 1
    var tickColor: Int = 0

    var hourHandStyle: Int = 0
    var faceIndex:Int = 0

    var hourTickCount: Int = 0
    var dialGap:Int = 1

    var minuteTickCount: Int = 0
    var ledIndex :Int = 0

    var secondTickCount: Int = 0
    var isLeftEdge = true

    var secondHandStyle: Int = 1
    @JvmField var styleProvider = TextClockDetail()

    var secondaryText = ""
    /**
     * Starts at -1, below any zero-based index, so it matches no position until set.
     */
    var selectedIndex = -1

    var primaryText: String = ""
    var radiusIndex :Int = 0

    var dialScale:Float = 1f
    var markerStyle: Int = 0

    var markerWidth: Int = 0
    @JvmField var backgroundPicChanged: Boolean = false

    var markerHeight: Int = 0
    var minuteHandScale: Float = 1f

    var hourHandScale: Float = 1f
    var handIndex2 = 1

    var secondHandScale: Float = 1f
    @JvmField var smoothSeconds: Boolean = false

    var labelIndex: Int = 0
    var heightPx = 900

    var counterIndex :Int = 1
    /**
     * Puts the month first with two spaces before the year, while timeFormat and dateFormatDefault
     * below are dash-separated.
     */
    var dateFormat = "MMM dd  yyyy"

    var scaleY = 1f

    var isFocused: Boolean = false

    var dialStyle: Int = 1

    var secondSize: Int = 0

    var secondIndex: Int = 0
    var fontWeight: Int = 1

    var secondMarkColor: Int = 0
    var secondMarkCount: Boolean = false

    var ringIndex = 1

    var dialTickCount: Int = 0
    var opacityScale = 1f

    var hourIndex: Int = 0
    /**
     * Starts empty. setClockTypeDigital writes "digital", and setLiveWallpaper only logs the
     * value.
     */
    @JvmField var clockType = ""

    var minuteSize: Int = 0
    var minuteIndex: Int = 0

    var shadowRadius: Float = 20f
    var isCacheVisible = false

    var isShowBatteryDigital: Boolean = false
    var centerX = 715
    var fontStyle: Int = 1
    var centerY = 715
    var shadowIndex: Int = 0

    var sizeIndex: Int = 0
    var fontSize: Int = 20

    var digitalFontFamily = R.font.digital7
    var borderWidth: Float = 6f
    var maxZoom = 100f

    var marginX = 200
    var offsetX = 200
    var iconRes :Int= R.drawable.emojioicon

    var marginY = 950

    var hourHandLength: Float = 50f

    @JvmField var backgroundPicAppBitmap: Boolean = false

    var minuteHandLength = 50f
    var subtitleText = ""

    var tickWidth: Float = 7f
    var textSize = 7f
    var tickIndex = 1

    var isDigitalMode: Boolean = false
    var zoomIndex :Int = 0

    var rotationIndex :Int = 0
    var lastIndex = 1

    @JvmField var isAnimating: Boolean = false
    var fontSizeIndex :Int = 1


    var handWidthScale = 1f
    var handScale: Float = 1f

    var handIndex = 0
    var isShowBatteryAnalog = true

    var digitalFontRes = R.font.digital7
    var markStyleIndex :Int = 1

    @JvmField var backgroundColorHex = "#18191C"
    // Always-on-display background kind: 1 colour, 2 picture (picPath), 5 the default
    var columnCount = 5
    var picPath = ""
    /**
     * ARGB literal with full alpha, turned into a negative Int by toInt() because it exceeds
     * Int.MAX_VALUE.
     */
    var textColor: Int = 0xFF0000FF.toInt()

    var hourSize: Int = 0
    var fontSizeScale: Float = 20f

    var counter = 1
    var handStyleIndex = 1

    var secondaryFontRes = R.font.redrose

    var primaryFontRes = R.font.redrose
    @JvmField var clockTickSound: Boolean = false

    var labelSpacing = 10f
    var showDate: Boolean = false

    var isEnabledFlag = true
    var fontFamily: Int = R.font.sansserif

    var themeManager: NeonClockDetails = NeonClockDetails()
    var markerEnabledIndex :Int = 0

    var secondaryFontFamily: Int = R.font.sansserif
    var dialIndex = 0

    var labelFontFamily = R.font.sansserif
    var fontFamily2: Int = R.font.sansserif

    /**
     * Android's Color.RED constant, an ARGB Int like the other colours here.
     */
    var labelColor :Int = Color.RED
    var labelSize = 20

    var emojiIsCircle: Boolean = false

    /**
     * A shared ClockDetails built at object initialisation, so unlike ClockConfig.currentClock it
     * is never uninitialised.
     */
    var clockHelper = ClockDetails()
    var tickLength = 3f

    var isEnabled: Boolean = false
    /**
     * Written as 0xFFFFFFFF.toInt(), so it is stored as -1.
     */
    var outlineColor: Int = 0xFFFFFFFF.toInt()

    var labelWidth = 15f
    var isLoading: Boolean = false

    var colorIndex = 0
    var labelScale = 1f

    var customLabel = ""

    var ledScale = 1f
    var minuteMarkIndex = 1

    var dialMarkCount = 12

    var secondHandStyle2 = 1
    var minuteHandStyle2 = 1

    var hourHandStyle2 = 1

    var hourOpacity = 1f

    var minuteOpacity = 1f

    var customText = ""

    var dateFormatDefault = "dd-MMM-yyyy"

    var markerIndex: Int = 0

    var styleIndex = 0
    var dialStyleIndex = 1

    var markerGap = 1

    var hourMarkIndex = 1

    var timeFormat = "dd-MMM-yyyy"
    fun hideDate() {
        showDate = false
    }
    /**
     * Clears only backgroundColorChanged. backgroundPicChanged is set by markBackgroundPicChanged
     * and has no clearing method here.
     */
    fun clearBackgroundColorChanged() {
        // backgroundColorChanged is declared below, but object properties are initialized before any call can
        // reach here, so the order is harmless.
        backgroundColorChanged = false
    }
    @JvmField var is24Edge: Boolean = false

    @JvmField var backgroundColorChanged: Boolean = false
    @JvmField var clockLabel = ""



    var clockStyle: Int = 1
    var frameIndex: Int = 0

    var frameIndex2: Int = 0
    var barWidth: Int = 0

    var barHeight: Int = 1

    var dialMarkIndex: Int = 1
    var differentMarkColor = 1

    var labelOpacity = 1f
    /**
     * Only ever writes "digital"; any other value must be assigned to clockType directly.
     */
    fun setClockTypeDigital() {
        clockType = "digital"
    }
    fun markBackgroundPicChanged() {
        backgroundPicChanged = true
    }
    var clockName = ""
    var widthPx = 0
    @JvmField var isDirty: Boolean = false
    var lineSpacing = 0
    @JvmField var is24Digital: Boolean = false
    var isPanelOpen: Boolean = false
    var outlineIndex = 0
    var selectedIndex2 = 0
    @JvmField var is24Emoji: Boolean = false
    var cacheIndex = 0
    var scaleX = 1
    @JvmField var isSynced: Boolean = false
    var markerColorIndex = 0
    var secondFontRes = R.font.sansserif
    var selectedItem = 0
    var isShowBatteryEdge: Boolean = false
    // Edge clock battery text view width (read by EdgeClockView with colorIndex as its height).
    var sampleIndex = 0
    var tickScale = 0f
    var textIndex = 0
    var lastIndex2 = 0
    var nextIndex = 0
    var opacity = 0f
    var neonClockWidth = 0
    var neonClockRight = 0
    var tickIndex2 = 0
    var labelTint = 0
}
