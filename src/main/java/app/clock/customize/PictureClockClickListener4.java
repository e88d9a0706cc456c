/*
 * Routes two clicks on the single picture clock screen by action code: 0 clears the current
 * selection, and any other value opens the gallery through the fragment.
 */
package app.clock.customize;

import android.view.View;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PictureClockClickListener4 implements View.OnClickListener {

    public final int action;
    public final PictureClockSingleCustomizationFragment fragment;

    public PictureClockClickListener4(PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment, int i) {
        this.action = i;
        this.fragment = pictureClockSingleCustomizationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PictureClockSingleCustomizationFragment fragment = this.fragment;
                String str = PictureClockSingleCustomizationFragment.defaultText;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // resetSelection runs first, while selectedImage and selectedTick still point at
                // the previous choice; both are then set to null so no selection stays recorded.
                fragment.resetSelection();
                fragment.selectedImage = null;
                fragment.selectedTick = null;
                return;
            }
            default: {
                PictureClockSingleCustomizationFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.openGallery();
                return;
            }
        }
    }
}
