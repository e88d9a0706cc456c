/*
 * Waits for the ad slot's layout pass, then uses the measured height to decide whether to load a
 * native ad. It removes itself after one callback. It then either hides the slot or passes all its
 * parameters on to NativeAdLoader.loadNative.
 */
package ads

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLayoutListener(
    private val adContainerView: FrameLayout,
    private val rootView: ConstraintLayout,
    private val nativeLoader: NativeAdLoader,
    private val layoutRes: Int,
    private val screenKey: String,
    private val adId: String,
    private val onLoaded: (NativeAd?) -> Unit,
    private val isEnabled: Boolean,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val heightPx = rootView.measuredHeight
        val res = nativeLoader.activity.resources
        // Converts pixels to dp. For example, 147 px at density 3.0 gives 49 dp, which is just
        // enough to load.
        val heightDp = (heightPx / res.displayMetrics.density).toInt()
        // Removed at once so the check runs a single time, even if layout repeats.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Too little room for a native ad: hide the slot instead of loading
        if (heightDp < 49) {
            rootView.visibility = View.GONE
        } else {
            NativeAdLoader.loadNative(
                adContainerView,
                rootView,
                nativeLoader,
                layoutRes,
                screenKey,
                adId,
                { nativeAd -> onLoaded(nativeAd) },
                isEnabled
            )
        }
    }
}
