/*
 * Consumes every long press by returning true and does nothing else.
 */
package app.ui.listeners;

import android.view.View;


public final class AlwaysOnLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
