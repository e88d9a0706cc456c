/*
 * Holds seven text views of a card layout and is built only through the constructor; nothing here
 * inflates or looks up views.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardTextBinding {
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    /**
     * rootView, cardText1 and cardText2 are accepted but not stored. The seven fields take the
     * remaining arguments in order: text1 gets cardLabel3, text5 gets cardLabel7, text6 gets
     * cardText3 and text7 gets cardLabel8.
     */
    public CardTextBinding(@NonNull MaterialCardView rootView,
                           @NonNull TextView cardText1,
                           @NonNull TextView cardText2,
                           @NonNull TextView cardLabel3,
                           @NonNull TextView cardLabel4,
                           @NonNull TextView cardLabel5,
                           @NonNull TextView cardLabel6,
                           @NonNull TextView cardLabel7,
                           @NonNull TextView cardText3,
                           @NonNull TextView cardLabel8) {
        this.text1 = cardLabel3;
        this.text2 = cardLabel4;
        this.text3 = cardLabel5;
        this.text4 = cardLabel6;
        this.text5 = cardLabel7;
        this.text6 = cardText3;
        this.text7 = cardLabel8;
    }
}
