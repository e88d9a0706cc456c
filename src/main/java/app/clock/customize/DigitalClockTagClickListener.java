package app.clock.customize;

import android.view.View;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;

// Click listener on the digital clock screen that performs no action.
public final class DigitalClockTagClickListener implements View.OnClickListener {

    public DigitalClockTagClickListener(){
        super();
    }

    /**
     * Reading TAG is the only statement, so a click changes no state.
     */
    @Override
    public final void onClick(View view) {
        String tag = DigitalClockCustomizationFragment.TAG;
    }
}
