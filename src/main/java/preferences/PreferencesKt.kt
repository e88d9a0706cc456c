package preferences

import android.content.Context

/**
 * Stores a flag in the app's TalnoRenPref file.
 */
fun Context.saveBooleanPreference(key: String, value: Boolean) {
    getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
}
