package sharedpref

import android.content.Context

/**
 * Stored in TalnoRenPref, so SaveValue.getString cannot see it.
 */
suspend fun MyPreferencesSetStringCoroutine(context: Context, value: String, result: String) {
    val preferences =
        context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
    val editor = preferences.edit()
    editor.putString(value, result)
    editor.apply()
}
