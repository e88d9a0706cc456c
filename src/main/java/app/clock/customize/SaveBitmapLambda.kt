/*
 * Builds a timestamped JPEG path under the app's data directory and hands the save to
 * BitmapSaveAction, along with a mutable ARGB_8888 copy of the given bitmap and a canvas on it.
 * Any error goes to AnalogSaveErrorHandler, and the path string is the result.
 */
package app.clock.customize

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Lambda

internal class SaveBitmapLambda(
    private val bitmap: Bitmap?,
    private val fragment: AnalogCustomizationFragment
) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        var canvas: Canvas? = null
        // A null bitmap throws here, and the copy below is mutable because a Canvas can only be
        // built on a mutable bitmap.
        val bitmapInOverlay = Bitmap.createBitmap(bitmap!!)
        val bitmapMutable: Bitmap? = bitmapInOverlay.copy(Bitmap.Config.ARGB_8888, true)
        if (bitmapMutable != null) {
            canvas = Canvas(bitmapMutable)
        }
        var dataDir: String? = null
        val context = fragment.context
        if (context != null) {
            dataDir = context.getApplicationInfo()?.dataDir
        }
        // With no context, dataDir stays null, and File then uses the child path alone.
        val fileDirectory = File(dataDir, "/files/wallpaperbackground")
        if (!fileDirectory.exists()) {
            fileDirectory.mkdir()
        }
        // mkdir creates only the last level, so mkdirs retries and also creates any missing
        // parents.
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs()
        }
        val rootPath = fileDirectory.toString()
        // The stamp has twelve digits, from the two-digit year down to the second, so two saves in
        // the same second get the same path.
        val timestamp = SimpleDateFormat("yyMMddHHmmss").format(Date())
        val wasteImageName = "/Img" + timestamp + ".jpg"
        val wastePath = "/" + wasteImageName
        val path = rootPath + wastePath
        var wasteFile = File(path)
        Log.d("ImageSave", "saveFinalImage: " + wasteFile)
        // Failures go to AnalogSaveErrorHandler, but the path is returned anyway, so the file may not
        // exist.
        withTryCatch(
            onError = AnalogSaveErrorHandler(fragment),
            block = BitmapSaveAction(wasteFile, bitmapMutable, canvas)
        )
        return wasteFile.absolutePath
    }
}
