/*
 * Base activity that, on creation, reads the switchKeepScreenOn boolean from the TalnoRenPref
 * preferences, taking false when it is absent, and sets or clears the window's keep-screen-on
 * flag. It reads the setting only in onCreate, so a change applies when an activity is next
 * created.
 */
package app.di

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

open class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get SharedPreferences instance
        val prefDB = getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
        val keepScreenOn = prefDB.getBoolean("switchKeepScreenOn", false)

        // Apply or clear the FLAG_KEEP_SCREEN_ON accordingly
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

    }

}
