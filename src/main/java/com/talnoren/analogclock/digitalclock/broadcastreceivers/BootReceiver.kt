/*
 * Rebuilds in-memory clock settings and alarm registrations once the device has booted. onReceive
 * reads the stored "clockType" string and copies that style's keys from "TalnoRenPref" into
 * WallpaperConfig when ClockWallpaperService is reported running, or else into ClockSettings when
 * ClockWallpaperService2 is. Analog, digital and emoji are copied inline, and the other styles go
 * through the companion's load…Wallpaper helpers. With the "alwaysonservice" flag set, it starts
 * AlwaysOnService if it is not listed and fills ClockStyleConfig through SaveValue and the
 * load…Prefs helpers. An IO coroutine then registers each enabled alarm again with AlarmManager.
 */
package com.talnoren.analogclock.digitalclock.broadcastreceivers

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import com.google.gson.Gson

import com.talnoren.analogclock.digitalclock.alarms.room.AlarmDatabase
import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnService
import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService
import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService2

import config.ClockStyleConfig
import app.dalletro.ClockSettings
import app.dalletro.ClockCatalog
import app.dalletro.WallpaperConfig

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.clock.model.ClockDetails
import app.clock.model.NeonClockDetails
import app.clock.model.TextClockDetail

import sharedpref.SaveValue

import app.alarm.repository.AlarmRepository
import app.alarm.repository.GetAllAlarmsCoroutine
import alarm.receivers.HiltBootReceiver

import java.util.Calendar
import javax.inject.Inject

