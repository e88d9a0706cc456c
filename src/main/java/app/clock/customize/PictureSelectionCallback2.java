package app.clock.customize;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureSelectionPictureClockFragment;

/**
 * Single-method callback that receives a PictureSelectionPictureClockFragment.
 */
public interface PictureSelectionCallback2 {
    void accept(PictureSelectionPictureClockFragment pictureSelectionPictureClockFragment);
}
