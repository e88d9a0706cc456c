package app.clock.customize;

import android.view.View;


/**
 * Click listener for the text clock customization screen that performs no action.
 */
public final class TextClockNoOpClickListener implements View.OnClickListener {
    /**
     * setOnClickListener makes a view clickable, while this click changes no state.
     */
    @Override
    public void onClick(View it) {
    }
}
