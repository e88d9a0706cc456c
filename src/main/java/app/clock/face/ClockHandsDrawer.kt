/*
 * Turns a Calendar reading into rotation angles for hour, minute and second hand drawables and
 * paints the hands around a center point. Each draw call recomputes the angles into fields, then
 * paints each hand under its own save/restore so rotations never stack. In smooth mode the second
 * angle advances per call instead of being recomputed. Flags from CustomAnalogClock, AppState and
 * ClockSettings pick the hour divisor, the sweep speed, the reseeding and which hand lies on top.
 */
package app.clock.face

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Log
import com.talnoren.analogclock.digitalclock.customviews.analogclockview.CustomAnalogClock
import app.dalletro.ClockSettings
import state.AppState
import java.util.Calendar

class ClockHandsDrawer(
    val hourHand: Drawable?,
    val minuteHand: Drawable?,
    val secondHand: Drawable,
    val showSecondHand: Boolean,
    val smoothSweep: Boolean
) : ClockFaceDrawer {

    var hourAngle = 0f
    var minuteAngle = 0f
    var secondAngle = 0f
    var scale = 0f
    var millisecond = 0

    override fun draw(
        canvas: Canvas?,
        centerX: Int,
        centerY: Int,
        scaleFactor: Int,
        currentSeconds: Int,
        dateInstance: Calendar?,
        clockState: Boolean
    ) {
        val showSecond = showSecondHand
        val smooth = smoothSweep

        if (dateInstance != null) {
            // Calendar fields 11 to 14 are hour of day (0–23), minute, second and millisecond.
            val hour = dateInstance.get(11)
            val minute = dateInstance.get(12)
            val second = dateInstance.get(13)
            millisecond = dateInstance.get(14)
            Log.i("time", hour.toString() + "H:" + minute + "m:" + second + "s")

            // When CustomAnalogClock.showSeconds is true the hour hand turns once per 24 hours,
            // not 12.
            val is24h = CustomAnalogClock.showSeconds
            val hourValue = (hour + 12).toFloat()
            val floatTotal = if (is24h) 24f else 12f
            val seconds = 360f
            val floatMinutesAndSeconds = minute / 60f * seconds

            // Only the hour term is reduced modulo 360. On a 12 divisor at 3:30, (15/12·360) % 360
            // = 90, plus 180/12 = 15, gives 105°. On a 24 divisor the added 12 hours shift the
            // hand by half a turn, so 0:00 gives 180°.
            hourAngle = floatMinutesAndSeconds / floatTotal + hourValue / floatTotal * seconds % seconds

            // With seconds shown, each second moves the minute hand 0.1°, so 30 min 30 s gives
            // 183°.
            minuteAngle = if (showSecond) {
                second / 60f * seconds / 60f + floatMinutesAndSeconds
            } else {
                floatMinutesAndSeconds + 0
            }

            if (!smooth) {
                // Each second is 6°, so 10 s gives 60.
                secondAngle = second * 6f
            } else {
                // Smooth mode advances the second hand a little on every frame.
                if (!AppState.fastSecondSweep) {
                    // Adds 0.09° per call, so covering 6° a second needs about 67 calls a second.
                    if (!ClockSettings.resetSecondHand) {
                        secondAngle += 0.09f
                    } else {
                        // Reseeds from the clock's seconds and milliseconds, so 10 s 500 ms gives
                        // 63°. The flag is cleared so the reseed happens only once.
                        secondAngle = second * 6f + millisecond * 0.006f
                        ClockSettings.resetSecondHand = false
                    }
                } else {
                    if (!ClockSettings.resetSecondHand) {
                        // Fast sweep adds 0.5° per call, and an instance whose angle is still 0
                        // first resumes from lastSecondAngle.
                        if (secondAngle == 0f) {
                            secondAngle = lastSecondAngle
                        }
                        secondAngle += 0.5f
                    } else {
                        secondAngle = second * 6f + millisecond * 0.006f
                        ClockSettings.resetSecondHand = false
                    }
                }
            }

            lastSecondAngle = secondAngle
        }

        canvas?.save()
        // With showMinutes false the minute hand is painted over the hour hand; with it true the
        // order flips and the hour hand lands on top.
        if (!CustomAnalogClock.showMinutes) {
            drawHourHand(canvas, centerX, centerY, clockState)
        } else {
            drawMinuteHand(canvas, centerX, centerY, clockState)
        }
        canvas?.restore()

        canvas?.save()
        if (!CustomAnalogClock.showMinutes) {
            drawMinuteHand(canvas, centerX, centerY, clockState)
        } else {
            drawHourHand(canvas, centerX, centerY, clockState)
        }

        canvas?.restore()

        canvas?.save()
        // The canvas is restored before this point, so the on-screen second-hand angle is
        // secondAngle alone.
        if (showSecond) {
            // The second hand is rotated from the unrotated canvas.
            canvas?.rotate(secondAngle, centerX.toFloat(), centerY.toFloat())
            if (clockState) {
                val width = (secondHand.intrinsicWidth * scale).toInt()
                val height = (secondHand.intrinsicHeight * scale).toInt()
                val halfwidth = width / 2
                val halfHeight = height / 2
                secondHand.setBounds(
                    centerX - halfwidth, centerY - halfHeight,
                    centerX + halfwidth, centerY + halfHeight
                )
            }
            secondHand.draw(canvas!!)

            // An angle still exactly 0 after a smooth draw is nudged by milliseconds, so 500 ms
            // gives 0.05°.
            if (smooth && secondAngle == 0f) {
                secondAngle = millisecond * 0.0001f
            }
        }
        canvas?.restore()
    }

    /**
     * Rotates without saving, so callers wrap it in save/restore. With clockState true the bounds
     * are centered on the point: a 40×200 drawable at scale 0.5 spans (cx−10, cy−50) to (cx+10,
     * cy+50). Otherwise the earlier bounds stay. hourHand and canvas must be non-null.
     */
    fun drawHourHand(canvas: Canvas?, centerX: Int, centerY: Int, clockState: Boolean) {
        canvas?.rotate(hourAngle, centerX.toFloat(), centerY.toFloat())
        if (clockState) {
            val width = (hourHand!!.intrinsicWidth * scale).toInt()
            val height = (hourHand.intrinsicHeight * scale).toInt()

            val halfWidth = width / 2
            val halfHeight = height / 2
            hourHand.setBounds(
                centerX - halfWidth, centerY - halfHeight,
                centerX + halfWidth, centerY + halfHeight
            )
        }
        hourHand!!.draw(canvas!!)
    }

    /**
     * Same steps as drawHourHand, using minuteAngle and a minuteHand that must be non-null.
     */
    fun drawMinuteHand(canvas: Canvas?, centerX: Int, centerY: Int, clockState: Boolean) {
        canvas?.rotate(minuteAngle, centerX.toFloat(), centerY.toFloat())
        if (clockState) {
            val width = (minuteHand!!.intrinsicWidth * scale).toInt()
            val height = (minuteHand.intrinsicHeight * scale).toInt()

            val halfWidth = width / 2
            val halfHeight = height / 2
            minuteHand.setBounds(
                centerX - halfWidth, centerY - halfHeight,
                centerX + halfWidth, centerY + halfHeight
            )
        }
        minuteHand!!.draw(canvas!!)
    }

    companion object {
        /**
         * Holds the last second angle of any instance; it is shared by all instances and visible
         * to Java as a static field.
         */
        @JvmField
        var lastSecondAngle = 0f
    }
}
