/*
 * Contract for painting onto a Canvas around a center point for a given time.
 */
package app.clock.face

import android.graphics.Canvas
import java.util.Calendar

interface ClockFaceDrawer {
    fun draw(canvas: Canvas?, centerX: Int, centerY: Int, scaleFactor: Int, currentSeconds: Int, dateInstance: Calendar?, clockState: Boolean)
}
