/*
 * Handles a tap on a row of the language list. It stores the tapped position as the fragment's
 * saved language index, looks up that row's language code, and writes an event log line whose name
 * depends on whether the picker was reached from the splash flow.
 */
package app.dialogs;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talnoren.analogclock.digitalclock.ui.fragments.others.SetLanguageFragment;

import state.AppState;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final SetLanguageFragment fragment;

    public LanguageItemClickListener(SetLanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The index is stored before the lookup, so an out-of-range position is still saved even
        // though the get that follows throws.
        this.fragment.savedLanguageIndex = i;
        String language = (String) this.fragment.languageCodes.get(i);
        // The event name depends on whether the picker is shown during onboarding or from settings.
        if (AppState.languageOpenedFromSplash) {
            Log.i("event", "on_board_screen_select_language_action");
        } else {
            Log.i("event", "frm_settings_select_language_action");
        }
    }
}
