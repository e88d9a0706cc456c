/*
 * Shows a full-screen clock over the lock screen, choosing one clock view from a saved style
 * string and giving it the size, position, colours, fonts and click behaviour from the ClockConfig
 * getters. onCreate runs in a fixed order: window flags and brightness, inflation through
 * AlwaysOnDisplayBinding, the branch for the chosen style, then a gesture listener on the root
 * layout and a TextToSpeech instance. Before reading its getters, each branch tests a position
 * getter for 0 and, on 0, calls a companion loader that copies SaveValue preferences into the
 * shared ClockConfig object. Static flags on AppState and BatteryScreenReceiver are raised while
 * the screen is up and cleared by closeActivity, onUserLeaveHint and onDestroy. A ticking
 * MediaPlayer and the TextToSpeech engine are held in fields and released in onDestroy.
 */
package com.talnoren.analogclock.digitalclock.alwaysonservice

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.OnTouchListener
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.talnoren.analogclock.digitalclock.R
import app.binding.AlwaysOnDisplayBinding
import app.dalletro.ClockCatalog
import app.dalletro.ClockConfig
import app.dalletro.WallpaperConfig
import app.dalletro.analogBatteryColor
import app.dalletro.analogBatteryFontname
import app.dalletro.analogBatterySize
import app.dalletro.analogBottom
import app.dalletro.analogDateColor
import app.dalletro.analogDateFormat
import app.dalletro.analogDateSize
import app.dalletro.analogDetails
import app.dalletro.analogHeight
import app.dalletro.analogLeft
import app.dalletro.analogRight
import app.dalletro.analogShowBattery
import app.dalletro.analogTop
import app.dalletro.analogWidth
import app.dalletro.analogX
import app.dalletro.analogY
import app.dalletro.edgeBatteryBackgroundResource
import app.dalletro.edgeBatteryBackgroundColor
import app.dalletro.boundaryColor
import app.dalletro.dateFontname
import app.dalletro.digitalAmpmColor
import app.dalletro.digitalAmpmTypeface
import app.dalletro.digitalBottom
import app.dalletro.digitalClockColor
import app.dalletro.digitalDate2Color
import app.dalletro.digitalDate2Typeface
import app.dalletro.digitalDateColor
import app.dalletro.digitalDateFormat
import app.dalletro.digitalDateSize
import app.dalletro.digitalDateTypeface
import app.dalletro.digitalDayColor
import app.dalletro.digitalDaySize
import app.dalletro.digitalDayTypeface
import app.dalletro.digitalHeight
import app.dalletro.digitalLeft
import app.dalletro.digitalRight
import app.dalletro.digitalScale
import app.dalletro.digitalStyleId
import app.dalletro.digitalTimeSize
import app.dalletro.digitalTimeTypeface
import app.dalletro.digitalTop
import app.dalletro.digitalWidth
import app.dalletro.digitalX
import app.dalletro.digitalY
import app.dalletro.edgeBatteryColor
import app.dalletro.edgeBatteryFontname
import app.dalletro.edgeBatteryFontsize
import app.dalletro.edgeTimeBackgroundResource
import app.dalletro.edgeDateFontname
import app.dalletro.edgeDateFormat
import app.dalletro.edgeDateTextSize
import app.dalletro.edgeHeight
import app.dalletro.edgeCategory
import app.dalletro.edgeLeft
import app.dalletro.edgeTimeBackgroundColor
import app.dalletro.edgeDateBackgroundColor
import app.dalletro.edgeDateBackgroundResource
import app.dalletro.edgeDateTextColor
import app.dalletro.edgeTimeFontname
import app.dalletro.edgeTimeTextSize
import app.dalletro.edgeTimeTextColor
import app.dalletro.edgeWidth
import app.dalletro.edgeX
import app.dalletro.emojiBatteryColor
import app.dalletro.emojiBatteryFontname
import app.dalletro.emojiBatteryFontsize
import app.dalletro.emojiBottom
import app.dalletro.emojiBoxesSize
import app.dalletro.emojiCornerRadius
import app.dalletro.emojiDateColor
import app.dalletro.emojiDateFontname
import app.dalletro.emojiDateFontsize
import app.dalletro.emojiDateFormat
import app.dalletro.emojiHeight
import app.dalletro.emojiLeft
import app.dalletro.emojiOuterBoxCorners
import app.dalletro.emojiOuterStroke
import app.dalletro.emojiCategory
import app.dalletro.emojiRight
import app.dalletro.emojiTimeFontname
import app.dalletro.emojiTimeFontsize
import app.dalletro.emojiTop
import app.dalletro.emojiWidth
import app.dalletro.emojiX
import app.dalletro.emojiY
import app.dalletro.isBatteryVisible
import app.dalletro.isBoundaryVisible
import app.dalletro.emojiPath
import app.dalletro.isDigitalTimeSpeech
import app.dalletro.isEdgeBatteryVisible
import app.dalletro.isEdgeClickable
import app.dalletro.isEdgeTime
import app.dalletro.isEmojiBatteryVisible
import app.dalletro.isEmojiClickable
import app.dalletro.isEmoji24Hour
import app.dalletro.isLeftEdge
import app.dalletro.isNeonClickable
import app.dalletro.isAnalogTimeSpeech
import app.dalletro.isTickSoundOn
import app.dalletro.isDigital24Hour
import app.dalletro.neonBottom
import app.dalletro.neonDetails
import app.dalletro.neonHeight
import app.dalletro.neonLeft
import app.dalletro.neonRight
import app.dalletro.neonTop
import app.dalletro.neonWidth
import app.dalletro.neonX
import app.dalletro.neonY
import app.dalletro.emojiTimeBackgroundColor
import app.dalletro.analogSmoothSeconds
import app.dalletro.analogShowDate
import app.dalletro.textBottom
import app.dalletro.textClockDetails
import app.dalletro.textHeight
import app.dalletro.textLeft
import app.dalletro.textRight
import app.dalletro.textTop
import app.dalletro.textWidth
import app.dalletro.textX
import app.dalletro.textY
import app.dalletro.emojiTimeTextColor
import app.dalletro.withTryCatch
import app.speech.ClockAnnounceClickListener
import app.speech.ConstantReadClickListener
import app.speech.EmojiTimeClickListener
import app.speech.MultiViewTimeClickListener
import app.speech.NoOpClickListener
import app.speech.NoOpTtsInitListener
import app.speech.ActionClickListener as ReadTimeClickListener
import app.speech.SecondaryTimeClickListener
import app.speech.SpeakTimeClickListener
import app.speech.SpeakTimeClickListener2
import app.speech.SpeakTimeClickListenerI
import app.speech.SpeakTimeClickListenerJ
import app.speech.SpeakTimeClickListenerK
import app.speech.SpeakTimeClickListenerL
import app.speech.SpeakTimeClickListenerM
import app.speech.StringReadClickListener
import app.speech.TimeAnnounceClickListener
import alarm.receivers.BatteryScreenReceiver
import androidx.core.content.ContextCompat as ColorResources
import actions.ActionClickListener
import sharedpref.SaveValue
import state.AppState
import java.util.Calendar
import java.util.TimeZone

/**
 * Lint's accessibility warning is suppressed because onCreate sets OnTouchListeners on
 * binding.layout that feed a GestureDetector and return true without calling performClick. The
 * activity owns the window setup, the choice of clock view and the gesture that dismisses it. Its
 * companion loaders write into the process-wide ClockConfig object, so they affect every later
 * reader of that object, not just this activity.
 */
@SuppressLint("ClickableViewAccessibility")
class AlwaysOnDisplayActivity  : AppCompatActivity() {
    /**
     * Assigned in onCreate before any preference is read. It is lateinit, so touching it before
     * then throws UninitializedPropertyAccessException rather than returning null.
     */
    lateinit var saveValue: SaveValue
    @JvmField var textToSpeech: TextToSpeech? = null
    /**
     * Built once when the activity object is constructed, in the device's default time zone, with
     * a fallback to Calendar.getInstance() when that zone id is null. A Calendar holds the instant
     * it was created and does not advance by itself, so code that needs the current time must
     * refresh it.
     */
    @JvmField val calendar: Calendar =
        if (TimeZone.getDefault().id != null) Calendar.getInstance(
            TimeZone.getTimeZone(
                TimeZone.getDefault().id
            )
        ) else Calendar.getInstance()

    /**
     * Only assigned when ClockCatalog reports a ticking sound, so it can stay uninitialized for
     * the activity's whole life; every later use guards with ::mediaPlayer.isInitialized for that
     * reason.
     */
    lateinit var mediaPlayer: MediaPlayer

    /**
     * Assigns the decor view's systemUiVisibility outright, so any flags set earlier are replaced.
     * Sticky immersive mode lets a swipe briefly reveal the navigation bar, which then hides again
     * without clearing these flags. onCreate calls this before applyWindowStyle, which ORs more
     * flags on top.
     */
    fun hideNavigation() {
        val decorView: View = window.decorView
        val uiOption: Int = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOption

    }
    @JvmField var lastTouchTime: Long = 0

    // Closes the always-on activity
    fun closeActivity() {
        // Steps run in this order: clear the receiver's shown flag, drop keep-screen-on so the
        // device may sleep, finish the task, then mark AppState.finishing. onCreate sets finishing
        // back to false on the next launch.
        Log.i("myTesting", "closeAct")
        if (BatteryScreenReceiver.alwaysOnShown) {
            BatteryScreenReceiver.alwaysOnShown = false
        }
        // Without this the window's keep-screen-on flag, added several times in onCreate, would
        // hold the display awake until the window is actually gone.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Also removes the task from the recents list. The call returns at once and onDestroy runs
        // later, so AppState.finishing below is already true by the time onDestroy clears the
        // other flags.
        finishAndRemoveTask()

        AppState.finishing = true
    }


