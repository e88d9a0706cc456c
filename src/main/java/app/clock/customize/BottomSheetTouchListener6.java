/*
 * Turns off a BottomSheetBehavior's dragging while a finger is down on the watched view and turns
 * it back on when the finger lifts. The listener never consumes an event.
 */
package app.clock.customize;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.jvm.internal.Intrinsics;

/**
 * Touch handler that toggles draggable on bottomSheet. Kinds 0 and 1 behave identically, and any other
 * kind has no move case.
 */
public final class BottomSheetTouchListener6 implements View.OnTouchListener {

    /**
     * Any value other than 0 and 1 takes the default branch, where move leaves draggable as down
     * set it.
     */
    public final int kind;
    /**
     * Sheet whose draggable flag is toggled. The null check in each branch fails on the first
     * touch if it was built with null.
     */
    public final BottomSheetBehavior bottomSheet;

    public BottomSheetTouchListener6(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.kind = i;
        this.bottomSheet = bottomSheetBehavior;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheet");
                // draggable goes false on down and move and true on up. Every action returns false, so the
                // touched view still handles the event.
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        this.bottomSheet.setDraggable(false);
                        return false;
                    case 1:
                        this.bottomSheet.setDraggable(true);
                        return false;
                    case 2:
                        this.bottomSheet.setDraggable(false);
                        return false;
                    default:
                        return false;
                }
            case 1:
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheet");
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        this.bottomSheet.setDraggable(false);
                        return false;
                    case 1:
                        this.bottomSheet.setDraggable(true);
                        return false;
                    case 2:
                        this.bottomSheet.setDraggable(false);
                        return false;
                    default:
                        return false;
                }
            // In every branch, actions other than down, up and move, such as cancel, leave
            // draggable as it was.
            default:
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheet");
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        this.bottomSheet.setDraggable(false);
                        return false;
                    case 1:
                        this.bottomSheet.setDraggable(true);
                        return false;
                    default:
                        return false;
                }
        }
    }
}
