package app.clock.customize;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Touch listener that switches the draggable flag of the given BottomSheetBehavior while a view is being
 * touched. Mode 0 and any other value differ only in how MOVE is handled.
 */
public final class BottomSheetTouchListener4 implements View.OnTouchListener {
    public final int mode;
    public final BottomSheetBehavior bottomSheet;

    public BottomSheetTouchListener4(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.mode = i;
        this.bottomSheet = bottomSheetBehavior;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The bottom sheet flag is cleared while touching and set again on release
        switch (this.mode) {
            case 0: {
                BottomSheetBehavior bottomSheet = this.bottomSheet;
                // Masking with 255 (MotionEvent.ACTION_MASK) drops the pointer index. That leaves
                // 0 for DOWN, 1 for UP, 2 for MOVE and 3 for CANCEL.
                int action = motionEvent.getAction() & 255;
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        bottomSheet.setDraggable(true);
                    }
                } else {
                    bottomSheet.setDraggable(false);
                }
                break;
            }
            // This mode also clears the flag on MOVE. In both modes CANCEL (3) sets it again, as
            // UP does.
            default: {
                BottomSheetBehavior bottomSheet = this.bottomSheet;
                int action = motionEvent.getAction() & 255;
                if (action != 0) {
                    if (action != 1 && action != 3) {
                        if (action == 2) {
                            bottomSheet.setDraggable(false);
                            break;
                        }
                    } else {
                        bottomSheet.setDraggable(true);
                        break;
                    }
                } else {
                    bottomSheet.setDraggable(false);
                    break;
                }
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