    /**
     * The annotation restricts callers to API 26 and up at lint level; inside, the O_MR1 check
     * still chooses between the newer lock-screen methods and the older window flags. The body
     * must inflate the binding before the style branch, because every branch reads views from it.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("myTesting", "onreate alwayson")

        // Marks the screen as displayed for other code that reads AppState; onDestroy sets it back
        // to false.
        if (AppState.isAlwaysOnDisplayed != true) {
            AppState.isAlwaysOnDisplayed = true
        }


        // Clears a finishing mark that closeActivity may have left from an earlier instance, so
        // the new screen does not start out flagged as closing.
        if (AppState.finishing) {
            AppState.finishing = false
        }

        // Show over the lock screen and turn the screen on

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // From API 27 these activity methods replace the window flags: the activity may appear
            // above the keyguard and wakes the display when it comes to the front.
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            // Before API 27 the same effect needs the show-when-locked and turn-screen-on window
            // flags; keep-screen-on is added here too.
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }

        // Added for every API level, so the screen stays on while this window is visible whichever
        // branch ran above.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Request to turn the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

        // The ticking player is created with the application context when the sound is present;
        // when it is not, the lateinit field stays unset and only a debug line is logged. The
        // analog branch may later release this player and create another.
        withTryCatch {
            if (ClockCatalog.hasTickingSound(applicationContext)) {
                mediaPlayer = MediaPlayer.create(applicationContext, R.raw.tickingclocksound)
            } else
                Log.d("MediaPlayerNullPointer", "onCreate: file not exist")
        }

        hideNavigation()
        // This runs after hideNavigation and ORs its flags into systemUiVisibility, so the flags
        // set by hideNavigation stay on the decor view.
        applyWindowStyle()
        // Must come before the brightness read and the style branches, both of which read through
        // this instance.
        saveValue = SaveValue(this)

        // A stored value of exactly 1 selects the dim setting; any other value selects the
        // brighter one. screenBrightness is a 0 to 1 override that applies only while this window
        // is in front and does not change the system brightness setting.
        val alwaysonscreenbrightness = saveValue.getIntOrOne("alwaysonacreenbrightness")
        if (alwaysonscreenbrightness == 1) {
            Log.d("BatteryBrightness", "onCreate1: " + alwaysonscreenbrightness)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            val layoutParams = window.attributes
            // For example, 0.3 sets the window's backlight to about 30 percent of full while the
            // always-on screen is showing.
            layoutParams.screenBrightness = 0.3f // Adjust brightness as needed
            window.attributes = layoutParams
        } else {
            Log.d("BatteryBrightness", "onCreate1: " + alwaysonscreenbrightness)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            val layoutParams = window.attributes
            layoutParams.screenBrightness = 0.8f // Adjust brightness as needed
            window.attributes = layoutParams
        }
        // Inflated only after the window flags are set; binding is lateinit, so every branch below
        // depends on this assignment having run first.
        binding = AlwaysOnDisplayBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.apply {
            // The saved style decides which clock view is shown. Comparisons ignore case, so
            // "Analog" and "analog" both match. A value that matches no branch changes no view's
            // visibility, and the layout shows whatever it was inflated with.
            var clockTypes = saveValue.getString("alwaysonclockStyle")
            if (clockTypes.equals("analog", true)) {
                Log.i("aofdaofd", "analog")
                // A left edge of 0 is taken to mean that the analog settings were never copied
                // into ClockConfig, so the loader fills them first. A clock actually placed at
                // left 0 is reloaded on every launch, which only repeats the same reads.
                if (analogLeft() == 0) {
                    loadAnalogSettings(saveValue, this@AlwaysOnDisplayActivity)
                }

                analogClock.visibility = View.VISIBLE
                digitalClock1.visibility = View.GONE
                digitalClock2.visibility = View.GONE
                digitalClock3.visibility = View.GONE
                textClock.visibility = View.GONE
                emojiClock.visibility = View.GONE
                edgeClock.visibility = View.GONE
                picSingleClock.visibility = View.GONE
                var left = analogLeft()
                var top = analogTop()
                var right = analogRight()
                var bottom = analogBottom()
                // layout() sets the frame at once, but the parent's next layout pass recomputes it
                // from layoutParams, so the saved width and height are also written there and
                // requestLayout schedules that pass.
                analogClock.layout(left, top, right, bottom)
                analogClock.layoutParams.width = analogWidth()
                analogClock.layoutParams.height = analogHeight()
                analogClock.requestLayout()
                // initAnalogClock runs only when a current clock has been loaded into ClockConfig.
                // If it throws, a long toast shows the generic error string; any exception outside
                // it in this block is caught and dropped, and the rest of the branch goes on.
                try {
                    if (ClockConfig.currentClock != null) {

                        try {
                            // The face and hand values all come from analogDetails(), read once
                            // per argument, followed by the hour-on-top, show-seconds, show-date
                            // and smooth-seconds flags.
                            analogClock.initAnalogClock(
                                applicationContext,
                                analogDetails().clockFace,
                                analogDetails().hourHand,
                                analogDetails().minHand,
                                analogDetails().secHand,
                                0,
                                false,
                                analogDetails().hourOnTop,
                                analogDetails().showSec,
                                analogShowDate(),
                                analogSmoothSeconds()
                            )
                        } catch (e: Exception) {
                            Toast.makeText(
                                this@AlwaysOnDisplayActivity,
                                resources.getString(R.string.sorry_some_error_occurred),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                }
                // Date and battery styling is applied after initAnalogClock, so these setters act
                // on a clock that has already been set up.
                var font = dateFontname()
                var dateFontname = font

                analogClock.setDateFontname(dateFontname)
                val datesize = analogDateSize()
                analogClock.setDateSize(datesize)
                val fontcolor = analogDateColor()
                analogClock.setDateColor(fontcolor)
                val fontcolormultiple = analogBatteryColor()
                analogClock.setBatteryColor(fontcolormultiple)
                val batteryFontsize = analogBatterySize()
                analogClock.setBatterySize(batteryFontsize)
                val batteryFont = analogBatteryFontname()
                analogClock.setBatteryFontname(batteryFont)
                var isShowBattery = analogShowBattery()
                // showBattery is a property rather than a setter, so invalidate() follows to
                // redraw with the new value.
                analogClock.showBattery = isShowBattery
                analogClock.invalidate()
                var isShowDate = analogDateFormat()
                analogClock.setDateFormat(isShowDate)
                // With ticking on, any player from earlier in onCreate is released before a new
                // one is created and started, so only one player is held at a time. With ticking
                // off, an existing player is stopped but kept for onDestroy to release.
                if (isTickSoundOn()) withTryCatch {

                    if (ClockCatalog.hasTickingSound(applicationContext)) {
                        // Releasing first frees the native player that was created near the top of
                        // onCreate; reassigning the field without this would leave that player
                        // unreachable but still allocated.
                        if (this@AlwaysOnDisplayActivity::mediaPlayer.isInitialized) mediaPlayer.release()
                        mediaPlayer = MediaPlayer.create(
                            this@AlwaysOnDisplayActivity,
                            R.raw.tickingclocksound
                        )
                        mediaPlayer.start()
                    }
                } else {
                    // The isInitialized guard is needed because the player was never created when
                    // no ticking sound exists.
                    if (this@AlwaysOnDisplayActivity::mediaPlayer.isInitialized) mediaPlayer.stop()

                }


                // With time speech on, the analog view's own click handling is switched on;
                // otherwise it is switched off.
                if (isAnalogTimeSpeech()) {
                    analogClock.settingClickListener(true)
                } else {

                    analogClock.settingClickListener(false)
                }
                var analogX = analogX()
                // Setting x and y changes the view's translation so that its drawn position equals
                // the saved coordinates whatever its laid-out left and top are; for example a
                // saved x of 120 with left 40 gives translationX 80.
                analogClock.x = analogX
                var analogY = analogY()
                analogClock.y = analogY
                // Starts the analog view's own time updates; the default branch calls the same
                // method.
                analogClock.setAutoUpdate(true)
                // Each clock branch ends by drawing the wallpaper chosen in WallpaperConfig behind
                // the clock.
                applyBackgroundImage()

            } else if (clockTypes.equals("digital", true)) {
                Log.i("aofdaofd", "digitsal")
                // Same "left is 0 means not loaded" rule as the analog branch, using the digital
                // left edge.
                if (digitalLeft() == 0) {
                    loadDigitalSettings(saveValue, this@AlwaysOnDisplayActivity)
                }

                // Only the non-digital views are hidden here. Each numbered style below makes just
                // its own view visible and does not hide the other numbered views, so the ones it
                // skips keep the visibility they were inflated with.
                analogClock.visibility = View.GONE
                textClock.visibility = View.GONE
                emojiClock.visibility = View.GONE
                edgeClock.visibility = View.GONE
                picSingleClock.visibility = View.GONE

//                Getting loaded layout preferences
                var clockColor = digitalClockColor()
                var dateColor = digitalDateColor()
                var fontScale = digitalScale()
                var fontSizee =
                    if (fontScale == 1f) resources.getDimension(R.dimen._3sdp) else resources.getDimension(
                        R.dimen._3sdp
                    )

                // The style id is compared as a string, one branch per id from "1" to "30" with
                // gaps. An id with no branch shows no numbered clock, though the background is
                // still applied below.
                if (digitalStyleId().equals("1", true)) {

                    // A colour of 0 is treated as "none saved", which means fully transparent
                    // black can never be applied through this check. If the setter throws, the
                    // view falls back to white from resources.
                    if (clockColor != 0) {
                        try {
                            digitalClock1.setClockColor(clockColor)
                        } catch (e: Exception) {
                            digitalClock1.setClockColor(
                                ColorResources.getColor(
                                    this@AlwaysOnDisplayActivity,
                                    R.color.white
                                )
                            )
                        }
                    }
                    if (dateColor != 0) {
                        try {
                            digitalClock1.setMyDateColor(dateColor)

                        } catch (e: Exception) {
                            digitalClock1.setClockColor(
                                ColorResources.getColor(
                                    this@AlwaysOnDisplayActivity,
                                    R.color.white
                                )
                            )
                        }
                    }

                    digitalClock1.visibility = View.VISIBLE
                    digitalClock2.visibility = View.GONE
                    digitalClock3.visibility = View.GONE
                    // These setters run after the guarded colour block, applying the saved
                    // typefaces, colours, 24-hour flag and battery flag in one pass.
                    digitalClock1.setDateTypeface(digitalDateTypeface())
                    digitalClock1.setTimeTypeface(digitalTimeTypeface())
                    digitalClock1.setMyDateColor(digitalDateColor())
                    digitalClock1.setClockColor(digitalClockColor())
                    // Style 1 gets its font size from the _3sdp dimension resource rather than
                    // from a saved size, so it scales with screen density only.
                    digitalClock1.setMyFontSize(resources.getDimension(R.dimen._3sdp))
                    digitalClock1.setTime(isDigital24Hour())
                    digitalClock1.setBatteryVisible(isBatteryVisible())
                    // Style 1 passes the saved width and height straight through as MeasureSpecs,
                    // keeping any mode bits stored in them; the later styles strip those bits with
                    // MeasureSpec.getSize first.
                    digitalClock1.measure(
                        digitalWidth(),
                        digitalHeight()
                    )
                    // layout() is given the four saved edges directly; the following x and y
                    // assignments then move the drawn view through translation.
                    digitalClock1.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    digitalClock1.x = digitalX()
                    digitalClock1.y = digitalY()
                    // With speech on, taps go to a ClockAnnounceClickListener built with the
                    // activity and 0; the listener class and its integer differ from one style to
                    // another.
                    if (isDigitalTimeSpeech()) {
                        digitalClock1.setOnClickListener(
                            ClockAnnounceClickListener(
                                this@AlwaysOnDisplayActivity,
                                0
                            )
                        )
                    } else {
                        // View.setOnClickListener makes the view clickable even when the listener
                        // is null, so taps on the clock are still consumed by the view instead of
                        // reaching the layout's gesture listener.
                        digitalClock1.setOnClickListener(null)
                    }


                } else if (digitalStyleId().equals("2", true)) {
                    if (clockColor != 0) {
                        try {
                            digitalClock2.setClockColor(clockColor)
                        } catch (e: Exception) {
                            digitalClock2.setClockColor(
                                ColorResources.getColor(
                                    this@AlwaysOnDisplayActivity,
                                    R.color.white
                                )
                            )
                        }
                    }
                    if (dateColor != 0) {
                        try {
                            digitalClock2.setMyDateColor(dateColor)

                        } catch (e: Exception) {
                            digitalClock2.setClockColor(
                                ColorResources.getColor(
                                    this@AlwaysOnDisplayActivity,
                                    R.color.white
                                )
                            )
                        }
                    }


                    // Style 2 follows the same steps as style 1 but uses the _2sdp dimension for
                    // its font size and strips MeasureSpec mode bits before measuring.
                    digitalClock2.x = digitalX()
                    digitalClock2.y = digitalY()
                    digitalClock2.visibility = View.VISIBLE
                    digitalClock1.visibility = View.GONE
                    digitalClock3.visibility = View.GONE
                    digitalClock2.setMyFontSize(resources.getDimension(R.dimen._2sdp))
                    digitalClock2.setDateTypeface(digitalDateTypeface())
                    digitalClock2.setTimeTypeface(digitalTimeTypeface())
                    digitalClock2.setMyDateColor(digitalDateColor())
                    digitalClock2.setClockColor(digitalClockColor())
                    digitalClock2.setTime(isDigital24Hour())
                    digitalClock2.setBatteryVisible(isBatteryVisible())
                    // MeasureSpec keeps its mode in the top two bits. getSize masks them off, so a
                    // stored EXACTLY spec of 1073742424 (1 << 30 plus 600) becomes 600, and
                    // measure() then reads 600 as a size with mode UNSPECIFIED.
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())

                    // After getSize, the measure call gets plain sizes, so how they are used
                    // depends on the clock view's own onMeasure.
                    digitalClock2.measure(width, height)
                    digitalClock2.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock2.setOnClickListener(
                            TimeAnnounceClickListener(
                                this@AlwaysOnDisplayActivity,
                                0
                            )
                        )
                    } else {

                        digitalClock2.setOnClickListener(null)
                    }

                    digitalClock2.x = digitalX()
                    digitalClock2.y = digitalY()




                } else if (digitalStyleId().equals("3", true)) {
                    // Style 3 is the only one of the first three that sizes its text from the
                    // _4sdp dimension; the value is passed to setMyFontSize further down.
                    var dateTextSize = resources.getDimension(R.dimen._4sdp)
                    if (clockColor != 0) {
                        try {
                            digitalClock3.setClockColor(clockColor)
                        } catch (e: Exception) {
                            digitalClock3.setClockColor(
                                ColorResources.getColor(
                                    this@AlwaysOnDisplayActivity,
                                    R.color.white
                                )
                            )
                        }
                    }
                    if (dateColor != 0) {
                        try {
                            digitalClock3.setMyDateColor(dateColor)

                        } catch (e: Exception) {
                            digitalClock3.setClockColor(
                                ColorResources.getColor(
                                    this@AlwaysOnDisplayActivity,
                                    R.color.white
                                )
                            )
                        }
                    }

                    digitalClock3.visibility = View.VISIBLE
                    digitalClock1.visibility = View.GONE
                    digitalClock2.visibility = View.GONE
                    // The _4sdp size goes through setMyFontSize, the same single size setter that
                    // styles 1 and 2 use.
                    digitalClock3.setMyFontSize(dateTextSize)
                    digitalClock3.setDateTypeface(digitalDateTypeface())
                    digitalClock3.setTimeTypeface(digitalTimeTypeface())
                    digitalClock3.setMyDateColor(digitalDateColor())
                    digitalClock3.setClockColor(digitalClockColor())
                    digitalClock3.setTime(isDigital24Hour())
                    digitalClock3.setBatteryVisible(isBatteryVisible())

                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock3.measure(width, height)
                    digitalClock3.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    digitalClock3.x = digitalX()
                    digitalClock3.y = digitalY()
                    if (isDigitalTimeSpeech()) {
                        digitalClock3.setOnClickListener(
                            SecondaryTimeClickListener(
                                this@AlwaysOnDisplayActivity,
                                1
                            )
                        )
                    } else {

                        digitalClock3.setOnClickListener(null)
                    }


                } else if (digitalStyleId().equals("6", true)) {
                    // From style 6 on, text sizes are fixed float literals in each branch rather
                    // than values read from settings, and day and AM/PM text get their own sizes,
                    // colours and typefaces.
                    digitalClock6.setTimeSize(10f)
                    digitalClock6.visibility = View.VISIBLE
                    digitalClock6.setDaySize(12f)
                    digitalClock6.setDateSize(15f)
                    digitalClock6.setAmpmTextsize(10f)

                    digitalClock6.setMyDateColor(digitalDateColor())
                    // The clockColor local read before the branches is used here without the zero
                    // check that styles 1 to 3 apply.
                    digitalClock6.setClockColor(clockColor)
                    digitalClock6.setMyDayColor(digitalDayColor())
                    digitalClock6.setMyAmpmColor(digitalAmpmColor())

                    digitalClock6.setDayTypeface(digitalDayTypeface())
                    digitalClock6.setTimeTypeface(digitalTimeTypeface())
                    digitalClock6.setDateTypeface(digitalDateTypeface())
                    digitalClock6.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock6.setBatteryVisible(isBatteryVisible())
                    digitalClock6.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock6.measure(width, height)
                    digitalClock6.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        // Style 6 uses SpeakTimeClickListenerK with 2; style 15 uses the same
                        // class with 0 and style 28 with 1.
                        digitalClock6.setOnClickListener(SpeakTimeClickListenerK(this@AlwaysOnDisplayActivity, 2))

                    } else {

                        digitalClock6.setOnClickListener(null)
                    }


                    digitalClock6.x = digitalX()
                    digitalClock6.y = digitalY()
                } else if (digitalStyleId().equals("7", true)) {
                    // Style 7 sets time 12, day 15, date 17 and AM/PM 10; otherwise its steps
                    // match style 6.
                    digitalClock7.setTimeSize(12f)
                    digitalClock7.visibility = View.VISIBLE
                    digitalClock7.setDaySize(15f)
                    digitalClock7.setDateSize(17f)
                    digitalClock7.setAmpmTextsize(10f)

                    digitalClock7.setMyDateColor(digitalDateColor())
                    digitalClock7.setClockColor(clockColor)
                    digitalClock7.setMyDayColor(digitalDayColor())
                    digitalClock7.setMyAmpmColor(digitalAmpmColor())

                    digitalClock7.setDayTypeface(digitalDayTypeface())
                    digitalClock7.setTimeTypeface(digitalTimeTypeface())
                    digitalClock7.setDateTypeface(digitalDateTypeface())
                    digitalClock7.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock7.setBatteryVisible(isBatteryVisible())
                    digitalClock7.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock7.measure(width, height)
                    digitalClock7.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock7.setOnClickListener(SpeakTimeClickListenerL(this@AlwaysOnDisplayActivity,2))

                    } else {

                        digitalClock7.setOnClickListener(null)
                    }

                    digitalClock7.x = digitalX()
                    digitalClock7.y = digitalY()
                } else if (digitalStyleId().equals("8", true)) {
                    // Style 8 uses a larger day size of 20 than style 7; its speech listener is
                    // SpeakTimeClickListenerM with 2.
                    digitalClock8.visibility = View.VISIBLE
                    digitalClock8.setTimeSize(12f)
                    digitalClock8.setDaySize(20f)
                    digitalClock8.setDateSize(17f)
                    digitalClock8.setAmpmTextsize(10f)

                    digitalClock8.setMyDateColor(digitalDateColor())
                    digitalClock8.setClockColor(clockColor)
                    digitalClock8.setMyDayColor(digitalDayColor())
                    digitalClock8.setMyAmpmColor(digitalAmpmColor())

                    digitalClock8.setDayTypeface(digitalDayTypeface())
                    digitalClock8.setTimeTypeface(digitalTimeTypeface())
                    digitalClock8.setDateTypeface(digitalDateTypeface())
                    digitalClock8.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock8.setBatteryVisible(isBatteryVisible())
                    digitalClock8.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock8.measure(width, height)
                    digitalClock8.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock8.setOnClickListener(SpeakTimeClickListenerM(this@AlwaysOnDisplayActivity,2))

                    } else {

                        digitalClock8.setOnClickListener(null)
                    }

                    digitalClock8.x = digitalX()
                    digitalClock8.y = digitalY()
                } else if (digitalStyleId().equals("9", true)) {
                    // Style 9 sets day 18 with the usual time 12, date 17 and AM/PM 10, and speaks
                    // through EmojiTimeClickListener.
                    digitalClock9.visibility = View.VISIBLE
                    digitalClock9.setTimeSize(12f)
                    digitalClock9.setDaySize(18f)
                    digitalClock9.setDateSize(17f)
                    digitalClock9.setAmpmTextsize(10f)
                    digitalClock9.setMyDateColor(digitalDateColor())
                    digitalClock9.setClockColor(clockColor)
                    digitalClock9.setMyDayColor(digitalDayColor())
                    digitalClock9.setMyAmpmColor(digitalAmpmColor())
                    digitalClock9.setDayTypeface(digitalDayTypeface())
                    digitalClock9.setTimeTypeface(digitalTimeTypeface())
                    digitalClock9.setDateTypeface(digitalDateTypeface())
                    digitalClock9.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock9.setBatteryVisible(isBatteryVisible())
                    digitalClock9.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock9.measure(width, height)
                    digitalClock9.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock9.setOnClickListener(EmojiTimeClickListener(this@AlwaysOnDisplayActivity,2))

                    } else {

                        digitalClock9.setOnClickListener(null)
                    }


                    digitalClock9.x = digitalX()
                    digitalClock9.y = digitalY()
                } else if (digitalStyleId().equals("10", true)) {
                    // Style 10 matches style 8's sizes and speaks through SpeakTimeClickListener2
                    // with 1.
                    digitalClock10.visibility = View.VISIBLE
                    digitalClock10.setTimeSize(12f)
                    digitalClock10.setDaySize(20f)
                    digitalClock10.setDateSize(17f)
                    digitalClock10.setAmpmTextsize(10f)

                    digitalClock10.setMyDateColor(digitalDateColor())
                    digitalClock10.setClockColor(clockColor)
                    digitalClock10.setMyDayColor(digitalDayColor())
                    digitalClock10.setMyAmpmColor(digitalAmpmColor())

                    digitalClock10.setDayTypeface(digitalDayTypeface())
                    digitalClock10.setTimeTypeface(digitalTimeTypeface())
                    digitalClock10.setDateTypeface(digitalDateTypeface())
                    digitalClock10.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock10.setBatteryVisible(isBatteryVisible())
                    digitalClock10.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock10.measure(width, height)
                    digitalClock10.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock10.setOnClickListener(
                            SpeakTimeClickListener2(
                                this@AlwaysOnDisplayActivity,
                                1
                            )
                        )
                    } else {
                        digitalClock10.setOnClickListener(null)
                    }


                    digitalClock10.x = digitalX()
                    digitalClock10.y = digitalY()
                } else if (digitalStyleId().equals("11", true)) {
                    // Style 11 shows only time and date: no day or AM/PM size, colour or typeface
                    // is set, and its time size of 5 is the smallest of all the styles.
                    digitalClock11.visibility = View.VISIBLE
                    digitalClock11.setTimeSize(5f)
                    digitalClock11.setDateSize(15f)

                    digitalClock11.setMyDateColor(digitalDateColor())
                    digitalClock11.setClockColor(clockColor)
                    digitalClock11.setTimeTypeface(digitalTimeTypeface())
                    digitalClock11.setDateTypeface(digitalDateTypeface())
                    digitalClock11.setBatteryVisible(isBatteryVisible())
                    digitalClock11.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock11.measure(width, height)
                    digitalClock11.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock11.setOnClickListener(SecondaryTimeClickListener(this@AlwaysOnDisplayActivity,2))

                    } else {
                        digitalClock11.setOnClickListener(null)
                    }


                    digitalClock11.x = digitalX()
                    digitalClock11.y = digitalY()
                } else if (digitalStyleId().equals("12", true)) {
                    // Style 12 adds day and AM/PM text with an AM/PM size of 15, and speaks
                    // through MultiViewTimeClickListener.
                    digitalClock12.visibility = View.VISIBLE
                    digitalClock12.setTimeSize(10f)
                    digitalClock12.setDateSize(17f)
                    digitalClock12.setDaySize(20f)

                    digitalClock12.setAmpmTextsize(15f)
                    digitalClock12.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock12.setTimeTypeface(digitalTimeTypeface())
                    digitalClock12.setDateTypeface(digitalDateTypeface())
                    digitalClock12.setDayTypeface(digitalDayTypeface())
                    digitalClock12.setMyDayColor(digitalDayColor())
                    digitalClock12.setMyAmpmColor(digitalAmpmColor())
                    digitalClock12.setMyDateColor(digitalDateColor())
                    digitalClock12.setClockColor(clockColor)
                    digitalClock12.setBatteryVisible(isBatteryVisible())
                    digitalClock12.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock12.measure(width, height)
                    digitalClock12.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock12.setOnClickListener(MultiViewTimeClickListener(this@AlwaysOnDisplayActivity,2))

                    } else {

                        digitalClock12.setOnClickListener(null)
                    }

                    digitalClock12.x = digitalX()
                    digitalClock12.y = digitalY()
                } else if (digitalStyleId().equals("13", true)) {
                    // Style 13 is the only branch with a second date line, which gets its own
                    // typeface and colour from digitalDate2Typeface and digitalDate2Color; it sets
                    // no day text.
                    digitalClock13.visibility = View.VISIBLE

                    digitalClock13.setTimeSize(12f)
                    digitalClock13.setDateSize(20f)
                    digitalClock13.setAmpmTextsize(18f)
                    digitalClock13.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock13.setTimeTypeface(digitalTimeTypeface())
                    digitalClock13.setDateTypeface(digitalDateTypeface())
                    digitalClock13.setDate2Typeface(digitalDate2Typeface())
                    digitalClock13.setMyDateColor(digitalDateColor())
                    digitalClock13.setDate2Color(digitalDate2Color())
                    digitalClock13.setClockColor(clockColor)
                    digitalClock13.setBatteryVisible(isBatteryVisible())
                    digitalClock13.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock13.measure(width, height)
                    digitalClock13.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock13.setOnClickListener(SpeakTimeClickListenerI(this@AlwaysOnDisplayActivity,0))

                    } else {

                        digitalClock13.setOnClickListener(null)
                    }

                    digitalClock13.x = digitalX()
                    digitalClock13.y = digitalY()
                } else if (digitalStyleId().equals("14", true)) {


                    // Style 14 sets sizes and colours before making itself visible; the order does
                    // not matter, since visibility only decides drawing and the setters keep their
                    // values either way.
                    digitalClock14.setTimeSize(12f)
                    digitalClock14.setDateSize(17f)

                    digitalClock14.setDaySize(17f)
                    digitalClock14.setAmpmTextsize(15f)
                    digitalClock14.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock14.setTimeTypeface(digitalTimeTypeface())
                    digitalClock14.setDateTypeface(digitalDateTypeface())
                    digitalClock14.setDayTypeface(digitalDayTypeface())
                    digitalClock14.setMyDayColor(digitalDayColor())
                    digitalClock14.setMyAmpmColor(digitalAmpmColor())
                    digitalClock14.setMyDateColor(digitalDateColor())
                    digitalClock14.setClockColor(clockColor)
                    digitalClock14.visibility = View.VISIBLE
                    digitalClock14.setBatteryVisible(isBatteryVisible())
                    digitalClock14.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock14.measure(width, height)
                    digitalClock14.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock14.setOnClickListener(SpeakTimeClickListenerJ(this@AlwaysOnDisplayActivity,0))
                    } else {

                        digitalClock14.setOnClickListener(null)
                    }

                    digitalClock14.x = digitalX()
                    digitalClock14.y = digitalY()

                } else if (digitalStyleId().equals("15", true)) {
                    // Style 15 uses the same sizes as style 14 and differs only in its speech
                    // listener.
                    digitalClock15.visibility = View.VISIBLE

                    digitalClock15.setTimeSize(12f)
                    digitalClock15.setDateSize(17f)

                    digitalClock15.setDaySize(17f)
                    digitalClock15.setAmpmTextsize(15f)
                    digitalClock15.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock15.setTimeTypeface(digitalTimeTypeface())
                    digitalClock15.setDateTypeface(digitalDateTypeface())
                    digitalClock15.setDayTypeface(digitalDayTypeface())
                    digitalClock15.setMyDayColor(digitalDayColor())
                    digitalClock15.setMyAmpmColor(digitalAmpmColor())
                    digitalClock15.setMyDateColor(digitalDateColor())
                    digitalClock15.setClockColor(clockColor)
                    digitalClock15.setBatteryVisible(isBatteryVisible())
                    digitalClock15.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock15.measure(width, height)
                    digitalClock15.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock15.setOnClickListener(SpeakTimeClickListenerK(this@AlwaysOnDisplayActivity,0))

                    } else {

                        digitalClock15.setOnClickListener(null)
                    }

                    digitalClock15.x = digitalX()
                    digitalClock15.y = digitalY()
                } else if (digitalStyleId().equals("16", true)) {

                    // Style 16 uses smaller date and day sizes of 14 than its neighbours.
                    digitalClock16.visibility = View.VISIBLE
                    digitalClock16.setTimeSize(12f)
                    digitalClock16.setDateSize(14f)
                    digitalClock16.setDaySize(14f)
                    digitalClock16.setAmpmTextsize(15f)
                    digitalClock16.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock16.setTimeTypeface(digitalTimeTypeface())
                    digitalClock16.setDateTypeface(digitalDateTypeface())
                    digitalClock16.setDayTypeface(digitalDayTypeface())
                    digitalClock16.setMyDayColor(digitalDayColor())
                    digitalClock16.setMyAmpmColor(digitalAmpmColor())
                    digitalClock16.setMyDateColor(digitalDateColor())
                    digitalClock16.setClockColor(clockColor)
                    digitalClock16.setBatteryVisible(isBatteryVisible())
                    digitalClock16.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock16.measure(width, height)
                    digitalClock16.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock16.setOnClickListener(
                            SpeakTimeClickListenerL(
                                this@AlwaysOnDisplayActivity,
                                0
                            )
                        )
                    } else {
                        digitalClock16.setOnClickListener(null)
                    }
                    digitalClock16.x = digitalX()
                    digitalClock16.y = digitalY()
                } else if (digitalStyleId().equals("17", true)) {
                    // Style 17 repeats style 15's sizes and speaks through SpeakTimeClickListenerM
                    // with 0.
                    digitalClock17.visibility = View.VISIBLE
                    digitalClock17.setTimeSize(12f)
                    digitalClock17.setDateSize(17f)
                    digitalClock17.setDaySize(17f)
                    digitalClock17.setAmpmTextsize(15f)
                    digitalClock17.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock17.setTimeTypeface(digitalTimeTypeface())
                    digitalClock17.setDateTypeface(digitalDateTypeface())
                    digitalClock17.setDayTypeface(digitalDayTypeface())
                    digitalClock17.setMyDayColor(digitalDayColor())
                    digitalClock17.setMyAmpmColor(digitalAmpmColor())
                    digitalClock17.setMyDateColor(digitalDateColor())
                    digitalClock17.setClockColor(clockColor)
                    digitalClock17.setBatteryVisible(isBatteryVisible())
                    digitalClock17.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock17.measure(width, height)
                    digitalClock17.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock17.setOnClickListener(SpeakTimeClickListenerM(this@AlwaysOnDisplayActivity,0))
                    } else {
                        digitalClock17.setOnClickListener(null)
                    }
                    digitalClock17.x = digitalX()
                    digitalClock17.y = digitalY()

                } else if (digitalStyleId().equals("18", true)) {
                    // Style 18 has time, date and AM/PM text but no day text.
                    digitalClock18.visibility = View.VISIBLE
                    digitalClock18.setTimeSize(12f)
                    digitalClock18.setDateSize(20f)

                    digitalClock18.setAmpmTextsize(15f)
                    digitalClock18.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock18.setTimeTypeface(digitalTimeTypeface())
                    digitalClock18.setDateTypeface(digitalDateTypeface())
                    digitalClock18.setMyAmpmColor(digitalAmpmColor())
                    digitalClock18.setMyDateColor(digitalDateColor())
                    digitalClock18.setClockColor(clockColor)
                    digitalClock18.setBatteryVisible(isBatteryVisible())
                    digitalClock18.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock18.measure(width, height)
                    digitalClock18.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock18.setOnClickListener(EmojiTimeClickListener(this@AlwaysOnDisplayActivity,0))
                    } else {
                        digitalClock18.setOnClickListener(null)
                    }
                    digitalClock18.x = digitalX()
                    digitalClock18.y = digitalY()

                } else if (digitalStyleId().equals("19", true)) {
                    // Style 19 adds a day of 20 next to a date of 20, and speaks through
                    // SpeakTimeClickListener2 with 0.
                    digitalClock19.visibility = View.VISIBLE
                    digitalClock19.setTimeSize(12f)
                    digitalClock19.setDateSize(20f)

                    digitalClock19.setAmpmTextsize(15f)
                    digitalClock19.setDaySize(20f)
                    digitalClock19.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock19.setTimeTypeface(digitalTimeTypeface())
                    digitalClock19.setDateTypeface(digitalDateTypeface())
                    digitalClock19.setDayTypeface(digitalDayTypeface())
                    digitalClock19.setMyAmpmColor(digitalAmpmColor())
                    digitalClock19.setMyDateColor(digitalDateColor())
                    digitalClock19.setClockColor(clockColor)
                    digitalClock19.setMyDayColor(digitalDayColor())
                    digitalClock19.setBatteryVisible(isBatteryVisible())
                    digitalClock19.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock19.measure(width, height)
                    digitalClock19.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock19.setOnClickListener(SpeakTimeClickListener2(this@AlwaysOnDisplayActivity,0))
                    } else {
                        digitalClock19.setOnClickListener(null)
                    }
                    digitalClock19.x = digitalX()
                    digitalClock19.y = digitalY()
                } else if (digitalStyleId().equals("20", true)) {
                    // Style 20 uses a slightly smaller time size of 11, with date and day at 18.
                    digitalClock20.visibility = View.VISIBLE
                    digitalClock20.setTimeSize(11f)
                    digitalClock20.setDateSize(18f)

                    digitalClock20.setAmpmTextsize(15f)
                    digitalClock20.setDaySize(18f)
                    digitalClock20.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock20.setTimeTypeface(digitalTimeTypeface())
                    digitalClock20.setDateTypeface(digitalDateTypeface())
                    digitalClock20.setDayTypeface(digitalDayTypeface())
                    digitalClock20.setMyAmpmColor(digitalAmpmColor())
                    digitalClock20.setMyDateColor(digitalDateColor())
                    digitalClock20.setClockColor(clockColor)
                    digitalClock20.setMyDayColor(digitalDayColor())
                    digitalClock20.setBatteryVisible(isBatteryVisible())
                    digitalClock20.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock20.measure(width, height)
                    digitalClock20.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock20.setOnClickListener(SecondaryTimeClickListener(this@AlwaysOnDisplayActivity,0))
                    } else {
                        digitalClock20.setOnClickListener(null)
                    }
                    digitalClock20.x = digitalX()
                    digitalClock20.y = digitalY()
                } else if (digitalStyleId().equals("21", true)) {
                    // Styles 21 to 25 share time 12, date 15 (16 for style 24), AM/PM 15 and day
                    // 17 (15 for style 24), and differ mainly in their speech listener.
                    digitalClock21.visibility = View.VISIBLE
                    digitalClock21.setTimeSize(12f)
                    digitalClock21.setDateSize(15f)

                    digitalClock21.setAmpmTextsize(15f)
                    digitalClock21.setDaySize(17f)
                    digitalClock21.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock21.setTimeTypeface(digitalTimeTypeface())
                    digitalClock21.setDateTypeface(digitalDateTypeface())
                    digitalClock21.setDayTypeface(digitalDayTypeface())
                    digitalClock21.setMyAmpmColor(digitalAmpmColor())
                    digitalClock21.setMyDateColor(digitalDateColor())
                    digitalClock21.setClockColor(clockColor)
                    digitalClock21.setMyDayColor(digitalDayColor())
                    digitalClock21.setBatteryVisible(isBatteryVisible())
                    digitalClock21.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock21.measure(width, height)
                    digitalClock21.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock21.setOnClickListener(MultiViewTimeClickListener(this@AlwaysOnDisplayActivity,0))
                    } else {
                        digitalClock21.setOnClickListener(null)
                    }
                    digitalClock21.x = digitalX()
                    digitalClock21.y = digitalY()
                } else if (digitalStyleId().equals("22", true)) {
                    // Style 22 is wired like style 21 but takes its listener from a different
                    // package, as noted below.
                    digitalClock22.visibility = View.VISIBLE
                    digitalClock22.setTimeSize(12f)
                    digitalClock22.setDateSize(15f)

                    digitalClock22.setAmpmTextsize(15f)
                    digitalClock22.setDaySize(17f)
                    digitalClock22.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock22.setTimeTypeface(digitalTimeTypeface())
                    digitalClock22.setDateTypeface(digitalDateTypeface())
                    digitalClock22.setDayTypeface(digitalDayTypeface())
                    digitalClock22.setMyAmpmColor(digitalAmpmColor())
                    digitalClock22.setMyDateColor(digitalDateColor())
                    digitalClock22.setClockColor(clockColor)
                    digitalClock22.setMyDayColor(digitalDayColor())
                    digitalClock22.setBatteryVisible(isBatteryVisible())
                    digitalClock22.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock22.measure(width, height)
                    digitalClock22.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        // This ActionClickListener comes from the actions package, while style
                        // 24's ReadTimeClickListener is the app.speech class of the same simple
                        // name, imported under an alias to avoid the clash.
                        digitalClock22.setOnClickListener(ActionClickListener(this@AlwaysOnDisplayActivity,2))
                    } else {
                        digitalClock22.setOnClickListener(null)
                    }
                    digitalClock22.x = digitalX()
                    digitalClock22.y = digitalY()


                } else if (digitalStyleId().equals("23", true)) {
                    // Style 23 speaks through SpeakTimeClickListener with 0; the neon clock uses
                    // the same class with 1.
                    digitalClock23.visibility = View.VISIBLE
                    digitalClock23.setTimeSize(12f)
                    digitalClock23.setDateSize(15f)

                    digitalClock23.setAmpmTextsize(15f)
                    digitalClock23.setDaySize(17f)
                    digitalClock23.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock23.setTimeTypeface(digitalTimeTypeface())
                    digitalClock23.setDateTypeface(digitalDateTypeface())
                    digitalClock23.setDayTypeface(digitalDayTypeface())
                    digitalClock23.setMyAmpmColor(digitalAmpmColor())
                    digitalClock23.setMyDateColor(digitalDateColor())
                    digitalClock23.setClockColor(clockColor)
                    digitalClock23.setMyDayColor(digitalDayColor())
                    digitalClock23.setBatteryVisible(isBatteryVisible())
                    digitalClock23.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock23.measure(width, height)
                    digitalClock23.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock23.setOnClickListener(SpeakTimeClickListener(this@AlwaysOnDisplayActivity,0))
                    } else {
                        digitalClock23.setOnClickListener(null)
                    }
                    digitalClock23.x = digitalX()
                    digitalClock23.y = digitalY()

                } else if (digitalStyleId().equals("24", true)) {
                    // Style 24 uses date 16 and day 15, a little different from styles 21 to 25.
                    digitalClock24.visibility = View.VISIBLE
                    digitalClock24.setTimeSize(12f)
                    digitalClock24.setDateSize(16f)

                    digitalClock24.setAmpmTextsize(15f)
                    digitalClock24.setDaySize(15f)
                    digitalClock24.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock24.setTimeTypeface(digitalTimeTypeface())
                    digitalClock24.setDateTypeface(digitalDateTypeface())
                    digitalClock24.setDayTypeface(digitalDayTypeface())
                    digitalClock24.setMyAmpmColor(digitalAmpmColor())
                    digitalClock24.setMyDateColor(digitalDateColor())
                    digitalClock24.setClockColor(clockColor)
                    digitalClock24.setMyDayColor(digitalDayColor())
                    digitalClock24.setBatteryVisible(isBatteryVisible())
                    digitalClock24.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock24.measure(width, height)
                    digitalClock24.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        // ReadTimeClickListener is an import alias for
                        // app.speech.ActionClickListener, not a separate class.
                        digitalClock24.setOnClickListener(ReadTimeClickListener(this@AlwaysOnDisplayActivity,0))
                    } else {
                        digitalClock24.setOnClickListener(null)
                    }
                    digitalClock24.x = digitalX()
                    digitalClock24.y = digitalY()
                } else if (digitalStyleId().equals("25", true)) {
                    // Style 25 speaks through ClockAnnounceClickListener with 1, the class style 1
                    // uses with 0.
                    digitalClock25.visibility = View.VISIBLE
                    digitalClock25.setTimeSize(12f)
                    digitalClock25.setDateSize(15f)

                    digitalClock25.setAmpmTextsize(15f)
                    digitalClock25.setDaySize(17f)
                    digitalClock25.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock25.setTimeTypeface(digitalTimeTypeface())
                    digitalClock25.setDateTypeface(digitalDateTypeface())
                    digitalClock25.setDayTypeface(digitalDayTypeface())
                    digitalClock25.setMyAmpmColor(digitalAmpmColor())
                    digitalClock25.setMyDateColor(digitalDateColor())
                    digitalClock25.setClockColor(clockColor)
                    digitalClock25.setMyDayColor(digitalDayColor())
                    digitalClock25.setBatteryVisible(isBatteryVisible())
                    digitalClock25.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock25.measure(width, height)
                    digitalClock25.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock25.setOnClickListener(ClockAnnounceClickListener(
                            this@AlwaysOnDisplayActivity,1))
                    } else {
                        digitalClock25.setOnClickListener(null)
                    }
                    digitalClock25.x = digitalX()
                    digitalClock25.y = digitalY()
                } else if (digitalStyleId().equals("26", true)) {
                    // Style 26 has time, AM/PM and date text but no day text, and a small time
                    // size of 8.
                    digitalClock26.visibility = View.VISIBLE
                    digitalClock26.setTimeSize(8f)

                    digitalClock26.setAmpmTextsize(15f)
                    digitalClock26.setDateSize(13f)
                    digitalClock26.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock26.setTimeTypeface(digitalTimeTypeface())
                    digitalClock26.setDateTypeface(digitalDateTypeface())

                    digitalClock26.setMyAmpmColor(digitalAmpmColor())
                    digitalClock26.setMyDateColor(digitalDateColor())
                    digitalClock26.setClockColor(clockColor)

                    digitalClock26.setBatteryVisible(isBatteryVisible())
                    digitalClock26.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock26.measure(width, height)
                    digitalClock26.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock26.setOnClickListener(SpeakTimeClickListenerI(this@AlwaysOnDisplayActivity,1))
                    } else {
                        digitalClock26.setOnClickListener(null)
                    }
                    digitalClock26.x = digitalX()
                    digitalClock26.y = digitalY()
                } else if (digitalStyleId().equals("27", true)) {
                    // Style 27 shows only time and AM/PM: no date or day setters are called.
                    digitalClock27.visibility = View.VISIBLE
                    digitalClock27.setTimeSize(9f)
                    digitalClock27.setAmpmTextsize(17f)
                    digitalClock27.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock27.setTimeTypeface(digitalTimeTypeface())

                    digitalClock27.setMyAmpmColor(digitalAmpmColor())
                    digitalClock27.setClockColor(clockColor)

                    digitalClock27.setBatteryVisible(isBatteryVisible())
                    digitalClock27.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock27.measure(width, height)
                    digitalClock27.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock27.setOnClickListener(SpeakTimeClickListenerJ(this@AlwaysOnDisplayActivity,1))
                    } else {
                        digitalClock27.setOnClickListener(null)
                    }
                    digitalClock27.x = digitalX()
                    digitalClock27.y = digitalY()
                } else if (digitalStyleId().equals("28", true)) {
                    // Style 28 shows time, AM/PM and day but sets no date size, colour or
                    // typeface.
                    digitalClock28.visibility = View.VISIBLE
                    digitalClock28.setTimeSize(10f)
                    digitalClock28.setAmpmTextsize(18f)
                    digitalClock28.setDaySize(16f)
                    digitalClock28.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock28.setTimeTypeface(digitalTimeTypeface())
                    digitalClock28.setDayTypeface(digitalDayTypeface())
                    digitalClock28.setMyAmpmColor(digitalAmpmColor())

                    digitalClock28.setClockColor(clockColor)
                    digitalClock28.setMyDayColor(digitalDayColor())

                    digitalClock28.setBatteryVisible(isBatteryVisible())
                    digitalClock28.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock28.measure(width, height)
                    digitalClock28.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock28.setOnClickListener(SpeakTimeClickListenerK(this@AlwaysOnDisplayActivity,1))
                    } else {
                        digitalClock28.setOnClickListener(null)
                    }
                    digitalClock28.x = digitalX()
                    digitalClock28.y = digitalY()

                } else if (digitalStyleId().equals("29", true)) {
                    // Style 29 shows time, date and AM/PM but no day text.
                    digitalClock29.visibility = View.VISIBLE
                    digitalClock29.setTimeSize(13f)
                    digitalClock29.setDateSize(18f)
                    digitalClock29.setAmpmTextsize(18f)

                    digitalClock29.setAmpmTypeface(digitalAmpmTypeface())
                    digitalClock29.setTimeTypeface(digitalTimeTypeface())
                    digitalClock29.setDateTypeface(digitalDateTypeface())

                    digitalClock29.setMyAmpmColor(digitalAmpmColor())
                    digitalClock29.setClockColor(clockColor)
                    digitalClock29.setMyDateColor(digitalDateColor())
                    digitalClock29.setBatteryVisible(isBatteryVisible())
                    digitalClock29.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock29.measure(width, height)
                    digitalClock29.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock29.setOnClickListener(SpeakTimeClickListenerL(this@AlwaysOnDisplayActivity,1))
                    } else {
                        digitalClock29.setOnClickListener(null)
                    }
                    digitalClock29.x = digitalX()
                    digitalClock29.y = digitalY()

                } else if (digitalStyleId().equals("30", true)) {
                    // Style 30 shows time, date and day but no AM/PM text.
                    digitalClock30.visibility = View.VISIBLE
                    digitalClock30.setTimeSize(13f)
                    digitalClock30.setDateSize(18f)
                    digitalClock30.setDaySize(18f)
                    digitalClock30.setDayTypeface(digitalDayTypeface())
                    digitalClock30.setTimeTypeface(digitalTimeTypeface())
                    digitalClock30.setDateTypeface(digitalDateTypeface())

                    digitalClock30.setMyDayColor(digitalDayColor())
                    digitalClock30.setClockColor(clockColor)
                    digitalClock30.setMyDateColor(digitalDateColor())
                    digitalClock30.setBatteryVisible(isBatteryVisible())
                    digitalClock30.setTime(isDigital24Hour())
                    val width: Int =
                        MeasureSpec.getSize(digitalWidth())
                    val height: Int =
                        MeasureSpec.getSize(digitalHeight())
                    digitalClock30.measure(width, height)
                    digitalClock30.layout(
                        digitalLeft(), digitalTop(),
                        digitalRight(),
                        digitalBottom()
                    )
                    if (isDigitalTimeSpeech()) {
                        digitalClock30.setOnClickListener(SpeakTimeClickListenerM(this@AlwaysOnDisplayActivity,1))
                    } else {
                        digitalClock30.setOnClickListener(null)
                    }
                    digitalClock30.x = digitalX()
                    digitalClock30.y = digitalY()

                }

                // Runs after whichever numbered style matched, including when none did.
                applyBackgroundImage()

            } else if (clockTypes.equals("edge", true)) {
                Log.i("aofdaofd", "edge")

                // As in the other branches, a zero edgeLeft() is taken as "not yet loaded".
                if (edgeLeft() == 0) {
                    // edgeLeft() of 0 triggers loadEdgeSettings, which reads the edge position
                    // keys together with several unprefixed keys such as "category" and
                    // "timeTextColor".
                    loadEdgeSettings(saveValue, this@AlwaysOnDisplayActivity)
                }

                // Clock Type: Edge
                textClock.visibility = View.GONE
                analogClock.visibility = View.GONE
                digitalClock1.visibility = View.GONE
                digitalClock2.visibility = View.GONE
                digitalClock3.visibility = View.GONE
                emojiClock.visibility = View.GONE
                edgeClock.visibility = View.VISIBLE
                picSingleClock.visibility = View.GONE


                // Align to left or right edge based on user preference
                if (isLeftEdge()) {
                    edgeClock.alignLeftEdge() // Left alignment
                } else {
                    edgeClock.alignRightEdge() // Right alignment
                }

                // Measure the clock with the saved dimensions
                var edgeClockWidth = edgeWidth()
                var edgeClockHeight = edgeHeight()
                // The edge clock is measured with the raw saved width and height as MeasureSpecs,
                // as style 1 is, and layout() is never called for it here.
                edgeClock.measure(
                    edgeClockWidth,
                    edgeClockHeight
                )

                // Apply saved layout settings to the edge clock
                edgeClock.applyClockLayout(
                    edgeCategory(),
                    edgeTimeTextColor(),
                    edgeTimeBackgroundColor(),
                    edgeTimeBackgroundResource(),
                    edgeTimeTextSize(),
                    edgeTimeFontname(),
                    edgeDateTextColor(),
                    edgeDateBackgroundColor(),
                    edgeDateBackgroundResource(),
                    edgeDateTextSize(),
                    edgeDateFontname(),
                    false,
                    false
                )

                // Apply battery settings (font size, color, etc.)
                var batteryFont = edgeBatteryFontname()
                // Battery font, size and colour are applied after applyClockLayout, so they act on
                // a view that already has its time and date styling.
                edgeClock.setBatteryFontname(batteryFont)
                var batteryFontSize = edgeBatteryFontsize()
                edgeClock.setBatteryFontsize(batteryFontSize)
                var batteryTextColor = edgeBatteryColor()
                edgeClock.setBatteryColor(batteryTextColor)

                // Apply date format and time settings
                var dateFormat = edgeDateFormat()
                edgeClock.setDateFormat(dateFormat)
                // The saved flag is passed straight to setTime, whatever that view makes of it.
                if (isEdgeTime()) {
                    edgeClock.setTime(true)
                } else {
                    edgeClock.setTime(false)
                }



                var isEdgeBattery = isEdgeBatteryVisible()

                // Set battery visibility
                edgeClock.setBatteryVisibility(isEdgeBattery)

                // Set battery background colour and resource
                var batteryBackgroundColor = edgeBatteryBackgroundColor()
                // The battery background is applied independently of the visibility flag set
                // above, so it is configured even when the battery is hidden.
                var batteryBackgroundResource = edgeBatteryBackgroundResource()
                edgeClock.setBatteryBackground(batteryBackgroundColor, batteryBackgroundResource)
                // Only the horizontal position is restored through translation; no y is applied,
                // so vertical placement is left to the layout and the edge alignment chosen above.
                var therapistx = edgeX()
                edgeClock.x = therapistx

                // When the edge clock is not clickable it still gets a listener,
                // ConstantReadClickListener with 0, rather than a null one as in the digital
                // styles.
                if (isEdgeClickable()) {
                    edgeClock.setOnClickListener(
                        EmojiTimeClickListener(this@AlwaysOnDisplayActivity,1)
                    )
                } else {
                    edgeClock.setOnClickListener(ConstantReadClickListener(0))
                }

                // As in the other branches, the background is drawn last.
                applyBackgroundImage()

            }

            else if (clockTypes.equals("emoji", true)) {
                // emojiLeft() of 0 means the emoji settings are not yet in ClockConfig, so they
                // are loaded before any emoji getter is read.
                if (emojiLeft() == 0) {
                    loadEmojiSettings(
                        saveValue,
                        this@AlwaysOnDisplayActivity
                    )
                }
                Log.i("aofdaofd", "emoji")

                // Set clock fields visibility
                textClock.visibility = View.GONE
                analogClock.visibility = View.GONE
                digitalClock1.visibility = View.GONE
                digitalClock2.visibility = View.GONE
                digitalClock3.visibility = View.GONE
                emojiClock.visibility = View.VISIBLE
                edgeClock.visibility = View.GONE
                picSingleClock.visibility = View.GONE

                // applyStyle receives the category, emoji path, time colours and boundary settings
                // before the font, size and box setters run, so those later setters act on the
                // chosen style.
                emojiClock.applyStyle(
                    emojiCategory(),
                    emojiPath(),
                    emojiTimeBackgroundColor(),
                    emojiTimeTextColor(),
                    isBoundaryVisible(),
                    boundaryColor()
                )
                Log.i("iscricde", isBoundaryVisible().toString())


                // Inside binding.apply, binding.emojiClock and emojiClock are the same view, so
                // either spelling reaches it.
                binding.emojiClock.setTimeFontname(
                    emojiTimeFontname(),
                )
                binding.emojiClock.setDateFontname(
                    emojiDateFontname(),
                )

                // Load time and date font sizes, color, and other visual properties
                var settimeSize = emojiTimeFontsize()
                // Time and date font sizes are set separately; the date colour and box size
                // follow.
                binding.emojiClock.setTimeFontsize(settimeSize)

                var setdateSize = emojiDateFontsize()
                binding.emojiClock.setDateFontsize(
                    setdateSize,
                )

                var dateColor = emojiDateColor()

                binding.emojiClock.setDateColor(
                    dateColor,
                )

                // The box size comes from emojiBoxesSize(), which loadEmojiSettings reads from the
                // "emojiBoxessize" key.
                var batteryBoxSize = emojiBoxesSize()
                binding.emojiClock.setBoxesSize(
                    batteryBoxSize,
                )

                // Load battery font, size, and color
                var batteryFontsizee = emojiBatteryFontname()

                binding.emojiClock.setBatteryFontname(
                    batteryFontsizee,
                )

                var battreTextSize = emojiBatteryFontsize()
                binding.emojiClock.setBatteryFontsize(
                    battreTextSize,
                )

                var batteryColor = emojiBatteryColor()
                binding.emojiClock.setBatteryColor(
                    batteryColor,
                )

                // Set corner radius, outer corners and stroke width based on loaded values
                var cornerR = emojiCornerRadius()
                // Corner radius, outer corners and outer stroke are set one after another from
                // their own getters.
                binding.emojiClock.setCornerRadius(
                    cornerR,
                )
                var outerCorner = emojiOuterBoxCorners()
                binding.emojiClock.setOuterBoxCorners(
                    outerCorner,
                )

                var csc = emojiOuterStroke()
                binding.emojiClock.setOuterStroke(
                    csc,
                )


                // Set date format and date visibility
                binding.emojiClock.setDateFormat(
                    emojiDateFormat(),
                )

                // The 24-hour flag is applied before measuring, so the measured size reflects the
                // chosen time format.
                binding.emojiClock.set24(isEmoji24Hour())

                var width = emojiWidth()
                var height = emojiHeight()
                // Measured with the raw saved sizes as MeasureSpecs, as for the edge clock and
                // style 1.
                binding.emojiClock.measure(
                    width,
                    height
                )


                var isEmojiBatteryVisible = isEmojiBatteryVisible()
                binding.emojiClock.setBatteryVisible(isEmojiBatteryVisible)

                // Load and apply layout parameters (size and position)

                var left = emojiLeft()
                var top = emojiTop()
                var right = emojiRight()
                var bottom = emojiBottom()


                // The four saved edges are applied directly; x and y below then move the drawn
                // view through translation.
                binding.emojiClock.layout(
                    left, top, right, bottom
                )


                // Both coordinates are restored here, unlike the edge branch, which restores only
                // x.
                var therapistx = emojiX()
                binding.emojiClock.x = therapistx
                var therapisty = emojiY()
                binding.emojiClock.y = therapisty


                // The boundary colour was already given to applyStyle; with the boundary visible,
                // applyCircle is also called with it.
                if (isBoundaryVisible()) {
                    binding.emojiClock.applyCircle(
                        boundaryColor(),
                    )


                }
                // With clicking off, StringReadClickListener with 0 is set instead of a null
                // listener.
                if (isEmojiClickable()) {
                    binding.emojiClock.setOnClickListener(
                        MultiViewTimeClickListener(this@AlwaysOnDisplayActivity,1)
                    )
                } else {
                    binding.emojiClock.setOnClickListener(StringReadClickListener(0))
                }


                applyBackgroundImage()

            }
//            Single Picture
            else if (clockTypes.equals("singlePicture", true)) {


                // The single-picture style shares the digital position getters, so its gate is
                // digitalLeft() as well; once one of the two loaders has filled that field,
                // neither runs again on later launches.
                if (digitalLeft() == 0) {
                    loadSinglePictureSettings(
                        saveValue,
                        this@AlwaysOnDisplayActivity
                    )
                }
                // Unlike the digital branch, this hides every other clock view this branch knows
                // of and shows only picSingleClock.
                analogClock.visibility = View.GONE
                textClock.visibility = View.GONE
                digitalClock1.visibility = View.GONE
                digitalClock2.visibility = View.GONE
                digitalClock3.visibility = View.GONE
                emojiClock.visibility = View.GONE
                edgeClock.visibility = View.GONE
                picSingleClock.visibility = View.VISIBLE

//                Getting loaded layout preferences
                var clockColor = digitalClockColor()
                var dateColor = digitalDateColor()
                var fontScale = digitalScale()
                var fontSizee =
                    if (fontScale == 1f) resources.getDimension(R.dimen._3sdp) else resources.getDimension(
                        R.dimen._3sdp
                    )
                // Same zero check and white fallback as the numbered digital styles.
                if (clockColor != 0) {
                    try {
                        picSingleClock.setClockColor(clockColor)
                    } catch (e: Exception) {
                        picSingleClock.setClockColor(
                            ColorResources.getColor(
                                this@AlwaysOnDisplayActivity,
                                R.color.white
                            )
                        )
                    }
                }
                if (dateColor != 0) {
                    try {
                        picSingleClock.setMyDateColor(dateColor)

                    } catch (e: Exception) {
                        picSingleClock.setClockColor(
                            ColorResources.getColor(
                                this@AlwaysOnDisplayActivity,
                                R.color.white
                            )
                        )
                    }
                }


                picSingleClock.visibility = View.VISIBLE
                picSingleClock.setDateTypeface(digitalDateTypeface())
                picSingleClock.setTimeTypeface(digitalTimeTypeface())
                picSingleClock.setMyDateColor(digitalDateColor())
                picSingleClock.setClockColor(digitalClockColor())
                // Unlike the numbered styles, day, date and time sizes here come from saved
                // settings rather than literals.
                var daySize = digitalDaySize()
                picSingleClock.setDaySize(daySize)
                var dateSize = digitalDateSize()
                picSingleClock.setDateSize(dateSize)
                var timeSize = digitalTimeSize()
                picSingleClock.setTimeSize(timeSize)
                // The date format comes from digitalDateFormat(); loadSinglePictureSettings is the
                // only loader shown that reads the "digitalDateformatSingleClock" key.
                var singleDateFormat = digitalDateFormat()
                picSingleClock.setDateFormat(
                    singleDateFormat

                )

                picSingleClock.setTime(isDigital24Hour())
                val width: Int =
                    digitalWidth()
                val height: Int =
                    digitalHeight()

                // Measured with the raw saved width and height, without the getSize step most
                // numbered styles use.
                picSingleClock.measure(width, height)

                picSingleClock.layout(
                    digitalLeft(), digitalTop(),
                    digitalRight(),
                    digitalBottom()
                )
                // Speech uses TimeAnnounceClickListener with 1; style 2 uses the same class with
                // 0.
                if (isDigitalTimeSpeech()) {
                    picSingleClock .setOnClickListener(
                        TimeAnnounceClickListener(this@AlwaysOnDisplayActivity,1)
                    )
                } else {
                    picSingleClock .setOnClickListener(null)
                }
                // Restores both coordinates through translation, after layout().
                var therapistx = digitalX()
                picSingleClock .x = therapistx
                var therapisty = digitalY()
                picSingleClock .y = therapisty
                applyBackgroundImage()
            }
            else if (clockTypes.equals("neon", true)) {

                // neonLeft() of 0 triggers loading the neon position and details into ClockConfig.
                if (neonLeft() == 0) {


                    loadNeonSettings(
                        saveValue,
                        this@AlwaysOnDisplayActivity
                    )
                }

                // Unlike the other branches, the background is applied before the neon clock is
                // configured; the order matters only for when the image view is updated.
                applyBackgroundImage()

                analogClock.visibility = View.GONE
                // The neon view is made visible here but is hidden only by the default branch, so
                // other branches leave it as it was inflated.
                neonClock.visibility = View.VISIBLE
                textClock.visibility = View.GONE
                neonClock.setClockContents(
                    neonDetails()
                )

                // A fixed 80 is subtracted from the saved x before it is applied; a saved x of 300
                // puts the view at 220.
                var therapistx = neonX() - 80
                neonClock.x = therapistx.toFloat()
                var therapisty = neonY()
                neonClock.y = therapisty.toFloat()

                var left = neonLeft()
                var top = neonTop()
                var right = neonRight()
                var bottom = neonBottom()
                // The direct layout() is followed by new layoutParams and requestLayout, as in the
                // analog branch, so the next layout pass uses the saved width and height.
                neonClock.layout(
                    left, top, right, bottom
                )

//                 set dynamic width
                neonClock.layoutParams.width = neonWidth()
                neonClock.layoutParams.height = neonHeight()
                neonClock.requestLayout()

                // When neon clicking is off a NoOpClickListener is set, so the view still takes
                // taps but does nothing with them.
                if (isNeonClickable()) {
                    neonClock.setOnClickListener(SpeakTimeClickListener(this@AlwaysOnDisplayActivity,1))
                } else {
                    neonClock.setOnClickListener(NoOpClickListener())

                }
                // The remaining views are hidden at the end of this branch rather than at the
                // start as in the others.
                analogClock.visibility = View.GONE
                textClock.visibility = View.GONE
                digitalClock1.visibility = View.GONE
                digitalClock2.visibility = View.GONE
                digitalClock3.visibility = View.GONE
                emojiClock.visibility = View.GONE
                edgeClock.visibility = View.GONE
                picSingleClock.visibility = View.GONE
            }
            else if (clockTypes.equals("default", true)) {
                // The default style shows the analog view with its own updates on, without
                // loading, sizing or positioning it and without applying the background image.
                Log.i("aofdaofd", "else")
                analogClock.visibility = View.VISIBLE
                analogClock.setAutoUpdate(true)
                digitalClock1.visibility = View.GONE
                digitalClock2.visibility = View.GONE
                digitalClock3.visibility = View.GONE
                emojiClock.visibility = View.GONE
                edgeClock.visibility = View.GONE
                textClock.visibility = View.GONE
                neonClock.visibility = View.GONE
                picSingleClock.visibility = View.GONE


            }
            else if (clockTypes.equals("textclock", true)) {

                // textLeft() of 0 triggers loadTextClockSettings before the text getters are read.
                if (textLeft() == 0) {

                    loadTextClockSettings(
                        saveValue,
                        this@AlwaysOnDisplayActivity
                    )
                }

                // Make the TextClock visible
                textClock.visibility = View.VISIBLE
                digitalClock1.visibility = View.GONE
                digitalClock2.visibility = View.GONE
                digitalClock3.visibility = View.GONE
                emojiClock.visibility = View.GONE
                edgeClock.visibility = View.GONE
                picSingleClock.visibility = View.GONE


                analogClock.visibility = View.GONE

                var left = textLeft()
                var top = textTop()
                var right = textRight()
                var bottom = textBottom()
                // Same pattern as the analog and neon branches: set the frame now, then let
                // layoutParams and requestLayout size it on the next pass.
                textClock.layout(
                    left, top, right, bottom
                )

//                 set dynamic width
                textClock.layoutParams.width = textWidth()
                textClock.layoutParams.height = textHeight()
                textClock.requestLayout()

                // Whether taps speak the time comes from the text clock's own details object
                // rather than from a separate speech flag.
                if (textClockDetails().isTimeSpeaker) {
                    textClock.setOnClickListener(
                        ClockAnnounceClickListener(this@AlwaysOnDisplayActivity,2)
                    )
                } else {

                    textClock.setOnClickListener(NoOpClickListener())

                }
                // textX() and textY() return integers, so they are converted to Float for the View
                // position properties.
                var therapistx = textX()
                textClock.x = therapistx.toFloat()
                var therapisty = textY()
                textClock.y = therapisty.toFloat()
                // The clock contents are set after the listener and position, from the same
                // textClockDetails() value.
                textClock.setClockContents(
                    textClockDetails()
                )

                // The setter is called only when the flag is true, so it always receives true;
                // when the flag is false the view keeps whatever value it already had.
                if (textClockDetails().autoChangeColorQuote) {
                    var textclockChange = textClockDetails().autoChangeColorQuote
                    textClock.setAutoChangeQuoteColorFrag(textclockChange)
                }

                // Apply the background image
                applyBackgroundImage()

            }
        }

        // Called after any branch, even when the style matched none of them.
        BatteryScreenReceiver.AlwaysOnState.setAlwaysOnShown(true)



        // "alwaysonControl" picks the gesture that the root layout listens for: 2 double tap, 1
        // single tap, 3 fling, and any other value a listener that logs single taps.
        var isTime = saveValue.getIntOrOne("alwaysonControl")
        if (isTime == 2) {
            // The GestureDetector is a property of the anonymous listener, so one detector
            // persists across touch events; double-tap detection needs that, since it compares the
            // second tap with the first.
            binding.layout.setOnTouchListener(object : OnTouchListener {
                var gestureDetector: GestureDetector =
                    GestureDetector(
                        this@AlwaysOnDisplayActivity,
                        DoubleTapListener(this@AlwaysOnDisplayActivity)
                    )

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    Log.i("alwaysOn", "onTouch: click")
                    // Every raw event goes to the detector, which calls back into the chosen
                    // listener class with the activity it was given.
                    gestureDetector.onTouchEvent(event)
                    // Returning true on ACTION_DOWN is what makes the framework send the rest of
                    // the gesture to this listener; returning false would stop delivery after the
                    // down event and no tap or fling would be seen.
                    return true
                }
            })
        } else if (isTime == 1) {
            binding.layout.setOnTouchListener(object : OnTouchListener {
                var gestureDetector: GestureDetector =
                    GestureDetector(
                        this@AlwaysOnDisplayActivity,
                        SingleTapListener(this@AlwaysOnDisplayActivity)
                    )

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    Log.i("alwaysOn", "onTouch: click")
                    gestureDetector.onTouchEvent(event)
                    return true
                }
            })
        } else if (isTime == 3) {
            // Only the fling setup is wrapped in try; an exception here is logged and the layout
            // is left with no touch listener.
            try {
                binding.layout.setOnTouchListener(object : OnTouchListener {
                    var gestureDetector: GestureDetector =
                        GestureDetector(
                            this@AlwaysOnDisplayActivity,
                            FlingListener(this@AlwaysOnDisplayActivity)
                        )

                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        Log.i("alwaysOn", "onTouch: click")
                        gestureDetector.onTouchEvent(event)
                        return true
                    }
                })
            } catch (e: NullPointerException) {
                Log.e("__dd", "onCreate: ",e )
            } catch (e: Exception) {
                Log.e("__dd", "onCreate: ",e )
            }
        } else {
            // The fallback listener for unknown control values still consumes every touch event.
            binding.layout.setOnTouchListener(object : OnTouchListener {
                var gestureDetector: GestureDetector =
                    GestureDetector(
                        this@AlwaysOnDisplayActivity,
                        SingleTapLogListener(this@AlwaysOnDisplayActivity)
                    )

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    Log.i("alwaysOn", "onTouch: click")
                    gestureDetector.onTouchEvent(event)
                    return true
                }
            })
        }
        // The engine initialises asynchronously, so even though the field is set now it cannot
        // speak until its init callback has fired; the callback given here takes no action.
        textToSpeech = TextToSpeech(this, NoOpTtsInitListener())
    }

    /**
     * Runs after closeActivity, onUserLeaveHint or back navigation has finished the activity, and
     * also when the system destroys it. It clears the receiver and AppState flags and frees the
     * player and speech engine.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i("myTesting", "destro aod activiy")
        if (BatteryScreenReceiver.alwaysOnShown) {
            BatteryScreenReceiver.alwaysOnShown = false
        }
        // Cleared without a check, mirroring the true set at the start of onCreate.
        AppState.isAlwaysOnDisplayed = false
        // The guard covers the case where no ticking sound existed and the player was never
        // created.
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
        // Shuts down the speech engine so it releases its connection; the safe call covers an
        // activity destroyed before the engine was created.
        textToSpeech?.shutdown()


    }


    /**
     * Only logs; stopping alone neither finishes the activity nor clears any flag.
     */
    override fun onStop() {
        Log.i("alwaysOn", " On stop activity close")

        super.onStop()
    }


