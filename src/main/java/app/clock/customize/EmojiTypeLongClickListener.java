package app.clock.customize;

import android.view.View;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiTypeFragment;

/**
 * Listener for long click events in the EmojiTypeFragment.
 */
public final class EmojiTypeLongClickListener implements View.OnLongClickListener {
    /**
     * Handles long click events.
     *
     * @param it The view that was long-clicked.
     * @return True to indicate that the long click has been handled.
     */
    @Override
    public boolean onLongClick(View it) {
        // Returning true marks the long press as consumed, so the view does not go on to show a
        // context menu.
        return true;
    }
}
