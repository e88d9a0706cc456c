package app.clock.media

import android.content.Context
import android.view.View

/**
 * Small helpers shared by the clock views and services: comparing a font name with a string
 * resource, reading a string preference, and joining a message with a value.
 */
object FontNameMatcher {

    /**
     * True when the string resource, read through the view's context, equals the given name.
     */
    @JvmStatic
    fun matches(view: View, resId: Int, name: String?): Boolean {
        return view.context.getString(resId) == name
    }

    @JvmStatic
    fun getPref(context: Context, file: String, mode: Int, key: String, defaultValue: String): String {
        return context.getSharedPreferences(file, mode).getString(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun concat(message: String, value: Any?): String {
        return message + value
    }
}
