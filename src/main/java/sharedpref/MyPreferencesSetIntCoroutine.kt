package sharedpref

import android.content.Context
import kotlinx.coroutines.CoroutineScope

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

/**
 * The same write as a coroutine body, for launch(block = ...).
 */
fun MyPreferencesSetIntBlock(context: Context, value: String, result: Int): suspend CoroutineScope.() -> Unit =
    { MyPreferencesSetIntCoroutine(context, value, result) }
