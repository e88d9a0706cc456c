/*
 * Keeps the given FragmentActivity, exposed only through the plain Context type.
 */
package app.dalletro

import android.content.Context
import androidx.fragment.app.FragmentActivity

class ContextHolder(activity: FragmentActivity) {
    val context: Context = activity
}
