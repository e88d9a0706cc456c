package app.speech;

import android.view.View;

/**
 * A click listener that does nothing, whichever mode it is created with.
 */
public final class StringReadClickListener implements View.OnClickListener {

    public final int mode;


    public StringReadClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {

        // Mode 0 and every other value both break at once, so a tap has no effect.
        switch (mode) {

            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
