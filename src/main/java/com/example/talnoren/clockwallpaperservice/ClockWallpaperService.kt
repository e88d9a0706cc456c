/*
 * Runs a live wallpaper whose engine paints a background and then an analog or digital clock face,
 * taking every size, position, color and font from WallpaperSettings. The background is a stored
 * color, a stored picture centred on the canvas, or a default color, chosen from PreferenceStore
 * flags on every draw. Each clock face is rendered into a temporary ARGB_8888 bitmap, copied onto
 * the target canvas at configured coordinates and then recycled. A main-looper Handler receives
 * drawRunnable when the engine is built and again whenever it becomes visible, and loses it when
 * the engine is hidden or its surface is destroyed.
 */
package com.example.talnoren.clockwallpaperservice

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View

import androidx.appcompat.widget.a1_2

import com.example.talnoren.customviews.analogclockview.CustomAnalogClock
import com.example.talnoren.customviews.digitalclockview.DigitalClockCustomView
import com.talnoren.analogclock.digitalclock.R

import java.io.File

import storage.PreferenceStore

import settings.WallpaperSettings

class ClockWallpaperService : WallpaperService() {


    /**
     * Each call builds a new engine, so per-engine state such as the cached background picture is
     * never shared between engines.
     */
    override fun onCreateEngine(): Engine {
        return ClockWallpaperEngine()
    }

    inner class ClockWallpaperEngine() : Engine() {

        /**
         * Bound to the main looper, so anything posted here runs on the main thread.
         */
        val handler = Handler(Looper.getMainLooper())
        lateinit var clock: CustomAnalogClock
        /**
         * Set by onVisibilityChanged and cleared by onSurfaceDestroyed.
         */
        var visible = true
        /**
         * The same instance is both posted and removed, so removeCallbacks cancels exactly the
         * pending postings of this object.
         */
        val drawRunnable = a1_2(this)
        var preferences = PreferenceStore(applicationContext)
        /**
         * Decoded background picture, reused until the stored picture path differs from
         * backgroundPath; backgroundX and backgroundY hold its top-left offset, computed only when
         * it is decoded.
         */
        var backgroundBitmap: Bitmap? = null
        private var backgroundPath: String? = null
        var backgroundX = 0
        var backgroundY = 0

        init {
            val paint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                strokeWidth = 5f
            }
            Color.parseColor("#000000")

            // Posting here means the first run does not wait for an onVisibilityChanged call.
            handler.post(drawRunnable)
        }

