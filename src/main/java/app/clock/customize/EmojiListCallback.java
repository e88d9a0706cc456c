/*
 * Callback that receives an EmojiListFragment once it is ready.
 */
package app.clock.customize;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiListFragment;

public interface EmojiListCallback {
    void onEmojiListReady(EmojiListFragment fragment);
}
