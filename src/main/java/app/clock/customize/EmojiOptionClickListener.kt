package app.clock.customize

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment

/**
 * The camera option of the emoji clock's image sheet: opens the camera when the permission is
 * held, otherwise asks for it (onRequestPermissionsResult opens the camera once granted).
 */
class EmojiOptionClickListener(private val fragment: EmojiClockCustomizationFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.logEvent("emoji_animated_clock_style_camera")
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            fragment.openCamera()
        } else {
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), fragment.camera)
        }
    }
}
