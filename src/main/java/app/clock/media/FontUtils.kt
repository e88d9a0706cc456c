package app.clock.media

import android.view.View
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

// Sets a font resource, loaded with the view's context, on a TextView.
object FontUtils {
    @JvmStatic
    fun applyFont(view: View, @FontRes font: Int, tv: TextView) {
        tv.typeface = ResourcesCompat.getFont(view.context, font)
    }
}
