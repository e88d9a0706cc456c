package app.clock.customize;

import android.view.View;


/**
 * Setting this listener also makes the target view clickable, even though the click does nothing.
 */
public final class EdgeClockClickListener5 implements View.OnClickListener {

    // Consumes the click without any further action
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
