/*
 * Forwards a click on a quote row to the adapter's quote click listener, passing the quote at the
 * position captured when the listener was built, cast to TextClock; nothing happens when no
 * listener is set.
 */
package app.listeners;

import android.view.View;

import app.clock.model.TextClock;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener2 implements View.OnClickListener {
    public final QuoteAdapter owner;
    public final int position;

    public ItemClickListener2(QuoteAdapter quoteAdapter, int position) {
        this.owner = quoteAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        QuoteAdapter quoteAdapter = this.owner;
        Intrinsics.checkNotNullParameter(quoteAdapter, "this$0");
        QuoteAdapter.QuoteClickListener quoteClickListener = quoteAdapter.getClickListener();
        if (quoteClickListener != null) {
            quoteClickListener.onQuoteClick((TextClock) quoteAdapter.getQuotes().get(position));
        }
    }
}
