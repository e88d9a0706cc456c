package app.ui.clicks;

import android.view.View;

import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmViewPagerFragment;

public final class AlarmLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        int defaultTabIndex = AlarmViewPagerFragment.DEFAULT_TAB_INDEX;
        // Returning true consumes the long click, so the view does not also deliver a normal click
        // for it.
        return true;
    }
}
