@file:JvmName("AppUtilsKt")

package app.dalletro

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Constants
val ignoredExceptions = listOf(
    NullPointerException::class.java,
    RuntimeException::class.java,
    Exception::class.java,
    NullPointerException::class.java,
    RuntimeException::class.java,
    Exception::class.java,
    IndexOutOfBoundsException::class.java,
    ClassCastException::class.java
)

// Network Check
fun isNetworkAvailable(context: Context): Boolean {
    // Only Wi-Fi, cellular or ethernet counts as connected; no active network, no capabilities or
    // any other transport gives false.
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

// Toast Helper
fun Fragment.showToast(message: String?) {
    // A detached fragment has no activity, so the toast is silently skipped. It is shown on the UI
    // thread, so callers on a background thread can use it too.
    activity?.let {
        it.runOnUiThread { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}

// Try-Catch Helper: returns the block's result, or null if it threw
fun <T> withTryCatch(
    exceptions: List<Class<out Exception>> = ignoredExceptions,
    onError: ((Exception) -> Unit)? = null,
    block: () -> T
): T? {
    try {
        return block()
    } catch (e: Exception) {
        // Every Exception is caught and logged either way; the list only decides whether onError
        // runs.
        if (exceptions.any { it.isInstance(e) }) {
            onError?.invoke(e)
        }
        Log.e("__dd", "withTryCatch: ", e)
    }
    // A block that itself returns null looks the same to callers as a failure.
    return null
}

// Bottom sheet frame: holds one sheet at a time, opened fully with no peek strip.
fun ViewGroup.openSheet(sheet: View): BottomSheetBehavior<View> {
    (sheet.parent as? ViewGroup)?.removeView(sheet)
    removeAllViews()
    addView(sheet)
    val behavior = BottomSheetBehavior.from<View>(this)
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    behavior.peekHeight = 0
    return behavior
}
