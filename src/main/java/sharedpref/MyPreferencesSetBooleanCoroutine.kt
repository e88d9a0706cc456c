package sharedpref

import android.content.Context
import kotlinx.coroutines.CoroutineScope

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

/**
 * The same write as a coroutine body, for launch(block = ...).
 */
fun MyPreferencesSetBooleanBlock(context: Context, value: String, result: Boolean): suspend CoroutineScope.() -> Unit =
    { MyPreferencesSetBooleanCoroutine(context, value, result) }
