package app.clock.customize;

import android.speech.tts.TextToSpeech;
import android.text.format.DateFormat;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

import app.dalletro.ClockCatalog;
import state.AppState;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * One listener serves two controls, chosen by variant. 0 resets the background to black, and any
 * other value speaks the time on a quick second tap.
 */
public final class ClockTapListener implements View.OnClickListener {

    public final EmojiClockCustomizationFragment fragment;
    public final int variant;

    public ClockTapListener(EmojiClockCustomizationFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                // Reset the background to plain black
                ((RequestBuilder) Glide.with(fragment.getBinding().backgroundImage)
                        .load(
                                "https://upload.wikimedia.org/wikipedia/commons/thumb/4/49/A_black_image.jpg/640px-A_black_image.jpg")
                        .placeholder(ClockCatalog.INSTANCE.createShimmer()))
                        .into(fragment.getBinding().backgroundImage);

                // The background modes are exclusive. Choosing the plain color turns off the
                // image, online and preset modes and empties the stored image path.
                AppState.isColorBackground = true;
                AppState.isImageBackground = false;
                AppState.selectedColor = "#000000";
                AppState.imagePath = "";
                AppState.isOnlineBackground = false;

                AppState.isPresetBackground = false;

                // The black card shows as selected while the adapter's selection is cleared, so
                // only one background choice is highlighted at a time.
                fragment.getBinding().tick.setVisibility(View.VISIBLE);
                fragment.getBinding().selectedCard.setStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.selectedcardviewborder));
                fragment.backgroundAdapter.clearSelection();
                break;
            }
            // A lastTime of 0 means there was no earlier tap, so the first tap only records
            // the time. toSeconds truncates, so a gap of 999 ms gives 0 and passes, while 1000 ms
            // gives 1 and does not.
            default: {
                // Speak the time only when the previous tap was less than a second ago
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - fragment.getLastTime()) < 1
                        && fragment.getLastTime() != 0) {
                    fragment.calendar.setTimeInMillis(System.currentTimeMillis());

                    if (fragment.getBinding().emojiClock.is24Hour()) {
                        // 24-hour format
                        String date = DateFormat.format("HH:mm", fragment.calendar).toString();

                        Locale locale = Locale.ROOT;
                        date = date.toUpperCase(locale);

                        TextToSpeech textToSpeech = fragment.getMTTS();
                        if (textToSpeech != null) {
                            // QUEUE_FLUSH drops any speech still pending, so rapid taps speak only
                            // the latest time. Nothing is spoken while the engine is null.
                            textToSpeech.speak(("Its" + date), TextToSpeech.QUEUE_FLUSH, null, "");
                        }

                    } else {
                        // 12-hour format
                        String date = DateFormat.format("hh:mm a", fragment.calendar).toString();

                        // Upper-casing with Locale.ROOT does not depend on the device language. It
                        // turns a lowercase marker such as "pm" into "PM".
                        Locale locale = Locale.ROOT;
                        date = date.toUpperCase(locale);

                        TextToSpeech textToSpeech = fragment.getMTTS();
                        if (textToSpeech != null) {
                            textToSpeech.speak(("Its" + date), TextToSpeech.QUEUE_FLUSH, null, "");
                        }

                    }
                }
                // This is recorded on every tap, spoken or not, so the one-second window is always
                // measured from the latest tap.
                fragment.setLastTime(System.currentTimeMillis());
                break;
            }
        }
    }
}
