package preferences

import android.content.Context

/**
 * Stores a flag in the app's TalnoRenPref file.
 */
fun Context.saveBooleanPreference(key: String, value: Boolean) {
    getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
}

/**
 * Stores an int in the app's TalnoRenPref file.
 */
fun setPrefsInt(context: Context, key: String, value: Int) {
    context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putInt(key, value).apply()
}

/**
 * Stores a string in the app's TalnoRenPref file.
 */
fun setPrefsString(context: Context, key: String, value: String) {
    context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putString(key, value).apply()
}
