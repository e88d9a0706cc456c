/*
 * Touch handler with two modes chosen by kind. Kind 0 casts target to AnalogCustomizationFragment
 * and drags the clock view exactly as the analog branch of AnalogDragTouchListener does: down
 * stores the offset, move places the view within bounds, and up publishes the on-screen position.
 * This mode returns true for every action, so the event is consumed. Any other kind casts target
 * to BottomSheetBehavior and only toggles the sheet's draggable flag, returning false.
 */
package app.clock.customize;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SheetTouchListener implements View.OnTouchListener {

    public final int kind;
    /**
     * Either an AnalogCustomizationFragment or a BottomSheetBehavior, depending on kind. A
     * mismatch throws ClassCastException on the first touch.
     */
    public final Object target;

    public SheetTouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                AnalogCustomizationFragment fragment = (AnalogCustomizationFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The mask strips pointer-index bits, leaving 0 for down, 1 for up and 2 for move.
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        AnalogCustomizationFragment.wallpaperApply = true;
                        fragment.getViewModel().setShowBell(false);
                        // The offset between the view and the finger is kept on the fragment and
                        // read back on every move.
                        fragment.offsetX = view.getX() - motionEvent.getRawX();
                        fragment.offsetY = view.getY() - motionEvent.getRawY();
                        Log.v("posOnScreen", "x : " + view.getX() + " y : " + view.getY());
                        fragment.setControlsVisible(false);
                        // Returning true consumes the down, so the view's own onTouchEvent is
                        // skipped for it.
                        return true;
                    case 1:
                        AnalogCustomizationFragment.wallpaperApply = true;
                        fragment.getViewModel().setShowBell(true);
                        int[] location = new int[2];
                        // The published position comes from myclockView in the binding, not from
                        // the view that was touched.
                        fragment.getBinding().myclockView.getLocationOnScreen(location);
                        AnalogCustomizationFragment.startX = location[0];
                        AnalogCustomizationFragment.startY = location[1];
                        Log.v("posOnScreen", " up  xPos : " + AnalogCustomizationFragment.startX + " yPos : " + AnalogCustomizationFragment.startY);
                        fragment.getViewModel().getClockX().setValue(AnalogCustomizationFragment.startX);
                        fragment.getViewModel().getClockY().setValue(AnalogCustomizationFragment.startY);
                        fragment.setControlsVisible(true);
                        return true;
                    case 2:
                        AnalogCustomizationFragment.wallpaperApply = true;
                        // The raw point plus the stored offset gives the candidate top-left in the
                        // parent's coordinates.
                        AnalogCustomizationFragment.startX = motionEvent.getRawX() + fragment.offsetX;
                        AnalogCustomizationFragment.startY = motionEvent.getRawY() + fragment.offsetY;
                        // The whole view must lie strictly between 0 and screenWidth. For example,
                        // with screenWidth 1080 and width 200, candidates from 1 to 879 are
                        // accepted.
                        if (AnalogCustomizationFragment.startX + view.getWidth() < fragment.screenWidth && AnalogCustomizationFragment.startX > 0.0F) {
                            fragment.scaleX = AnalogCustomizationFragment.startX;
                        }

                        // Vertical bounds: the top must sit below backButton's y plus 4sdp, and
                        // the bottom above screenHeight minus 28sdp; otherwise scaleY keeps its
                        // old value.
                        if (AnalogCustomizationFragment.startY + view.getHeight() < fragment.screenHeight - fragment.getResources().getDimension(R.dimen._28sdp) && AnalogCustomizationFragment.startY > fragment.getBinding().backButton.getY() + fragment.getResources().getDimension(R.dimen._4sdp)) {
                            fragment.scaleY = AnalogCustomizationFragment.startY;
                        }

                        // A zero-length animation jumps the view to the last accepted x and y.
                        ViewPropertyAnimator duration = view.animate().x(fragment.scaleX).y(fragment.scaleY).setDuration(0L);
                        duration.start();
                        return true;
                    default:
                        // Other actions, cancel included, are consumed too but change nothing.
                        return true;
                }
            default:
                // Sheet mode for any kind other than 0: only draggable changes, and no position is
                // touched.
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$bottomSheet");
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        // Dragging is off on down and move and on only on up, so it stays false for
                        // the whole gesture. Returning false lets the touched view handle the
                        // event as well.
                        bottomSheetBehavior.setDraggable(false);
                        return false;
                    case 1:
                        bottomSheetBehavior.setDraggable(true);
                        return false;
                    case 2:
                        bottomSheetBehavior.setDraggable(false);
                        return false;
                    default:
                        // Actions other than down, up and move leave draggable unchanged.
                        return false;
                }
        }
    }
}
