package sharedpref

import android.content.Context

/**
 * Uses TalnoRenPref, a different file from the one SaveValue uses.
 */
suspend fun MyPreferencesSetIntCoroutine(context: Context, value: String, result: Int) {
    val preferences =
        context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
    val editor = preferences.edit()
    editor.putInt(value, result)
    editor.apply()
}
