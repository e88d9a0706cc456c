/*
 * Keeps the clock's appearance and behaviour options as one process-wide singleton of mutable
 * properties, each starting from a hard-coded default and changed by plain assignment. Most
 * properties are @JvmStatic, so Java callers reach them through static getters and setters on
 * ClockSettings. The @JvmField ones are exposed as bare static fields with no accessor methods.
 * The nested SettingsAccessor offers method-style access to a subset of the same properties, so a
 * value written through either route is the one the other reads.
 */
package app.dalletro

import com.talnoren.analogclock.digitalclock.R

/**
 * Object initialization runs once, on first access, and evaluates every default below, including
 * the R lookups and the three model constructors.
 */
object ClockSettings {
    /**
     * The colour, style and flag fields in this first group start at 0 or false, so a read before
     * any assignment returns those values.
     */
    @JvmStatic var hourColor: Int = 0
    @JvmStatic var minuteColor: Int = 0
    @JvmStatic var secondColor: Int = 0
    @JvmStatic var dateColor: Int = 0
    @JvmStatic var amPmColor: Int = 0
    @JvmField var backgroundColor: Int = 0
    @JvmStatic var shadowColor: Int = 0
    @JvmStatic var alarmColor: Int = 0
    @JvmStatic var tickColor: Int = 0
    @JvmStatic var isTicksVisible: Boolean = false
    @JvmStatic var hourMarkerStyle: Int = 0
    @JvmStatic var minuteMarkerStyle: Int = 0
    @JvmStatic var secondMarkerStyle: Int = 0
    @JvmStatic var markerColor: Int = 0
    @JvmStatic var markerLength: Int = 0
    @JvmStatic var markerWidth: Int = 0
    @JvmStatic var handStyle: Int = 0
    @JvmStatic var handLength: Int = 0
    @JvmStatic var faceStyle: Int = 0
    @JvmStatic var faceColor: Int = 0
    @JvmStatic var isShowSeconds: Boolean = false
    @JvmStatic var isDigitalMode: Boolean = false
    @JvmStatic var isTimeSpeech: Boolean = false
    @JvmStatic var isBlinking: Boolean = false

