/*
 * Routes system back presses to the given action. Registering with viewLifecycleOwner removes the
 * callback when the fragment's view is destroyed.
 */
package app.dalletro

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

fun Fragment.addBackPressedCallback(onBackPressed: () -> Unit) {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
}
