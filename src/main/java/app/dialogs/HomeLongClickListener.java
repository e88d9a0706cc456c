package app.dialogs;

import android.view.View;

import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public HomeLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View it) {
        // Only reads HomeFragment's static index; the long click is always consumed.
        int homeIndex = HomeFragment.HOME_INDEX;
        // Returning true consumes the long click, so no other listener sees it.
        return true;
    }
}
