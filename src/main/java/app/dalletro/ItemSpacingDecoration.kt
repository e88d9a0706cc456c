/*
 * Adds equal left and right offsets to every RecyclerView item, sized from a dimension resource.
 */
package app.dalletro

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talnoren.analogclock.digitalclock.R

class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Read once at construction and truncated to whole pixels.
     */
    private val spacing: Int =
        context.resources.getDimension(R.dimen._75sdp).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Neighbouring items end up twice the spacing apart.
        outRect.left = spacing
        outRect.right = spacing
    }
}
