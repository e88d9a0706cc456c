package app.clock.customize;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

/**
 * This listener toggles the sheet's draggable flag from the touch phase.
 */
public final class BottomSheetTouchListener7 implements View.OnTouchListener {

    public final BottomSheetBehavior bottomSheet;

    public BottomSheetTouchListener7(BottomSheetBehavior bottomSheetBehavior) {
        this.bottomSheet = bottomSheetBehavior;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BottomSheetBehavior bottomSheet = this.bottomSheet;
        Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
        // Masking with 255 drops the pointer-index bits. For example, 0x105 becomes 5, a secondary
        // pointer going down, which matches none of the branches and leaves draggable as it is.
        int action = motionEvent.getAction() & 255;
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // draggable is cleared on down (0) and move (2) and set on up (1). Cancel and other
                    // actions leave it unchanged.
                    bottomSheet.setDraggable(false);
                }
            } else {
                bottomSheet.setDraggable(true);
            }
        } else {
            bottomSheet.setDraggable(false);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }
}
