/*
 * Serves two kinds of click, chosen by type. For type 0 the owner is an event adapter, and the
 * item at the captured position is reported to its listener. For any other type the owner is a
 * dots indicator whose pager is moved to that position. Either branch does nothing when it has no
 * listener, when the dots are not clickable, or when the position is outside the pager.
 */
package app.listeners;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class PageClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final Object owner;

    /**
     * Arguments come as position, type, owner, which differs from the field order.
     */
    public PageClickListener(int position, int type, Object owner) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        Object owner = this.owner;
        switch (type) {
            case 0:
                EventAdapter eventAdapter = (EventAdapter) owner;
                Intrinsics.checkNotNullParameter(eventAdapter, "this$0");
                EventAdapter.OnEventClickListener onEventClickListener = eventAdapter.getListener();
                if (onEventClickListener != null) {
                    onEventClickListener.onItemClick(position, eventAdapter.getItems().get(position));
                    return;
                }
                return;
            default:
                DotsIndicator dotsIndicator = (DotsIndicator) owner;
                Intrinsics.checkNotNullParameter(dotsIndicator, "this$0");
                if (dotsIndicator.getDotsClickable()) {
                    com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator.Pager pager = dotsIndicator.getPager();
                    // A missing pager counts as zero pages, so the click is ignored; with 3 pages,
                    // positions 0 to 2 move the pager and 3 is ignored.
                    if (position < (pager != null ? pager.getCount() : 0)) {
                        com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator.Pager pager2 = dotsIndicator.getPager();
                        Intrinsics.checkNotNull(pager2);
                        pager2.setCurrentItem(position, true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
