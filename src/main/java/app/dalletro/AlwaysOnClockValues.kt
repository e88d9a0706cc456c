package app.dalletro

import app.clock.model.ClockDetails
import app.clock.model.NeonClockDetails
import app.clock.model.TextClockDetail

/**
 * The always-on screen's read side of ClockConfig: each value is the field that the matching
 * loader in AlwaysOnDisplayActivity fills from its saved key (named in the comment).
 */

// Analog clock
fun analogLeft(): Int = ClockConfig.clockLeft // clockLeft
fun analogTop(): Int = ClockConfig.clockTop // clockTop
fun analogRight(): Int = ClockConfig.clockRight // clockRight
fun analogBottom(): Int = ClockConfig.clockBottom // clockBottom
fun analogWidth(): Int = ClockConfig.clockWidth // clockWidth
fun analogHeight(): Int = ClockConfig.clockHeight // clockHeight
fun analogDetails(): ClockDetails = ClockConfig.currentClock // currentClock
fun dateFontname(): Int = ClockConfig.primaryFontFamily // analogDatefont
fun analogDateSize(): Int = ClockConfig.aodDateSize
fun analogDateColor(): Int = ClockConfig.textColor // analogDateColor
fun analogBatteryColor(): Int = ClockConfig.outlineColor // analogBateryColor
fun analogBatterySize(): Int = ClockConfig.analogBatteryFontsize // analogBatterySize
fun analogBatteryFontname(): Int = ClockConfig.secondFontFamilyId // analogBatteryfont
fun analogShowBattery(): Boolean = ClockConfig.isShowBatteryAnalog // isShowBatteryAnalog
fun analogDateFormat(): String = ClockConfig.dateFormatDefault // dateFormat
fun isTickSoundOn(): Boolean = ClockConfig.clockTickSound // clockTickSound
fun isAnalogTimeSpeech(): Boolean = ClockConfig.isTimeSpeechAnalog // isTimeSpeechAnalog
fun analogX(): Float = ClockConfig.minuteHandWidth // clockX
fun analogY(): Float = ClockConfig.minuteHandLength // clockY
fun analogShowDate(): Boolean = ClockConfig.showDate // showDate
fun analogSmoothSeconds(): Boolean = ClockConfig.smoothSeconds // smoothSeconds

// Digital clocks (and the single picture clock)
fun digitalClockColor(): Int = ClockConfig.secondHandStyle // digitalTimeColor
fun digitalDateColor(): Int = ClockConfig.secondHandColor // digitalClockDateColor
fun digitalScale(): Float = ClockConfig.secondHandScale // digitalFont
fun digitalStyleId(): String = ClockConfig.clockFaceName // clockDesign
fun digitalDateTypeface(): String = ClockConfig.primaryText // digitalDateFont
fun digitalTimeTypeface(): String = ClockConfig.secondaryText // digitalTimeFont
fun isDigital24Hour(): Boolean = ClockConfig.is24Digital // is24Digital
fun isBatteryVisible(): Boolean = ClockConfig.isShowBatteryDigital // isshowBatteryDigital
fun digitalWidth(): Int = ClockConfig.minuteHandStyle // digitalClockWidth
fun digitalHeight(): Int = ClockConfig.hourHandStyle // digitalClockHeight
fun digitalLeft(): Int = ClockConfig.hourMarkerWidth // digitalClockLeft
fun digitalTop(): Int = ClockConfig.secondHandWidth // digitalClockTop
fun digitalRight(): Int = ClockConfig.minuteMarkerWidth // digitalClockRight
fun digitalBottom(): Int = ClockConfig.hourOffset // digitalClockBottom
fun digitalX(): Float = ClockConfig.hourHandScale // digitalClockX
fun digitalY(): Float = ClockConfig.minuteHandScale // digitalClockY
fun isDigitalTimeSpeech(): Boolean = ClockConfig.isTimeSpeechDigital // isTimeSpeechDigital
fun digitalTimeSize(): Float = ClockConfig.dialRadius // digitalTimeFontsize
fun digitalDaySize(): Float = ClockConfig.textSize // digitaldayFontsize
fun digitalDateSize(): Float = ClockConfig.tickWidth // digitaldateFontsize
fun digitalAmpmTypeface(): Int = ClockConfig.primaryFontRes // digitalClockAmpmFont
fun digitalDayColor(): Int = ClockConfig.hourMarkColor // digitalClockDayColor
fun digitalAmpmColor(): Int = ClockConfig.dialColor // digitalClockAmpmColor
fun digitalDayTypeface(): String = ClockConfig.customLabel // digitaldayFont
fun digitalDate2Typeface(): Int = ClockConfig.displayFontRes // digitaldate2Font
fun digitalDate2Color(): Int = ClockConfig.listStyle // digitaldate2Color
fun digitalDateFormat(): String = ClockConfig.singleClockDateFormat // digitalDateformatSingleClock