        /**
         * Paints the background first so the clock lands on top, then builds a fresh
         * CustomAnalogClock, gives it bounds and a dial, hands, scale and mode from
         * WallpaperSettings, renders it off-screen and copies the result to positionX, positionY.
         */
        fun drawAnalogClock(canvas: Canvas) {
            drawBackground(canvas)

            // Reassigning the lateinit field here is what makes getClock usable, since it returns
            // this field.
            clock = CustomAnalogClock(applicationContext)


            with(getClock()) {
                left = WallpaperSettings.analogLeft
                top = WallpaperSettings.analogTop
                right = WallpaperSettings.analogRight
                bottom = WallpaperSettings.analogBottom
                faceChanged = true
            }

            getClock().configure(
                applicationContext,
                WallpaperSettings.currentClock.dial,
                WallpaperSettings.currentClock.hourHand,
                WallpaperSettings.currentClock.minuteHand,
                WallpaperSettings.currentClock.secondHand,
                0, false,
                WallpaperSettings.currentClock.handsOnTop,
                WallpaperSettings.currentClock.scale,
                WallpaperSettings.clockMode
            )

            // Anything the clock draws outside bitmapWidth by bitmapHeight is clipped, and
            // createBitmap throws IllegalArgumentException if either value is zero or negative.
            val bitmap = Bitmap.createBitmap(
                WallpaperSettings.bitmapWidth,
                WallpaperSettings.bitmapHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas2 = Canvas(bitmap)
            getClock().draw(canvas2)
            canvas.drawBitmap(
                bitmap,
                WallpaperSettings.positionX,
                WallpaperSettings.positionY,
                Paint()
            )
            // The bitmap is recreated on the next call, so it is released as soon as it has been
            // copied.
            bitmap.recycle()

            Log.i(
                "position",
                "in service ${WallpaperSettings.positionX} , ${WallpaperSettings.positionY}"
            )
            // Runs after recycle, so it logs true.
            Log.i("bitmap", "bitmap recycled ${bitmap.isRecycled}")


        }

        /**
         * Inflates the wallpaper layout, picks one of four DigitalClockCustomView instances by
         * designNum, applies colors, font, measure and layout from WallpaperSettings, renders it
         * into a bitmap and copies that to digitalX, digitalY.
         */
        fun drawDigitalFace(canvas: Canvas) {
            val font_name: String
            var font_size: Float
            lateinit var bitmap: Bitmap
            var x = 0f
            var y = 0f
            lateinit var view: View
            var clockColor = 0
            var dateColor = 0

            Log.i(
                "values",
                "drawDigitalFace: " + WallpaperSettings.digitalWidth + "-" + WallpaperSettings.digitalHeight + "==>" + WallpaperSettings.digitalX + " " + WallpaperSettings.digitalY + " "
            )

            drawBackground(canvas)

            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so the view is never attached to a window and measure and
            // layout below must be called by hand before draw.
            view = inflater.inflate(R.layout.fragment_set_wallpaper, null)

            clockColor = WallpaperSettings.clockColor
            val clockColorStr = WallpaperSettings.clockColor
            Log.d("DigitalTag", "Digital Clock Service Color: $clockColorStr")
            dateColor = WallpaperSettings.dateColor
            font_size = WallpaperSettings.fontSize
            font_name = WallpaperSettings.fontFamily

            // A stored size of exactly 1.0f is swapped for the _3sdp dimension in pixels; any
            // other value, such as 24f, is used as is.
            if (font_size == 1.0f) {
                font_size = resources.getDimension(R.dimen._3sdp)
            }

            // Matching is case-insensitive on "1", "2" and "3"; any other string, including an
            // empty one, falls to the last branch and uses setwallpaper_digital_clock4.
            if (WallpaperSettings.designNum.equals("1", ignoreCase = true)) {
                val clock = view.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock1)
                // A stored color of 0 skips the setter, so the view keeps its own color; if the
                // setter throws, white is used instead.
                if (clockColor != 0) {
                    try {
                        clock.setClockColor(clockColor)
                    } catch (e: Exception) {
                        clock.setClockColor(resources.getColor(android.R.color.white))
                    }
                }
                if (dateColor != 0) {
                    try {
                        clock.setDateColor(dateColor)
                    } catch (e: Exception) {
                        clock.setDateColor(resources.getColor(android.R.color.white))
                    }
                }
                clock.visibility = View.VISIBLE
                clock.setFontSize(font_size)
                clock.setFontFamily(font_name)
                // Here the raw settings values are passed as measure specs, so their upper two
                // bits are read as the measure mode.
                clock.measure(
                    WallpaperSettings.digitalWidth ,
                    WallpaperSettings.digitalHeight
                )
                clock.layout(
                    WallpaperSettings.layoutLeft,
                    WallpaperSettings.layoutTop,
                    WallpaperSettings.layoutRight,
                    WallpaperSettings.layoutBottom
                )
                bitmap = Bitmap.createBitmap(
                    WallpaperSettings.digitalWidth ,
                    WallpaperSettings.digitalHeight ,
                    Bitmap.Config.ARGB_8888
                )
                val canvas2 = Canvas(bitmap)
                clock.draw(canvas2)
                x = WallpaperSettings.digitalX
                y = WallpaperSettings.digitalY
                canvas.drawBitmap(bitmap, x, y, Paint())
                bitmap.recycle()
            } else if (WallpaperSettings.designNum.equals("2", ignoreCase = true)) {
                val clock = view.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock2)
                if (clockColor != 0) {
                    try {
                        clock.setClockColor(clockColor)
                    } catch (e: Exception) {
                        clock.setClockColor(resources.getColor(android.R.color.white))
                    }
                }
                if (dateColor != 0) {
                    try {
                        clock.setDateColor(dateColor)
                    } catch (e: Exception) {
                        clock.setDateColor(resources.getColor(android.R.color.white))
                    }
                }
                clock.visibility = View.VISIBLE
                clock.setFontSize(font_size)
                clock.setFontFamily(font_name)
                // getSize keeps only the low 30 bits, so each spec reaches measure with mode bits
                // of 0, which is MeasureSpec.UNSPECIFIED.
                clock.measure(
                    View.MeasureSpec.getSize(WallpaperSettings.digitalWidth),
                    View.MeasureSpec.getSize(WallpaperSettings.digitalHeight)
                )
                clock.layout(
                    WallpaperSettings.layoutLeft,
                    WallpaperSettings.layoutTop,
                    WallpaperSettings.layoutRight,
                    WallpaperSettings.layoutBottom
                )
                bitmap = Bitmap.createBitmap(
                    WallpaperSettings.digitalWidth,
                    WallpaperSettings.digitalHeight ,
                    Bitmap.Config.ARGB_8888
                )
                val canvas2 = Canvas(bitmap)
                clock.draw(canvas2)
                x = WallpaperSettings.digitalX
                y = WallpaperSettings.digitalY
                canvas.drawBitmap(bitmap, x, y, Paint())
                bitmap.recycle()
            } else if (WallpaperSettings.designNum.equals("3", ignoreCase = true)) {
                val clock = view.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock3)
                if (clockColor != 0) {
                    try {
                        clock.setClockColor(clockColor)
                    } catch (e: Exception) {
                        clock.setClockColor(resources.getColor(android.R.color.white))
                    }
                }
                if (dateColor != 0) {
                    try {
                        clock.setDateColor(dateColor)
                    } catch (e: Exception) {
                        clock.setDateColor(resources.getColor(android.R.color.white))
                    }
                }
                clock.visibility = View.VISIBLE
                clock.setFontSize(font_size)
                clock.setFontFamily(font_name)
                clock.measure(
                    View.MeasureSpec.getSize(WallpaperSettings.digitalWidth),
                    View.MeasureSpec.getSize(WallpaperSettings.digitalHeight)
                )
                clock.layout(
                    WallpaperSettings.layoutLeft,
                    WallpaperSettings.layoutTop,
                    WallpaperSettings.layoutRight,
                    WallpaperSettings.layoutBottom
                )
                // Design 3 gets 300 extra pixels of height, so with digitalHeight 400 the bitmap
                // is 700 tall and content drawn below the laid-out height is kept up to that
                // limit.
                bitmap = Bitmap.createBitmap(
                    WallpaperSettings.digitalWidth,
                    WallpaperSettings.digitalHeight + 300,
                    Bitmap.Config.ARGB_8888
                )
                val canvas2 = Canvas(bitmap)
                clock.draw(canvas2)
                x = WallpaperSettings.digitalX
                y = WallpaperSettings.digitalY
                canvas.drawBitmap(bitmap, x, y, Paint())
                bitmap.recycle()
            } else {
                val clock = view.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock4)
                if (clockColor != 0) {
                    try {
                        clock.setClockColor(clockColor)
                    } catch (e: Exception) {
                        clock.setClockColor(resources.getColor(android.R.color.white))
                    }
                }
                if (dateColor != 0) {
                    try {
                        clock.setDateColor(dateColor)
                    } catch (e: Exception) {
                        clock.setDateColor(resources.getColor(android.R.color.white))
                    }
                }
                clock.visibility = View.VISIBLE
                clock.setFontSize(font_size)
                clock.setFontFamily(font_name)
                clock.measure(
                    View.MeasureSpec.getSize(WallpaperSettings.digitalWidth),
                    View.MeasureSpec.getSize(WallpaperSettings.digitalHeight)
                )
                clock.layout(
                    WallpaperSettings.layoutLeft,
                    WallpaperSettings.layoutTop,
                    WallpaperSettings.layoutRight,
                    WallpaperSettings.layoutBottom
                )
                bitmap = Bitmap.createBitmap(
                    WallpaperSettings.digitalWidth,
                    WallpaperSettings.digitalHeight ,
                    Bitmap.Config.ARGB_8888
                )
                val canvas2 = Canvas(bitmap)
                clock.draw(canvas2)
                x = WallpaperSettings.digitalX
                y = WallpaperSettings.digitalY
                canvas.drawBitmap(bitmap, x, y, Paint())
                bitmap.recycle()
            }
            // bitmap is assigned in every branch, so reading it here does not throw, and it
            // reports true because each branch recycles it.
            Log.i("bitmap", "bitmap recycled ${bitmap.isRecycled}")
        }

        /**
         * A stored color wins over a stored picture, and with neither flag set the
         * fragment_background color is used; parseColor sits outside the try, so an unparsable
         * stored color string throws out of this method.
         */
        fun drawBackground(canvas: Canvas) {
            if (preferences.hasValue("backgroundcolorChange")) {
                val colVal = preferences.getString("backgroundcolor")
                canvas.drawColor(Color.parseColor(colVal))
            } else if (preferences.hasValue("backgroundpicChange")) {
                val path = preferences.getString("backgroundpic")
                Log.d("sent", "draw: $path")
                // If the path is null, empty or names no file, nothing is drawn here and the
                // canvas keeps whatever it already holds.
                if (path != null && path != "" && File(path).exists()) {
                    try {
                        // The picture is decoded once per path and centred on the canvas
                        if (backgroundBitmap == null || path != backgroundPath) {
                            // If decoding fails, decodeFile returns null, the !! below throws, the
                            // catch fills black, and because backgroundBitmap stays null the next
                            // call decodes again.
                            backgroundBitmap = BitmapFactory.decodeFile(path)
                            backgroundPath = path
                            // Centres the picture: on a 1080-wide canvas a 1440-wide bitmap gives
                            // 540 - 720 = -180, so it overhangs both edges by 180 pixels. The
                            // offset comes from the canvas of this call and is reused for later
                            // canvases until the path changes.
                            backgroundX = canvas.width / 2 - backgroundBitmap!!.width / 2
                            backgroundX = canvas.width / 2 - backgroundBitmap!!.width / 2
                            backgroundY = canvas.height / 2 - backgroundBitmap!!.height / 2
                            backgroundY = canvas.height / 2 - backgroundBitmap!!.height / 2
                            canvas.drawBitmap(backgroundBitmap!!, backgroundX.toFloat(), backgroundY.toFloat(), null)
                        } else {
                            canvas.drawBitmap(backgroundBitmap!!, backgroundX.toFloat(), backgroundY.toFloat(), null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        canvas.drawColor(resources.getColor(android.R.color.black))
                    }
                }
            } else {
                canvas.drawColor(resources.getColor(R.color.fragment_background))
            }
        }

        /**
         * Throws UninitializedPropertyAccessException if called before drawAnalogClock has first
         * assigned clock.
         */
        fun getClock(): CustomAnalogClock {
            return clock
        }

        /**
         * Only logs the new size and delegates; the cached background offset is not recomputed.
         */
        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            Log.v("widthSer", "$width heightSer : $height")
            super.onSurfaceChanged(holder, format, width, height)
        }

        /**
         * Clears visible and removes pending postings of drawRunnable.
         */
        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            visible = false
            handler.removeCallbacks(drawRunnable)
        }

        /**
         * Handler.post does not remove earlier postings, so two visible calls in a row can leave
         * drawRunnable queued twice.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            if (visible) {
                handler.post(drawRunnable)
            } else {
                handler.removeCallbacks(drawRunnable)
            }
        }

    }

    /**
     * A compile-time constant, reachable as ClockWallpaperService.clockMode without an instance.
     */
    companion object {
        const val clockMode = 0
    }
}
