/*
 * Touch listener whose target and behavior are picked by variant. Variants 0 and 1 lock and unlock
 * dragging on a bottom sheet during a gesture, and any other value hands the event to a color
 * picker's saturation and brightness handler.
 */
package app.clock.customize;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.colorpicker.CustomAmbil;

public final class BottomSheetTouchListener5 implements View.OnTouchListener {

    /**
     * Holds a BottomSheetBehavior for variants 0 and 1 and a CustomAmbil for any other value; a
     * mismatch throws ClassCastException in onTouch.
     */
    public final Object target;
    public final int variant;

    public BottomSheetTouchListener5(Object target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (variant) {
            case 0: {
                // Keep the bottom sheet from dragging while the finger is down
                BottomSheetBehavior bottomSheet = (BottomSheetBehavior) target;
                // Masking drops the pointer index bits, so multi-touch down and up events compare
                // equal to the plain constants.
                int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            bottomSheet.setDraggable(false);
                        }
                    } else {
                        bottomSheet.setDraggable(true);
                    }
                } else {
                    bottomSheet.setDraggable(false);
                }
                // Returning false leaves the event unconsumed, so the touched view still handles
                // it.
                return false;
            }
            case 1: {
                BottomSheetBehavior bottomSheet = (BottomSheetBehavior) target;
                int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
                if (action != MotionEvent.ACTION_DOWN) {
                    // Unlike variant 0, a move leaves draggability as it was set on down.
                    if (action == MotionEvent.ACTION_UP) {
                        bottomSheet.setDraggable(true);
                    }
                } else {
                    bottomSheet.setDraggable(false);
                }
                return false;
            }
            default: {
                return CustomAmbil.onSatBriTouch((CustomAmbil) target, motionEvent);
            }
        }
    }
}
