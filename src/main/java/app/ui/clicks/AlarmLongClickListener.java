/*
 * Long-click listener that consumes every long press and does nothing else.
 */
package app.ui.clicks;

import android.view.View;


public final class AlarmLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
