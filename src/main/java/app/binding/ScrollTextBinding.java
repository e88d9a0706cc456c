/*
 * Holds final references to two TextViews, four AppCompatTextViews and a ScrollView, all supplied
 * by the caller; the class performs no inflation or lookup, so the views' presence is the caller's
 * responsibility.
 */
package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class ScrollTextBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatTextView textViewOne;

    @NonNull
    public final AppCompatTextView textViewTwo;

    @NonNull
    public final AppCompatTextView textViewThree;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView textViewFour;

    /**
     * The rootView argument is not stored; only the scrollView parameter is kept, and nothing here
     * requires the two to be the same view.
     */
    public ScrollTextBinding(@NonNull ScrollView rootView,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull AppCompatTextView textViewOne,
                             @NonNull AppCompatTextView textViewTwo,
                             @NonNull AppCompatTextView textViewThree,
                             @NonNull ScrollView scrollView,
                             @NonNull AppCompatTextView textViewFour) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.scrollView = scrollView;
        this.textViewFour = textViewFour;
    }

}
