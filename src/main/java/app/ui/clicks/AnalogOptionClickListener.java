/*
 * Handles five unrelated click actions from one listener class, picked by the action index given
 * at construction. The three captured objects are cast in onClick to whatever the chosen case
 * needs. Those cases toggle Monday repeat on an alarm form, pick Product Sans as the analog clock
 * date font, or pick llpixel as the edge clock date font. The remaining two apply the color
 * picker's color to the neon clock pivot circle, or close a dialog and download a background image
 * for the text clock. The caller must pass objects in the order and types that case casts, or the
 * click throws ClassCastException.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;
import app.binding.ColorPickerDialogBinding;
import app.binding.EditorPanelBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.binding.CardTextBinding;
import androidx.core.content.ContextCompat;
import app.dialogs.BaseFragment;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

public final class AnalogOptionClickListener implements View.OnClickListener {
    /**
     * What first, second and third hold depends on action; in cases 0, 1, 2 and default the
     * fragment is first, in case 3 it is second.
     */
    public final Object first;

    public final Object second;
    public final Object third;

    /**
     * Values 0 to 3 pick the matching case; any other value, negative ones included, runs the
     * default branch.
     */
    public final int action;

    /**
     * The objects are stored without any check, so a wrong type or a null only fails when the view
     * is clicked.
     */
    public AnalogOptionClickListener(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        // Starts true and is only lowered inside a branch; case 0 writes it back as the new toggle
        // flag, cases 1 and 2 use it to decide whether other font rows are reset.
        boolean state = true;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 0:
                AddAlarmFragment addAlarmFragment = (AddAlarmFragment) first;
                CardTextBinding cardTextBinding = (CardTextBinding) second;
                final FragmentActivity fragmentActivity = (FragmentActivity) third;
                int requestCode = AddAlarmFragment.DEFAULT_INDEX;
                // These checks throw before any view or field changes if a captured object is
                // null.
                Intrinsics.checkNotNullParameter(addAlarmFragment, "this$0");
                Intrinsics.checkNotNullParameter(cardTextBinding, "$bind");
                Intrinsics.checkNotNullParameter(fragmentActivity, "$context");
                // mondayTapSelects means "the next click selects". When it is true, text2 is drawn as
                // selected, Monday repeat is stored as the string "true", and state drops to
                // false, so the flag flips to false below. The next click reverses it.
                // mondayRepeat holds "true"/"false" strings.
                if (addAlarmFragment.mondayTapSelects) {
                    cardTextBinding.text2.setBackgroundResource(R.drawable.ic_selected_repeat_day);
                    cardTextBinding.text2.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.bg));
                    addAlarmFragment.mondayRepeat = "true";
                    addAlarmFragment.isMondaySelected = true;
                    state = false;
                } else {
                    cardTextBinding.text2.setBackgroundResource(R.drawable.ic_unselected_repeat_day);
                    cardTextBinding.text2.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.black));
                    addAlarmFragment.mondayRepeat = "false";
                    addAlarmFragment.isMondaySelected = false;
                }
                addAlarmFragment.mondayTapSelects = state;
                return;
            case 1:
                AnalogCustomizationFragment analogCustomizationFragment = (AnalogCustomizationFragment) first;
                EditorPanelBinding editorPanelBinding = (EditorPanelBinding) second;
                FontDialogBinding fontDialogBinding = (FontDialogBinding) third;
                Intrinsics.checkNotNullParameter(analogCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(editorPanelBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding, "$dialogFont");

                // The clock gets the font first; the editor panel title is then updated to show
                // the same font name and face.
                analogCustomizationFragment.getBinding().myclockView.setDateFont(R.font.productsansregular);

                editorPanelBinding.titleText.setText(analogCustomizationFragment.getString(R.string.productsans));
                FragmentActivity activity = analogCustomizationFragment.getActivity();
                // getActivity is null once the fragment is detached; only the typeface is skipped
                // then, the title text is still set.
                if (activity != null) {
                    editorPanelBinding.titleText.setTypeface(ResourcesCompat.getFont(activity, R.font.productsansregular));
                }

                // The Product Sans row is marked chosen with the green color and a visible tick.
                int selectedColor = ContextCompat.getColor(analogCustomizationFragment.requireContext(), R.color.mygreen);
                TextView productSansText = fontDialogBinding.fontproductsanstvText;
                productSansText.setTextColor(selectedColor);
                ImageView productSansTick = fontDialogBinding.tickproductssansImage;
                productSansTick.setVisibility(View.VISIBLE);

                // resetTextColors runs when no row was chosen before or the chosen row has a
                // different id; if the Product Sans row was already chosen, state stays true and
                // the reset is skipped.
                View previousFont = analogCustomizationFragment.titleView;
                if (!(previousFont != null && previousFont.getId() == productSansText.getId())) {
                    state = false;
                }
                if (!state) {
                    analogCustomizationFragment.resetTextColors();
                }
                // Storing the row and its tick lets the next font click compare its id against
                // this one.
                analogCustomizationFragment.titleView = productSansText;
                analogCustomizationFragment.indicatorView = productSansTick;
                return;
            case 2:
                EdgeClockCustomizationFragment edgeClockCustomizationFragment = (EdgeClockCustomizationFragment) first;
                EmojiDateTimeDialogBinding emojiDateTimeDialogBinding = (EmojiDateTimeDialogBinding) second;
                FontDialogBinding edgeFontDialogBinding = (FontDialogBinding) third;
                Intrinsics.checkNotNullParameter(edgeClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(emojiDateTimeDialogBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(edgeFontDialogBinding, "$dialogFont");

                // Same flow as case 1, but for the edge clock with the llpixel font, its dialog's
                // fontSpinner and the fragment's selectedFontText and selectedFontCheck fields.
                edgeClockCustomizationFragment.getBinding().edgeClockView.setDateFontname(R.font.llpixel);

                emojiDateTimeDialogBinding.fontSpinner.setText(edgeClockCustomizationFragment.getString(R.string.llpixel));
                FragmentActivity edgeActivity = edgeClockCustomizationFragment.getActivity();
                if (edgeActivity != null) {
                    emojiDateTimeDialogBinding.fontSpinner.setTypeface(ResourcesCompat.getFont(edgeActivity, R.font.llpixel));
                }

                int edgeSelectedColor = ContextCompat.getColor(edgeClockCustomizationFragment.requireContext(), R.color.mygreen);
                TextView llpixelText = edgeFontDialogBinding.fontLLpixeltvText;
                llpixelText.setTextColor(edgeSelectedColor);
                ImageView llpixelTick = edgeFontDialogBinding.tickLLpixelImage;
                llpixelTick.setVisibility(View.VISIBLE);
                View previousEdgeFont = edgeClockCustomizationFragment.selectedFontText;
                // Rows are matched by view id, not by reference, when deciding whether
                // resetFontSelection must clear the earlier choice.
                if (!(previousEdgeFont != null && previousEdgeFont.getId() == llpixelText.getId())) {
                    state = false;
                }
                if (!state) {
                    edgeClockCustomizationFragment.resetFontSelection();
                }
                edgeClockCustomizationFragment.selectedFontText = llpixelText;
                edgeClockCustomizationFragment.selectedFontCheck = llpixelTick;
                return;
            case 3:
                ColorPickerDialogBinding colorPickerDialogBinding = (ColorPickerDialogBinding) first;
                NeonClockCustomizationFragment neonClockCustomizationFragment = (NeonClockCustomizationFragment) second;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) third;
                Intrinsics.checkNotNullParameter(colorPickerDialogBinding, "$bindingColorPicker");
                Intrinsics.checkNotNullParameter(neonClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$bottomSheet");
                // The picked ARGB int is formatted as unsigned hex: opaque green 0xFF00FF00 gives
                // "#FF00FF00", which parseColor reads back as the same color, while 0x00123456
                // gives "#123456" and parses as opaque.
                String selectedHex = String.format("#%06X", java.util.Arrays.copyOf(new Object[]{colorPickerDialogBinding.colorPicker.getColor()}, 1));
                neonClockCustomizationFragment.getBinding().clockView.setPivotCircleColor(Color.parseColor(selectedHex));
                // When a pivot color view is selected, its drawable is removed because resource id
                // 0 sets no image.
                ImageFilterView imageFilterView = neonClockCustomizationFragment.getSelectedPivotColorView();
                if (imageFilterView != null) {
                    imageFilterView.setImageResource(0);
                }
                Toast.makeText(neonClockCustomizationFragment.getContext(), neonClockCustomizationFragment.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                // The sheet is hidden before updateSelectedIcon runs.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                neonClockCustomizationFragment.updateSelectedIcon();
                return;
            default:
                TextClockCustomizationFragment textClockCustomizationFragment = (TextClockCustomizationFragment) first;
                final Dialog dialog = (Dialog) second;
                BackgroundImageData backgroundImageData = (BackgroundImageData) third;
                Intrinsics.checkNotNullParameter(textClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog2");
                Intrinsics.checkNotNullParameter(backgroundImageData, "$data");
                // The dialog is closed first, then downloadImageAndApply is handed the chosen
                // image data.
                BaseFragment.dismissSafely(dialog);
                textClockCustomizationFragment.downloadImageAndApply(backgroundImageData);
                return;
        }
    }
}
