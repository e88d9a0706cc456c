package app.dialogs;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Immutable pair of a label and a weight, both set only in the constructor.
 */
public final class PageState implements ViewPager2.g_2 {
    public final String label;
    public final float weight;

    public PageState(String label, float weight) {
        this.label = label;
        this.weight = weight;
    }
}
