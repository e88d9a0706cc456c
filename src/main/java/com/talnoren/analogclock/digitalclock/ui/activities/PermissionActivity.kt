package com.talnoren.analogclock.digitalclock.ui.activities

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.speech.ActionClickListener

/**
 * Opened over the system settings screen with the extra perType (11 Xiaomi overlay permission,
 * 12 overlay permission, 13 write settings): tells the user what to allow. A tap closes it.
 */
class PermissionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val guide = TextView(this)
        guide.gravity = Gravity.CENTER
        guide.textSize = 18f
        guide.text = when (intent.getIntExtra("perType", 0)) {
            11 -> "Open Other permissions and allow \"Display pop-up windows\" for this app."
            12 -> "Turn on \"Allow display over other apps\" for this app."
            13 -> "Turn on \"Allow modifying system settings\" for this app."
            else -> "Allow the permission for this app."
        }
        guide.setOnClickListener(ActionClickListener(this, 1))
        setContentView(guide)
    }
}
