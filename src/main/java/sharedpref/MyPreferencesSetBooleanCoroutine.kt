package sharedpref

import android.content.Context

/**
 * Writes to TalnoRenPref, which SaveValue never reads.
 */
suspend fun MyPreferencesSetBooleanCoroutine(context: Context, value: String, result: Boolean) {
    val preferences =
        context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
    val editor = preferences.edit()
    editor.putBoolean(value, result)
    editor.apply()
}