/**
 * Hilt-injected receiver. On boot it copies the saved wallpaper settings from the
 * "TalnoRenPref" file into WallpaperConfig or SettingsHelper, depending on which
 * wallpaper service is reported running. It then restores the always-on style into
 * ClockStyleConfig, restarts AlwaysOnService when that feature is on, and registers the enabled
 * alarms again from the Room database.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class BootReceiver : HiltBootReceiver() {

    /**
     * Holds stateless loader helpers in two families. The load…Prefs functions take a SaveValue
     * and write ClockStyleConfig for the always-on display. The load…Wallpaper functions read
     * "TalnoRenPref" directly through the Context and write WallpaperConfig or ClockSettings.
     * Because they live in the companion, they can be called without a receiver instance. Each one
     * overwrites every field it names, so a key that is missing from storage replaces the earlier
     * in-memory value with whatever the read returns for an absent key.
     */
    companion object {
        /**
         * Log tag for the wallpaper-restore messages in onReceive. The running-service check and
         * the alarm code log under their own tags ("isMyServiceRunning", "Exception", "alarm"), so
         * filtering on this tag alone hides those messages.
         */
        private const val TAG = "RestartPhone"

        /**
         * Called from onReceive when the always-on style is "digital". It copies the digital
         * clock's colours, fonts, toggles, layout box and font sizes from SaveValue into
         * ClockStyleConfig. Keys are matched as written, including case, so spellings such as
         * "isshowBatteryDigital", "digitaldayFont" and "digitalTimeFontsize" must stay identical
         * to the names used wherever these values are saved, or the stored value is not found.
         */
        fun loadDigitalPrefs(savePreferences: SaveValue, context: Context) {
            // apply runs the block with ClockStyleConfig as its receiver, so each bare name on the
            // left is a property of that object. The object that apply returns is discarded.
            ClockStyleConfig.apply {
                // Time / text styling
                digitalTimeColor = savePreferences.getIntOrZero(context, "digitalTimeColor")
                digitalClockDateColor = savePreferences.getIntOrZero(context, "digitalClockDateColor")
                digitalFont = savePreferences.getIntOrZero(context, "digitalFont")
                // The result of getStringPreference passes through toString(). If
                // getStringPreference returns null, Kotlin's toString() on a null receiver gives
                // the four-letter text "null", not an empty string, and that text is what
                // clockDesign and the two font names then hold.
                clockDesign = savePreferences.getStringPreference(context, "clockDesign").toString()
                digitalDateFont = savePreferences.getStringPreference(context, "digitalDateFont").toString()
                digitalTimeFont = savePreferences.getStringPreference(context, "digitalTimeFont").toString()
                digitalClockDateColor = savePreferences.getIntOrZero(context, "digitalClockDateColor")
                digitalTimeColor = savePreferences.getIntOrZero(context, "digitalTimeColor")

                // Display mode / visibility toggles
                is24Digital = savePreferences.getBooleanPreference(context, "is24Digital")
                // The battery flag is read here and in the digital wallpaper branches of
                // onReceive. loadSinglePicturePrefs leaves isShowBatteryDigital untouched.
                isShowBatteryDigital = savePreferences.getBooleanPreference(context, "isshowBatteryDigital")

                // Layout offsets / sizing
                digitalClockWidth = savePreferences.getIntOrZero(context, "digitalClockWidth")
                // The eight box values (width, height, left, top, right, bottom, x and y) are
                // copied as raw integers, with no range check or unit conversion.
                // loadSinglePicturePrefs reads the same eight keys into the same fields, so the
                // digital and single-picture always-on clocks share one stored box.
                digitalClockHeight = savePreferences.getIntOrZero(context, "digitalClockHeight")
                digitalClockLeft = savePreferences.getIntOrZero(context, "digitalClockLeft")
                digitalClockTop = savePreferences.getIntOrZero(context, "digitalClockTop")
                digitalClockRight = savePreferences.getIntOrZero(context, "digitalClockRight")
                digitalClockBottom = savePreferences.getIntOrZero(context, "digitalClockBottom")
                digitalClockX = savePreferences.getIntOrZero(context, "digitalClockX")
                digitalClockY = savePreferences.getIntOrZero(context, "digitalClockY")

                // Speech / behavior flags
                isTimeSpeechDigital = savePreferences.getBooleanPreference(context, "isTimeSpeechDigital")

                // digitalFontStyle and clockType are set by this loader but not by
                // loadSinglePicturePrefs. After a "singlePicture" restore, these two fields keep
                // whatever value they already held in this process.
                digitalFontStyle = savePreferences.getStringPreference(context, "digitalFontStyle").toString()
                clockType = savePreferences.getStringPreference(context, "clockType").toString()

                // The time, day and date sizes come from keys that end in a lower-case "size"
                // ("digitalTimeFontsize", "digitaldayFontsize", "digitaldateFontsize").
                // loadSinglePicturePrefs and loadSinglePictureWallpaper read these same three
                // keys.
                digitalTimeFontSize = savePreferences.getIntOrZero(context, "digitalTimeFontsize")
                digitalDayFontSize = savePreferences.getIntOrZero(context, "digitaldayFontsize")
                digitalDateFontSize = savePreferences.getIntOrZero(context, "digitaldateFontsize")
                // Only this digital loader sets the am/pm font and colour, the day colour and day
                // font, and the font and colour of the second date line, among the always-on
                // loaders.
                digitalClockAmpmFont = savePreferences.getIntOrZero(context, "digitalClockAmpmFont")
                digitalClockDayColor = savePreferences.getIntOrZero(context, "digitalClockDayColor")
                digitalClockAmpmColor = savePreferences.getIntOrZero(context, "digitalClockAmpmColor")
                digitalDayFont = savePreferences.getStringPreference(context, "digitaldayFont").toString()
                digitalDate2Font = savePreferences.getIntOrZero(context, "digitaldate2Font")
                digitalDate2Color = savePreferences.getIntOrZero(context, "digitaldate2Color")
            }
        }

        /**
         * Called for the always-on "edge" style. It fills ClockStyleConfig's edge box, the
         * left-edge flag, the time, date and battery text styling, and the edge date format. Apart
         * from the "edgeClock…" box and the "edgeBattery…" keys, most keys have no style prefix
         * ("category", "timeTextColor", "dateFontsize"). loadEdgeWallpaper reads many of these
         * same names from "TalnoRenPref".
         */
        fun loadEdgePrefs(savePreferences: SaveValue, context: Context) {
            ClockStyleConfig.apply {
                edgeClockLeft = savePreferences.getIntOrZero(context, "edgeClockLeft")
                edgeClockRight = savePreferences.getIntOrZero(context, "edgeClockRight")
                edgeClockTop = savePreferences.getIntOrZero(context, "edgeClockTop")
                edgeClockBottom = savePreferences.getIntOrZero(context, "edgeClockBottom")
                edgeClockX = savePreferences.getIntOrZero(context, "edgeClockX")
                edgeClockY = savePreferences.getIntOrZero(context, "edgeClockY")
                edgeClockWidth = savePreferences.getIntOrZero(context, "edgeClockWidth")
                edgeClockHeight = savePreferences.getIntOrZero(context, "edgeClockHeight")
                isLeftEdge = savePreferences.getBooleanPreference(context, "isLeftEdge")
                // Read from the key "category". loadEdgeWallpaper reads "edgeCategory" instead of
                // this key.
                category = savePreferences.getIntOrZero(context, "category")
                timeTextColor = savePreferences.getIntOrZero(context, "timeTextColor")
                timeBackgroundColor = savePreferences.getIntOrZero(context,"timeBackgroundColor")
                timeBackgroundResource = savePreferences.getIntOrZero(context,"timeBackgroundResource")
                // timeFontsize and timeFontname are both ints. The edge fonts are therefore stored
                // as integers, unlike the digital loader, where the time and date fonts are
                // strings.
                timeFontSize = savePreferences.getIntOrZero(context,"timeFontsize")
                timeFontName = savePreferences.getIntOrZero(context,"timeFontname")
                dateTextColor = savePreferences.getIntOrZero(context,"dateTextColor")
                dateBackgroundColor = savePreferences.getIntOrZero(context,"dateBackgroundColor")
                dateBackgroundResource = savePreferences.getIntOrZero(context,"dateBackgroundResource")
                dateFontSize = savePreferences.getIntOrZero(context,"dateFontsize")
                edgeBatteryFontSize = savePreferences.getIntOrZero(context,"edgeBatteryFontsize")
                edgeBatteryFontName = savePreferences.getIntOrZero(context,"edgeBatteryFontname")
                edgeBatteryColor = savePreferences.getIntOrZero(context,"edgeBatteryColor")
                dateFontName = savePreferences.getIntOrZero(context,"dateFontname")
                // Three toggles (speech, 24-hour and battery). The battery key uses the lower-case
                // "isshow…" form found throughout this file.
                isTimeSpeechEdge = savePreferences.getBooleanPreference(context,"isTimeSpeechEdge")
                is24Edge  = savePreferences.getBooleanPreference(context,"is24Edge")
                isShowBatteryEdge = savePreferences.getBooleanPreference(context,"isshowBatteryEdge")
                // The date format is stored as text under "dateformatEdge", with a lower-case f.
                // loadEdgeWallpaper reads the same key into dateFormatDefault or amPmFormat.
                dateFormatEdge = savePreferences.getStringPreference(context,"dateformatEdge").toString()
                batteryBackgroundColor = savePreferences.getIntOrZero(context,"batteryBackgroundColor")
                batteryBackgroundResource = savePreferences.getIntOrZero(context,"batteryBackgroundResource")
            }
        }

        /**
         * Called for the always-on "emoji" style. It fills ClockStyleConfig's emoji box, picture
         * selection, colours, fonts, sizes, shape flags and date format. Every value is read as an
         * int except three toggles (speech, 24-hour, battery), the two shape flags (emojiIsCircle,
         * emojiIsFilled) and the date-format string.
         */
        fun loadEmojiPrefs(savePreferences: SaveValue, context: Context) {
            ClockStyleConfig.apply {
                emojiClockLeft = savePreferences.getIntOrZero(context, "emojiClockLeft")
                emojiClockRight = savePreferences.getIntOrZero(context, "emojiClockRight")
                emojiClockTop = savePreferences.getIntOrZero(context, "emojiClockTop")
                emojiClockBottom = savePreferences.getIntOrZero(context, "emojiClockBottom")
                emojiClockX = savePreferences.getIntOrZero(context, "emojiClockX")
                emojiClockY = savePreferences.getIntOrZero(context, "emojiClockY")
                emojiClockWidth = savePreferences.getIntOrZero(context, "emojiClockWidth")
                emojiClockHeight = savePreferences.getIntOrZero(context, "emojiClockHeight")
                emojiClockDateColor = savePreferences.getIntOrZero(context, "emojiClockDateColor")

                // emojiCategory and emojiPath are ints. They are copied exactly as stored, with no
                // lookup at this point.
                emojiCategory = savePreferences.getIntOrZero(context, "emojiCategory")
                emojiPath = savePreferences.getIntOrZero(context, "emojiPath")
                // "emojiTimebackgroundColor" has a lower-case b, and the font keys use the
                // "emojitime…" and "emojidate…" forms. The emoji wallpaper branches in onReceive
                // read these same spellings.
                emojiTimeBackgroundColor = savePreferences.getIntOrZero(context, "emojiTimebackgroundColor")
                emojiTimeTextColor = savePreferences.getIntOrZero(context, "emojiTimeTextColor")
                emojiIsCircle = savePreferences.getBooleanPreference(context, "emojiIsCircle")
                emojiBoundaryColor = savePreferences.getIntOrZero(context, "emojiBoundaryColor")
                emojiBatteryColor = savePreferences.getIntOrZero(context, "emojiBatteryColor")
                emojiTimeFontName = savePreferences.getIntOrZero(context, "emojitimeFontname")
                emojiDateFontName = savePreferences.getIntOrZero(context, "emojidateFontname")
                emojiDateFontSize = savePreferences.getIntOrZero(context, "emojidateFontsize")
                emojiTimeFontSize = savePreferences.getIntOrZero(context,"emojiTimeFontsize")
                emojiBatteryFontName = savePreferences.getIntOrZero(context,"emojiBatteryFontname")
                emojiBatteryFontSize = savePreferences.getIntOrZero(context,"emojiBatteryFontsize")
                isTimeSpeechEmoji = savePreferences.getBooleanPreference(context,"isTimeSpeechEmoji")
                is24Emoji = savePreferences.getBooleanPreference(context,"is24Emoji")
                isShowBatteryEmoji = savePreferences.getBooleanPreference(context,"isshowBatteryEmoji")
                // Box size, time corner, outer box stroke and outer box radius are all read as
                // plain ints.
                emojiBoxesSize = savePreferences.getIntOrZero(context,"emojiBoxessize")
                emojiTimeCorner = savePreferences.getIntOrZero(context,"emojiTimeCorner")
                emojiOuterBoxStroke = savePreferences.getIntOrZero(context,"emojiOuterBoxStroke")
                emojiOuterBoxRadius = savePreferences.getIntOrZero(context,"emojiOuterBoxRadius")
                // emojiIsFilled is read only here. Neither emoji wallpaper branch in onReceive
                // reads "emojiIsFilled".
                emojiIsFilled = savePreferences.getBooleanPreference(context,"emojiIsFilled")
                dateFormatEmoji = savePreferences.getStringPreference(context,"dateformatEmoji").toString()
            }
        }

        /**
         * Called for the always-on "singlePicture" style. It writes the same digital* fields as
         * loadDigitalPrefs from the same keys, and also sets digitalDateFormatSingleClock. It
         * leaves the battery, am/pm, day, second-date, clockDesign, font-style and clockType
         * fields as they were.
         */
        fun loadSinglePicturePrefs(savePreferences: SaveValue, context: Context) {
            ClockStyleConfig.apply {
                // Time / text styling
                digitalTimeColor = savePreferences.getIntOrZero(context, "digitalTimeColor")
                // The time and date fonts are strings and digitalFont is an int. These types match
                // the ones loadDigitalPrefs uses for the same keys.
                digitalClockDateColor = savePreferences.getIntOrZero(context, "digitalClockDateColor")
                digitalFont = savePreferences.getIntOrZero(context, "digitalFont")
                digitalDateFont = savePreferences.getStringPreference(context, "digitalDateFont").toString()
                digitalTimeFont = savePreferences.getStringPreference(context, "digitalTimeFont").toString()
                digitalClockDateColor = savePreferences.getIntOrZero(context, "digitalClockDateColor")
                digitalTimeColor = savePreferences.getIntOrZero(context, "digitalTimeColor")

                // Display mode / visibility toggles
                is24Digital = savePreferences.getBooleanPreference(context, "is24Digital")

                // Layout offsets / sizing
                digitalClockWidth = savePreferences.getIntOrZero(context, "digitalClockWidth")
                digitalClockHeight = savePreferences.getIntOrZero(context, "digitalClockHeight")
                digitalClockLeft = savePreferences.getIntOrZero(context, "digitalClockLeft")
                digitalClockTop = savePreferences.getIntOrZero(context, "digitalClockTop")
                digitalClockRight = savePreferences.getIntOrZero(context, "digitalClockRight")
                digitalClockBottom = savePreferences.getIntOrZero(context, "digitalClockBottom")
                digitalClockX = savePreferences.getIntOrZero(context, "digitalClockX")
                digitalClockY = savePreferences.getIntOrZero(context, "digitalClockY")

                // Speech / behavior flags
                isTimeSpeechDigital = savePreferences.getBooleanPreference(context, "isTimeSpeechDigital")

                digitalTimeFontSize = savePreferences.getIntOrZero(context, "digitalTimeFontsize")
                digitalDayFontSize = savePreferences.getIntOrZero(context, "digitaldayFontsize")
                digitalDateFontSize = savePreferences.getIntOrZero(context, "digitaldateFontsize")
                // Read from "digitalDateformatSingleClock", the same key that the single-picture
                // wallpaper branches read. loadDigitalPrefs sets no date-format field.
                digitalDateFormatSingleClock = savePreferences.getStringPreference(context,"digitalDateformatSingleClock").toString()
            }

        }

        /**
         * Called from onReceive for the "edge" wallpaper style. ClockWallpaperService is checked
         * first, so if both services are reported running, only WallpaperConfig is filled. If
         * neither is, nothing is written and the earlier in-memory values stay.
         */
        fun loadEdgeWallpaper(context: Context) {
            val isShow: Boolean =
                ClockCatalog.isServiceRunning(context, ClockWallpaperService::class.java)
            if (isShow) {
                // helper is only another name for the WallpaperConfig object, so every assignment
                // below changes that shared singleton directly.
                val helper = WallpaperConfig
                // Mode 0 is Context.MODE_PRIVATE, so this is the same "TalnoRenPref"
                // file onReceive reads. getSharedPreferences returns the process-wide cached
                // instance for a name, so the repeated calls do not reopen the file.
                helper.clockType = context.getSharedPreferences("TalnoRenPref", 0).getString("clockType", "")
                helper.backgroundColorChanged =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundcolorChange", false)
                helper.backgroundPicChanged =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicChange", false)
                helper.backgroundPicAppBitmap =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicAppBitmap", false)
                helper.backgroundColorHex = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundcolor", "")
                helper.clockLabel = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundpicuri", "")
                // The generic layout keys "clockLeft" to "clockY" land here in hourSize,
                // secondSize, minuteSize, markerCount, markStyleIndex, ringIndex, tickScale and
                // labelScale. The other styles map the same eight keys to different fields, so
                // renaming one of these keys means changing every branch that reads it.
                helper.hourSize = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockLeft", 0)
                helper.secondSize = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockTop", 0)
                helper.minuteSize =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockRight", 0)
                helper.markerCount =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockBottom", 0)
                helper.markStyleIndex =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockWidth", 0)
                helper.ringIndex =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockHeight", 0)
                // clockX is stored as an Int and widened with toFloat, so a stored 120 becomes
                // 120.0f. SharedPreferences.getInt throws ClassCastException if the entry under
                // that name holds another type, such as a float.
                helper.tickScale =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockX", 0).toFloat()
                helper.labelScale =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockY", 0).toFloat()
                helper.isLeftEdge =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isLeftEdge", false)
                // The edge category comes from "edgeCategory" in this file, not from the
                // "category" key that loadEdgePrefs reads.
                helper.dialMarkIndex =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("edgeCategory", 0)
                // Time styling maps as follows: "timeTextColor" to dialGap, "timeBackgroundColor"
                // to handIndex2, "timeBackgroundResource" to handStyleIndex, "timeFontsize" to
                // dialScale as a float, and "timeFontname" to digitalFontRes as an int.
                helper.dialGap =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("timeTextColor", 0)
                helper.handIndex2 =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("timeBackgroundColor", 0)
                helper.handStyleIndex =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("timeBackgroundResource", 0)
                helper.dialScale =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("timeFontsize", 0).toFloat()
                helper.digitalFontRes =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("timeFontname", 0)
                // Date styling reads "dateTextColor", "dateBackgroundResource", "dateFontsize" and
                // "dateFontname". "dateBackgroundColor" is not read here, though loadEdgePrefs
                // reads it.
                helper.markerColorIndex =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("dateTextColor", 0)
                helper.counterIndex =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("dateBackgroundResource", 0)
                helper.labelOpacity =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("dateFontsize", 0).toFloat()
                helper.digitalFontFamily =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("dateFontname", 0)
                // The battery font name, size (widened to a float) and colour come from the
                // "edgeBattery…" keys, in that order.
                helper.secondFontRes =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("edgeBatteryFontname", 0)
                helper.labelSpacing =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("edgeBatteryFontsize", 0).toFloat()
                helper.selectedItem =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("edgeBatteryColor", 0)
                // getString returns a String?. A missing key yields the default "", so
                // dateFormatDefault holds an empty string rather than a format.
                helper.dateFormatDefault = context.getSharedPreferences("TalnoRenPref", 0).getString("dateformatEdge", "")
                helper.is24Edge =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("is24Edge", false)
                helper.isShowBatteryEdge =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isshowBatteryEdge", false)
                // isSynced takes the edge speech flag "isTimeSpeechEdge".
                helper.isSynced =
                    context.getSharedPreferences("TalnoRenPref", 0)
                        .getBoolean("isTimeSpeechEdge", false)
                // Read under the key spelled "bateryBackgroundColor". As with every getInt here,
                // an absent key gives 0.
                helper.barWidth =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("bateryBackgroundColor", 0)
                helper.barHeight =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("batteryBackgroundResource", 0)
            } else {
                // The second service is checked only after the first is reported not running,
                // which gives ClockWallpaperService precedence.
                val isShowSecond: Boolean =
                    ClockCatalog.isServiceRunning(context, ClockWallpaperService2::class.java)
                if (isShowSecond) {
                    // The same stored keys feed differently named ClockSettings fields.
                    // "clockType" goes to styleName, "backgroundpicuri" to customText, and
                    // "clockLeft" through "clockY" to hourMarkerStyle through borderHeight.
                    val settings = ClockSettings
                    settings.styleName = context.getSharedPreferences("TalnoRenPref", 0).getString("clockType", "")
                    settings.backgroundColorChanged =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundcolorChange", false)
                    settings.backgroundPicChanged =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicChange", false)
                    settings.backgroundPicAppBitmap =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicAppBitmap", false)
                    settings.backgroundColorHex = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundcolor", "")
                    settings.customText = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundpicuri", "")
                    settings.hourMarkerStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockLeft", 0)
                    settings.secondMarkerStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockTop", 0)
                    settings.minuteMarkerStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockRight", 0)
                    settings.markerLength = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockBottom", 0)
                    settings.borderColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockWidth", 0)
                    settings.borderAlpha = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockHeight", 0)
                    // As in the other branch, clockX and clockY become floats while the other six
                    // layout values stay ints.
                    settings.borderWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockX", 0).toFloat()
                    settings.borderHeight = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockY", 0).toFloat()
                    settings.isBorderVisible =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isLeftEdge", false)
                    // The text-styling keys fill the gap*, outline*, gloss* and title* fields, in
                    // the same key order that the WallpaperConfig branch reads them.
                    settings.gapStyle =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("edgeCategory", 0)
                    settings.gapSize =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("timeTextColor", 0)
                    settings.gapColor =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("timeBackgroundColor", 0)
                    settings.gapMargin =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("timeBackgroundResource", 0)
                    settings.outlineScale =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("timeFontsize", 0).toFloat()
                    settings.digitFontId =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("timeFontname", 0)
                    settings.outlineStyle =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("dateTextColor", 0)
                    settings.outlineWidth =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("dateBackgroundResource", 0)
                    settings.glossLevel =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("dateFontsize", 0).toFloat()
                    settings.titleDigitFontId =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("dateFontname", 0)
                    settings.titleFontId =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("edgeBatteryFontname", 0)
                    settings.glossSize =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("edgeBatteryFontsize", 0).toFloat()
                    settings.titleColor =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("edgeBatteryColor", 0)
                    // "dateformatEdge" fills amPmFormat. The three edge toggles "is24Edge",
                    // "isshowBatteryEdge" and "isTimeSpeechEdge" fill isFontBold, isTitleVisible
                    // and isAlarmEnabled.
                    settings.amPmFormat = context.getSharedPreferences("TalnoRenPref", 0).getString("dateformatEdge", "")
                    settings.isFontBold =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("is24Edge", false)
                    settings.isTitleVisible =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isshowBatteryEdge", false)
                    settings.isAlarmEnabled =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isTimeSpeechEdge", false)
                    settings.amPmStyle =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("bateryBackgroundColor", 0)
                    settings.amPmAlpha =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("batteryBackgroundResource", 0)
                }
            }
        }

        /**
         * Called from onReceive for the "neon" wallpaper style. Unlike the edge and single-picture
         * loaders, it reads none of the generic "clockLeft" to "clockY" keys. The neon box comes
         * from the "neonClock…" keys, and the look comes from a JSON object stored under
         * "neonClockDetails".
         */
        fun loadNeonWallpaper(context: Context) {
            val isShow: Boolean =
                ClockCatalog.isServiceRunning(context, ClockWallpaperService::class.java)
            if (isShow) {
                val helper = WallpaperConfig
                helper.backgroundColorChanged =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundcolorChange", false)
                helper.backgroundPicChanged =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicChange", false)
                helper.backgroundPicAppBitmap =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicAppBitmap", false)
                helper.backgroundColorHex = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundcolor", "")
                helper.clockLabel = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundpicuri", "")
                helper.clockType = context.getSharedPreferences("TalnoRenPref", 0).getString("clockType", "")
                // The neon details are stored as one JSON string. getString returns "" when the
                // key is missing.
                val json: String? =
                    context.getSharedPreferences("TalnoRenPref", 0)
                        .getString("neonClockDetails", "")
                val gson = Gson()
                // An empty or missing string gives a default NeonClockDetails(); otherwise Gson
                // builds the object from the JSON. Malformed JSON makes fromJson throw
                // JsonSyntaxException. Nothing here catches it, so it leaves onReceive before the
                // always-on and alarm steps run.
                helper.themeManager = if (json.isNullOrEmpty()) {
                    NeonClockDetails()
                } else {
                    gson.fromJson(
                        json,
                        NeonClockDetails::class.java
                    )
                }
                // The neon box keys map to rotationIndex, neonClockRight, shadowIndex, textIndex,
                // handScale, handWidthScale, neonClockWidth and frameIndex2. Only the X and Y
                // values are widened to floats.
                helper.rotationIndex =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockLeft", 0)
                helper.neonClockRight =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockRight", 0)
                helper.shadowIndex =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockTop", 0)
                helper.textIndex =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockBottom", 0)
                helper.handScale =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockX", 0).toFloat()
                helper.handWidthScale =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockY", 0).toFloat()
                helper.neonClockWidth =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockWidth", 0)
                helper.frameIndex2 =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockHeight", 0)
                // isFocused takes the neon speech flag "neonIsTimeSpeech".
                helper.isFocused =
                    context.getSharedPreferences("TalnoRenPref", 0)
                        .getBoolean("neonIsTimeSpeech", false)
            } else {
                val isShowSecond: Boolean =
                    ClockCatalog.isServiceRunning(context, ClockWallpaperService2::class.java)
                if (isShowSecond) {
                    // Reads the same keys as the WallpaperConfig branch. The details object goes
                    // to configHolder.
                    val settings = ClockSettings
                    settings.backgroundColorChanged =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundcolorChange", false)
                    settings.backgroundPicChanged =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicChange", false)
                    settings.backgroundPicAppBitmap =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicAppBitmap", false)
                    settings.backgroundColorHex = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundcolor", "")
                    settings.customText = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundpicuri", "")
                    settings.styleName = context.getSharedPreferences("TalnoRenPref", 0).getString("clockType", "")
                    val json: String? =
                        context.getSharedPreferences("TalnoRenPref", 0)
                            .getString("neonClockDetails", "")
                    val gson = Gson()
                    // Same fallback as above: an empty string gives a fresh NeonClockDetails(),
                    // and malformed JSON throws JsonSyntaxException uncaught.
                    settings.configHolder = if (json.isNullOrEmpty()) {
                        NeonClockDetails()
                    } else {
                        gson.fromJson(
                            json,
                            NeonClockDetails::class.java
                        )
                    }
                    // The neon box maps to glowColor, glowRadius, soundVolume, alphaLevel,
                    // sweepAngle and sweepSpeed (as floats), sweepColor and sweepWidth.
                    settings.glowColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockLeft", 0)
                    settings.glowRadius = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockRight", 0)
                    settings.soundVolume = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockTop", 0)
                    settings.alphaLevel = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockBottom", 0)
                    settings.sweepAngle = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockX", 0).toFloat()
                    settings.sweepSpeed = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockY", 0).toFloat()
                    settings.sweepColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockWidth", 0)
                    settings.sweepWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockHeight", 0)
                    settings.isAutoBrightness =
                        context.getSharedPreferences("TalnoRenPref", 0)
                            .getBoolean("neonIsTimeSpeech", false)
                }
            }
        }

        /**
         * Called for the "singlePicture" wallpaper style. It reads the generic layout keys into
         * the same WallpaperConfig hand fields that the digital branch of onReceive uses. It also
         * reads the digital colour and font keys, the three font sizes and the single-clock date
         * format.
         */
        fun loadSinglePictureWallpaper(context: Context) {
            val isShow: Boolean =
                ClockCatalog.isServiceRunning(context, ClockWallpaperService::class.java)
            if (isShow) {
                val helper = WallpaperConfig
                helper.clockType = context.getSharedPreferences("TalnoRenPref", 0).getString("clockType", "")
                helper.backgroundColorChanged =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundcolorChange", false)
                helper.backgroundPicChanged =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicChange", false)
                helper.backgroundPicAppBitmap =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicAppBitmap", false)
                helper.backgroundColorHex = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundcolor", "")
                helper.clockLabel = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundpicuri", "")
                helper.hourHandWidth =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockLeft", 0)
                helper.secondHandWidth =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockTop", 0)
                helper.minuteHandWidth =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockRight", 0)
                helper.hourHandStyle =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockBottom", 0)
                helper.lineSpacing =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockWidth", 0)
                helper.fontWeight =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockHeight", 0)
                helper.hourHandScale =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockX", 0).toFloat()
                helper.minuteHandScale =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("clockY", 0).toFloat()
                // "digitalTimeColor" goes to secondHandStyle and "digitalClockDateColor" goes to
                // minuteStyle.
                helper.secondHandStyle =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalTimeColor", 0)
                helper.minuteStyle =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockDateColor", 0)
                // "digitalFont" is an int in storage but lands in secondHandScale as a float; a
                // stored 3 becomes 3.0f.
                helper.secondHandScale =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalFont", 0).toFloat()
                // The font names are strings: "digitalDateFont" goes to primaryText and
                // "digitalTimeFont" goes to customText.
                helper.primaryText = context.getSharedPreferences("TalnoRenPref", 0).getString("digitalDateFont", "")
                helper.customText = context.getSharedPreferences("TalnoRenPref", 0).getString("digitalTimeFont", "")
                helper.minuteStyle =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockDateColor", 0)
                helper.secondHandStyle =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalTimeColor", 0)
                helper.is24Digital =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("is24Digital", false)
                // The sizes are mapped as follows: the day size goes to textSize, the date size to
                // tickWidth and the time size to tickLength, each widened to a Float. The digital
                // wallpaper branch in onReceive reads none of these three keys.
                helper.textSize =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("digitaldayFontsize", 0).toFloat()
                helper.tickWidth =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("digitaldateFontsize", 0).toFloat()
                helper.tickLength =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalTimeFontsize", 0).toFloat()
                // dateFormat comes from "digitalDateformatSingleClock", and isPanelOpen (next)
                // comes from the digital speech flag "isTimeSpeechDigital".
                helper.dateFormat = context.getSharedPreferences("TalnoRenPref", 0).getString("digitalDateformatSingleClock", "")
                helper.isPanelOpen =
                    context.getSharedPreferences("TalnoRenPref", 0)
                        .getBoolean("isTimeSpeechDigital", false)
            } else {
                val isShowSecond: Boolean =
                    ClockCatalog.isServiceRunning(context, ClockWallpaperService2::class.java)
                // The layout keys go to hourColor, dateColor, minuteColor, backgroundColor,
                // tickStyle and borderStyle. clockX and clockY go to hourHandWidth and
                // minuteHandWidth as floats. This is the same mapping the digital ClockSettings
                // branch in onReceive uses.
                if (isShowSecond) {
                    val settings = ClockSettings
                    settings.styleName = context.getSharedPreferences("TalnoRenPref", 0).getString("clockType", "")
                    settings.backgroundColorChanged =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundcolorChange", false)
                    settings.backgroundPicChanged =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicChange", false)
                    settings.backgroundPicAppBitmap =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicAppBitmap", false)
                    settings.backgroundColorHex = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundcolor", "")
                    settings.customText = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundpicuri", "")
                    settings.hourColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockLeft", 0)
                    settings.dateColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockTop", 0)
                    settings.minuteColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockRight", 0)
                    settings.backgroundColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockBottom", 0)
                    settings.tickStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockWidth", 0)
                    settings.borderStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockHeight", 0)
                    settings.hourHandWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockX", 0).toFloat()
                    settings.minuteHandWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockY", 0).toFloat()
                    settings.handShape =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalTimeColor", 0)
                    settings.textStyle =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockDateColor", 0)
                    // textSize takes "digitalFont" widened to a float, in the same way the
                    // WallpaperConfig branch fills secondHandScale.
                    settings.textSize =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalFont", 0).toFloat()
                    settings.labelText = context.getSharedPreferences("TalnoRenPref", 0).getString("digitalDateFont", "")
                    settings.timeFormat = context.getSharedPreferences("TalnoRenPref", 0).getString("digitalTimeFont", "")
                    settings.textStyle =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockDateColor", 0)
                    settings.handShape =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalTimeColor", 0)
                    // isDigitalMode takes the 24-hour flag "is24Digital".
                    settings.isDigitalMode =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("is24Digital", false)
                    // Unlike the WallpaperConfig branch, the three sizes stay Int here:
                    // dayFontSize, dateFontSize, and digitSpacing, which takes the time size.
                    settings.dayFontSize =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("digitaldayFontsize", 0)
                    settings.dateFontSize =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("digitaldateFontsize", 0)
                    settings.digitSpacing =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalTimeFontsize", 0)
                    // dateLayoutPattern takes the single-clock date format, and isShowSeconds
                    // takes the digital speech flag.
                    settings.dateLayoutPattern =
                        context.getSharedPreferences("TalnoRenPref", 0).getString("digitalDateformatSingleClock", "")
                    settings.isShowSeconds =
                        context.getSharedPreferences("TalnoRenPref", 0)
                            .getBoolean("isTimeSpeechDigital", false)
                }
            }
        }

        /**
         * Called for the "text" wallpaper style. It reads the shared background keys, "clockType",
         * a TextClockDetail JSON object under "textClockDetails", and the eight "textClock…" box
         * keys. It reads no generic layout keys.
         */
        fun loadTextClockWallpaper(context: Context) {
            val isShow: Boolean =
                ClockCatalog.isServiceRunning(context, ClockWallpaperService::class.java)
            if (isShow) {
                val helper = WallpaperConfig
                helper.backgroundColorChanged =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundcolorChange", false)
                helper.backgroundPicChanged =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicChange", false)
                helper.backgroundPicAppBitmap =
                    context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicAppBitmap", false)
                helper.backgroundColorHex = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundcolor", "")
                helper.clockLabel = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundpicuri", "")
                helper.clockType = context.getSharedPreferences("TalnoRenPref", 0).getString("clockType", "")
                val json: String? =
                    context.getSharedPreferences("TalnoRenPref", 0)
                        .getString("textClockDetails", "")
                val gson = Gson()
                // Uses the same pattern as the neon loader: an empty string gives
                // TextClockDetail(), anything else goes to Gson, and malformed JSON throws
                // JsonSyntaxException out of onReceive.
                helper.styleProvider = if (json.isNullOrEmpty()) {
                    TextClockDetail()
                } else {
                    gson.fromJson(
                        json,
                        TextClockDetail::class.java
                    )
                }
                // The box maps as follows: left to dialTickCount, right to minuteTickCount, top to
                // secondTickCount and bottom to hourTickCount. X and Y go to opacity and
                // opacityScale as floats, width to lastIndex2 and height to nextIndex.
                helper.dialTickCount =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockLeft", 0)
                helper.minuteTickCount =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockRight", 0)
                helper.secondTickCount =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockTop", 0)
                helper.hourTickCount =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockBottom", 0)
                helper.opacity =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockX", 0).toFloat()
                helper.opacityScale =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockY", 0).toFloat()
                helper.lastIndex2 =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockWidth", 0)
                helper.nextIndex =
                    context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockHeight", 0)
            } else {
                val isShowSecond: Boolean =
                    ClockCatalog.isServiceRunning(context, ClockWallpaperService2::class.java)
                if (isShowSecond) {
                    val settings = ClockSettings
                    settings.backgroundColorChanged =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundcolorChange", false)
                    settings.backgroundPicChanged =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicChange", false)
                    settings.backgroundPicAppBitmap =
                        context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicAppBitmap", false)
                    settings.backgroundColorHex = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundcolor", "")
                    settings.customText = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundpicuri", "")
                    settings.styleName = context.getSharedPreferences("TalnoRenPref", 0).getString("clockType", "")
                    val json: String? =
                        context.getSharedPreferences("TalnoRenPref", 0)
                            .getString("textClockDetails", "")
                    val gson = Gson()
                    // defaultsHolder gets the text-clock details, with the same empty-string
                    // fallback to a fresh TextClockDetail().
                    settings.defaultsHolder = if (json.isNullOrEmpty()) {
                        TextClockDetail()
                    } else {
                        gson.fromJson(
                            json,
                            TextClockDetail::class.java
                        )
                    }
                    // The box keys map to secondColor, amPmColor, shadowColor, tickColor,
                    // trailLength and trailAlpha (as floats), trailStyle and trailColor.
                    settings.secondColor =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockLeft", 0)
                    settings.amPmColor =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockRight", 0)
                    settings.shadowColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockTop", 0)
                    settings.tickColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockBottom", 0)
                    settings.trailLength =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockX", 0).toFloat()
                    settings.trailAlpha =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockY", 0).toFloat()
                    settings.trailStyle =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockWidth", 0)
                    settings.trailColor =
                        context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockHeight", 0)
                }
            }
        }

    }

    /**
     * Supplied by Hilt. Like any lateinit property, reading it before injection throws
     * UninitializedPropertyAccessException, so it is first used only after super.onReceive.
     */
    @Inject
    lateinit var room: AlarmDatabase

    /**
     * Not injected. onReceive builds a new AlarmRepository from room.alarmDao() on every
     * broadcast, and only the alarm coroutine reads it. scheduleWeeklyAlarm does not use it.
     */
    lateinit var repository: AlarmRepository
    /**
     * Registers a repeating RTC_WAKEUP alarm that broadcasts to AlarmBroadcast, with the id in the
     * "alarmId" extra. The start time is built from the current moment. Hour and minute are
     * overwritten, second is set to 0, milliseconds keep their current value, and the day of week
     * is moved within the current calendar week. A result that lands before now is moved ahead a
     * day at a time until it is in the future, and one more than a day ahead is moved back, since
     * the alarm repeats daily and AlarmBroadcast decides whether it rings on a given weekday. So
     * every selected day starts the one shared PendingIntent at the next hour:min, and the last
     * call skips no earlier day. For example, on a Wednesday at 10:00 with hour = 7 and min = 30,
     * any dayOfWeek resolves to Thursday 07:30.
     */
    private fun scheduleWeeklyAlarm( context: Context, dayOfWeek: Int, hour: Int, min: Int,  alarmId: String ) {
        // Calendar.getInstance starts from the current instant in the default time zone and
        // locale. The starting day after DAY_OF_WEEK depends on the locale's first day of the
        // week, but the two loops below bring every start to the same next-occurrence result.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, min)
            set(Calendar.SECOND, 0)
            set(Calendar.DAY_OF_WEEK, dayOfWeek)
        }
        // Steps forward a day while the time is in the past. With weeks starting on Sunday,
        // Wednesday 10:00 now, MONDAY and 07:30, the start is Monday 07:30. The loop then steps to
        // Tuesday, Wednesday (still past) and Thursday 07:30: three additions. At most seven are
        // ever needed.
        while (calendar.timeInMillis < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Steps back while the time one day earlier is still not in the past. From Wednesday 10:00
        // with SATURDAY, the start is Saturday 07:30, then Friday, then Thursday 07:30. It stops
        // there because Wednesday 07:30 is already past. The result lies about within the next 24
        // hours.
        while (calendar.timeInMillis - AlarmManager.INTERVAL_DAY >= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        Log.i("alarm", "(non-repeating)$hour : $min  alarm set for" + calendar.time)
        // applicationContext gives an app-wide context for the AlarmManager lookup, independent of
        // the receiver's short-lived context.
        val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // An explicit intent to AlarmBroadcast. Extras take no part in PendingIntent matching, so
        // with action and data unset, only the request code tells alarms apart.
        val intent = Intent(context, AlarmBroadcast::class.java).apply {
            putExtra("alarmId", alarmId)
        }
        // The request code is alarmId.toInt(), so an id that is not a whole number throws
        // NumberFormatException. FLAG_UPDATE_CURRENT swaps the new extras into an existing match.
        // FLAG_IMMUTABLE supplies the mutability flag that Android 12 and later require.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarmId.toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Repeats every INTERVAL_DAY (86,400,000 ms) from the computed start. Since API 19 the
        // platform treats repeating alarms as inexact, so delivery can drift from the set minute.
        // Registering again with the same PendingIntent replaces the earlier schedule.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }

    /**
     * Both parameters are nullable. Apart from super.onReceive and building the repository,
     * nothing runs unless the intent's action is ACTION_BOOT_COMPLETED.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt receivers get their @Inject fields set inside the generated base's onReceive, and
        // room is read on the next line, so this call has to stay first.
        super.onReceive(context, intent)

        // Built on every broadcast, including non-boot ones, because it sits above the action
        // check.
        repository = AlarmRepository(room.alarmDao())
        if (intent != null && Intent.ACTION_BOOT_COMPLETED == intent.action) {
            // Only the wallpaper restore is guarded by this null check. The always-on and alarm
            // parts further down sit outside it but still inside the boot-action check.
            if (context != null) {
            Log.i(TAG, "onReceive: Restart")

            // getString returns "" for a missing key. An empty string matches none of the style
            // names below, so no wallpaper state is restored. The comparisons are exact and
            // case-sensitive against "analog", "digital", "emoji", "edge", "singlePicture", "neon"
            // and "text".
            val clockStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockType","")!!
            // Analog is copied inline rather than through a companion helper, but it follows the
            // same two-service precedence.
            if(clockStyle == "analog"){
                Log.d(TAG, "onReceive: 1")
                // ClockWallpaperService is checked first. If both services are reported running,
                // only WallpaperConfig is filled; if neither is, this style writes nothing.
                if (ClockCatalog.isServiceRunning(context, ClockWallpaperService::class.java)) {
                WallpaperConfig.apply {
                    clockType = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockType", "")
                    backgroundColorChanged = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("backgroundcolorChange", false)
                    backgroundPicChanged = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("backgroundpicChange", false)
                    backgroundPicAppBitmap = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("backgroundpicAppBitmap", false)
                    backgroundColorHex = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("backgroundcolor", "")
                    clockLabel = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("backgroundpicuri", "")
                    // "clockTickSound" is read only in the analog paths: here, in the
                    // ClockSettings branch, and in the always-on analog branch.
                    clockTickSound = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("clockTickSound", false)
                    // In this branch the generic layout keys map to widthPx, marginX, heightPx,
                    // marginY, centerX and centerY. clockX and clockY map further down to
                    // hourHandLength and minuteHandLength.
                    widthPx = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockLeft", 0)
                    marginX = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockTop", 0)
                    // These Log.i calls only echo the restored values to logcat under TAG.
                    // Removing them changes no state.
                    Log.i(TAG, marginX.toString())
                    heightPx = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockRight", 0)
                    Log.i(TAG, heightPx.toString())
                    marginY = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockBottom", 0)
                    Log.i(TAG, marginY.toString())
                    centerX = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockWidth", 0)
                    Log.i(TAG, centerX.toString())
                    centerY = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockHeight", 0)
                    Log.i(TAG, centerY.toString())
                    // The analog dial is stored as JSON under "currentClock", and getString
                    // returns "" when the key is missing.
                    val json = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("currentClock", "")
                    val gson = Gson()
                    // An empty string gives a default ClockDetails(); otherwise Gson parses it.
                    // Malformed JSON throws JsonSyntaxException, which is not caught and ends
                    // onReceive before the always-on and alarm steps.
                    clockHelper = if (json.isNullOrEmpty()) { ClockDetails() } else { gson.fromJson(json, ClockDetails::class.java) }
                    Log.i(TAG, clockHelper.toString())
                    // showDate and subtitleText come from "showDate" and "dateFormatAnalog". The
                    // always-on analog branch reads its format from "dateFormat" instead.
                    showDate = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("showDate", false)
                    subtitleText = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("dateFormatAnalog", "")
                    Log.i(TAG, showDate.toString())
                    smoothSeconds = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("smoothSeconds", false)
                    // The date text font, size and colour come from "analogDatefont" (lower-case
                    // f), "analogDateSize" and "analogDateColor".
                    labelFontFamily = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("analogDatefont", 0)
                    labelSize = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("analogDateSize", 0)
                    labelColor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("analogDateColor", 0)
                    // "analogBateryColor" has this spelling in every analog read, including the
                    // always-on analog branch, so all of them use one stored entry.
                    textColor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("analogBateryColor", 0)
                    Log.i(TAG, textColor.toString())
                    fontSize = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("analogBatterySize", 0)
                    Log.i(TAG, fontSize.toString())
                    fontFamily = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("analogBatteryfont", 0)
                    Log.i(TAG, fontFamily.toString())
                    isShowBatteryAnalog = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("isShowBatteryAnalog", false)
                    Log.i(TAG, isShowBatteryAnalog.toString())
                    // clockX and clockY are widened to floats; a stored 40 becomes 40.0f.
                    hourHandLength = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockX", 0).toFloat()
                    Log.i(TAG, hourHandLength.toString())
                    minuteHandLength = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockY", 0).toFloat()
                    Log.i(TAG, minuteHandLength.toString())
                    // isDirty takes the analog speech flag "isTimeSpeechAnalog".
                    isDirty = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("isTimeSpeechAnalog", false)
                }

            } else if(ClockCatalog.isServiceRunning(context, ClockWallpaperService2::class.java)){
                // Same keys, different targets: "clockLeft" goes to fontSize, "clockTop" to
                // clockWidth, "clockRight" to fontColor, "clockBottom" to clockHeight,
                // "clockWidth" to scaleX and "clockHeight" to offsetX.
                ClockSettings.apply{
                    styleName = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockType", "")
                    backgroundColorChanged = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("backgroundcolorChange", false)
                    backgroundPicChanged = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("backgroundpicChange", false)
                    backgroundPicAppBitmap = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("backgroundpicAppBitmap", false)
                    backgroundColorHex = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("backgroundcolor", "")
                    customText = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("backgroundpicuri", "")
                    isSoundEnabled = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("clockTickSound", false)
                    fontSize = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockLeft", 0)
                    clockWidth = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockTop", 0)
                    fontColor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockRight", 0)
                    clockHeight = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockBottom", 0)
                    scaleX = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockWidth", 0)
                    offsetX = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockHeight", 0)
                    val json = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("currentClock", "")
                    val gson = Gson()
                    // store gets the ClockDetails, with the same empty-string fallback and the
                    // same uncaught JsonSyntaxException as the WallpaperConfig branch.
                    store = if (json.isNullOrEmpty()) { ClockDetails() } else { gson.fromJson(json, ClockDetails::class.java) }
                    isDayMode = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("showDate", false)
                    // "smoothSeconds" fills isWeekdayVisible, just as "showDate" fills isDayMode
                    // on the line above.
                    isWeekdayVisible = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("smoothSeconds", false)
                    // The analog date keys fill the primary* fields, the battery keys fill the
                    // secondary* fields, and "isShowBatteryAnalog" fills isEnabled.
                    primaryFontId= context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("analogDatefont", 0)
                    primaryFontSize= context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("analogDateSize", 0)
                    primaryColor= context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("analogDateColor", 0)
                    secondaryColor= context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("analogBateryColor", 0)
                    secondaryFontSize= context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("analogBatterySize", 0)
                    secondaryFontId= context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("analogBatteryfont", 0)
                    isEnabled = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("isShowBatteryAnalog", false)
                    // clockX and clockY become the floats scaleFactor and zoomFactor. The analog
                    // date format and the speech flag follow.
                    scaleFactor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockX", 0).toFloat()
                    zoomFactor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockY", 0).toFloat()
                    dateFormat = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("dateFormatAnalog", "")
                    isShadowEnabled = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("isTimeSpeechAnalog", false)

                }
            }
            }


            /**
             *  Digital Styles Loading And Settings
             *
             */

            else if (clockStyle=="digital"){
                // Digital is copied inline. Its WallpaperConfig and ClockSettings mappings overlap
                // with those in loadSinglePictureWallpaper.
                Log.d(TAG, "onReceive: Digital")

                // Uses the same precedence as the other styles: WallpaperConfig when
                // ClockWallpaperService is reported running, and ClockSettings only otherwise.
                if (ClockCatalog.isServiceRunning(context, ClockWallpaperService::class.java)) {
                    WallpaperConfig.apply {
                        clockType = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockType", "")
                        backgroundColorChanged = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("backgroundcolorChange", false)
                        backgroundPicChanged = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("backgroundpicChange", false)
                        backgroundPicAppBitmap = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("backgroundpicAppBitmap", false)
                        backgroundColorHex = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("backgroundcolor", "")
                        clockLabel = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("backgroundpicuri", "")
                        // The layout, colour, font and 24-hour reads use the same WallpaperConfig
                        // fields and keys as loadSinglePictureWallpaper. This branch also reads
                        // "clockDesign", the battery flag and the day, am/pm and second-date keys,
                        // but reads none of the three font-size keys.
                        hourHandWidth = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockLeft", 0)
                        secondHandWidth = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockTop", 0)
                        minuteHandWidth = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockRight", 0)
                        hourHandStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockBottom", 0)
                        lineSpacing = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockWidth", 0)
                        fontWeight = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockHeight", 0)
                        hourHandScale = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockX", 0).toFloat()
                        minuteHandScale = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockY", 0).toFloat()
                        secondHandStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalTimeColor", 0)
                        minuteStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockDateColor", 0)
                        secondHandScale = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalFont", 0).toFloat()
                        // "clockDesign" goes to secondaryText; the two font strings follow into
                        // primaryText and customText.
                        secondaryText = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockDesign", "")
                        primaryText = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("digitalDateFont", "")
                        customText = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("digitalTimeFont", "")
                        minuteStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockDateColor", 0)
                        secondHandStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalTimeColor", 0)
                        is24Digital = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("is24Digital", false)
                        isPanelOpen = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("isTimeSpeechDigital", false)
                        // isShowBatteryDigital takes the battery flag "isshowBatteryDigital";
                        // isPanelOpen, on the line above, takes the speech flag.
                        isShowBatteryDigital = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("isshowBatteryDigital", false)
                        // The day font string goes to customLabel, the am/pm font to
                        // primaryFontRes and the day colour to hourStyle.
                        customLabel = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("digitaldayFont", "")
                        primaryFontRes = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockAmpmFont", 0)
                        hourStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockDayColor", 0)
                        // The qualifier is required. Inside onReceive, the local val clockStyle
                        // (the style string) shadows the object's property of the same name, so a
                        // bare clockStyle would refer to that read-only local String.
                        WallpaperConfig.clockStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockAmpmColor", 0)
                        // The second date line's font and colour go to secondaryFontRes and
                        // dialStyle.
                        secondaryFontRes = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitaldate2Font", 0)
                        dialStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitaldate2Color", 0)
                    }


                } else if(ClockCatalog.isServiceRunning(context, ClockWallpaperService2::class.java)){
                    // For shared keys, this mapping matches the ClockSettings branch of
                    // loadSinglePictureWallpaper. It adds clockDesign, the battery and speech
                    // flags, the day font, the am/pm and day styling, and the second date line.
                    ClockSettings.apply{
                        styleName = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockType", "")
                        backgroundColorChanged = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("backgroundcolorChange", false)
                        backgroundPicChanged = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("backgroundpicChange", false)
                        backgroundPicAppBitmap = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("backgroundpicAppBitmap", false)
                        backgroundColorHex = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("backgroundcolor", "")
                        customText = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("backgroundpicuri", "")
                        hourColor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockLeft", 0)
                        dateColor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockTop", 0)
                        minuteColor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockRight", 0)
                        backgroundColor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockBottom", 0)
                        tickStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockWidth", 0)
                        borderStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockHeight", 0)
                        hourHandWidth = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockX", 0).toFloat()
                        minuteHandWidth = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockY", 0).toFloat()
                        handShape = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalTimeColor", 0)
                        textStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockDateColor", 0)
                        textSize = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalFont", 0).toFloat()
                        labelText = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("digitalDateFont", "")
                        timeFormat = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("digitalTimeFont", "")
                        textStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockDateColor", 0)
                        handShape = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalTimeColor", 0)
                        // isDigitalMode takes the 24-hour flag, as in loadSinglePictureWallpaper.
                        isDigitalMode = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("is24Digital", false)
                        // "clockDesign" goes to secondaryText.
                        secondaryText = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockDesign", "")
                        // The speech flag goes to isShowSeconds, and on the next line the battery
                        // flag goes to isBlinking.
                        isShowSeconds = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("isTimeSpeechDigital", false)
                        isBlinking = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean("isshowBatteryDigital", false)
                        // The day font string goes to fontFile. The am/pm font, day colour and
                        // am/pm colour go to displayFontId, displayStyle and displayWeight.
                        fontFile = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("digitaldayFont", "")
                        displayFontId = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockAmpmFont", 0)
                        displayStyle = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockDayColor", 0)
                        displayWeight = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockAmpmColor", 0)
                        // The second date line's font and colour go to date2FontId and
                        // tertiaryWeight.
                        date2FontId = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitaldate2Font", 0)
                        tertiaryWeight = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitaldate2Color", 0)
                    }
                }
            }


            /**
             * Emoji Styles Loading and Settings
             */



            else if(clockStyle == "emoji"){

                // The emoji branch follows the same two-service precedence. Every read below names
                // "TalnoRenPref" with MODE_PRIVATE, the same file as the other branches.
                if (ClockCatalog.isServiceRunning(
                        context,
                        ClockWallpaperService::class.java
                    )
                ) {
                    WallpaperConfig.apply {

                        clockType = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getString("clockType", "")
                        backgroundColorChanged = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("backgroundcolorChange", false)
                        backgroundPicChanged = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("backgroundpicChange", false)
                        backgroundPicAppBitmap = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("backgroundpicAppBitmap", false)
                        backgroundColorHex = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getString("backgroundcolor", "")
                        clockLabel = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getString("backgroundpicuri", "")
                        // In this branch the layout keys map to cacheIndex, ledIndex, dialIndex,
                        // sizeIndex, markerWidth and markerHeight.
                        cacheIndex = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockLeft", 0)
                        ledIndex = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockTop", 0)
                        dialIndex = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockRight", 0)
                        sizeIndex = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockBottom", 0)
                        markerWidth = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockWidth", 0)
                        markerHeight = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockHeight", 0)
                        // scaleX takes clockX as an Int, with no toFloat, while scaleY below is
                        // widened, so the two properties have different types.
                        scaleX = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockX", 0)
                        scaleY = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockY", 0).toFloat()
                        // "emojiCategory" goes to markerGap, and "emojiPath" goes to iconRes as
                        // the stored int.
                        markerGap = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiCategory", 0)
                        iconRes = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiPath", 0)
                        // The time background and time text colours go to styleIndex and
                        // outlineIndex.
                        styleIndex = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiTimebackgroundColor", 0)
                        outlineIndex = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiTimeTextColor", 0)
                        // emojiIsCircle keeps the same name as its key.
                        emojiIsCircle = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("emojiIsCircle", false)
                        // The boundary colour goes to zoomIndex.
                        zoomIndex = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiBoundaryColor", 0)
                        // The time and date font names go to fontStyle and fontSizeIndex as ints.
                        // The time and date sizes go to fontSizeScale and shadowRadius as floats.
                        fontStyle = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojitimeFontname", 0)
                        fontSizeIndex = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojidateFontname", 0)
                        fontSizeScale = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiTimeFontsize", 0).toFloat()
                        shadowRadius = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojidateFontsize", 0).toFloat()
                        // "emojiClockDateColor" goes to selectedIndex2, and "emojiBoxessize"
                        // (lower-case s) goes to maxZoom as a float.
                        selectedIndex2 = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiClockDateColor", 0)
                        maxZoom = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiBoxessize", 0).toFloat()
                        // The battery font, size and colour go to fontFamily2, labelWidth (a
                        // float) and radiusIndex.
                        fontFamily2 = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiBatteryFontname", 0)
                        labelWidth = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiBatteryFontsize", 0).toFloat()
                        radiusIndex = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiBatteryColor", 0)
                        // "emojiTimeCorner" goes to borderWidth, widened to a float.
                        borderWidth = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiTimeCorner", 0).toFloat()
                        // The outer box radius goes to markerEnabledIndex and the outer box stroke
                        // goes to dialMarkCount, each from its own key.
                        markerEnabledIndex = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiOuterBoxRadius", 0)
                        dialMarkCount = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiOuterBoxStroke", 0)
                        // The emoji battery flag keeps its own name; the key uses the lower-case
                        // "isshow…" form.
                        isShowBatteryEmoji = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("isshowBatteryEmoji", false)
                        // The emoji date format string "dateformatEmoji" goes to timeFormat.
                        timeFormat = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getString("dateformatEmoji", "")
                        // is24Emoji keeps its name, and the speech flag on the next line goes to
                        // isAnimating.
                        is24Emoji = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("is24Emoji", false)
                        isAnimating = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("isTimeSpeechEmoji", false)
                    }


                } else if (ClockCatalog.isServiceRunning(context, ClockWallpaperService2::class.java)) {

                    // ClockSettings receives the same emoji keys under different names, read only
                    // when ClockWallpaperService is not reported running.
                    ClockSettings.apply {

                        styleName = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getString("clockType", "")
                        backgroundColorChanged = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("backgroundcolorChange", false)
                        backgroundPicChanged = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("backgroundpicChange", false)
                        backgroundPicAppBitmap = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("backgroundpicAppBitmap", false)
                        backgroundColorHex = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getString("backgroundcolor", "")
                        customText = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getString("backgroundpicuri", "")

                        // In this branch the layout keys map to digitStyle, digitSecondaryColor,
                        // digitSpacing, fontStyle, labelStyle and labelColor. clockX and clockY go
                        // to labelScale and labelOffset as floats.
                        digitStyle = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockLeft", 0)
                        digitSecondaryColor = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockTop", 0)
                        digitSpacing = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockRight", 0)
                        fontStyle = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockBottom", 0)
                        labelStyle = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockWidth", 0)
                        labelColor = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockHeight", 0)
                        labelScale = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockX", 0).toFloat()
                        labelOffset = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("clockY", 0).toFloat()
                        // "emojiCategory" goes to dividerStyle, and "emojiPath" goes to
                        // wallpaperImage as the stored int.
                        dividerStyle = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiCategory", 0)
                        wallpaperImage = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiPath", 0)
                        // The time background and text colours go to ringColor and ringWidth, the
                        // circle flag to isDateVisible and the boundary colour to dateStyle.
                        ringColor = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiTimebackgroundColor", 0)
                        ringWidth = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiTimeTextColor", 0)
                        isDateVisible = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("emojiIsCircle", false)
                        dateStyle = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiBoundaryColor", 0)
                        // The time and date font names go to tickLength and tickWidth as ints. The
                        // time and date sizes go to dividerWidth and tickSpacing as floats.
                        tickLength = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojitimeFontname", 0)
                        tickWidth = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojidateFontname", 0)
                        dividerWidth = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiTimeFontsize", 0).toFloat()
                        tickSpacing = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojidateFontsize", 0).toFloat()
                        // The date colour goes to labelBackground, and the box size goes to
                        // maxValue as a float.
                        labelBackground = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiClockDateColor", 0)
                        maxValue = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiBoxessize", 0).toFloat()
                        // The battery font, size and colour go to dividerFont, dividerHeight (a
                        // float) and shadowOffset.
                        dividerFont = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiBatteryFontname", 0)
                        dividerHeight = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiBatteryFontsize", 0).toFloat()
                        shadowOffset = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiBatteryColor", 0)
                        // The time corner goes to minValue as a float. The outer box radius goes
                        // to alarmColor and the stroke to hourCount.
                        minValue = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiTimeCorner", 0).toFloat()
                        alarmColor = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiOuterBoxRadius", 0)
                        hourCount = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getInt("emojiOuterBoxStroke", 0)
                        // The battery flag, date format, 24-hour flag and speech flag go to
                        // isDividerVisible, timeLayout, isNightMode and isVibrating.
                        isDividerVisible = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("isshowBatteryEmoji", false)
                        timeLayout = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getString("dateformatEmoji", "")
                        isNightMode = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("is24Emoji", false)
                        isVibrating = context.getSharedPreferences(
                            "TalnoRenPref",
                            Context.MODE_PRIVATE
                        ).getBoolean("isTimeSpeechEmoji", false)
                    }

                }
            }else if( clockStyle == "edge"){
                // Edge, single-picture, neon and text delegate to companion helpers, which repeat
                // the same two-service check themselves.
                loadEdgeWallpaper(context)
            }else if (clockStyle == "singlePicture"){
               loadSinglePictureWallpaper(context)
            } else if (clockStyle == "neon"){
               loadNeonWallpaper(context)
            } else if (clockStyle == "text"){
                // The wallpaper style string here is "text". The always-on switch further down
                // tests for "textclock", a value read from the separate "alwaysonclockStyle"
                // preference.
                loadTextClockWallpaper(context)
            }
            }

        // This line sits outside the context null check but inside the boot-action check, so it
        // runs on every boot broadcast whatever the clock style. If context is null, !! throws
        // NullPointerException here.
        val savePreferences = SaveValue(context!!)
        // The always-on block runs only when "alwaysonservice" reads true, and a missing key reads
        // as false. Alarms are restored further down either way.
        if (savePreferences.preferences.getBoolean("alwaysonservice",false)){
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var isMyServiceRunning = false
            // Since API 26, getRunningServices still returns the caller's own services. That is
            // enough here, because AlwaysOnService is matched by its fully qualified class name.
            // Int.MAX_VALUE asks for the list without a size limit.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (AlwaysOnService::class.java.name == service.service.className) {
                    Log.d("isMyServiceRunning", "isMyServiceRunning: true ${context.javaClass.name}")
                    isMyServiceRunning = true
                    break
                }
            }
            // The service is started only when no listed service had AlwaysOnService's class name.
            if (!isMyServiceRunning) {
                try {
                    // From API 26 (O), a background start needs startForegroundService, and the
                    // platform then requires the service to call startForeground within a few
                    // seconds. Earlier versions use plain startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Any exception from the start call is printed and logged, so a refused
                        // start does not stop the ClockStyleConfig loading or the alarm restore
                        // below.
                        try { context.startForegroundService(Intent(context, AlwaysOnService::class.java)) } catch (e: Exception) { e.printStackTrace(); Log.e("Exception", "runService: $Unit") } }
                    else {
                        try { context.startService(Intent(context, AlwaysOnService::class.java)) } catch (e: Exception) { e.printStackTrace();Log.e("Exception", "runService: $Unit") } }
                } catch (e: Exception) { e.printStackTrace()
                    Log.e("Exception", "runService: $Unit") } }


            // The always-on style decides which ClockStyleConfig fields are loaded, and matching
            // is exact. "default", a null result or any unlisted name loads no style fields, but
            // the background values after the switch are still loaded.
            when (savePreferences.getStringPreference(context, "alwaysonclockStyle")) {
                "analog" -> {
                    // Always-on analog layout uses the unprefixed keys "clockLeft", "clockTop" and
                    // the like, read through SaveValue rather than straight from
                    // "TalnoRenPref".
                    ClockStyleConfig.clockLeft = savePreferences.getIntOrZero(context, "clockLeft")
                    ClockStyleConfig.clockTop = savePreferences.getIntOrZero(context, "clockTop")
                    ClockStyleConfig.clockRight = savePreferences.getIntOrZero(context, "clockRight")
                    ClockStyleConfig.clockBottom = savePreferences.getIntOrZero(context, "clockBottom")
                    ClockStyleConfig.clockWidth = savePreferences.getIntOrZero(context, "clockWidth")
                    ClockStyleConfig.clockHeight = savePreferences.getIntOrZero(context, "clockHeight")
                    // currentClock comes from SaveValue.getCurrentClock rather than from the Gson
                    // parse of "currentClock" that the analog wallpaper branches perform.
                    ClockStyleConfig.currentClock = savePreferences.getCurrentClock(context)
                    ClockStyleConfig.analogDateFont = savePreferences.getIntOrZero(context, "analogDatefont")
                    ClockStyleConfig.analogDateColor = savePreferences.getIntOrZero(context, "analogDateColor")
                    // "analogBateryColor" is spelled as in the analog wallpaper branches, so both
                    // paths read one entry.
                    ClockStyleConfig.analogBatteryColor = savePreferences.getIntOrZero(context, "analogBateryColor")
                    ClockStyleConfig.analogBatterySize = savePreferences.getIntOrZero(context, "analogBatterySize")
                    ClockStyleConfig.analogBatteryFont = savePreferences.getIntOrZero(context, "analogBatteryfont")
                    ClockStyleConfig.isShowBatteryAnalog = savePreferences.getBooleanPreference(context, "isShowBatteryAnalog")
                    // The format comes from "dateFormat", not from the "dateFormatAnalog" key that
                    // the analog wallpaper branches read.
                    ClockStyleConfig.dateFormat = savePreferences.getStringPreference(context,"dateFormat").toString()
                    ClockStyleConfig.clockTickSound = savePreferences.getBooleanPreference(context, "clockTickSound")
                    ClockStyleConfig.isTimeSpeechAnalog = savePreferences.getBooleanPreference(context, "isTimeSpeechAnalog")
                    // clockX and clockY stay ints here, unlike the float hand lengths that the
                    // analog wallpaper branch builds from the same keys.
                    ClockStyleConfig.clockX = savePreferences.getIntOrZero(context,"clockX")
                    ClockStyleConfig.clockY = savePreferences.getIntOrZero(context,"clockY")
                    ClockStyleConfig.showDate = savePreferences.getBooleanPreference(context,"showDate")
                    ClockStyleConfig.smoothSeconds = savePreferences.getBooleanPreference(context,"smoothSeconds")

                }
                "default" -> {

                }
                "digital" -> {
                    // Digital, edge, emoji and single-picture go through the companion loaders.
                    // Analog, neon and text clock are assigned inline.
                    loadDigitalPrefs(savePreferences,context)
                }
                "edge" -> {
                        loadEdgePrefs(savePreferences,context)
                }
                "emoji" -> {
                    loadEmojiPrefs(savePreferences,context)
                }
                "singlePicture" -> {
                       loadSinglePicturePrefs( savePreferences,context)
                }
                "neon" -> {
                        // Neon is loaded inline through SaveValue, using the same key names that
                        // loadNeonWallpaper reads. The details object comes from SaveValue's own
                        // getter instead of a Gson parse here.
                        ClockStyleConfig.neonClockLeft = savePreferences.getIntOrZero(context,"neonClockLeft")
                        ClockStyleConfig.neonClockRight = savePreferences.getIntOrZero(context,"neonClockRight")
                        ClockStyleConfig.neonClockTop = savePreferences.getIntOrZero(context,"neonClockTop")
                        ClockStyleConfig.neonClockBottom = savePreferences.getIntOrZero(context,"neonClockBottom")
                        ClockStyleConfig.neonClockX = savePreferences.getIntOrZero(context,"neonClockX")
                        ClockStyleConfig.neonClockY = savePreferences.getIntOrZero(context,"neonClockY")
                        ClockStyleConfig.neonClockWidth = savePreferences.getIntOrZero(context,"neonClockWidth")
                        ClockStyleConfig.neonClockHeight = savePreferences.getIntOrZero(context,"neonClockHeight")
                        ClockStyleConfig.neonIsTimeSpeech = savePreferences.getBooleanPreference(context,"neonIsTimeSpeech")
                        ClockStyleConfig.neonClockDetails = savePreferences.getNeonClockDetails(context)
                }
                "textclock" -> {
                        // The text clock is matched under "textclock" and read through SaveValue
                        // with the "textClock…" keys that loadTextClockWallpaper also uses.
                        ClockStyleConfig.textClockLeft = savePreferences.getIntOrZero(context,"textClockLeft")
                        ClockStyleConfig.textClockRight = savePreferences.getIntOrZero(context,"textClockRight")
                        ClockStyleConfig.textClockTop = savePreferences.getIntOrZero(context,"textClockTop")
                        ClockStyleConfig.textClockBottom = savePreferences.getIntOrZero(context,"textClockBottom")
                        ClockStyleConfig.textClockX = savePreferences.getIntOrZero(context,"textClockX")
                        ClockStyleConfig.textClockY = savePreferences.getIntOrZero(context,"textClockY")
                        ClockStyleConfig.textClockWidth = savePreferences.getIntOrZero(context,"textClockWidth")
                        ClockStyleConfig.textClockHeight = savePreferences.getIntOrZero(context,"textClockHeight")
                        ClockStyleConfig.textClockDetails = savePreferences.getTextClockDetails(context)
                }
            }

            // These background values are loaded after the switch for every always-on style,
            // including "default" and any unlisted name.
            ClockStyleConfig.backgroundImage = savePreferences.getIntOrZero(context,"backgroundImage")
            // "backgroundcolor" is the same key the wallpaper branches read into
            // backgroundColorHex. As elsewhere, toString() turns a null result into the text
            // "null".
            ClockStyleConfig.backgroundColor  = savePreferences.getStringPreference(context,"backgroundcolor").toString()
            ClockStyleConfig.picPath= savePreferences.getStringPreference(context,"picPath").toString()

        }
        // Room rejects queries on the main thread by default, so the read runs on Dispatchers.IO.
        // The scope is created here and never cancelled. launch returns at once, so onReceive
        // finishes before any alarm is registered.
        val mCoroutineScope = CoroutineScope(Dispatchers.IO)
        mCoroutineScope.launch {
            // If run() returns null, let is skipped and no alarm is registered.
            val alarms = GetAllAlarmsCoroutine(repository).run()
            alarms?.let {
                for (alarmData in it) {
                    // The alarm flags are stored as text. "true" in any letter case counts as on,
                    // and anything else, including null, counts as off.
                    if (alarmData.isEnabled.equals("true", ignoreCase = true)) {
                        // monday becomes a Boolean at once. The other six days stay as stored and
                        // are compared each time they are tested.
                        val monday = alarmData.monday.equals("true", ignoreCase = true)
                        val sunday = alarmData.sunday
                        val saturday = alarmData.saturday
                        val friday = alarmData.friday
                        val thursday = alarmData.thursday
                        val wednesday = alarmData.wednesday
                        val tuesday = alarmData.tuesday
                        val id = alarmData.alarmId
                        val min = alarmData.minute
                        val hour = alarmData.hour
                        // With no weekday selected, the next occurrence of hour:minute is set as a
                        // one-shot alarm. Otherwise scheduleWeeklyAlarm is called once for each
                        // selected day.
                        if (!monday && !tuesday.equals("true", ignoreCase = true) && !wednesday.equals(
                                "true",
                                ignoreCase = true
                            ) && !thursday.equals("true", ignoreCase = true) && !friday.equals(
                                "true",
                                ignoreCase = true
                            ) && !saturday.equals("true", ignoreCase = true) && !sunday.equals(
                                "true",
                                ignoreCase = true
                            )
                        ) {

                            // hour and min are parsed through toString().toInt(). Text that is not
                            // a whole number throws NumberFormatException, which ends the loop, so
                            // later alarms are not registered.
                            val hours = hour.toString().toInt()
                            val minutes = min.toString().toInt()
                            val idString = id.toString()
                            val intent = Intent(context, AlarmBroadcast::class.java)
                            intent.putExtra("alarmId", idString)
                            // Starts from now and sets today's hours:minutes:00. Milliseconds keep
                            // their current value.
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.HOUR_OF_DAY, hours)
                            calendar.set(Calendar.MINUTE, minutes)
                            calendar.set(Calendar.SECOND, 0)
                            // A time already past moves to tomorrow. At 22:15 with an alarm at
                            // 06:00, today's 06:00 is past, so it becomes tomorrow 06:00. An alarm
                            // at 23:00 stays today.
                            if (calendar.timeInMillis < Calendar.getInstance().timeInMillis) {
                                calendar.add(Calendar.DAY_OF_MONTH, 1)
                            }
                            Log.i(
                                "alarm",
                                "(non-repeating)$hours : $minutes  alarm set for" + calendar.time
                            )

                            val alarmManager = context.applicationContext
                                .getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            // The request code is the alarm id, the same scheme
                            // scheduleWeeklyAlarm uses. Each alarm therefore maps to one
                            // PendingIntent, and registering it again replaces the earlier
                            // schedule.
                            val pendingIntent = PendingIntent.getBroadcast(
                                context,
                                idString.toInt(),
                                intent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            // setExact fires once and does not repeat. From Android 12, exact
                            // alarms need the exact-alarm permission, and without it the platform
                            // throws SecurityException.
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                        } else {

                            // Each selected day calls scheduleWeeklyAlarm with the same id. !! on
                            // hour or min throws NullPointerException if either is null.
                            if (monday) {
                                scheduleWeeklyAlarm(context, Calendar.MONDAY, hour!!.toInt(), min!!.toInt(), id.toString())
                            }
                            if (tuesday.equals("true", ignoreCase = true)) {
                                scheduleWeeklyAlarm(context, Calendar.TUESDAY, hour!!.toInt(), min!!.toInt(), id.toString())
                            }
                            if (wednesday.equals("true", ignoreCase = true)) {
                                scheduleWeeklyAlarm(context, Calendar.WEDNESDAY, hour!!.toInt(), min!!.toInt(), id.toString())
                            }
                            if (thursday.equals("true", ignoreCase = true)) {
                                scheduleWeeklyAlarm(context, Calendar.THURSDAY, hour!!.toInt(), min!!.toInt(), id.toString())
                            }
                            if (friday.equals("true", ignoreCase = true)) {
                                scheduleWeeklyAlarm(context, Calendar.FRIDAY, hour!!.toInt(), min!!.toInt(), id.toString())
                            }
                            if (saturday.equals("true", ignoreCase = true)) {
                                scheduleWeeklyAlarm(context, Calendar.SATURDAY, hour!!.toInt(), min!!.toInt(), id.toString())
                            }
                            if (sunday.equals("true", ignoreCase = true)) {
                                scheduleWeeklyAlarm(context, Calendar.SUNDAY, hour!!.toInt(), min!!.toInt(), id.toString())
                            }
                        }
                    }
                }
            }
        }
        }
    }
}