// Edge clock: the applyClockLayout arguments in its parameter order
fun edgeLeft(): Int = ClockConfig.dialStyleIndex // edgeClockLeft
fun edgeWidth(): Int = ClockConfig.ringIndex // edgeClockWidth
fun edgeHeight(): Int = ClockConfig.ringStyleIndex // edgeClockHeight
fun edgeX(): Float = ClockConfig.tickScale // edgeClockX
fun isLeftEdge(): Boolean = ClockConfig.isLeftEdge // isLeftEdge
fun edgeCategory(): Int = ClockConfig.minuteMarkStyle // category
fun edgeTimeTextColor(): Int = ClockConfig.dialThickness // timeTextColor
fun edgeTimeBackgroundColor(): Int = ClockConfig.hourMarkStyle // timeBackgroundColor
fun edgeTimeBackgroundResource(): Int = ClockConfig.styleIndex // timeBackgroundResource
fun edgeTimeTextSize(): Float = ClockConfig.tickLength // timeFontsize
fun edgeTimeFontname(): Int = ClockConfig.secondaryFontRes // timeFontname
fun edgeDateTextColor(): Int = ClockConfig.minuteMarkColor // dateTextColor
fun edgeDateBackgroundColor(): Int = ClockConfig.tickColor // dateBackgroundColor
fun edgeDateBackgroundResource(): Int = ClockConfig.labelColor // dateBackgroundResource
fun edgeDateTextSize(): Float = ClockConfig.labelScale // dateFontsize
fun edgeDateFontname(): Int = ClockConfig.digitalFontFamily // dateFontname
fun edgeBatteryFontsize(): Float = ClockConfig.labelSpacing // edgeBatteryFontsize
fun edgeBatteryFontname(): Int = ClockConfig.secondFontFamily // edgeBatteryFontname
fun edgeBatteryColor(): Int = ClockConfig.selectedIndex // edgeBatteryColor
fun isEdgeClickable(): Boolean = ClockConfig.isTimeSpeechEdge // isTimeSpeechEdge
fun isEdgeTime(): Boolean = ClockConfig.is24Edge // is24Edge
fun isEdgeBatteryVisible(): Boolean = ClockConfig.isShowBatteryEdge // isshowBatteryEdge
fun edgeDateFormat(): String = ClockConfig.timeFormatString // dateformatEdge
fun edgeBatteryBackgroundColor(): Int = ClockConfig.ringColorIndex // batteryBackgroundColor
fun edgeBatteryBackgroundResource(): Int = ClockConfig.fontStyle // batteryBackgroundResource

