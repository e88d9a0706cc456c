/*
 * Keeps one app-wide, full-screen loading dialog. showLoadingDialog builds and shows it with the
 * given text, dismissLoadingDialog hides it, and isLoadingDialogShowing reports its state. All
 * three share the single loadingDialog field, so each show replaces the reference to any earlier
 * dialog.
 */
package ads

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talnoren.analogclock.digitalclock.R

object LoadingDialogHolder {
    /**
     * Holds only the most recent dialog. It is null until the first show and is not cleared on
     * dismiss.
     */
    var loadingDialog: AlertDialog? = null

    fun dismissLoadingDialog() {
        try {
            loadingDialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            // Dismiss failures are logged and swallowed rather than thrown to the caller.
            Log.i("InterstitialADTag", "hideLoadingDialog: ${e.printStackTrace()} ")
        } catch (e: Exception) {
            Log.i("InterstitialADTag", "hideLoadingDialog: ${e.printStackTrace()} ")
        }
    }

    fun showLoadingDialog(activity: FragmentActivity, loadingText: String) {
        val layoutInflater = LayoutInflater.from(activity)
        val inflate = layoutInflater.inflate(R.layout.dialog__ad_loading, null)
        loadingDialog = AlertDialog.Builder(activity).create()
        loadingDialog?.apply {
            setView(inflate)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.apply {
            // Starts from the dialog's current window attributes so that only the size changes,
            // making it fill the screen.
            copyFrom(loadingDialog?.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        // The transparent window background leaves only the inflated layout visible.
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog?.window?.attributes = layoutParams
        val loadingTextView = inflate.findViewById<TextView>(R.id.loading_text)
        loadingTextView.text = loadingText
        Log.i("dialog ", loadingDialog.toString())
        Log.i("dialog ", loadingDialog?.isShowing.toString())
        try {
            loadingDialog?.show()
            Log.i("dialog", loadingDialog?.isShowing.toString())
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null, not false, when no dialog has been created yet.
     */
    fun isLoadingDialogShowing() = loadingDialog?.isShowing
}
