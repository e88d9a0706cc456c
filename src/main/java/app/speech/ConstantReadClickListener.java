package app.speech;

import android.view.View;

/**
 * A click listener that does nothing, whichever mode it is created with.
 */
public final class ConstantReadClickListener implements View.OnClickListener {

    public final int mode;

    public ConstantReadClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Every mode, known or not, reaches an empty branch, so taps change nothing.
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
