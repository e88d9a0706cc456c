package app.clock.customize;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

/**
 * Callback interface for emoji clock customization
 */
public interface EmojiClockCallback {
    /**
     * Applies a change to the given emoji clock customization fragment.
     */
    void apply(EmojiClockCustomizationFragment fragment);
}
