package app.clock.customize;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A touch listener for the bottom sheet behavior.
 * Clears the bottom sheet's flag when a touch starts and sets it again when the touch ends.
 *
 * @property bottomSheet The bottom sheet behavior to attach the listener to.
 */
public final class BottomSheetTouchListener3 implements View.OnTouchListener {

    public final int mode;
    public final BottomSheetBehavior bottomSheet;

    /**
     * Constructs a new BottomSheetTouchListener instance.
     *
     * @param bottomSheet The bottom sheet behavior to attach the listener to.
     */
    public BottomSheetTouchListener3(BottomSheetBehavior<View> bottomSheet,int mode) {
       this.mode  = mode;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every mode sets draggable false on ACTION_DOWN and true on ACTION_UP. Mode 1 and the default
        // also set it false on each ACTION_MOVE. All return false, leaving the touch to the view's
        // own handling.
        switch (mode) {
            case 0:
                // ACTION_MASK strips the pointer index, so secondary-pointer events never match
                // DOWN or UP here.
                final int action = event.getAction() & MotionEvent.ACTION_MASK;
                switch (action) {
                    case MotionEvent.ACTION_DOWN -> bottomSheet.setDraggable(false);
                    // draggable becomes true again only on ACTION_UP; every other action, ACTION_CANCEL
                    // included, leaves it as it is.
                    case MotionEvent.ACTION_UP -> bottomSheet.setDraggable(true);
                }
                break;
            case 1: {
                final int eventAction = event.getAction() & MotionEvent.ACTION_MASK;
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN -> bottomSheet.setDraggable(false);
                    case MotionEvent.ACTION_MOVE -> bottomSheet.setDraggable(false);
                    case MotionEvent.ACTION_UP -> bottomSheet.setDraggable(true);
                }
                return false;
            }
            default: {
                final int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;
                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN -> bottomSheet.setDraggable(false);
                    case MotionEvent.ACTION_MOVE -> bottomSheet.setDraggable(false);
                    case MotionEvent.ACTION_UP -> bottomSheet.setDraggable(true);
                }
                return false;
            }
        }
        return false;
    }
}
