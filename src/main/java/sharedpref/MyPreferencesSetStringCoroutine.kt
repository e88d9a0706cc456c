package sharedpref

import android.content.Context
import kotlinx.coroutines.CoroutineScope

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

/**
 * The same write as a coroutine body, for launch(block = ...).
 */
fun MyPreferencesSetStringBlock(context: Context, value: String, result: String): suspend CoroutineScope.() -> Unit =
    { MyPreferencesSetStringCoroutine(context, value, result) }
