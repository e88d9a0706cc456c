/*
 * Toggles whether a bottom sheet can be dragged while the user touches the view this listener is
 * attached to, so touches on that view are not taken as sheet drags. The int given at construction
 * picks one of two variants. Each touch returns false, so the view still handles the event itself.
 */
package app.clock.customize;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

/**
 * Controls bottom sheet drag behavior
 */
public final class BottomSheetTouchListener2 implements View.OnTouchListener {
    private final int mode;
    private final BottomSheetBehavior bottomSheet;

    public BottomSheetTouchListener2(BottomSheetBehavior bottomSheet, int mode) {
        this.mode = mode;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0: {
                int defaultIndex = TextClockCustomizationFragment.DEFAULT_INDEX;

                // Masking with 255 keeps only the action code and drops the pointer index bits: 0
                // is down, 1 is up and 2 is move. Down and move lock the sheet, and up unlocks it
                // again.
                int action = (event.getAction() & 255);

                if (action == 0) {
                    bottomSheet.setDraggable(false);
                } else if (action == 1) {
                    bottomSheet.setDraggable(true);
                } else if (action == 2) {
                    bottomSheet.setDraggable(false);
                }

                return false;
            }

            default: {
                // Same masking, but only down and up are handled, so a move leaves the draggable
                // flag as down set it.
                int action = (event.getAction() & 255);

                if (action == 0) {
                    bottomSheet.setDraggable(false);
                } else if (action == 1) {
                    bottomSheet.setDraggable(true);
                }

                return false;
            }
        }
    }
}
