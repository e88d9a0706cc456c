/*
 * Drags a clock view under the finger for one of two customization fragments, chosen by kind: 0
 * treats target as an AnalogCustomizationFragment, and any other value treats it as a
 * DigitalClockCustomizationFragment. On down, the handler stores the offset between the view's
 * position and the raw touch point and hides the fragment's controls. On move, it adds that offset
 * back to the raw point, accepts each axis only while it stays inside its bounds, and places the
 * view there at once. On up, it publishes the clock's on-screen location to the view model's
 * clockX and clockY and shows the controls again. Move depends on the offset that down stored, and
 * every branch returns false.
 */
package app.clock.customize;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.dialogs.BaseFragment;
import viewmodel.DigitalClockViewModel;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AnalogDragTouchListener implements View.OnTouchListener {

    /**
     * Fragment the listener acts on. onTouch casts it according to kind, so pairing a kind with
     * the wrong fragment type throws ClassCastException on the first touch.
     */
    public final BaseFragment target;
    /**
     * Selects the branch: 0 is the analog fragment, and any other value is the digital fragment.
     */
    public final int kind;

    public AnalogDragTouchListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.target = baseFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                AnalogCustomizationFragment fragment = (AnalogCustomizationFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The mask keeps only the low byte of the action, dropping pointer-index bits. 0
                // is down, 1 is up and 2 is move, while cancel and other actions fall to default
                // and change nothing.
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        // The static wallpaperApply flag is set on down, up and move alike.
                        AnalogCustomizationFragment.wallpaperApply = true;
                        fragment.getViewModel().setShowBell(false);
                        // The offset keeps the grab point fixed under the finger. For example,
                        // with the view at x 100 and the finger at raw x 150, offsetX is -50, so a
                        // later move to raw 250 puts the view at 200.
                        fragment.offsetX = view.getX() - motionEvent.getRawX();
                        fragment.offsetY = view.getY() - motionEvent.getRawY();
                        Log.v("posOnScreen", "x : " + view.getX() + " y : " + view.getY());
                        fragment.setControlsVisible(false);
                        // Returning false leaves the event to the view's own onTouchEvent as well.
                        return false;
                    case 1:
                        AnalogCustomizationFragment.wallpaperApply = true;
                        fragment.getViewModel().setShowBell(true);
                        int[] location = new int[2];
                        // The position is read from the binding's myclockView, not from the
                        // touched view passed in.
                        fragment.getBinding().myclockView.getLocationOnScreen(location);
                        AnalogCustomizationFragment.startX = location[0];
                        AnalogCustomizationFragment.startY = location[1];
                        Log.v("posOnScreen", " up  xPos : " + AnalogCustomizationFragment.startX + " yPos : " + AnalogCustomizationFragment.startY);
                        // clockX and clockY receive the on-screen x and y here.
                        fragment.getViewModel().getClockX().setValue(AnalogCustomizationFragment.startX);
                        fragment.getViewModel().getClockY().setValue(AnalogCustomizationFragment.startY);
                        fragment.setControlsVisible(true);
                        return false;
                    case 2:
                        AnalogCustomizationFragment.wallpaperApply = true;
                        // The static startX and startY hold the candidate position here and are
                        // overwritten with the screen location on the next up.
                        AnalogCustomizationFragment.startX = motionEvent.getRawX() + fragment.offsetX;
                        AnalogCustomizationFragment.startY = motionEvent.getRawY() + fragment.offsetY;
                        // x is accepted only if the whole view lies strictly between 0 and
                        // screenWidth; otherwise scaleX keeps the last accepted x. For example,
                        // with screenWidth 1080, width 300 and candidate 800, 1100 is not below
                        // 1080, so the view stays put horizontally.
                        if (AnalogCustomizationFragment.startX + view.getWidth() < fragment.screenWidth && AnalogCustomizationFragment.startX > 0.0F) {
                            fragment.scaleX = AnalogCustomizationFragment.startX;
                        }

                        // Vertically the top must sit below the back button plus 4sdp, and the bottom
                        // above the screen height minus 28sdp.
                        if (AnalogCustomizationFragment.startY + view.getHeight() < fragment.screenHeight - fragment.getResources().getDimension(R.dimen._28sdp) && AnalogCustomizationFragment.startY > fragment.getBinding().backButton.getY() + fragment.getResources().getDimension(R.dimen._4sdp)) {
                            fragment.scaleY = AnalogCustomizationFragment.startY;
                        }

                        // A zero duration makes the move immediate, and an axis whose candidate
                        // was rejected keeps its old value while the other axis still moves.
                        ViewPropertyAnimator duration = view.animate().x(fragment.scaleX).y(fragment.scaleY).setDuration(0L);
                        duration.start();
                        return false;
                    default:
                        return false;
                }
            // Every kind other than 0 lands here, and every access to sharedDigitalClockViewModel
            // below is rechecked for null and throws if it is not yet set.
            default:
                DigitalClockCustomizationFragment clockFragment = (DigitalClockCustomizationFragment) this.target;
                Intrinsics.checkNotNullParameter(clockFragment, "this$0");
                switch (motionEvent.getAction() & 255) {
                    case 0: {
                        Log.d("MyTouch", "onTouch: 1");
                        DigitalClockViewModel viewModel = clockFragment.sharedDigitalClockViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedDigitalClockViewModel");
                            throw null;
                        }

                        // dragFinished is FALSE for the whole gesture and becomes TRUE only on up.
                        viewModel.dragFinished.setValue(Boolean.FALSE);
                        viewModel = clockFragment.sharedDigitalClockViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedDigitalClockViewModel");
                            throw null;
                        }

                        viewModel.onClockTouched();
                        // isFirstLaunch is set to true on down, up and move.
                        clockFragment.isFirstLaunch = true;
                        // Same offset scheme as the analog branch, stored in touchStartX and
                        // touchStartY.
                        clockFragment.touchStartX = view.getX() - motionEvent.getRawX();
                        clockFragment.touchStartY = view.getY() - motionEvent.getRawY();
                        Log.v("posOnScreen", "x : " + view.getX() + " y : " + view.getY());
                        clockFragment.setControlsVisible(false);
                        return false;
                    }
                    case 1: {
                        Log.d("MyTouch", "onTouch: 2");
                        DigitalClockViewModel viewModel = clockFragment.sharedDigitalClockViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedDigitalClockViewModel");
                            throw null;
                        }

                        // onClockTouched runs on down, up and move, after dragFinished is updated.
                        viewModel.dragFinished.setValue(Boolean.TRUE);
                        clockFragment.isFirstLaunch = true;
                        viewModel = clockFragment.sharedDigitalClockViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedDigitalClockViewModel");
                            throw null;
                        }

                        viewModel.onClockTouched();
                        int[] location = new int[2];
                        // selectedDigitalClock must be initialized before a touch ends, or this
                        // throws.
                        View selectedDigitalClock = clockFragment.selectedDigitalClock;
                        if (selectedDigitalClock == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                            throw null;
                        }

                        selectedDigitalClock.getLocationOnScreen(location);
                        clockFragment.setControlsVisible(true);
                        // defaultFontScale receives the on-screen y, location[1], and that same
                        // value is then sent to clockY.
                        DigitalClockCustomizationFragment.defaultFontScale = location[1];
                        viewModel = clockFragment.sharedDigitalClockViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedDigitalClockViewModel");
                            throw null;
                        }

                        // The int screen x is cast to float for clockX.
                        viewModel.clockX.setValue((float) location[0]);
                        viewModel = clockFragment.sharedDigitalClockViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedDigitalClockViewModel");
                            throw null;
                        }

                        viewModel.clockY.setValue(DigitalClockCustomizationFragment.defaultFontScale);
                        return false;
                    }
                    case 2: {
                        clockFragment.isFirstLaunch = true;
                        DigitalClockViewModel viewModel = clockFragment.sharedDigitalClockViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedDigitalClockViewModel");
                            throw null;
                        }

                        viewModel.onClockTouched();
                        // Candidate position: the raw finger point plus the offset stored on down.
                        float newX = motionEvent.getRawX() + clockFragment.touchStartX;
                        float newY = motionEvent.getRawY() + clockFragment.touchStartY;
                        // Horizontally the clock may hang up to 60sdp past either edge.
                        // screenWidth serves as the right limit, and clampedX keeps the last accepted
                        // x.
                        if (newX + view.getWidth() - clockFragment.getResources().getDimension(R.dimen._60sdp) < clockFragment.screenWidth && newX > -clockFragment.getResources().getDimension(R.dimen._60sdp)) {
                            clockFragment.clampedX = newX;
                        }

                        // screenHeight serves as the bottom limit. clampedY holds the last accepted
                        // y.
                        if (newY + view.getHeight() < clockFragment.screenHeight - clockFragment.getResources().getDimension(R.dimen._28sdp) && newY > clockFragment.getBinding().backgroundImage.getY() + clockFragment.getResources().getDimension(R.dimen._4sdp)) {
                            clockFragment.clampedY = newY;
                        }

                        // clampedX and clampedY keep the last accepted values, so a rejected axis
                        // holds still.
                        ViewPropertyAnimator duration = view.animate().x(clockFragment.clampedX).y(clockFragment.clampedY).setDuration(0L);
                        duration.start();
                        // The logged screen value is half of screenHeight, and it is printed only.
                        Log.v("posOnScreen", " move  x : " + clockFragment.clampedX + " y : " + clockFragment.clampedY + " screen " + clockFragment.screenHeight / 2);
                        return false;
                    }
                    default:
                        return false;
                }
        }
    }
}
