package app.clock.customize;

import android.view.View;


// Click listener on the digital clock screen that performs no action.
public final class DigitalClockTagClickListener implements View.OnClickListener {

    public DigitalClockTagClickListener(){
        super();
    }

    /**
     * The method is empty, so a click changes no state.
     */
    @Override
    public final void onClick(View view) {
    }
}