    @JvmField var backgroundColorChanged: Boolean = false
    /**
     * Held as a '#'-prefixed hex string, separate from the Int backgroundColor. Nothing here
     * converts between the two, so updating one leaves the other as it was.
     */
    @JvmField var backgroundColorHex: String = "#18191C"
    @JvmField var backgroundPicChanged: Boolean = false
    @JvmStatic var digitStyle: Int = 0
    @JvmField var customText: String = ""
    @JvmStatic var digitSpacing: Int = 0
    @JvmField var backgroundPicAppBitmap: Boolean = false
    @JvmStatic var digitSecondaryColor: Int = 0
    @JvmField var isAlarmEnabled: Boolean = false
    @JvmStatic var fontSize: Int = 0
    @JvmStatic var fontStyle: Int = 0
    @JvmStatic var isFontBold: Boolean = false
    @JvmStatic var fontColor: Int = 0
    @JvmStatic var clockWidth: Int = 0
    @JvmStatic var clockHeight: Int = 0
    /**
     * The X and Y defaults differ: scaleX and offsetX start at 1, while scaleY and offsetY start
     * at 0. Code that reads them as a pair sees unequal axes until both are assigned.
     */
    @JvmStatic var scaleX: Int = 1
    @JvmStatic var scaleY: Int = 0
    @JvmStatic var offsetX: Int = 1
    @JvmStatic var offsetY: Int = 0
    /**
     * scaleFactor and zoomFactor are Floats starting at 1.0f, so multiplying by them leaves a size
     * unchanged until they are set.
     */
    @JvmStatic var scaleFactor: Float = 1.0f
    @JvmStatic var rotationAngle: Int = 0
    @JvmStatic var zoomFactor: Float = 1.0f
    @JvmStatic var rotationSpeed: Int = 0
    @JvmStatic var ringColor: Int = 0
    @JvmStatic var isDayMode: Boolean = false
    @JvmStatic var ringWidth: Int = 0
    @JvmStatic var isWeekdayVisible: Boolean = false
    @JvmStatic var isDateVisible: Boolean = false
    @JvmStatic var dateStyle: Int = 0
    @JvmField var isShadowEnabled: Boolean = false
    @JvmStatic var shadowOffset: Int = 0
    @JvmStatic var glowColor: Int = 0
    @JvmStatic var glowRadius: Int = 0
    @JvmStatic var isSoundEnabled: Boolean = false
    @JvmStatic var soundVolume: Int = 0
    @JvmStatic var alphaLevel: Int = 0
    @JvmField var isVibrating: Boolean = false
    @JvmStatic var isNightMode: Boolean = false
    @JvmStatic var isAutoBrightness: Boolean = false
    /**
     * store, configHolder and defaultsHolder are built eagerly with no-argument constructors
     * during object initialization. Being var, each can be replaced by another instance, and code
     * that kept the old reference keeps seeing the old object.
     */
    @JvmStatic var store: app.clock.model.ClockDetails = app.clock.model.ClockDetails()
    /**
     * The pattern letters here are dd for a two-digit day, MMM for an abbreviated month and yyyy
     * for a four-digit year. timeLayout and amPmFormat start with this identical string and only
     * differ once assigned separately.
     */
    @JvmStatic var dateFormat: String = "dd-MMM-yyyy"
    @JvmStatic var isEnabled: Boolean = true
    /**
     * The font and drawable defaults are Int ids taken from the imported R class, not loaded
     * typefaces or images. primaryFontId, secondaryFontId, dividerFont and titleFontId all start
     * with the same id.
     */
    @JvmStatic var primaryFontId: Int = R.font.sansserif
    @JvmStatic var primaryFontSize: Int = 20
    @JvmStatic var primaryColor: Int = -65536
    @JvmStatic var secondaryFontId: Int = R.font.sansserif
    @JvmStatic var secondaryFontSize: Int = 20
    @JvmStatic var secondaryColor: Int = -16776961
    @JvmStatic var tickStyle: Int = 1
    @JvmStatic var borderStyle: Int = 1
    @JvmStatic var hourHandWidth: Float = 1.0f
    @JvmStatic var minuteHandWidth: Float = 1.0f
    @JvmStatic var handShape: Int = 1
    @JvmStatic var textStyle: Int = 1
    @JvmStatic var textSize: Float = 1.0f
    @JvmStatic var styleName: String = ""
    @JvmStatic var secondaryText: String = ""
    /**
     * Both radii default to 7.0f, so inner and outer coincide until one of them is changed.
     */
    @JvmStatic var innerRadius: Float = 7.0f
    @JvmStatic var outerRadius: Float = 7.0f
    @JvmStatic var timeFormat: String = ""
    @JvmStatic var labelText: String = ""
    @JvmStatic var labelSize: Float = 10.0f
    /**
     * This pattern puts two spaces between the day and the year and uses no hyphens, unlike
     * dateFormat.
     */
    @JvmStatic var dateLayoutPattern: String = "MMM dd  yyyy"
    /**
     * Selects a font by file name as a String, while displayFontId and the other font fields hold
     * resource ids. The two ways of choosing a font are not kept in sync here.
     */
    @JvmStatic var fontFile: String = "sevensegment.ttf"
    @JvmStatic var displayFontId: Int = R.font.redrose
    @JvmStatic var displayStyle: Int = 1
    @JvmStatic var displayWeight: Int = 1
    /**
     * Holds the second date line's font resource id (R.font.redrose, key digitaldate2Font), so
     * pass it wherever a font id is expected.
     */
    @JvmStatic var date2FontId: Int = R.font.redrose
    @JvmStatic var tertiaryWeight: Int = 1
    @JvmStatic var labelScale: Float = 1.0f
    @JvmStatic var labelOffset: Float = 1.0f
    @JvmStatic var labelStyle: Int = 1
    @JvmStatic var labelColor: Int = 1
    @JvmStatic var labelBackground: Int = -1
    @JvmStatic var dividerStyle: Int = 1
    @JvmStatic var wallpaperImage: Int = R.drawable.new2giphy
    @JvmStatic var tickLength: Int = 1
    @JvmStatic var tickWidth: Int = 1
    @JvmStatic var tickSpacing: Float = 20.0f
    @JvmStatic var dividerWidth: Float = 20.0f
    @JvmStatic var dividerFont: Int = R.font.sansserif
    @JvmStatic var dividerHeight: Float = 15.0f
    @JvmStatic var isDividerVisible: Boolean = true
    /**
     * Callers that change either bound must keep minValue below maxValue themselves, because no
     * setter here compares them.
     */
    @JvmStatic var maxValue: Float = 100.0f
    @JvmStatic var minValue: Float = 6.0f
    @JvmStatic var hourCount: Int = 12
    @JvmStatic var timeLayout: String = "dd-MMM-yyyy"
    @JvmStatic var borderWidth: Float = 1.0f
    @JvmStatic var borderHeight: Float = 1.0f
    @JvmStatic var borderColor: Int = 1
    @JvmStatic var borderAlpha: Int = 1
    @JvmStatic var isBorderVisible: Boolean = true
    @JvmStatic var gapStyle: Int = 1
    @JvmStatic var gapSize: Int = 1
    @JvmStatic var gapColor: Int = 1
    @JvmStatic var gapMargin: Int = 1
    @JvmStatic var outlineScale: Float = 1.0f
    @JvmStatic var digitFontId: Int = R.font.digital7
    @JvmStatic var outlineStyle: Int = 1
    @JvmStatic var outlineColor: Int = 1
    @JvmStatic var outlineWidth: Int = 1
    @JvmStatic var glossLevel: Float = 1.0f
    @JvmStatic var glossSize: Float = 10.0f
    @JvmStatic var titleFontId: Int = R.font.sansserif
    @JvmStatic var titleColor: Int = -1
    @JvmStatic var titleDigitFontId: Int = R.font.digital7
    @JvmStatic var isTitleVisible: Boolean = true
    @JvmStatic var maxAlpha: Int = 100
    @JvmStatic var minAlpha: Int = 100
    @JvmStatic var amPmFormat: String = "dd-MMM-yyyy"
    @JvmStatic var amPmStyle: Int = 1
    @JvmStatic var amPmAlpha: Int = 1
    @JvmStatic var configHolder: app.clock.model.NeonClockDetails = app.clock.model.NeonClockDetails()
    @JvmStatic var sweepAngle: Float = 1.0f
    @JvmStatic var sweepSpeed: Float = 1.0f
    @JvmStatic var sweepColor: Int = 1
    @JvmStatic var sweepWidth: Int = 1
    @JvmStatic var defaultsHolder: app.clock.model.TextClockDetail = app.clock.model.TextClockDetail()
    @JvmStatic var trailLength: Float = 1.0f
    @JvmStatic var trailAlpha: Float = 1.0f
    @JvmStatic var trailStyle: Int = 1
    @JvmStatic var trailColor: Int = 1
    @JvmStatic var clockName: String = ""
    @JvmStatic var resetSecondHand: Boolean = false
    @JvmField var is24HourFormat: Boolean = false
    @JvmStatic var outerBoxCorner: Int = 0
    @JvmStatic var dayFontSize: Int = 20
    @JvmStatic var dateFontSize: Int = 20
    object SettingsAccessor {
        fun getSecondaryText() = secondaryText
        fun setSecondaryText(value: String) { secondaryText = value }
        fun getDisplayWeight() = displayWeight
        fun setDisplayWeight(value: Int) { displayWeight = value }
        fun getDisplayFontId() = displayFontId
        fun setDisplayFontId(value: Int) { displayFontId = value }
        fun getBackgroundColor() = backgroundColor
        fun setBackgroundColor(value: Int) { backgroundColor = value }
        fun getTextStyle() = textStyle
        fun setTextStyle(value: Int) { textStyle = value }
        fun getDisplayStyle() = displayStyle
        fun setDisplayStyle(value: Int) { displayStyle = value }
        fun getBorderStyle() = borderStyle
        fun setBorderStyle(value: Int) { borderStyle = value }
        fun getHourColor() = hourColor
        fun setHourColor(value: Int) { hourColor = value }
        fun getMinuteColor() = minuteColor
        fun setMinuteColor(value: Int) { minuteColor = value }
        fun getDateColor() = dateColor
        fun setDateColor(value: Int) { dateColor = value }
        fun getTickStyle() = tickStyle
        fun setTickStyle(value: Int) { tickStyle = value }
        fun getHourHandWidth() = hourHandWidth
        fun setHourHandWidth(value: Float) { hourHandWidth = value }
        fun getMinuteHandWidth() = minuteHandWidth
        fun setMinuteHandWidth(value: Float) { minuteHandWidth = value }
        fun getLabelText() = labelText
        fun setLabelText(value: String) { labelText = value }
        fun getHandShape() = handShape
        fun setHandShape(value: Int) { handShape = value }
        fun getTimeFormat() = timeFormat
        fun setTimeFormat(value: String) { timeFormat = value }
        fun getTertiaryWeight() = tertiaryWeight
        fun setTertiaryWeight(value: Int) { tertiaryWeight = value }
        fun getDate2FontId() = date2FontId
        fun setDate2FontId(value: Int) { date2FontId = value }
        /**
         * textSize, isShowSeconds and customText can be set through this object but not read from
         * it. Read them from ClockSettings itself.
         */
        fun setTextSize(value: Float) { textSize = value }
        fun getFontFile() = fontFile
        fun setFontFile(value: String) { fontFile = value }
        /**
         * The bare name isBlinking resolves to the outer property, not to this function, because a
         * call needs parentheses. So this returns the stored flag instead of recursing.
         */
        fun isBlinking() = isBlinking
        fun setBlinking(value: Boolean) { isBlinking = value }
        /**
         * Always stores false. There is no matching call here that turns day mode back on.
         */
        fun disableDayMode() { isDayMode = false }
        fun isDigitalMode() = isDigitalMode
        fun setDigitalMode(value: Boolean) { isDigitalMode = value }
        /**
         * Always stores the fixed string "digital", whatever styleName held before.
         */
        fun setStyleNameDigital() { styleName = "digital" }
        fun setShowSeconds(value: Boolean) { isShowSeconds = value }
        fun setCustomText(value: String) { customText = value }
        /**
         * Writes only the hex string. backgroundColor and backgroundColorChanged keep their
         * values, so a caller that relies on them must update them separately.
         */
        fun setBackgroundColorHex(value: String) { backgroundColorHex = value }
        fun checkLoaded() {
            val loaded = backgroundColorChanged
        }
        /**
         * This is the only accessor that writes backgroundColorChanged, and it can only reset it to false.
         */
        fun clearBackgroundColorChanged() { backgroundColorChanged = false }
        /**
         * Only ever sets the flag; nothing in this accessor clears backgroundPicChanged again.
         */
        fun markBackgroundPicChanged() { backgroundPicChanged = true }
    }

}
