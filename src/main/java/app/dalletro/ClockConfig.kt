/*
 * Holds the clock's settings as one process-wide mutable singleton. Every field is a plain var
 * with a default that other code reads and writes directly, so a change made in one place is seen
 * everywhere at once, and nothing here saves or loads it. Colours are ARGB Ints, fonts and icons
 * are resource IDs, and date fields are format patterns. The only method, hideDate, clears
 * showDate. currentClock has no default, so it must be assigned before its first read.
 */
package app.dalletro

import app.clock.model.ClockDetails
import app.clock.model.NeonClockDetails
import app.clock.model.TextClockDetail
import com.talnoren.analogclock.digitalclock.R

object ClockConfig {
    var showDate: Boolean = false

    var ringColorIndex: Int = 0

    var secondHandWidth: Int = 0
    var is24Edge: Boolean = false

    var minuteHandWidth: Float = 1f
    var emojiIsCircle: Boolean = false

    var minuteHandStyle: Int = 1
    var neonClockHeight: Int = 1

    /**
     * Drawable resource ID resolved against the app's R class, so changing the image means
     * pointing this at another R.drawable entry.
     */
    var iconRes: Int = R.drawable.new2giphy

    var minuteMarkStyle: Int = 1
    var dialThickness: Int = 1

    var minuteHandLength: Float = 1f
    var fontStyle: Int = 1

    var secondHandStyle: Int = 1
    /**
     * ARGB literal with full alpha. toInt() is needed because the value exceeds Int.MAX_VALUE, so
     * it is stored as the negative Int -1.
     */
    var fontColor: Int = 0xFFFFFFFF.toInt()

    var hourHandStyle: Int = 1
    var hourHandLength: Int = 1

    var lastClockType: Int = 0

    var hourOpacity: Float = 1f
    var minuteOpacity: Float = 1f

    var counter: Int = 1
    var lastIndex: Int = 1

    var clockLeft: Int = 0
    var hourMarkStyle: Int = 1

    var neonClockTop: Int = 0
    var neonClockRight: Int = 0

    var spareJ: String = ""
    var spareK: String = ""

    /**
     * Same ARGB form as fontColor, stored as -16777216 after toInt().
     */
    var textColor: Int = 0xFF000000.toInt()


    var styleName: String = ""
    var markerGap: Int = 1
    var styleIndex: Int = 1
    /**
     * Colour kept as a "#RRGGBB" string rather than an Int, so readers must parse it, for example
     * with Color.parseColor, before drawing.
     */
    var backgroundColorHex = "#18191C"


    var sizeIndex: Int = 0

    var handStyleIndex: Int = 0

    var dialColor = 1
    /**
     * Starts at -1, below every zero-based index, so it matches no list position until something
     * is chosen.
     */
    var selectedIndex: Int = -1
    var labelColor = 1
    var ringStyleIndex: Int = 1


    var digitalFontFamily = R.font.digital7
    var secondSize: Int = 20

    var secondIndex: Int = 0
    var frameIndex: Int = 0

    var secondFontFamily: Int = R.font.sansserif
    var secondSize2: Int = 20

    var colorIndex: Int = 0

    var ringColor: Int = 0

    var minuteIndex: Int = 0

    /**
     * Negative hex literal equal to 0xFF000000.toInt(), the same value textColor starts with.
     */
    var outlineColor: Int = -0x1000000

    var hourIndex: Int = 0

    var shadowRadius: Float = 20f
    var borderWidth: Float = 6f

    var handScale: Float = 1f


    var rotationIndex: Int = 0
    var zoomIndex: Int = 0

    var shadowIndex: Int = 0

    var fontIndex: Int = 1

    /**
     * One TextClockDetail instance is created when the object initialises and is shared by every
     * reader, so assigning a new one replaces it for all of them.
     */
    var styleProvider = TextClockDetail()


    var markerColorIndex: Int = 1
    var secondMarkColor = 1

    var minuteMarkColor = 1

    var markerIndex: Int = 0
    var dialMarkIndex: Int = 1

    var markerEnabledIndex: Int = 0


    var minuteTickCount: Int = 0

    var hourTickCount: Int = 0
    var radiusIndex: Int = 0


    var dialScale: Float = 1f

    var labelIndex: Int = 0
    var dialGap: Int = 0

    var markerWidth: Int = 0

    var markerHeight: Int = 0

    var isShowBatteryAnalog: Boolean = true

    var clockHeight:Int = 1

    var tickColor = 1
    var primaryText: String = ""

    var labelOpacity: Float = 1f

    var primaryFontFamily = R.font.sansserif

    var clockTickSound = false


    var secondMarkCount: Boolean = false

