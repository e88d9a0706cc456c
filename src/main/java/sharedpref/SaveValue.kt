/*
 * Wraps the SharedPreferences file "LiveClockAPPdb" with typed getters and setters, and turns
 * three stored JSON strings into clock models through Gson. Every setter ends with apply(), which
 * updates the in-memory values at once and writes to disk in the background. The Async setters
 * also wrap that edit in a coroutine on Dispatchers.IO, so a read made right after calling one may
 * still see the old value. Getters return a fixed default when the key is missing.
 */
package sharedpref

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.clock.model.ClockDetails
import app.clock.model.NeonClockDetails
import app.clock.model.TextClockDetail
import com.google.gson.Gson

class SaveValue(context: Context) {

    /**
     * A different file from "TalnoRenPref", so values written by the top-level
     * MyPreferences functions are never read through this class.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)

    fun getBoolean(key: String?): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun setLong(value: Long, key: String?) {
        val editor = preferences.edit()
        editor.putLong(key, value).apply()
    }

    fun getLong(key: String?): Long? {
        return preferences.getLong(key, 0)
    }

    fun setInt(value: Int, key: String?) {
        val editor = preferences.edit()
        editor.putInt(key, value).apply()
    }


    fun getIntOrZero(context : Context, key: String?): Int {
        return preferences.getInt(key, 0)
    }
    /**
     * A missing key reads as 1 here, while getIntOrZero reads the same missing key as 0.
     */
    fun getIntOrOne(key: String?): Int {
        return preferences.getInt(key, 1)
    }

    fun setBooleanAsync(context: Context?, key: String?, boolean: Boolean,) {
        // Each call creates its own scope, so two async writes to the same key may finish in
        // either order.
        CoroutineScope(Dispatchers.IO).launch {
            val editor = preferences.edit()
            editor.putBoolean(key, boolean).apply()
        }
    }

    fun setStringAsync(context: Context?, key: String?, value: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            val editor = preferences.edit()
            editor.putString(key, value).apply()
        }
    }

    fun setAlwaysOnClockStyle(config : String?) {
        preferences.edit().putString("alwaysonclockStyle", config).apply()
    }


    fun setBoolean(key: String?, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value).apply()
    }

    fun setIntAsync(context: Context?, number: Int, key: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            val editor = preferences.edit()
            editor.putInt(key, number).apply()
        }
    }

    fun getBooleanPreference(context: Context, key: String?): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun getStringPreference(context: Context, key: String?) : String? {
        return preferences.getString(key, "")
    }

    fun getString(key: String?): String? {
        return preferences.getString(key, "")
    }

    fun getCurrentClock(context: Context): ClockDetails {
        val gson = Gson()
        val result = preferences.getString("currentClock", "")
        // A missing or empty value gives a default ClockDetails; anything else goes to Gson, which
        // throws JsonSyntaxException on malformed JSON.
        return if (result.isNullOrEmpty()) ClockDetails() else gson.fromJson(result, ClockDetails::class.java)
    }

    fun getTextClockDetails(context: Context): TextClockDetail {
        val gson = Gson()
        val result = preferences.getString("textClockDetails", "")
        // Same fallback as getCurrentClock, for the "textClockDetails" key.
        return if (result.isNullOrEmpty()) TextClockDetail() else gson.fromJson(result, TextClockDetail::class.java)
    }

    fun getNeonClockDetails(context: Context): NeonClockDetails {
        val gson = Gson()
        val result = preferences.getString("neonClockDetails", "")
        // Same fallback as getCurrentClock, for the "neonClockDetails" key.
        return if (result.isNullOrEmpty()) NeonClockDetails() else gson.fromJson(result, NeonClockDetails::class.java)
    }
}
