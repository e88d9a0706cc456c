/*
 * Handles a broadcast and picks one of two in-memory clock-setting sets, depending on whether
 * context.isMyServiceRunning() reports true. It then persists that set's fields under fixed
 * preference keys. saveActiveClockSettings reads WallpaperConfig and saveAlternateClockSettings
 * reads ClockSettings, but both write the same key names, so the stored values reflect whichever
 * branch of onReceive ran last. Most writes are handed to MyPreferencesSet*Block bodies launched
 * on Dispatchers.IO, and a few JSON blobs are written directly through a SharedPreferences editor.
 * Companion-object counters limit the success toast and analytics event to the first broadcast of
 * a run in one branch, and lastChangeTime throttles calls to the registered
 * WallpaperChangeListener.
 */
package alarm.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.isMyServiceRunning
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.talnoren.analogclock.digitalclock.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sharedpref.MyPreferencesSetBooleanBlock
import sharedpref.MyPreferencesSetIntBlock
import sharedpref.MyPreferencesSetStringBlock

/**
 * Receiver whose onReceive does all the work. The save helpers and the counters live in the
 * companion object, so any code in the process can call or read them without an instance, and
 * every receiver instance shares them.
 */
class ClockWallpaperReceiver : BroadcastReceiver() {

    /**
     * Set again at the start of every onReceive call, so it is non-null whenever the logEvent
     * calls below run. The safe-call there only matters if that assignment is removed or
     * reordered.
     */
    var analytics: FirebaseAnalytics? = null