// Emoji clock: the applyStyle arguments in its parameter order, then the setters
fun emojiCategory(): Int = ClockConfig.dialFontIndex // emojiCategory
fun emojiPath(): Int = ClockConfig.iconRes // emojiPath
fun emojiTimeBackgroundColor(): Int = ClockConfig.markStyleIndex // emojiTimebackgroundColor
fun emojiTimeTextColor(): Int = ClockConfig.handStyleIndex // emojiTimeTextColor
fun isBoundaryVisible(): Boolean = ClockConfig.emojiIsCircle // emojiIsCircle
fun boundaryColor(): Int = ClockConfig.dialMarkIndex // emojiBoundaryColor
fun emojiLeft(): Int = ClockConfig.emojiClockLeft // emojiClockLeft
fun emojiRight(): Int = ClockConfig.handGap // emojiClockRight
fun emojiTop(): Int = ClockConfig.dialGap // emojiClockTop
fun emojiBottom(): Int = ClockConfig.markCountA // emojiClockBottom
fun emojiX(): Float = ClockConfig.markScale // emojiClockX
fun emojiY(): Float = ClockConfig.handScale // emojiClockY
fun emojiWidth(): Int = ClockConfig.hourHandLength // emojiClockWidth
fun emojiHeight(): Int = ClockConfig.emojiClockHeight // emojiClockHeight
fun emojiDateColor(): Int = ClockConfig.fontColor // emojiClockDateColor
fun emojiBatteryColor(): Int = ClockConfig.secondsIndex // emojiBatteryColor
fun emojiTimeFontname(): Int = ClockConfig.weightIndex // emojitimeFontname
fun emojiDateFontname(): Int = ClockConfig.fontWeight // emojidateFontname
fun emojiDateFontsize(): Float = ClockConfig.fontSizeScale // emojidateFontsize
fun emojiTimeFontsize(): Float = ClockConfig.shadowRadius // emojiTimeFontsize
fun emojiBatteryFontname(): Int = ClockConfig.labelFontFamily // emojiBatteryFontname
fun emojiBatteryFontsize(): Float = ClockConfig.labelWidth // emojiBatteryFontsize
fun isEmojiClickable(): Boolean = ClockConfig.isTimeSpeechEmoji // isTimeSpeechEmoji
fun isEmoji24Hour(): Boolean = ClockConfig.is24Emoji // is24Emoji
fun isEmojiBatteryVisible(): Boolean = ClockConfig.isShowBatteryEmoji // isshowBatteryEmoji
fun emojiBoxesSize(): Float = ClockConfig.maxZoom // emojiBoxessize
fun emojiCornerRadius(): Float = ClockConfig.borderWidth // emojiTimeCorner
fun emojiOuterStroke(): Float = ClockConfig.dialMarkCount.toFloat() // emojiOuterBoxStroke
fun emojiOuterBoxCorners(): Float = ClockConfig.shadowDepth.toFloat() // emojiOuterBoxRadius
fun emojiDateFormat(): String = ClockConfig.timeFormat // dateformatEmoji

// Neon clock
fun neonLeft(): Int = ClockConfig.neonClockLeft // neonClockLeft
fun neonRight(): Int = ClockConfig.neonClockRight // neonClockRight
fun neonTop(): Int = ClockConfig.neonClockTop // neonClockTop
fun neonBottom(): Int = ClockConfig.neonClockBottom // neonClockBottom
fun neonX(): Float = ClockConfig.neonClockX // neonClockX
fun neonY(): Float = ClockConfig.neonClockY // neonClockY
fun neonWidth(): Int = ClockConfig.neonClockWidth // neonClockWidth
fun neonHeight(): Int = ClockConfig.neonClockHeight // neonClockHeight
fun isNeonClickable(): Boolean = ClockConfig.neonIsTimeSpeech // neonIsTimeSpeech
fun neonDetails(): NeonClockDetails = ClockConfig.themeManager

// Text clock
fun textLeft(): Int = ClockConfig.textClockLeft
fun textRight(): Int = ClockConfig.textClockRight
fun textTop(): Int = ClockConfig.textClockTop
fun textBottom(): Int = ClockConfig.textClockBottom
fun textX(): Int = ClockConfig.textClockX
fun textY(): Int = ClockConfig.textClockY
fun textWidth(): Int = ClockConfig.textClockWidth
fun textHeight(): Int = ClockConfig.textClockHeight
fun textClockDetails(): TextClockDetail = ClockConfig.styleProvider
