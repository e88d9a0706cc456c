/*
 * Ties a bottom sheet's dragging to touches on the view it is attached to: a press or move turns
 * dragging off and a release turns it back on. The behaviour given at construction is changed in
 * place on each matching event.
 */
package app.clock.customize;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetTouchListener implements View.OnTouchListener {
    public final BottomSheetBehavior bottomSheet;

    public BottomSheetTouchListener(BottomSheetBehavior bottomSheetBehavior) {
        this.bottomSheet = bottomSheetBehavior;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BottomSheetBehavior bottomSheet = this.bottomSheet;
        Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
        // Masking with 0xff drops the pointer index, so 0, 1 and 2 are down, up and move. Any
        // other action leaves draggable unchanged.
        int action = motionEvent.getAction() & 0xff;
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    bottomSheet.setDraggable(false);
                }
            } else {
                bottomSheet.setDraggable(true);
            }
        } else {
            bottomSheet.setDraggable(false);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }
}
