/*
 * Entry point HiltFeedbackFragment casts its component to when it injects a FeedbackFragment.
 */
package app.dialogs;

import com.talnoren.analogclock.digitalclock.ui.fragments.others.FeedbackFragment;

public interface FeedbackFragmentInjector {

    /**
     * Injects {@code FeedbackFragment}.
     */
    void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
