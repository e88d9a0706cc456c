package app.dialogs

import android.app.Dialog

/** Dismisses the dialog when it is showing; a window that is already gone is ignored. */
fun Dialog.dismissSafely() {
    try {
        if (isShowing) dismiss()
    } catch (_: Exception) {
    }
}