    /**
     * The system calls this when the user leaves by choice, for example with Home. It clears the
     * shown flag and finishes the task but, unlike closeActivity, does not set AppState.finishing
     * or clear keep-screen-on.
     */
    override fun onUserLeaveHint() {
        if (BatteryScreenReceiver.alwaysOnShown) {
            BatteryScreenReceiver.alwaysOnShown = false
        }
        finishAndRemoveTask()
    }

    /**
     * Draws edge to edge with a transparent status bar. The theme attribute lookup fills a local
     * TypedValue that nothing later in the method reads.
     */
    fun applyWindowStyle() {
        val typedValue = TypedValue()

        val theme = this.theme
        theme?.resolveAttribute(R.attr.colorOnSurface, typedValue, true)


        val window = window
        // A transparent statusBarColor only takes effect when the translucent-status flag is off
        // and the window draws its own system bar backgrounds, which these two lines arrange.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // ORed with the current flags, so the immersive and hidden-navigation flags from
        // hideNavigation stay set and layout-fullscreen is added.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.statusBarColor = Color.TRANSPARENT


    }


    /**
     * Set in onCreate before the style branches; every branch and applyBackgroundImage read views
     * through it.
     */
    lateinit var binding: AlwaysOnDisplayBinding
    /**
     * The default back handling finishes the activity; closeActivity then also clears the flags
     * and removes the task.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeActivity()
    }

    /**
     * Scales so that the longer side equals newSize and keeps the aspect ratio. A 4000x3000 image
     * with newSize 2000 has ratio 1.333 and becomes 2000x1500; a 1080x1920 image with newSize 1000
     * becomes 562x1000 after truncation.
     */
    fun scaleBitmap(bitmap: Bitmap, newSize: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val aspectRatio = width.toFloat() / height.toFloat()

        val scaledWidth: Int
        val scaledHeight: Int

        // A square image (ratio exactly 1) takes the else branch, so both sides become newSize.
        if (aspectRatio > 1) {
            scaledWidth = newSize
            scaledHeight = (scaledWidth / aspectRatio).toInt()
        } else {
            scaledHeight = newSize
            scaledWidth = (scaledHeight * aspectRatio).toInt()
        }

        // Filtering is on for smoother scaling. Images smaller than newSize are enlarged, and an
        // extreme ratio can truncate the short side to 0, which createScaledBitmap rejects with an
        // IllegalArgumentException.
        return Bitmap.createScaledBitmap(
            bitmap,
            scaledWidth, scaledHeight, true
        )
    }

