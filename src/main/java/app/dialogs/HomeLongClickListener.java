/*
 * Long-click listener that consumes every long press and does nothing else with it.
 */
package app.dialogs;

import android.view.View;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public HomeLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View it) {
        return true;
    }
}
