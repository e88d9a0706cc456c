/*
 * Inflates the alert_dialog_alarm_label layout and keeps its card root plus four child views in
 * final fields. inflate finds each child with findViewById on the root and hands them to the
 * constructor, whose parameter order differs from the field order.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.talnoren.analogclock.digitalclock.R;

import com.google.android.material.card.MaterialCardView;

public final class CardFormBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText editText;

    /**
     * Parameters run editText, imageView, textView, titleText, then the card root. The two
     * TextViews sit side by side, so swapping textView and titleText still compiles.
     */
    public CardFormBinding(
            @NonNull EditText editText,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull TextView titleText,
            @NonNull MaterialCardView rootView
    ) {
        this.card = rootView;
        this.textView = textView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.editText = editText;
    }

    /**
     * Inflates alert_dialog_alarm_label, the alarm label card.
     */
    @NonNull
    public static CardFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root element's layout params are dropped; a root that is
        // not a MaterialCardView throws ClassCastException.
        MaterialCardView root = (MaterialCardView) inflater.inflate(R.layout.alert_dialog_alarm_label, null, false);
        // findViewById searches the root and its descendants and returns null for an id it does
        // not find. No check is made here, so each field gets whatever was found.
        return new CardFormBinding(root.findViewById(R.id.edtAlarmLabel), root.findViewById(R.id.imageView),
                root.findViewById(R.id.textView), root.findViewById(R.id.titleText), root);
    }
}
