/*
 * Draws the bitmap onto the canvas at the origin, then writes it to outputFile as JPEG at quality
 * 100 and recycles it.
 */
package app.clock.customize

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import java.io.FileOutputStream

class BitmapSaveAction(private val outputFile: File, private val bitmap: Bitmap?, private val canvas: Canvas?) : Function0<Unit?> {
    override fun invoke(): Unit? {
        val out = FileOutputStream(outputFile)
        if (bitmap != null) {
            canvas?.drawBitmap(bitmap, 0f, 0f, null)
        }
        val compressQuality = 100
        bitmap?.compress(Bitmap.CompressFormat.JPEG, compressQuality, out)
        out.flush()
        out.close()
        // Returns null when there is no bitmap, in which case the file is still created or
        // truncated but left empty. Otherwise it returns Unit, and the bitmap is recycled and must
        // not be used again.
        return if (bitmap == null) {
            null
        } else {
            bitmap.recycle()
            Unit
        }
    }
}
