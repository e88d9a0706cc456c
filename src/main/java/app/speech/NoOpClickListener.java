package app.speech;

import android.view.View;

/**
 * Every tap is ignored, and neither the view nor any state is touched.
 */
public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // don't need to do anything
    }
}