    /**
     * Everything here is process-wide state shared by all receiver instances. It is held in memory
     * only, so a new process starts again with both counters at 0, no listener and lastChangeTime
     * at 0.
     */
    companion object {
        /**
         * Gate for the toast and analytics event in the branch where isMyServiceRunning() is true.
         * This file only compares it with 0, raises it from 0 to 1, or resets it to 0, so as
         * written here it holds only 0 or 1 and cannot overflow.
         */
        var wallpaperAppliedCount = 0
        /**
         * Same gate for the other branch of onReceive. Each branch resets the other branch's
         * counter, so switching branches lets the toast appear once more on the next broadcast of
         * that branch.
         */
        var wallpaperAppliedCountAlt = 0


        /**
         * Single listener slot: assigning a new listener replaces the previous one, and leaving it
         * null means onReceive notifies nobody. It is invoked on the thread that runs onReceive,
         * which for a BroadcastReceiver is by default the main thread, so the callback must not
         * block.
         */
        var changeListener: WallpaperChangeListener? = null
        /**
         * Wall-clock milliseconds of the last listener notification. It starts at 0, so the first
         * broadcast in a process always passes the one-second check because currentTimeMillis()
         * minus 0 is far above 1000.
         */
        var lastChangeTime = 0L


        /**
         * Copies WallpaperConfig into preferences: six common keys first, then one block chosen by
         * WallpaperConfig.clockType. Callers get control back before any launched write has
         * finished, so code that reads the keys right after this call may still see old values.
         * The three Gson blobs written through an editor are the exception, because apply()
         * updates the in-memory preferences at once.
         */
        fun saveActiveClockSettings(context: Context){
            // Each write below builds its own CoroutineScope on Dispatchers.IO and discards the
            // returned Job. Nothing waits for, orders or cancels these writes, and they may finish
            // in any order. The value argument is evaluated here on the caller's thread, so a
            // later change to WallpaperConfig does not alter a write already launched.
            CoroutineScope(Dispatchers.IO).launch(
                block = MyPreferencesSetBooleanBlock(
                    context,
                    "backgroundcolorChange",
                    WallpaperConfig.backgroundColorChanged
                )
            )

            // Stored as a String taken directly from backgroundColorHex; no parsing or validation
            // of the hex text happens in this file.
            CoroutineScope(Dispatchers.IO).launch(
                block = MyPreferencesSetStringBlock(
                    context,
                    "backgroundcolor",
                    WallpaperConfig.backgroundColorHex
                )
            )
            // Written unconditionally, before the type check. Every clock type therefore records
            // the picture flag even if no branch below matches clockType.
            CoroutineScope(Dispatchers.IO).launch(
                block = MyPreferencesSetBooleanBlock(
                    context,
                    "backgroundpicChange",
                    WallpaperConfig.backgroundPicChanged
                )
            )

            // Written together with backgroundpicChange so both flags describe the same
            // WallpaperConfig snapshot, though the two launches can complete in either order.
            CoroutineScope(Dispatchers.IO).launch(
                block = MyPreferencesSetBooleanBlock(
                    context,
                    "backgroundpicAppBitmap",
                    WallpaperConfig.backgroundPicAppBitmap
                )
            )

            // The backgroundpicuri key receives WallpaperConfig.clockLabel. Anyone changing the
            // source field must keep this pairing in mind, because the key name alone does not
            // reveal it.
            CoroutineScope(Dispatchers.IO).launch(
                block = MyPreferencesSetStringBlock(
                    context,
                    "backgroundpicuri",
                    WallpaperConfig.clockLabel
                )
            )
            // Stores the raw clockType string, which is the same value the equals checks below use
            // to pick a branch. A reader of this key can tell which type-specific keys were last
            // written from WallpaperConfig.
            CoroutineScope(Dispatchers.IO).launch(
                block = MyPreferencesSetStringBlock(
                    context,
                    "clockType",
                    WallpaperConfig.clockType
                )
            )
            // equals(..., true) ignores case, so "Analog" or "ANALOG" also selects this block. The
            // seven literals tested in this method differ from one another even ignoring case, so
            // at most one block runs per call. A clockType matching none of them leaves only the
            // six common keys written.
            if (WallpaperConfig.clockType.equals("analog", true)) {


                 // clockTickSound is written only by the analog blocks of the two save methods, so
                 // switching to another type leaves the last analog value stored untouched.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "clockTickSound",
                         WallpaperConfig.clockTickSound
                     )
                 )
                 // The analog block fills the shared positional keys clockLeft, clockTop,
                 // clockRight, clockBottom, clockWidth and clockHeight from widthPx, marginX,
                 // heightPx, marginY, centerX and centerY, in that order. The digital, emoji, edge
                 // and singlePicture blocks reuse these six key names with their own fields, and
                 // the later write wins.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockLeft",
                         WallpaperConfig.widthPx
                     )
                 )
                 // clockTop is paired with marginX here. Each type block maps these shared keys to
                 // different fields, so code reading clockTop must already know which clockType
                 // produced it.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockTop",
                         WallpaperConfig.marginX
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockRight",
                         WallpaperConfig.heightPx
                     )
                 )
                 // clockBottom follows the same shared-key scheme. A later save for another clock
                 // type overwrites it, because no key in this group carries a type prefix.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockBottom",
                         WallpaperConfig.marginY
                     )
                 )
                 // clockWidth and clockHeight receive centerX and centerY in this block, so the
                 // stored width and height keys hold whatever those two config fields contain.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockWidth",
                         WallpaperConfig.centerX
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockHeight",
                         WallpaperConfig.centerY
                     )
                 )
                 // Unlike the launched writes, this editor work, including Gson serialization,
                 // runs synchronously on the thread that called the method, which from onReceive
                 // is the main thread. A large clockHelper object therefore adds directly to
                 // broadcast handling time.
                 val editor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit()
                 // Gson serializes clockHelper's fields reflectively into a JSON string under
                 // currentClock. If clockHelper is null, Gson produces the text null rather than
                 // throwing, and that text is what gets stored.
                 editor.putString("currentClock", Gson().toJson(WallpaperConfig.clockHelper))
                 // apply() makes the new currentClock value visible to later reads of the same
                 // preferences object immediately and schedules the disk write in the background.
                 // No success result is returned to check.
                 editor.apply()
                 // showDate and smoothSeconds are analog-only keys. No other block in this method
                 // touches them, so their stored values persist across saves of other clock types.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "showDate",
                         WallpaperConfig.showDate
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "smoothSeconds",
                         WallpaperConfig.smoothSeconds
                     )
                 )
                 // Date font, size and color come from labelFontFamily, labelSize and labelColor.
                 // Any Int stored here, including 0 or a negative value, is passed through
                 // unchanged.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "analogDatefont",
                         WallpaperConfig.labelFontFamily
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "analogDateSize",
                         WallpaperConfig.labelSize
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "analogDateColor",
                         WallpaperConfig.labelColor
                     )
                 )
                 // The analogBateryColor key name is spelled as shown. Any reader must use exactly
                 // this string, because preference keys are matched literally.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "analogBateryColor",
                         WallpaperConfig.textColor
                     )
                 )
                 // Battery size and font come from fontSize and fontFamily. Like the other Int
                 // writes, no range check happens here, so validation has to happen wherever the
                 // values are set or read.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "analogBatterySize",
                         WallpaperConfig.fontSize
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "analogBatteryfont",
                         WallpaperConfig.fontFamily
                     )
                 )
                 // Boolean flag for the analog battery display. The alternate save writes the same
                 // key from ClockSettings.isEnabled, so the last branch of onReceive decides which
                 // source is stored.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "isShowBatteryAnalog",
                         WallpaperConfig.isShowBatteryAnalog
                     )
                 )
                 // toInt() narrows hourHandLength before storing. If it holds a fraction, the
                 // digits after the point are dropped toward zero, for example 42.9 becomes 42 and
                 // -1.5 becomes -1, so fractional precision is lost in preferences.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockX",
                         WallpaperConfig.hourHandLength.toInt()
                     )
                 )
                 // clockY gets minuteHandLength truncated the same way. A value of 0.99 is stored
                 // as 0, which a reader cannot tell apart from a true zero.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockY",
                         WallpaperConfig.minuteHandLength.toInt()
                     )
                 )
                 // The analog date format key stores subtitleText unchanged as a String. No format
                 // validation is done here.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetStringBlock(
                         context,
                         "dateFormatAnalog",
                         WallpaperConfig.subtitleText
                     )
                 )
                 // The isTimeSpeechAnalog key takes WallpaperConfig.isDirty. Each type block
                 // stores its own speech flag under a type-suffixed key, so these values do not
                 // overwrite one another.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "isTimeSpeechAnalog",
                         WallpaperConfig.isDirty
                     )
                 )
            }

            // The digital block writes the six shared positional keys and clockX/clockY from
            // hour/second/minute hand widths, hourHandStyle, lineSpacing, fontWeight and two hand
            // scales. It then adds the digital colors, fonts and flags. The singlePicture block
            // repeats most of these keys with the same sources.
            if (WallpaperConfig.clockType.equals("digital", true)) {


                 // clockLeft here comes from hourHandWidth. The analog block writes the same key
                 // from widthPx, so the stored number's meaning depends on which block ran last.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockLeft",
                         WallpaperConfig.hourHandWidth
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockTop",
                         WallpaperConfig.secondHandWidth
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockRight",
                         WallpaperConfig.minuteHandWidth
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockBottom",
                         WallpaperConfig.hourHandStyle
                     )
                 )
                 // clockWidth and clockHeight come from lineSpacing and fontWeight in both the
                 // digital and singlePicture blocks, so switching between those two types writes
                 // identical values to these keys.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockWidth",
                         WallpaperConfig.lineSpacing
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockHeight",
                         WallpaperConfig.fontWeight
                     )
                 )
                 // hourHandScale and minuteHandScale are truncated by toInt(). A scale of 1.75 is
                 // stored as 1, so any fractional part never reaches preferences.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockX",
                         WallpaperConfig.hourHandScale.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockY",
                         WallpaperConfig.minuteHandScale.toInt()
                     )
                 )

                 // digitalTimeColor is launched twice in this block from secondHandStyle, and
                 // digitalClockDateColor twice from minuteStyle. Both launches of a key carry the
                 // same value captured at launch, so whichever finishes last stores the same
                 // number.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalTimeColor",
                         WallpaperConfig.secondHandStyle
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalClockDateColor",
                         WallpaperConfig.minuteStyle
                     )
                 )
                 // digitalFont is written as secondHandScale.toInt(). A stored font index
                 // therefore ignores any fractional part; for example 3.6 becomes 3.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalFont",
                         WallpaperConfig.secondHandScale.toInt()
                     )
                 )
                 // clockDesign is written only by the digital blocks and never by singlePicture.
                 // After a singlePicture save, the key still holds whatever a previous digital
                 // save left there.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetStringBlock(
                         context,
                         "clockDesign",
                         WallpaperConfig.secondaryText
                     )
                 )

                 // digitalDateFont and digitalTimeFont are String keys filled from primaryText and
                 // customText. They are shared with the singlePicture block, which writes them
                 // from the same fields.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetStringBlock(
                         context,
                         "digitalDateFont",
                         WallpaperConfig.primaryText
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetStringBlock(
                         context,
                         "digitalTimeFont",
                         WallpaperConfig.customText
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalClockDateColor",
                         WallpaperConfig.minuteStyle
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalTimeColor",
                         WallpaperConfig.secondHandStyle
                     )
                 )
                 // is24Digital is shared with the singlePicture block, so both types read and
                 // write one 24-hour flag rather than keeping separate ones.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "is24Digital",
                         WallpaperConfig.is24Digital
                     )
                 )
                 // isTimeSpeechDigital takes isPanelOpen here and again in the singlePicture
                 // block, so those two types share one stored speech flag.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "isTimeSpeechDigital",
                         WallpaperConfig.isPanelOpen
                     )
                 )
                 // The isshowBatteryDigital key starts with a lower-case s after "is", as shown.
                 // Key lookups are exact, so a reader spelling it isShowBatteryDigital would miss
                 // it.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "isshowBatteryDigital",
                         WallpaperConfig.isShowBatteryDigital
                     )
                 )
                 // digitaldayFont is a String key, while the AM/PM and second date fonts below are
                 // Int keys. Readers must use the matching getter type for each key or the stored
                 // type will not match.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetStringBlock(
                         context,
                         "digitaldayFont",
                         WallpaperConfig.customLabel
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalClockAmpmFont",
                         WallpaperConfig.primaryFontRes
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalClockDayColor",
                         WallpaperConfig.hourStyle
                     )
                 )
                 // The AM/PM color comes from clockStyle and the day color from hourStyle. No
                 // other block in this method writes these two keys.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalClockAmpmColor",
                         WallpaperConfig.clockStyle
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitaldate2Font",
                         WallpaperConfig.secondaryFontRes
                     )
                 )
                 // digitaldate2Color closes the digital block. Together with digitaldate2Font it
                 // is written only by the digital blocks of the two save methods.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitaldate2Color",
                         WallpaperConfig.dialStyle
                     )
                 )
            }

            // The emoji block writes its emoji-prefixed keys first, then the shared positional
            // keys and clockX/clockY last. Because launches run unordered, this source order only
            // affects when each write is queued, not which finishes first.
            if (WallpaperConfig.clockType.equals("emoji", true)) {
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiCategory",
                         WallpaperConfig.markerGap
                     )
                 )
                 // emojiPath is stored as an Int from iconRes, not as a String path, so readers
                 // must fetch it with an Int getter.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiPath",
                         WallpaperConfig.iconRes
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiTimebackgroundColor",
                         WallpaperConfig.styleIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiTimeTextColor",
                         WallpaperConfig.outlineIndex
                     )
                 )
                 // emojiIsCircle is the only Boolean in the block apart from the battery, 24-hour
                 // and speech flags further down. All other emoji settings are Int or String.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "emojiIsCircle",
                         WallpaperConfig.emojiIsCircle
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiBoundaryColor",
                         WallpaperConfig.zoomIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojitimeFontname",
                         WallpaperConfig.fontStyle
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojidateFontname",
                         WallpaperConfig.fontSizeIndex
                     )
                 )
                 // emojiTimeFontsize and emojidateFontsize come from fontSizeScale and
                 // shadowRadius after toInt(). A size of 17.8 is stored as 17, so the stored size
                 // can be up to one unit below the in-memory value.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiTimeFontsize",
                         WallpaperConfig.fontSizeScale.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojidateFontsize",
                         WallpaperConfig.shadowRadius.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiClockDateColor",
                         WallpaperConfig.selectedIndex2
                     )
                 )
                 // emojiBoxessize is maxZoom truncated to Int. A value below 1, such as 0.5, is
                 // stored as 0.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiBoxessize",
                         WallpaperConfig.maxZoom.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiBatteryFontname",
                         WallpaperConfig.fontFamily2
                     )
                 )
                 // emojiBatteryFontsize is labelWidth.toInt(), and emojiTimeCorner further down is
                 // borderWidth.toInt(). Both lose their fractional part in the same way as the
                 // other truncated sizes.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiBatteryFontsize",
                         WallpaperConfig.labelWidth.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiBatteryColor",
                         WallpaperConfig.radiusIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiTimeCorner",
                         WallpaperConfig.borderWidth.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiOuterBoxRadius",
                         WallpaperConfig.markerEnabledIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "emojiOuterBoxStroke",
                         WallpaperConfig.dialMarkCount
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "isshowBatteryEmoji",
                         WallpaperConfig.isShowBatteryEmoji
                     )
                 )
                 // dateformatEmoji stores the String from timeFormat. Like the other date-format
                 // keys, its content is not checked before storing.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetStringBlock(
                         context,
                         "dateformatEmoji",
                         WallpaperConfig.timeFormat
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "is24Emoji",
                         WallpaperConfig.is24Emoji
                     )
                 )
                 // From here the emoji block overwrites the shared clockLeft through clockHeight
                 // keys with cacheIndex, ledIndex, dialIndex, sizeIndex, markerWidth and
                 // markerHeight. Any value left there by another clock type is replaced.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockLeft",
                         WallpaperConfig.cacheIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockTop",
                         WallpaperConfig.ledIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockRight",
                         WallpaperConfig.dialIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockBottom",
                         WallpaperConfig.sizeIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockWidth",
                         WallpaperConfig.markerWidth
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockHeight",
                         WallpaperConfig.markerHeight
                     )
                 )
                 // clockX receives scaleX as is, and clockY receives scaleY.toInt(). Only the
                 // second value goes through narrowing here.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockX",
                         WallpaperConfig.scaleX
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockY",
                         WallpaperConfig.scaleY.toInt()
                     )
                 )
                 // isTimeSpeechEmoji is taken from isAnimating, closing the emoji block. As with
                 // the other speech flags, its key is specific to this clock type.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "isTimeSpeechEmoji",
                         WallpaperConfig.isAnimating
                     )
                 )
            }
            // The edge block writes its speech and left-edge flags first, then edge styling keys,
            // then the shared positional keys. Its bateryBackgroundColor and
            // batteryBackgroundResource keys are written only by the edge blocks of the two save
            // methods.
            if (WallpaperConfig.clockType.equals("edge", true)) {
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "isTimeSpeechEdge",
                         WallpaperConfig.isSynced
                     )
                 )
                 // isLeftEdge records which screen side the edge clock uses, taken from
                 // WallpaperConfig.isLeftEdge. It is written only by the edge blocks.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "isLeftEdge",
                         WallpaperConfig.isLeftEdge
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "edgeCategory",
                         WallpaperConfig.dialMarkIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "timeTextColor",
                         WallpaperConfig.dialGap
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "timeBackgroundColor",
                         WallpaperConfig.handIndex2
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "timeBackgroundResource",
                         WallpaperConfig.handStyleIndex
                     )
                 )
                 // timeFontsize is dialScale.toInt(), and dateFontsize below is
                 // labelOpacity.toInt(). Both drop fractions, so for example 0.8 becomes 0.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "timeFontsize",
                         WallpaperConfig.dialScale.toInt()
                     )
                 )
                 // timeFontname and dateFontname hold Int values from digitalFontRes and
                 // digitalFontFamily, so they are stored as numbers rather than font-name strings.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "timeFontname",
                         WallpaperConfig.digitalFontRes
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "dateTextColor",
                         WallpaperConfig.markerColorIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "dateBackgroundResource",
                         WallpaperConfig.counterIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "dateFontsize",
                         WallpaperConfig.labelOpacity.toInt()
                     )
                 )

                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "dateFontname",
                         WallpaperConfig.digitalFontFamily
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "edgeBatteryFontname",
                         WallpaperConfig.secondFontRes
                     )
                 )
                 // edgeBatteryFontsize truncates labelSpacing. It shares the battery styling with
                 // edgeBatteryFontname and edgeBatteryColor, all of which are Int keys.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "edgeBatteryFontsize",
                         WallpaperConfig.labelSpacing.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "edgeBatteryColor",
                         WallpaperConfig.selectedItem
                     )
                 )
                 // dateformatEdge takes dateFormatDefault as a String. It is unrelated to the
                 // dateFormatAnalog or dateformatEmoji keys, so each type keeps its own format.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetStringBlock(
                         context,
                         "dateformatEdge",
                         WallpaperConfig.dateFormatDefault
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "is24Edge",
                         WallpaperConfig.is24Edge
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "isshowBatteryEdge",
                         WallpaperConfig.isShowBatteryEdge
                     )
                 )
                 // The bateryBackgroundColor key is spelled as shown, while
                 // batteryBackgroundResource below is spelled differently. Readers have to match
                 // each exact string.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "bateryBackgroundColor",
                         WallpaperConfig.barWidth
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "batteryBackgroundResource",
                         WallpaperConfig.barHeight
                     )
                 )
                 // The edge block now overwrites the six shared positional keys with hourSize,
                 // secondSize, minuteSize, markerCount, markStyleIndex and ringIndex.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockLeft",
                         WallpaperConfig.hourSize
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockTop",
                         WallpaperConfig.secondSize
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockRight",
                         WallpaperConfig.minuteSize
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockBottom",
                         WallpaperConfig.markerCount
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockWidth",
                         WallpaperConfig.markStyleIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockHeight",
                         WallpaperConfig.ringIndex
                     )
                 )
                 // clockX and clockY close the edge block as tickScale and labelScale truncated to
                 // Int, so for example 2.4 is stored as 2.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockX",
                         WallpaperConfig.tickScale.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockY",
                         WallpaperConfig.labelScale.toInt()
                     )
                 )
            }
            // The singlePicture block mirrors the digital block's positional, color and font keys
            // with the same WallpaperConfig sources. It adds three digital font-size keys and
            // digitalDateformatSingleClock, and leaves clockDesign, the battery flag and the
            // day/AM-PM/date2 keys untouched.
            if (WallpaperConfig.clockType.equals("singlePicture", true)) {
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockLeft",
                         WallpaperConfig.hourHandWidth
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockTop",
                         WallpaperConfig.secondHandWidth
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockRight",
                         WallpaperConfig.minuteHandWidth
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockBottom",
                         WallpaperConfig.hourHandStyle
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockWidth",
                         WallpaperConfig.lineSpacing
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockHeight",
                         WallpaperConfig.fontWeight
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockX",
                         WallpaperConfig.hourHandScale.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "clockY",
                         WallpaperConfig.minuteHandScale.toInt()
                     )
                 )
                 // As in the digital block, digitalTimeColor and digitalClockDateColor are each
                 // launched twice here with the same source fields. The final stored value is the
                 // same whichever launch finishes last.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalTimeColor",
                         WallpaperConfig.secondHandStyle
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalClockDateColor",
                         WallpaperConfig.minuteStyle
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalFont",
                         WallpaperConfig.secondHandScale.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetStringBlock(
                         context,
                         "digitalDateFont",
                         WallpaperConfig.primaryText
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetStringBlock(
                         context,
                         "digitalTimeFont",
                         WallpaperConfig.customText
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalClockDateColor",
                         WallpaperConfig.minuteStyle
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalTimeColor",
                         WallpaperConfig.secondHandStyle
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "is24Digital",
                         WallpaperConfig.is24Digital
                     )
                 )
                 // The three font sizes come from textSize, tickWidth and tickLength truncated to
                 // Int. A 14.5 size, for example, is stored as 14.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitaldayFontsize",
                         WallpaperConfig.textSize.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitaldateFontsize",
                         WallpaperConfig.tickWidth.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "digitalTimeFontsize",
                         WallpaperConfig.tickLength.toInt()
                     )
                 )
                 // digitalDateformatSingleClock is separate from the digital date-font keys, so a
                 // singlePicture date pattern does not overwrite the digital block's Strings.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetStringBlock(
                         context,
                         "digitalDateformatSingleClock",
                         WallpaperConfig.dateFormat
                     )
                 )
                 // The singlePicture block also writes isTimeSpeechDigital from isPanelOpen, the
                 // same source as the digital block, so the two types share one speech flag.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "isTimeSpeechDigital",
                         WallpaperConfig.isPanelOpen
                     )
                 )
            }
            // The neon block uses neon-prefixed positional keys, so it never overwrites clockLeft
            // through clockY. The values another type left there survive a neon save.
            if (WallpaperConfig.clockType.equals("neon", true)) {

                 // This editor write runs synchronously on the caller's thread before any neon
                 // launch is queued. neonClockDetails is therefore visible to same-process readers
                 // even before the Int keys below have been stored.
                 val editor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit()
                 // themeManager is serialized by Gson into JSON. A null themeManager is stored as
                 // the text null.
                 editor.putString("neonClockDetails", Gson().toJson(WallpaperConfig.themeManager))
                 editor.apply()
                 // neonClockLeft through neonClockHeight come from rotationIndex, neonClockRight,
                 // shadowIndex, textIndex, neonClockWidth and frameIndex2. Note that Right is
                 // written before Top and Bottom, which does not matter since the keys are
                 // distinct.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "neonClockLeft",
                         WallpaperConfig.rotationIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "neonClockRight",
                         WallpaperConfig.neonClockRight
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "neonClockTop",
                         WallpaperConfig.shadowIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "neonClockBottom",
                         WallpaperConfig.textIndex
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "neonClockWidth",
                         WallpaperConfig.neonClockWidth
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "neonClockHeight",
                         WallpaperConfig.frameIndex2
                     )
                 )
                 // neonClockX and neonClockY truncate handScale and handWidthScale. A scale of 0.9
                 // is stored as 0.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "neonClockX",
                         WallpaperConfig.handScale.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "neonClockY",
                         WallpaperConfig.handWidthScale.toInt()
                     )
                 )
                 // neonIsTimeSpeech puts the type name first, unlike the other speech keys that
                 // end with the type. Readers must use this exact order.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetBooleanBlock(
                         context,
                         "neonIsTimeSpeech",
                         WallpaperConfig.isFocused
                     )
                 )
            }
            // The text block also writes its JSON blob directly, then eight textClock-prefixed Int
            // keys. Like neon, it leaves the shared positional keys unchanged.
            if (WallpaperConfig.clockType.equals("text", true)) {
                 val editor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit()
                 // styleProvider is serialized by Gson, and the result replaces any previous
                 // textClockDetails value in full. No merging with the old JSON happens.
                 editor.putString("textClockDetails", Gson().toJson(WallpaperConfig.styleProvider))
                 editor.apply()
                 // textClockLeft through textClockHeight come from dialTickCount, minuteTickCount,
                 // secondTickCount, hourTickCount, lastIndex2 and nextIndex.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "textClockLeft",
                         WallpaperConfig.dialTickCount
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "textClockRight",
                         WallpaperConfig.minuteTickCount
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "textClockTop",
                         WallpaperConfig.secondTickCount
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "textClockBottom",
                         WallpaperConfig.hourTickCount
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "textClockWidth",
                         WallpaperConfig.lastIndex2
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "textClockHeight",
                         WallpaperConfig.nextIndex
                     )
                 )
                 // opacity and opacityScale are truncated to Int for textClockX and textClockY. A
                 // value of 0.5 is therefore stored as 0.
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "textClockX",
                         WallpaperConfig.opacity.toInt()
                     )
                 )
                 CoroutineScope(Dispatchers.IO).launch(
                     block = MyPreferencesSetIntBlock(
                         context,
                         "textClockY",
                         WallpaperConfig.opacityScale.toInt()
                     )
                 )
            }
        }

        /**
         * Writes the same keys as saveActiveClockSettings but reads ClockSettings, choosing the
         * type block by ClockSettings.styleName instead of clockType. The field behind each key
         * differs from the active save, so a reader only gets consistent meaning if it knows which
         * method ran last.
         */
        fun saveAlternateClockSettings(context: Context){
            // The launched-write pattern matches the other save: a fresh IO scope per key, values
            // captured at launch on the caller's thread, and no waiting or ordering.
            CoroutineScope(Dispatchers.IO).launch(
                block = MyPreferencesSetBooleanBlock(
                    context,
                    "backgroundcolorChange",
                    ClockSettings.backgroundColorChanged
                )
            )

            CoroutineScope(Dispatchers.IO).launch(
                block = MyPreferencesSetStringBlock(
                    context,
                    "backgroundcolor",
                    ClockSettings.backgroundColorHex
                )
            )
            CoroutineScope(Dispatchers.IO).launch(
                block = MyPreferencesSetBooleanBlock(
                    context,
                    "backgroundpicChange",
                    ClockSettings.backgroundPicChanged
                )
            )

            CoroutineScope(Dispatchers.IO).launch(
                block = MyPreferencesSetBooleanBlock(
                    context,
                    "backgroundpicAppBitmap",
                    ClockSettings.backgroundPicAppBitmap
                )
            )

            // backgroundpicuri is filled from ClockSettings.customText here, while the other save
            // uses WallpaperConfig.clockLabel for the same key.
            CoroutineScope(Dispatchers.IO).launch(
                block = MyPreferencesSetStringBlock(
                    context,
                    "backgroundpicuri",
                    ClockSettings.customText
                )
            )
            // clockType is stored from styleName, so after this method the stored type reflects
            // ClockSettings rather than WallpaperConfig.
            CoroutineScope(Dispatchers.IO).launch(
                block = MyPreferencesSetStringBlock(
                    context,
                    "clockType",
                    ClockSettings.styleName
                )
            )
            // styleName is matched without regard to case against the same seven literals as the
            // other save, so at most one block runs. A name matching none of them writes only the
            // six common keys.
            if (ClockSettings.styleName.equals("analog", true)) {


                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetBooleanBlock(
                        context,
                        "clockTickSound",
                        ClockSettings.isSoundEnabled
                    )
                )
                // The shared positional keys take fontSize, clockWidth, fontColor, clockHeight,
                // scaleX and offsetX in this block. Their meaning differs from the analog block of
                // the other save even though the key names are the same.
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "clockLeft",
                        ClockSettings.fontSize
                    )
                )
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "clockTop",
                        ClockSettings.clockWidth
                    )
                )
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "clockRight",
                        ClockSettings.fontColor
                    )
                )
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "clockBottom",
                        ClockSettings.clockHeight
                    )
                )
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "clockWidth",
                        ClockSettings.scaleX
                    )
                )
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "clockHeight",
                        ClockSettings.offsetX
                    )
                )
                // This synchronous editor write runs on the caller's thread and serializes
                // ClockSettings.store into currentClock. It replaces whatever the other save
                // stored there from clockHelper.
                val editor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit()
                editor.putString("currentClock", Gson().toJson(ClockSettings.store))
                editor.apply()
                // showDate and smoothSeconds come from isDayMode and isWeekdayVisible. No other
                // block here writes them.
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetBooleanBlock(
                        context,
                        "showDate",
                        ClockSettings.isDayMode
                    )
                )
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetBooleanBlock(
                        context,
                        "smoothSeconds",
                        ClockSettings.isWeekdayVisible
                    )
                )
                // The analog date and battery font, size and color keys receive the primary and
                // secondary font, size and color fields, stored without any range check.
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "analogDatefont",
                        ClockSettings.primaryFontId
                    )
                )
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "analogDateSize",
                        ClockSettings.primaryFontSize
                    )
                )
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "analogDateColor",
                        ClockSettings.primaryColor
                    )
                )
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "analogBateryColor",
                        ClockSettings.secondaryColor
                    )
                )
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "analogBatterySize",
                        ClockSettings.secondaryFontSize
                    )
                )
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "analogBatteryfont",
                        ClockSettings.secondaryFontId
                    )
                )
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetBooleanBlock(
                        context,
                        "isShowBatteryAnalog",
                        ClockSettings.isEnabled
                    )
                )
                // scaleFactor and zoomFactor are truncated to Int for clockX and clockY. A zoom of
                // 1.5 is stored as 1.
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "clockX",
                        ClockSettings.scaleFactor.toInt()
                    )
                )
                CoroutineScope(Dispatchers.IO).launch(
                    block = MyPreferencesSetIntBlock(
                        context,
                        "clockY",
                        ClockSettings.zoomFactor.toInt()
                    )
                )

                // dateFormatAnalog stores dateFormat, and the next write stores isTimeSpeechAnalog
                // from isShadowEnabled. These close the analog block.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetStringBlock(
                        context,
                        "dateFormatAnalog",
                        ClockSettings.dateFormat
                    ))

                    CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "isTimeSpeechAnalog",
                        ClockSettings.isShadowEnabled
                    ))
            }

            // The alternate digital block mirrors the active one key for key. It includes the
            // repeated digitalTimeColor and digitalClockDateColor writes, here from handShape and
            // textStyle.
            if (ClockSettings.styleName.equals("digital", true)) {


                // The shared positional keys come from hourColor, dateColor, minuteColor,
                // backgroundColor, tickStyle and borderStyle in both this block and the alternate
                // singlePicture block.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockLeft",
                        ClockSettings.hourColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockTop",
                        ClockSettings.dateColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockRight",
                        ClockSettings.minuteColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockBottom",
                        ClockSettings.backgroundColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockWidth",
                        ClockSettings.tickStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockHeight",
                        ClockSettings.borderStyle
                    ))
                // hourHandWidth and minuteHandWidth are truncated by toInt() for clockX and
                // clockY. The same two expressions appear in the singlePicture block.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockX",
                        ClockSettings.hourHandWidth.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockY",
                        ClockSettings.minuteHandWidth.toInt()
                    ))

                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalTimeColor",
                        ClockSettings.handShape
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalClockDateColor",
                        ClockSettings.textStyle
                    ))
                // digitalFont is textSize.toInt(), so a size of 11.9 is stored as 11.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalFont",
                        ClockSettings.textSize.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetStringBlock(
                        context,
                        "clockDesign",
                        ClockSettings.secondaryText
                    ))

                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetStringBlock(
                        context,
                        "digitalDateFont",
                        ClockSettings.labelText
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetStringBlock(
                        context,
                        "digitalTimeFont",
                        ClockSettings.timeFormat
                    ))
                // These repeat the digitalClockDateColor and digitalTimeColor launches made above
                // from the same fields. The final stored value is the same regardless of which
                // launch finishes last.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalClockDateColor",
                        ClockSettings.textStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalTimeColor",
                        ClockSettings.handShape
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "is24Digital",
                        ClockSettings.isDigitalMode
                    ))
                // isTimeSpeechDigital takes isShowSeconds here and in the alternate singlePicture
                // block, so both types share this stored flag.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "isTimeSpeechDigital",
                        ClockSettings.isShowSeconds
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "isshowBatteryDigital",
                        ClockSettings.isBlinking
                    ))
                // digitaldayFont is a String from fontFile, while the other digital font keys
                // below store Int ids.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetStringBlock(
                        context,
                        "digitaldayFont",
                        ClockSettings.fontFile
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalClockAmpmFont",
                        ClockSettings.displayFontId
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalClockDayColor",
                        ClockSettings.displayStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalClockAmpmColor",
                        ClockSettings.displayWeight
                    ))
                // digitaldate2Font and digitaldate2Color close the block with date2FontId and
                // tertiaryWeight.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitaldate2Font",
                        ClockSettings.date2FontId
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitaldate2Color",
                        ClockSettings.tertiaryWeight
                    ))
            }

            // The alternate emoji block writes the same emoji keys as the active one, then
            // overwrites the shared positional keys and clockX/clockY with ClockSettings digit and
            // label fields.
            if (ClockSettings.styleName.equals("emoji", true)) {
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiCategory",
                        ClockSettings.dividerStyle
                    ))
                // emojiPath receives the Int wallpaperImage, so the key holds a number here just
                // as it does in the active save.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiPath",
                        ClockSettings.wallpaperImage
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiTimebackgroundColor",
                        ClockSettings.ringColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiTimeTextColor",
                        ClockSettings.ringWidth
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "emojiIsCircle",
                        ClockSettings.isDateVisible
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiBoundaryColor",
                        ClockSettings.dateStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojitimeFontname",
                        ClockSettings.tickLength
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojidateFontname",
                        ClockSettings.tickWidth
                    ))
                // dividerWidth and tickSpacing are truncated to Int for the two font-size keys, so
                // for example 9.99 becomes 9.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiTimeFontsize",
                        ClockSettings.dividerWidth.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojidateFontsize",
                        ClockSettings.tickSpacing.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiClockDateColor",
                        ClockSettings.labelBackground
                    ))
                // emojiBoxessize is maxValue.toInt(), and emojiTimeCorner below is
                // minValue.toInt(). Both are narrowed the same way before storing.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiBoxessize",
                        ClockSettings.maxValue.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiBatteryFontname",
                        ClockSettings.dividerFont
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiBatteryFontsize",
                        ClockSettings.dividerHeight.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiBatteryColor",
                        ClockSettings.shadowOffset
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiTimeCorner",
                        ClockSettings.minValue.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiOuterBoxRadius",
                        ClockSettings.alarmColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "emojiOuterBoxStroke",
                        ClockSettings.hourCount
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "isshowBatteryEmoji",
                        ClockSettings.isDividerVisible
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetStringBlock(
                        context,
                        "dateformatEmoji",
                        ClockSettings.timeLayout
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "is24Emoji",
                        ClockSettings.isNightMode
                    ))
                // The shared positional keys now receive digitStyle, digitSecondaryColor,
                // digitSpacing, fontStyle, labelStyle and labelColor. Any values left by another
                // clock type are replaced.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockLeft",
                        ClockSettings.digitStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockTop",
                        ClockSettings.digitSecondaryColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockRight",
                        ClockSettings.digitSpacing
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockBottom",
                        ClockSettings.fontStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockWidth",
                        ClockSettings.labelStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockHeight",
                        ClockSettings.labelColor
                    ))
                // labelScale and labelOffset are truncated to Int for clockX and clockY. A
                // negative offset such as -2.7 becomes -2.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockX",
                        ClockSettings.labelScale.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockY",
                        ClockSettings.labelOffset.toInt()
                    ))
                // isTimeSpeechEmoji comes from isVibrating, closing the alternate emoji block.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "isTimeSpeechEmoji",
                        ClockSettings.isVibrating
                    ))
            }
            // The alternate edge block writes the same keys as the active one in a different
            // order, with isTimeSpeechEdge near the end. The order has no effect, because every
            // key is distinct and launches run unordered.
            if (ClockSettings.styleName.equals("edge", true)) {
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "isLeftEdge",
                        ClockSettings.isBorderVisible
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "edgeCategory",
                        ClockSettings.gapStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "timeTextColor",
                        ClockSettings.gapSize
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "timeBackgroundColor",
                        ClockSettings.gapColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "timeBackgroundResource",
                        ClockSettings.gapMargin
                    ))
                // timeFontsize is outlineScale.toInt(), and dateFontsize below is
                // glossLevel.toInt(). Both drop any fraction toward zero.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "timeFontsize",
                        ClockSettings.outlineScale.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "timeFontname",
                        ClockSettings.digitFontId
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "dateTextColor",
                        ClockSettings.outlineStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "dateBackgroundResource",
                        ClockSettings.outlineWidth
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "dateFontsize",
                        ClockSettings.glossLevel.toInt()
                    ))

                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "dateFontname",
                        ClockSettings.titleDigitFontId
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "edgeBatteryFontname",
                        ClockSettings.titleFontId
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "edgeBatteryFontsize",
                        ClockSettings.glossSize.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "edgeBatteryColor",
                        ClockSettings.titleColor
                    ))
                // dateformatEdge comes from amPmFormat, and is24Edge from isFontBold. Both are
                // stored as given.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetStringBlock(
                        context,
                        "dateformatEdge",
                        ClockSettings.amPmFormat
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "is24Edge",
                        ClockSettings.isFontBold
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "isshowBatteryEdge",
                        ClockSettings.isTitleVisible
                    ))
                // The edge positional keys are filled from the hour/second/minute marker styles,
                // markerLength, borderColor and borderAlpha. borderWidth and borderHeight are
                // truncated for clockX and clockY.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockLeft",
                        ClockSettings.hourMarkerStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockTop",
                        ClockSettings.secondMarkerStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockRight",
                        ClockSettings.minuteMarkerStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockBottom",
                        ClockSettings.markerLength
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockWidth",
                        ClockSettings.borderColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockHeight",
                        ClockSettings.borderAlpha
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockX",
                        ClockSettings.borderWidth.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockY",
                        ClockSettings.borderHeight.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "isTimeSpeechEdge",
                        ClockSettings.isAlarmEnabled
                    ))
                // The two edge battery background keys come from amPmStyle and amPmAlpha, closing
                // the alternate edge block.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "bateryBackgroundColor",
                        ClockSettings.amPmStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "batteryBackgroundResource",
                        ClockSettings.amPmAlpha
                    ))
            }
            // The alternate singlePicture block mirrors the alternate digital block's positional,
            // color and font keys. It stores dayFontSize and dateFontSize directly as Ints, with
            // only digitSpacing passed through toInt().
            if (ClockSettings.styleName.equals("singlePicture", true)) {
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockLeft",
                        ClockSettings.hourColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockTop",
                        ClockSettings.dateColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockRight",
                        ClockSettings.minuteColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockBottom",
                        ClockSettings.backgroundColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockWidth",
                        ClockSettings.tickStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockHeight",
                        ClockSettings.borderStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockX",
                        ClockSettings.hourHandWidth.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "clockY",
                        ClockSettings.minuteHandWidth.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalTimeColor",
                        ClockSettings.handShape
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalClockDateColor",
                        ClockSettings.textStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalFont",
                        ClockSettings.textSize.toInt()
                    ))

                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetStringBlock(
                        context,
                        "digitalDateFont",
                        ClockSettings.labelText
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetStringBlock(
                        context,
                        "digitalTimeFont",
                        ClockSettings.timeFormat
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalClockDateColor",
                        ClockSettings.textStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalTimeColor",
                        ClockSettings.handShape
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "is24Digital",
                        ClockSettings.isDigitalMode
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitaldayFontsize",
                        ClockSettings.dayFontSize
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitaldateFontsize",
                        ClockSettings.dateFontSize
                    ))
                // digitalTimeFontsize is digitSpacing.toInt(), while the emoji block passes the
                // same field straight to clockRight without conversion.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "digitalTimeFontsize",
                        ClockSettings.digitSpacing.toInt()
                    ))
                // digitalDateformatSingleClock stores dateLayoutPattern, separate from the digital
                // font String keys written above.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetStringBlock(
                        context,
                        "digitalDateformatSingleClock",
                        ClockSettings.dateLayoutPattern
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "isTimeSpeechDigital",
                        ClockSettings.isShowSeconds
                    ))
            }
            // The alternate neon block writes neonClockDetails synchronously from configHolder,
            // then the neon-prefixed Int keys and neonIsTimeSpeech. The shared positional keys are
            // not touched.
            if (ClockSettings.styleName.equals("neon", true)) {

                val editor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit()
                editor.putString("neonClockDetails", Gson().toJson(ClockSettings.configHolder))
                editor.apply()
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "neonClockLeft",
                        ClockSettings.glowColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "neonClockRight",
                        ClockSettings.glowRadius
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "neonClockTop",
                        ClockSettings.soundVolume
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "neonClockBottom",
                        ClockSettings.alphaLevel
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "neonClockWidth",
                        ClockSettings.sweepColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "neonClockHeight",
                        ClockSettings.sweepWidth
                    ))
                // sweepAngle and sweepSpeed are truncated to Int for neonClockX and neonClockY. An
                // angle of 359.9 is stored as 359.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "neonClockX",
                        ClockSettings.sweepAngle.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "neonClockY",
                        ClockSettings.sweepSpeed.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetBooleanBlock(
                        context,
                        "neonIsTimeSpeech",
                        ClockSettings.isAutoBrightness
                    ))
            }
            // The alternate text block serializes defaultsHolder into textClockDetails, then
            // writes the textClock-prefixed keys from second, AM/PM, shadow, tick and trail colors
            // and styles.
            if (ClockSettings.styleName.equals("text", true)) {

                val editor = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit()
                editor.putString("textClockDetails", Gson().toJson(ClockSettings.defaultsHolder))
                editor.apply()
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "textClockLeft",
                        ClockSettings.secondColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "textClockRight",
                        ClockSettings.amPmColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "textClockTop",
                        ClockSettings.shadowColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "textClockBottom",
                        ClockSettings.tickColor
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "textClockWidth",
                        ClockSettings.trailStyle
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "textClockHeight",
                        ClockSettings.trailColor
                    ))
                // trailLength and trailAlpha lose their fractions through toInt(), so an alpha of
                // 0.6 is stored as 0.
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "textClockX",
                        ClockSettings.trailLength.toInt()
                    ))
                CoroutineScope(Dispatchers.IO).launch(block = MyPreferencesSetIntBlock(
                        context,
                        "textClockY",
                        ClockSettings.trailAlpha.toInt()
                    ))
            }

        }
    }

    /**
     * The order of work is fixed: pick a branch and clear flags, save and maybe toast, then
     * throttle the listener. The save and toast run on every broadcast, while the early return
     * only skips the listener call.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // Debug log on every broadcast, written before any branch or throttle check, so it appears
        // even when the listener is later skipped.
        Log.d("wallpaperReceiverOnReceive", "onReceive: receive called")

        // Fetches the analytics instance from the receiving context on each call. It is only used
        // when a success event is logged below.
        analytics = FirebaseAnalytics.getInstance(context)
        // isMyServiceRunning is an extension on Context; a true result selects the WallpaperConfig
        // save and false selects the ClockSettings save.
        if (context.isMyServiceRunning()) {
            // Clearing the other branch's counter means that if the next broadcast takes the else
            // branch, its toast shows again even if it was shown earlier in this process.
            wallpaperAppliedCountAlt = 0
            // The utility flags record that this branch was taken: liveWallpaperSet becomes true
            // here and false in the else branch, while usingService2 is false in both.
            WallpaperUtils.liveWallpaperSet =  true
            WallpaperUtils.usingService2 =  false
            // saveActiveClockSettings does not read these two ClockSettings flags. The stored
            // backgroundcolorChange and backgroundpicChange values therefore come from
            // WallpaperConfig.backgroundColorChanged and WallpaperConfig.backgroundPicChanged.
            ClockSettings.backgroundColorChanged= false
            ClockSettings.backgroundPicChanged = false
            // Example: broadcasts take branches true, true, false, true. The first shows the
            // toast, the second does not because the count is 1, and the third shows it because
            // its counter was 0. The fourth shows it again, because the third reset
            // wallpaperAppliedCount to 0.
            if (wallpaperAppliedCount == 0) {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.wallpaper_applied_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                // Raising the counter to 1 right after showing the toast keeps later broadcasts in
                // this branch silent until the else branch resets it.
                wallpaperAppliedCount++
                val params = Bundle().apply {
                    // The bundle carries one parameter whose key and value are both the event
                    // name; logEvent receives it alongside that name.
                    putString("wallpaper_applied", "wallpaper_applied")
                }

                // Logged only together with the toast, so analytics counts the first apply per run
                // of one branch, not every broadcast.
                analytics?.logEvent("wallpaper_applied", params)
            }

            // The save runs on every broadcast of this branch, whether or not the toast showed.
            // Its launched writes may still be running when onReceive returns.
            saveActiveClockSettings(context)

        } else {
            // Mirror of the reset in the other branch, so a later broadcast where
            // isMyServiceRunning() is true shows its toast again.
            wallpaperAppliedCount = 0
            WallpaperUtils.liveWallpaperSet= false
            WallpaperUtils.usingService2 = false
            // These WallpaperConfig flags are cleared before the save, but
            // saveAlternateClockSettings reads only ClockSettings. The stored
            // backgroundcolorChange and backgroundpicChange values therefore come from
            // ClockSettings.backgroundColorChanged and ClockSettings.backgroundPicChanged.
            WallpaperConfig.backgroundColorChanged = false
            WallpaperConfig.backgroundPicChanged = false
            // Unlike the other branch, the save is queued before the toast check here. Both happen
            // before the listener throttle, so the order does not change what gets stored.
            saveAlternateClockSettings(context)



            // Uses the alternate counter, so the first broadcast after switching into this branch
            // toasts once, and later ones in a row stay silent.
            if (wallpaperAppliedCountAlt == 0) {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.wallpaper_applied_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                // Raising wallpaperAppliedCountAlt to 1 stops repeat toasts until the other branch
                // resets it to 0.
                wallpaperAppliedCountAlt++

                val params = Bundle().apply {
                    putString("wallpaper_applied", "wallpaper_applied")
                }

                // Same event name and parameter as the other branch, so analytics cannot tell the
                // two branches apart from this event.
                analytics?.logEvent("wallpaper_applied", params)
            }
        }



        // Notify the listener at most once per second
        val delay = System.currentTimeMillis() - lastChangeTime

        // Example: with notifications passing at T, a broadcast at T+400 has delay 400 and returns
        // early. One at T+1200 has delay 1200 and notifies. If the system clock is set back, delay
        // becomes negative and notifications stay suppressed until the clock passes lastChangeTime
        // plus 1000.
        if (delay < 1000) {
            return
        }


        // Logged only when the throttle lets the broadcast through, so counting these lines gives
        // the number of listener notifications.
        Log.d("OnWallpaperChangedTAG", "onReceive: wallpaper changed")

        // Updated only on broadcasts that pass the throttle. Skipped broadcasts do not extend the
        // window, so steady broadcasts every 400 ms still produce a notification about every 1200
        // ms.
        lastChangeTime = System.currentTimeMillis()

        // The safe call skips notification when no listener is registered, but lastChangeTime has
        // already been updated, so the next second is throttled anyway.
        changeListener?.onWallpaperChanged()


    }


    /**
     * Callback contract for code that wants to hear about accepted broadcasts; onReceive calls it
     * at most once per second of wall-clock time.
     */
    interface WallpaperChangeListener {
        /**
         * Called after the save for this broadcast has been queued, not after it has finished.
         * Preferences read inside the callback may not yet hold every launched value.
         */
        fun onWallpaperChanged()
    }

}