    /**
     * WallpaperConfig.columnCount chooses the background: 1 fills it with a parsed colour, 2 loads
     * a picture from a file path, and any other value leaves the image view unchanged.
     */
    fun applyBackgroundImage() {

        val bgType =WallpaperConfig.columnCount
        when (bgType) {
            // The colour type ignores any picture and draws a solid ColorDrawable across the
            // background image view.
            1 -> {
                var backcolor = WallpaperConfig.backgroundColorHex
                // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for anything it cannot parse.
                val colorDrawable = ColorDrawable(Color.parseColor(backcolor))
                    binding.backgroundImage.setImageDrawable(colorDrawable)
                    binding.backgroundImage.requestLayout()


            }

            // The old drawable is cleared first, so if the file cannot be decoded the background
            // ends up empty rather than showing a stale image.
            2 -> {
                binding.backgroundImage.setImageDrawable(null)
                val imagePath = WallpaperConfig.picPath
                // decodeFile returns null when the file is missing or not a decodable image; the
                // null checks below then skip setting a bitmap.
                val bitmap = BitmapFactory.decodeFile(imagePath)
                // Devices on API 29 or lower get a cap of 1000 pixels on the longer side, newer
                // ones 2000, limiting the memory the displayed bitmap takes.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    if (bitmap != null) {
                        binding.backgroundImage.setImageBitmap(scaleBitmap(bitmap, 1000))
                    }
                } else {
                    if (bitmap != null) {
                        binding.backgroundImage.setImageBitmap(scaleBitmap(bitmap, 2000))

                    }
                }

            }



        }
    }

    /**
     * The loaders live in the companion so onCreate can call them without an instance; each writes
     * into the shared ClockConfig object, so its effects outlast this activity.
     */
    companion object {
        /**
         * A compile-time constant of 0, reachable as AlwaysOnDisplayActivity.initialState.
         */
        const val initialState = 0

/**
 * Copies the digital clock's saved colours, fonts, flags, sizes and frame into ClockConfig. The
 * ClockConfig field names do not follow the preference keys, so a change must be matched by key:
 * for example "digitalClockLeft" goes into hourMarkerWidth.
 */
fun loadDigitalSettings(preferences: SaveValue,applicationContext: Context){

        ClockConfig.apply {

            // Integer reads use getIntOrZero and string reads go through toString(), so
            // ClockConfig always receives non-null values from these calls.
            secondHandStyle = preferences!!.getIntOrZero(applicationContext, "digitalTimeColor")
            secondHandColor =
                preferences!!.getIntOrZero(applicationContext, "digitalClockDateColor")
            secondHandScale = preferences!!.getIntOrZero(applicationContext, "digitalFont").toFloat()
            clockFaceName = preferences!!.getStringPreference(applicationContext, "clockDesign").toString()
            primaryText = preferences!!.getStringPreference(applicationContext, "digitalDateFont").toString()
            secondaryText = preferences!!.getStringPreference(applicationContext, "digitalTimeFont").toString()

            secondHandColor =
                preferences!!.getIntOrZero(applicationContext, "digitalClockDateColor")
            secondHandStyle =
                preferences!!.getIntOrZero(applicationContext, "digitalTimeColor")
            // The 24-hour and battery flags come from boolean preferences, which feed
            // isDigital24Hour() and isBatteryVisible() in onCreate.
            is24Digital = preferences!!.getBooleanPreference(applicationContext, "is24Digital")
            isShowBatteryDigital = preferences!!.getBooleanPreference(applicationContext, "isshowBatteryDigital")
            // The frame is stored as width "digitalClockWidth", height "digitalClockHeight", then
            // left, top, right and bottom under the keys shown.
            minuteHandStyle =
                preferences!!.getIntOrZero(applicationContext, "digitalClockWidth")
            hourHandStyle =
                preferences!!.getIntOrZero(applicationContext, "digitalClockHeight")
            hourMarkerWidth =
                preferences!!.getIntOrZero(applicationContext, "digitalClockLeft")
            secondHandWidth = preferences!!.getIntOrZero(applicationContext, "digitalClockTop")
            minuteMarkerWidth =
                preferences!!.getIntOrZero(applicationContext, "digitalClockRight")
            hourOffset =
                preferences!!.getIntOrZero(applicationContext, "digitalClockBottom")
            // X and Y are stored as integers and widened to Float here, matching the Float type
            // that View.x and View.y take.
            hourHandScale = preferences!!.getIntOrZero(applicationContext, "digitalClockX").toFloat()
            minuteHandScale = preferences!!.getIntOrZero(applicationContext, "digitalClockY").toFloat()
            isTimeSpeechDigital =
                preferences!!.getBooleanPreference(applicationContext, "isTimeSpeechDigital")
            digitalFontStyle =
                preferences!!.getStringPreference(applicationContext, "digitalFontStyle").toString()
            clockType = preferences!!.getStringPreference(applicationContext, "clockType").toString()
            // The time, day and date font sizes read here feed the single-picture style, which is
            // the only one that applies saved sizes.
            dialRadius =
                preferences!!.getIntOrZero(applicationContext, "digitalTimeFontsize").toFloat()
            textSize =
                preferences!!.getIntOrZero(applicationContext, "digitaldayFontsize").toFloat()
            tickWidth =
                preferences!!.getIntOrZero(applicationContext, "digitaldateFontsize").toFloat()
            primaryFontRes =
                preferences!!.getIntOrZero(applicationContext, "digitalClockAmpmFont")
            hourMarkColor =
                preferences!!.getIntOrZero(applicationContext, "digitalClockDayColor")
            dialColor =
                preferences!!.getIntOrZero(applicationContext, "digitalClockAmpmColor")
            customLabel =
                preferences!!.getStringPreference(applicationContext, "digitaldayFont").toString()
            displayFontRes =
                preferences!!.getIntOrZero(applicationContext, "digitaldate2Font")
            listStyle =
                preferences!!.getIntOrZero(applicationContext, "digitaldate2Color")

    }
    }

    /**
     * Loads the analog frame, current clock, date and battery styling, and the tick, speech,
     * show-date and smooth-second flags into ClockConfig. onCreate calls it only when analogLeft()
     * returns 0.
     */
    fun loadAnalogSettings(preferences: SaveValue,applicationContext: Context){

        ClockConfig.apply {

            clockLeft = preferences!!.getIntOrZero(applicationContext, "clockLeft")
            clockTop =
                preferences!!.getIntOrZero(applicationContext, "clockTop")
            clockRight =
                preferences!!.getIntOrZero(applicationContext, "clockRight")
            clockBottom =
                preferences!!.getIntOrZero(applicationContext, "clockBottom")
            clockWidth = preferences!!.getIntOrZero(applicationContext, "clockWidth")
            clockHeight =
                preferences!!.getIntOrZero(applicationContext, "clockHeight")
            // Sets currentClock, which decides whether onCreate calls initAnalogClock at all.
            currentClock = preferences!!.getCurrentClock(applicationContext)
            primaryFontFamily =
                preferences!!.getIntOrZero(applicationContext, "analogDatefont")
            textColor =
                preferences!!.getIntOrZero(applicationContext, "analogDateColor")
            outlineColor =
                preferences!!.getIntOrZero(applicationContext, "analogBateryColor")
            analogBatteryFontsize =
                preferences!!.getIntOrZero(applicationContext, "analogBatterySize")
            secondFontFamilyId =
                preferences!!.getIntOrZero(applicationContext, "analogBatteryfont")
            isShowBatteryAnalog = preferences!!.getBooleanPreference(
                applicationContext,
                "isShowBatteryAnalog"
            )
            // The date format is stored under the plain key "dateFormat", with no analog prefix.
            dateFormatDefault =
                preferences!!.getStringPreference(applicationContext, "dateFormat").toString()

            // normal settings
            clockTickSound = preferences!!.getBooleanPreference(
                applicationContext,
                "clockTickSound"
            )
            isTimeSpeechAnalog = preferences!!.getBooleanPreference(
                applicationContext,
                "isTimeSpeechAnalog"
            )
            // The clock's saved X and Y are widened to Float and kept in fields named
            // minuteHandWidth and minuteHandLength.
            minuteHandWidth =
                preferences!!.getIntOrZero(applicationContext, "clockX").toFloat()
            minuteHandLength =
                preferences!!.getIntOrZero(applicationContext, "clockY").toFloat()
            showDate =
                preferences!!.getBooleanPreference(applicationContext, "showDate")
            smoothSeconds =
                preferences!!.getBooleanPreference(applicationContext, "smoothSeconds")

    }
    }

    /**
     * Loads the edge clock's frame, side, time, date and battery styling, and its flags into
     * ClockConfig. Several keys here, such as "category" and "timeFontsize", carry no edge prefix,
     * so another writer of those keys changes what this loader reads.
     */
    fun loadEdgeSettings(preferences: SaveValue,applicationContext: Context){

        ClockConfig.apply {

            dialStyleIndex =
                preferences!!.getIntOrZero(applicationContext, "edgeClockLeft")
            backgroundIndex =
                preferences!!.getIntOrZero(applicationContext, "edgeClockRight")
            ringColor = preferences!!.getIntOrZero(applicationContext, "edgeClockTop")
            lastMarkStyle =
                preferences!!.getIntOrZero(applicationContext, "edgeClockBottom")
            tickScale = preferences!!.getIntOrZero(applicationContext, "edgeClockX").toFloat()
            ledScale = preferences!!.getIntOrZero(applicationContext, "edgeClockY").toFloat()
            ringIndex = preferences!!.getIntOrZero(applicationContext, "edgeClockWidth")
            ringStyleIndex =
                preferences!!.getIntOrZero(applicationContext, "edgeClockHeight")
            // The boolean read here feeds isLeftEdge(), which chooses alignLeftEdge or
            // alignRightEdge in onCreate.
            isLeftEdge =
                preferences!!.getBooleanPreference(applicationContext, "isLeftEdge")
            // The "category" key is stored in minuteMarkStyle.
            minuteMarkStyle =
                preferences!!.getIntOrZero(applicationContext, "category")
            dialThickness =
                preferences!!.getIntOrZero(applicationContext, "timeTextColor")
            hourMarkStyle =
                preferences!!.getIntOrZero(applicationContext, "timeBackgroundColor")
            styleIndex =
                preferences!!.getIntOrZero(applicationContext, "timeBackgroundResource")
            tickLength =
                preferences!!.getIntOrZero(applicationContext, "timeFontsize").toFloat()
            secondaryFontRes =
                preferences!!.getIntOrZero(applicationContext, "timeFontname")
            minuteMarkColor =
                preferences!!.getIntOrZero(applicationContext, "dateTextColor")
            tickColor =
                preferences!!.getIntOrZero(applicationContext, "dateBackgroundColor")
            labelColor =
                preferences!!.getIntOrZero(applicationContext, "dateBackgroundResource")
            labelScale =
                preferences!!.getIntOrZero(applicationContext, "dateFontsize").toFloat()
            labelSpacing =
                preferences!!.getIntOrZero(applicationContext, "edgeBatteryFontsize").toFloat()
            secondFontFamily =
                preferences!!.getIntOrZero(applicationContext, "edgeBatteryFontname")
            selectedIndex =
                preferences!!.getIntOrZero(applicationContext, "edgeBatteryColor")
            digitalFontFamily =
                preferences!!.getIntOrZero(applicationContext, "dateFontname")
            isTimeSpeechEdge = preferences!!.getBooleanPreference(
                applicationContext,
                "isTimeSpeechEdge"
            )
            is24Edge = preferences!!.getBooleanPreference(applicationContext, "is24Edge")
            isShowBatteryEdge = preferences!!.getBooleanPreference(
                applicationContext,
                "isshowBatteryEdge"
            )
            timeFormatString =
                preferences!!.getStringPreference(applicationContext, "dateformatEdge").toString()
            // Battery background colour and resource are read last; onCreate applies them whether
            // or not the battery is visible.
            ringColorIndex =
                preferences!!.getIntOrZero(applicationContext, "batteryBackgroundColor")
            fontStyle =
                preferences!!.getIntOrZero(applicationContext, "batteryBackgroundResource")

    }
    }

    /**
     * Loads the emoji clock's frame, style, fonts, colours, box and corner values, and flags into
     * ClockConfig. onCreate calls it only when emojiLeft() returns 0.
     */
    fun loadEmojiSettings(preferences: SaveValue,applicationContext: Context){

        ClockConfig.apply {

            emojiClockLeft =
                preferences!!.getIntOrZero(applicationContext, "emojiClockLeft")
            handGap = preferences!!.getIntOrZero(applicationContext, "emojiClockRight")
            dialGap = preferences!!.getIntOrZero(applicationContext, "emojiClockTop")
            markCountA =
                preferences!!.getIntOrZero(applicationContext, "emojiClockBottom")
            markScale = preferences!!.getIntOrZero(applicationContext, "emojiClockX").toFloat()
            handScale = preferences!!.getIntOrZero(applicationContext, "emojiClockY").toFloat()
            hourHandLength =
                preferences!!.getIntOrZero(applicationContext, "emojiClockWidth")
            emojiClockHeight =
                preferences!!.getIntOrZero(applicationContext, "emojiClockHeight")
            fontColor =
                preferences!!.getIntOrZero(applicationContext, "emojiClockDateColor")
            dialFontIndex =
                preferences!!.getIntOrZero(applicationContext, "emojiCategory")
            iconRes = preferences!!.getIntOrZero(applicationContext, "emojiPath")
            markStyleIndex =
                preferences!!.getIntOrZero(applicationContext, "emojiTimebackgroundColor")
            handStyleIndex =
                preferences!!.getIntOrZero(applicationContext, "emojiTimeTextColor")
            // "emojiIsCircle" is stored here, and "emojiBoundaryColor" just below.
            emojiIsCircle =
                preferences!!.getBooleanPreference(applicationContext, "emojiIsCircle")
            dialMarkIndex =
                preferences!!.getIntOrZero(applicationContext, "emojiBoundaryColor")
            secondsIndex =
                preferences!!.getIntOrZero(applicationContext, "emojiBatteryColor")
            weightIndex =
                preferences!!.getIntOrZero(applicationContext, "emojitimeFontname")
            fontWeight =
                preferences!!.getIntOrZero(applicationContext, "emojidateFontname")
            fontSizeScale =
                preferences!!.getIntOrZero(applicationContext, "emojidateFontsize").toFloat()
            shadowRadius =
                preferences!!.getIntOrZero(applicationContext, "emojiTimeFontsize").toFloat()
            labelFontFamily =
                preferences!!.getIntOrZero(applicationContext, "emojiBatteryFontname")
            labelWidth =
                preferences!!.getIntOrZero(applicationContext, "emojiBatteryFontsize").toFloat()
            isTimeSpeechEmoji = preferences!!.getBooleanPreference(
                applicationContext,
                "isTimeSpeechEmoji"
            )
            is24Emoji = preferences!!.getBooleanPreference(applicationContext, "is24Emoji")
            isShowBatteryEmoji = preferences!!.getBooleanPreference(
                applicationContext,
                "isshowBatteryEmoji"
            )
            // Box size, time corner and outer-box stroke and radius are read as integers, with the
            // first two widened to Float.
            maxZoom =
                preferences!!.getIntOrZero(applicationContext, "emojiBoxessize").toFloat()
            borderWidth =
                preferences!!.getIntOrZero(applicationContext, "emojiTimeCorner").toFloat()
            dialMarkCount =
                preferences!!.getIntOrZero(applicationContext, "emojiOuterBoxStroke")
            shadowDepth =
                preferences!!.getIntOrZero(applicationContext, "emojiOuterBoxRadius")
            hasCustomBackground = preferences!!.getBooleanPreference(
                applicationContext,
                "emojiIsFilled"
            )
            timeFormat =
                preferences!!.getStringPreference(applicationContext, "dateformatEmoji").toString()

    }
    }

    /**
     * Loads the neon clock's frame, position, speech flag and details object into ClockConfig.
     * onCreate calls it only when neonLeft() returns 0.
     */
    fun loadNeonSettings(preferences: SaveValue,applicationContext: Context){

        ClockConfig.apply {

            neonClockLeft =
                preferences!!.getIntOrZero(applicationContext, "neonClockLeft")
            neonClockRight = preferences!!.getIntOrZero(applicationContext, "neonClockRight")
            neonClockTop = preferences!!.getIntOrZero(applicationContext, "neonClockTop")

            neonClockBottom =
                preferences!!.getIntOrZero(applicationContext, "neonClockBottom")
            neonClockX = preferences!!.getIntOrZero(applicationContext, "neonClockX").toFloat()
            neonClockY = preferences!!.getIntOrZero(applicationContext, "neonClockY").toFloat()
            neonClockWidth = preferences!!.getIntOrZero(applicationContext, "neonClockWidth")
            neonClockHeight =
                preferences!!.getIntOrZero(applicationContext, "neonClockHeight")
            neonIsTimeSpeech = preferences!!.getBooleanPreference(
                applicationContext,
                "neonIsTimeSpeech"
            )
            // The details object from getNeonClockDetails is stored whole and later handed to
            // neonClock.setClockContents through neonDetails().
            themeManager = preferences!!.getNeonClockDetails(applicationContext)

    }
    }

    /**
     * Loads the single-picture clock from the same digital keys as loadDigitalSettings, leaving
     * out the clock design, font style, type, AM/PM and day colours, and adds the single-clock
     * date format.
     */
    fun loadSinglePictureSettings(preferences: SaveValue,applicationContext: Context){

        ClockConfig.apply {
            secondHandStyle = preferences!!.getIntOrZero(applicationContext, "digitalTimeColor")
            secondHandColor =
                preferences!!.getIntOrZero(applicationContext, "digitalClockDateColor")
            secondHandScale = preferences!!.getIntOrZero(applicationContext, "digitalFont").toFloat()

            primaryText = preferences!!.getStringPreference(applicationContext, "digitalDateFont").toString()
            secondaryText = preferences!!.getStringPreference(applicationContext, "digitalTimeFont").toString()

            secondHandColor =
                preferences!!.getIntOrZero(applicationContext, "digitalClockDateColor")
            secondHandStyle =
                preferences!!.getIntOrZero(applicationContext, "digitalTimeColor")
            is24Digital = preferences!!.getBooleanPreference(applicationContext, "is24Digital")

            minuteHandStyle =
                preferences!!.getIntOrZero(applicationContext, "digitalClockWidth")
            hourHandStyle =
                preferences!!.getIntOrZero(applicationContext, "digitalClockHeight")
            hourMarkerWidth =
                preferences!!.getIntOrZero(applicationContext, "digitalClockLeft")
            secondHandWidth = preferences!!.getIntOrZero(applicationContext, "digitalClockTop")
            minuteMarkerWidth =
                preferences!!.getIntOrZero(applicationContext, "digitalClockRight")
            hourOffset =
                preferences!!.getIntOrZero(applicationContext, "digitalClockBottom")
            hourHandScale = preferences!!.getIntOrZero(applicationContext, "digitalClockX").toFloat()
            minuteHandScale = preferences!!.getIntOrZero(applicationContext, "digitalClockY").toFloat()
            isTimeSpeechDigital =
                preferences!!.getBooleanPreference(applicationContext, "isTimeSpeechDigital")
            dialRadius =
                preferences!!.getIntOrZero(applicationContext, "digitalTimeFontsize").toFloat()
            textSize =
                preferences!!.getIntOrZero(applicationContext, "digitaldayFontsize").toFloat()
            tickWidth =
                preferences!!.getIntOrZero(applicationContext, "digitaldateFontsize").toFloat()
            // "digitalDateformatSingleClock" is read only by this loader.
            singleClockDateFormat = preferences!!.getStringPreference(applicationContext,
                "digitalDateformatSingleClock").toString()
        }
    }

    /**
     * Loads the text clock's frame, position and details object into ClockConfig. onCreate calls
     * it only when textLeft() returns 0.
     */
    fun loadTextClockSettings(preferences: SaveValue,applicationContext: Context){

        ClockConfig.apply {
            textClockLeft = preferences!!.getIntOrZero(applicationContext, "textClockLeft")
            textClockRight = preferences!!.getIntOrZero(applicationContext, "textClockRight")
            textClockTop = preferences!!.getIntOrZero(applicationContext, "textClockTop")
            textClockBottom = preferences!!.getIntOrZero(applicationContext, "textClockBottom")
            // X and Y stay integers here; onCreate converts textX() and textY() to Float when it
            // positions the view.
            textClockX = preferences!!.getIntOrZero(applicationContext, "textClockX")
            textClockY = preferences!!.getIntOrZero(applicationContext, "textClockY")
            textClockWidth = preferences!!.getIntOrZero(applicationContext, "textClockWidth")
            textClockHeight = preferences!!.getIntOrZero(applicationContext, "textClockHeight")
            // The details object from getTextClockDetails is stored whole; onCreate reads its
            // speech and quote-colour flags and passes it to setClockContents.
            styleProvider = preferences!!.getTextClockDetails(applicationContext)


    }
    }

    }
}
