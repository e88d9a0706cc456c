/*
 * Callback whose single method acts on a given EmojiTypeFragment.
 */
package app.clock.customize;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiTypeFragment;

public interface EmojiTypeCallback {

    public void apply (EmojiTypeFragment fragment);
}
