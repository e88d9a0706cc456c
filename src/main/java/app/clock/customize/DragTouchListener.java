/*
 * Touch handler with two roles chosen by mode. In mode 0 it drags a picture clock. On down it
 * stores the finger-to-view offset in the fragment and hides the controls. On move it adds that
 * offset to the raw finger position, keeps each axis only if it stays inside the bounds, and moves
 * the view at once. On up it reads the clock's screen location, publishes it to the shared view
 * model and shows the controls again. The fragment fields touchOffsetX/Y and clockPosX/Y carry
 * state between events, so each move relies on the offset from the preceding down. Other modes
 * pass the event to the colour picker.
 */
package app.clock.customize;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import com.talnoren.analogclock.digitalclock.colorpicker.CustomAmbil;
import viewmodel.DigitalClockViewModel;

/**
 * Mode 0 drags a picture clock around the screen; any other mode hands the event to
 * CustomAmbil.onSatBriTouch.
 */
public final class DragTouchListener implements View.OnTouchListener {
    /**
     * Holds the picture clock fragment in mode 0 or the colour picker in other modes; only the
     * casts in onTouch check which.
     */
    public final Object target;
    public final int mode;

    public DragTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int currentMode = mode;
        Object target1 = target;
        switch (currentMode) {
            case 0:
                PictureClockSingleCustomizationFragment dragHandler = (PictureClockSingleCustomizationFragment) target1;

                // Masking with 255 keeps the action code and drops the pointer-index bits, so 0 is
                // ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. Any other code, such as
                // cancel, does nothing here.
                int action = motionEvent.getAction() & 255;
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            // Move: follow the finger while the clock stays inside the allowed area
                            Log.i("MyTouch", "onTouch: fsdsdfsdfsdfsdfs");
                            DigitalClockViewModel digitalClockViewModel = dragHandler.sharedDigitalClockViewModel;
                            digitalClockViewModel.onClockTouched();
                            // Example: a view at x 100 touched at raw x 150 stores an offset of
                            // -50. A finger at raw x 230 then gives 180, so the view keeps the
                            // same spot under the finger.
                            float f2 = dragHandler.touchOffsetX + motionEvent.getRawX();
                            float f3 = dragHandler.touchOffsetY + motionEvent.getRawY();
                            // x is kept only if the right edge, less 60sdp, is left of screenWidth
                            // and the left edge is right of -60sdp. So up to 60sdp may leave the
                            // screen on either side. Otherwise clockPosX keeps its last accepted
                            // value.
                            if (view.getWidth() + f2 - dragHandler.getResources().getDimension(R.dimen._60sdp) < dragHandler.screenWidth && f2 > -dragHandler.getResources().getDimension(R.dimen._60sdp)) {
                                dragHandler.clockPosX = f2;
                            }
                            // The new y is taken only if the bottom, less 75sdp, stays above
                            // screenHeight minus 28sdp and the top lies more than 4sdp below
                            // the back button.
                            if (((float) view.getHeight()) + f3 - dragHandler.getResources().getDimension(R.dimen._75sdp) < ((float) dragHandler.screenHeight) - dragHandler.getResources().getDimension(R.dimen._28sdp)) {
                                float y = dragHandler.getBinding().backButton.getY();
                                if (f3 > y + dragHandler.getResources().getDimension(R.dimen._4sdp)) {
                                    dragHandler.clockPosY = f3;
                                }
                            }
                            // Duration 0 turns the animation into a direct jump. Both axes use the
                            // last accepted values, so an axis whose new value was rejected stays
                            // where it was.
                            view.animate().x(dragHandler.clockPosX).y(dragHandler.clockPosY).setDuration(0L).start();
                            StringBuilder sb = new StringBuilder();
                            sb.append(" move  x : ");
                            sb.append(dragHandler.clockPosX);
                            sb.append(" y : ");
                            sb.append(dragHandler.clockPosY);
                            sb.append(" screen ");
                            sb.append(dragHandler.screenHeight / 2);
                            Log.v("posOnScreen", sb.toString());
                        }
                    } else {
                        // Up: publish the final position of the clock
                        Log.i("MyTouch", "onTouch: fsdfsdfs");
                        DigitalClockViewModel digitalClockViewModel2 = dragHandler.sharedDigitalClockViewModel;
                        // dragReleased is set before clockX and clockY, so observers see the
                        // release before the new position arrives.
                        digitalClockViewModel2.dragReleased.setValue(Boolean.TRUE);
                        DigitalClockViewModel digitalClockViewModel3 = dragHandler.sharedDigitalClockViewModel;
                        digitalClockViewModel3.onClockTouched();
                        int[] iArr = new int[2];
                        // The published position comes from pictureClock's screen location,
                        // not from the touched view or from clockPosX and clockPosY.
                        dragHandler.getBinding().pictureClock.getLocationOnScreen(iArr);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(" up view position x : ");
                        sb2.append(iArr[0]);
                        sb2.append(" y : ");
                        sb2.append(iArr[1]);
                        Log.v("posOnScreen", sb2.toString());
                        // lastClockY is static, so it is shared by all
                        // PictureClockSingleCustomizationFragment instances and outlives this one.
                        PictureClockSingleCustomizationFragment.lastClockY = iArr[1];
                        DigitalClockViewModel digitalClockViewModel4 = dragHandler.sharedDigitalClockViewModel;
                        digitalClockViewModel4.clockX.setValue((float) iArr[0]);
                        DigitalClockViewModel digitalClockViewModel5 = dragHandler.sharedDigitalClockViewModel;
                        digitalClockViewModel5.clockY.setValue((float) PictureClockSingleCustomizationFragment.lastClockY);
                        // Shows the controls that the down step hid.
                        dragHandler.setControlsVisibility(true);
                    }
                } else {
                    // Down: remember the offset between the finger and the view
                    Log.i("MyTouch", "onTouch: DASDSADSD");
                    DigitalClockViewModel digitalClockViewModel6 = dragHandler.sharedDigitalClockViewModel;
                    // Setting dragReleased to false here starts the drag, and the up step ends it
                    // by setting it to true.
                    digitalClockViewModel6.dragReleased.setValue(Boolean.FALSE);
                    DigitalClockViewModel digitalClockViewModel7 = dragHandler.sharedDigitalClockViewModel;
                    digitalClockViewModel7.onClockTouched();
                    // Offset is the view position minus the raw finger position; the move step
                    // adds it back to each new raw position.
                    dragHandler.touchOffsetX = view.getX() - motionEvent.getRawX();
                    dragHandler.touchOffsetY = view.getY() - motionEvent.getRawY();

                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("x : ");
                    sb3.append(view.getX());
                    sb3.append(" y : ");
                    sb3.append(view.getY());
                    Log.v("posOnScreen", sb3.toString());
                    dragHandler.setControlsVisibility(false);
                }
                // Mode 0 always returns false, reporting each event as not consumed, so the view's
                // own touch handling still receives it.
                return false;
            default:
                // In this mode the target must be the colour picker (CustomAmbil), or the cast throws
                // ClassCastException.
                return CustomAmbil.onSatBriTouch((CustomAmbil) target1, motionEvent);
        }
    }
}