    var isShowBatteryEmoji: Boolean = true


    var is24Digital: Boolean = false
    var secondFontFamilyId: Int = R.font.sansserif

    /**
     * Date pattern of two-digit day, short month name and four-digit year. dateFormatDefault and
     * dateFormat start with the same text but are separate fields.
     */
    var timeFormatString = "dd-MMM-yyyy"

    var fontSizeScale: Float = 20f
    var selectedItem: Int = 0
    var dialMarkCount = 12
    var isLeftEdge = true

    var isHidden: Boolean = false

    var isShowingDate: Boolean = true

    var labelSpacing = 7f
    var isShowBatteryDigital: Boolean = false

    /**
     * As with styleProvider, this is a single shared instance built at object initialisation.
     */
    var themeManager: NeonClockDetails = NeonClockDetails()
    var hasCustomBackground: Boolean = false
    var primaryFontRes = R.font.redrose
    var labelFontFamily = R.font.sansserif

    var digitalFontRes: Int = R.font.digital7
    var neonClockX:Float = 1f

    var selectedItemHour = 0


    var selectedItemMinute = 0
    var weightIndex = 1
    var displayFontRes:Int = R.font.redrose
    var neonClockY: Float = 1f
    var markStyleIndex = 0
    var labelScale = 1f
    var minuteHandScale = 1f
    var is24Emoji: Boolean = false
    var dialFontIndex = 1
    var columnCount: Int = 3
    var neonIsTimeSpeech: Boolean = false
    var secondHandColor = 1
    var tickScale = 1f

    var tickIndex = 1
    var maxZoom = 100f
    var secondHandScale: Float = 1f
    var fontWeight = 1

    var clockFaceName = ""
    var isCachingEnabled: Boolean = false
    var ledScale = 1f


    var tickWidth = 7f

    var secondaryText: String = ""

    var tickLength = 1f

    var customLabel = ""
    /**
     * Puts the month first with two spaces before the year, unlike the dash-separated patterns.
     */
    var dateLabelFormat = "MMM dd  yyyy"

    var hourMarkColor: Int = 1

    var labelWidth = 15f
    var textSize = 7f
    var isTimeSpeechDigital = false


    var dateFormatDefault = "dd-MMM-yyyy"
    var dateFormat = "dd-MMM-yyyy"

    var dialRadius: Float = 3f
    /**
     * Touches only showDate, so isShowingDate and the other display flags keep their values.
     */
    fun hideDate() {
        showDate = false

    }

    var isTimeSpeechEmoji: Boolean = false

    /**
     * Declared lateinit with no default, so reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentClock: ClockDetails


    var aodLeft = 0
    var aodTop = 0
    var aodRight = 0
    var aodBottom = 0
    var aodWidth = 0
    var aodHeight = 0
    var aodViewX = 0f
    var aodViewY = 0f
    var aodDateFont = R.font.sansserif
    var aodDateSize = 0
    var aodDateColor = 0
    var aodBatteryColor = 0
    var aodBatterySize = 0
    var aodBatteryFont = R.font.sansserif
    var aodSmoothSeconds = false
    var aodShowBattery = false
    var aodTickSound = false
    @JvmField var isTimeSpeechAnalog = false

    // Always-on display values, filled by AlwaysOnDisplayActivity's loaders from the saved keys.
    var hourMarkerWidth = 0
    var minuteMarkerWidth = 0
    var hourOffset = 0
    var hourHandScale = 0f
    var digitalFontStyle = ""
    /**
     * Distinct from WallpaperConfig.clockType, so writing one leaves the other unchanged.
     */
    var clockType = ""
    var listStyle = 0
    var singleClockDateFormat = ""
    var clockTop = 0
    var clockRight = 0
    var clockBottom = 0
    var clockWidth = 0
    var analogBatteryFontsize = 0
    var smoothSeconds = false
    var dialStyleIndex = 0
    var backgroundIndex = 0
    var lastMarkStyle = 0
    var ringIndex = 0
    var secondaryFontRes = 0
    @JvmField var isTimeSpeechEdge = false
    var isShowBatteryEdge = false
    var emojiClockLeft = 0
    var handGap = 0
    var markCountA = 0
    var markScale = 0f
    var emojiClockHeight = 0
    var secondsIndex = 0
    var shadowDepth = 0
    var timeFormat = ""
    var neonClockLeft = 0
    var neonClockBottom = 0
    var neonClockWidth = 0
    var textClockLeft = 0
    var textClockRight = 0
    var textClockTop = 0
    var textClockBottom = 0
    var textClockX = 0
    var textClockY = 0
    var textClockWidth = 0
    var textClockHeight = 0
}
