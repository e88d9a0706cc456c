package app.dialogs;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

/**
 * Immutable pair of a label and a weight, both set only in the constructor. As the pager's page
 * transformer it pulls neighbouring pages in by weight so their edges show beside the current
 * page; for a right-to-left language (label) they are pulled the other way.
 */
public final class PageState implements ViewPager2.PageTransformer {
    public final String label;
    public final float weight;

    public PageState(String label, float weight) {
        this.label = label;
        this.weight = weight;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = -weight * position;
        boolean rtl = label != null && TextUtils.getLayoutDirectionFromLocale(new Locale(label)) == View.LAYOUT_DIRECTION_RTL;
        page.setTranslationX(rtl ? -offset : offset);
    }
}
