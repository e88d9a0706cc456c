/*
 * Handles two kinds of tap on the digital clock customization screen. Variant 0 switches to tab 2;
 * any other variant takes a photo once camera permission is held.
 */
package app.clock.customize;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import androidx.core.content.ContextCompat;

public final class DigitalClockClickListener2 implements View.OnClickListener {

    // Selects which of the merged click handlers runs.
    public final int variant;
    public final DigitalClockCustomizationFragment fragment;

    public DigitalClockClickListener2(DigitalClockCustomizationFragment digitalClockCustomizationFragment, int variant) {
        this.variant = variant;
        this.fragment = digitalClockCustomizationFragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        DigitalClockCustomizationFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectTab(2);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A result of 0 is PackageManager.PERMISSION_GRANTED; otherwise nothing is
                // captured now and the system is asked for the permission.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == 0) {
                    fragment.captureImage();
                } else {
                    // clockStyleId doubles as the request code, so the fragment's permission
                    // result callback receives that value.
                    fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, fragment.clockStyleId);
                }
                return;
        }
    }
}
