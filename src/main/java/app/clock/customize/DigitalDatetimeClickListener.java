/*
 * Handles two clicks on a digital clock's date and time dialog, chosen by type. Type 0 sets the
 * selected digital clock's colour to an opaque yellow and passes the matching swatch to the
 * fragment. Any other type opens a fresh font dialog placed near the date font picker, highlights
 * the row whose font name matches the clock's current date font, and attaches a listener to each
 * of the six font rows. Both branches need the fragment's selectedDigitalClock to be assigned
 * first, otherwise the access throws. The highlighted row's text and tick views are stored on the
 * fragment, where they outlive this click.
 */
package app.clock.customize;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;

import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.FontDialogBinding;
import app.listeners.ClockStyleClickListener;
import app.listeners.FontSelectClickListener;
import app.listeners.ViewClickDispatcher;
import app.listeners.ViewClickListener;
import app.ui.clicks.FragmentClickListener2;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DigitalDatetimeClickListener implements View.OnClickListener {
    public final DigitalClockCustomizationFragment fragment;
    public final DialogDigitalDatetimeCustomizationBinding binding;
    /**
     * 0 applies the yellow colour; every other value opens the font dialog.
     */
    public final int type;

    public DigitalDatetimeClickListener(DigitalClockCustomizationFragment fragment, DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding, int i) {
        this.type = i;
        this.fragment = fragment;
        this.binding = dialogDigitalDatetimeCustomizationBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Resources resources;
        // Starts null and is set only when a context and its resources exist; otherwise the final
        // font comparison is made against null.
        String str5 = null;
        int i = this.type;
        DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding = this.binding;
        DigitalClockCustomizationFragment digitalClockCustomizationFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(digitalClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogDigitalDatetimeCustomizationBinding, "$bindingDialogDatetime");
                DigitalClockCustomView digitalClockCustomView = digitalClockCustomizationFragment.selectedDigitalClock;
                // selectedDigitalClock is a late-initialised field; if it was never assigned, the
                // call below throws UninitializedPropertyAccessException and nothing is changed.
                if (digitalClockCustomView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                    throw null;
                }
                // Color.parseColor with six hex digits yields a fully opaque colour, here
                // 0xFFFFC000.
                digitalClockCustomView.setClockColor(Color.parseColor("#FFC000"));
                ImageFilterView imageFilterView = dialogDigitalDatetimeCustomizationBinding.timeYellowButton;
                Intrinsics.checkNotNullExpressionValue(imageFilterView, "bindingDialogDatetime.timeyellow");
                digitalClockCustomizationFragment.selectSecondaryFilter(imageFilterView);
                return;
            default:
                Intrinsics.checkNotNullParameter(digitalClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogDigitalDatetimeCustomizationBinding, "$bindingDialogDatetime");
                // The font dialog binding is inflated anew on each click, so no highlight carries
                // over from an earlier dialog and every row starts in its layout's default state.
                FontDialogBinding inflate = FontDialogBinding.inflate(digitalClockCustomizationFragment.getLayoutInflater());
                Dialog dialog = new Dialog(digitalClockCustomizationFragment.requireContext());
                dialog.setContentView(inflate.root);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The dialog is shown before its window attributes are read and changed; the
                // changes take effect only through the setAttributes call below.
                dialog.show();
                Window window = dialog.getWindow();
                // getWindow can return null, so each write to the attributes and the final
                // setAttributes call are guarded separately.
                WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                View view5 = dialogDigitalDatetimeCustomizationBinding.dateFontSpinner;
                // place the font dialog just below the date font picker
                if (attributes != null) {
                    // getX is the spinner's left edge relative to its parent, and the cast
                    // truncates it; for example 48.7 becomes 48.
                    attributes.x = (int) view5.getX();
                }
                if (attributes != null) {
                    // The vertical offset is the spinner's top plus a fixed 100 pixels, so a
                    // spinner at 312.5 puts the dialog at y 412.
                    attributes.y = (int) view5.getY() + 100;
                }
                if (attributes != null) {
                    // A dim amount of 0 leaves the screen behind the dialog undimmed.
                    attributes.dimAmount = 0.0f;
                }
                if (window != null) {
                    window.setAttributes(attributes);
                }
                DigitalClockCustomView digitalClockCustomView2 = digitalClockCustomizationFragment.selectedDigitalClock;
                if (digitalClockCustomView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                    throw null;
                }
                // The current date font is compared in turn with six font-name strings from
                // resources. The first match turns its row text green, shows its tick and records
                // both on the fragment. If none match, no row is highlighted and the fragment's
                // fields keep whatever they held before.
                String dateFont = digitalClockCustomView2.getDateFont();
                Context context = digitalClockCustomizationFragment.getContext();
                // When the fragment has no context, the looked-up name is null and the comparison
                // is made against that null.
                String string = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(R.string.digital7);
                if (Intrinsics.areEqual(dateFont, string)) {
                    Context requireContext = digitalClockCustomizationFragment.requireContext();
                    int a = ContextCompat.getColor(requireContext, R.color.mygreen);
                    TextView textView = inflate.fontdigitaltvText;
                    textView.setTextColor(a);
                    ImageView imageView = inflate.tickfontdigitalImage;
                    // Shows the tick next to the current font.
                    imageView.setVisibility(View.VISIBLE);
                    // subtitleText and backgroundImage now point at this dialog's highlighted row;
                    // they are fields of the fragment, so they remain set after the dialog closes.
                    digitalClockCustomizationFragment.subtitleText = textView;
                    digitalClockCustomizationFragment.backgroundImage = imageView;
                } else {
                    Context context2 = digitalClockCustomizationFragment.getContext();
                    String str = (context2 == null || (resources = context2.getResources()) == null) ? null : resources.getString(R.string.dotmatri);
                    if (Intrinsics.areEqual(dateFont, str)) {
                        Context requireContext2 = digitalClockCustomizationFragment.requireContext();
                        int a2 = ContextCompat.getColor(requireContext2, R.color.mygreen);
                        TextView textView2 = inflate.fontDotmatritvText;
                        textView2.setTextColor(a2);
                        ImageView imageView2 = inflate.tickDotmatriImage;
                        imageView2.setVisibility(View.VISIBLE);
                        digitalClockCustomizationFragment.subtitleText = textView2;
                        digitalClockCustomizationFragment.backgroundImage = imageView2;
                    } else {
                        Context context3 = digitalClockCustomizationFragment.getContext();
                        String str2 = (context3 == null || (resources = context3.getResources()) == null) ? null : resources.getString(R.string.llpx3);
                        if (Intrinsics.areEqual(dateFont, str2)) {
                            Context requireContext3 = digitalClockCustomizationFragment.requireContext();
                            int a3 = ContextCompat.getColor(requireContext3, R.color.mygreen);
                            TextView textView3 = inflate.fontLLpixeltvText;
                            textView3.setTextColor(a3);
                            ImageView imageView3 = inflate.tickLLpixelImage;
                            imageView3.setVisibility(View.VISIBLE);
                            digitalClockCustomizationFragment.subtitleText = textView3;
                            digitalClockCustomizationFragment.backgroundImage = imageView3;
                        } else {
                            Context context4 = digitalClockCustomizationFragment.getContext();
                            String str3 = (context4 == null || (resources = context4.getResources()) == null) ? null : resources.getString(R.string.poiretone);
                            if (Intrinsics.areEqual(dateFont, str3)) {
                                Context requireContext4 = digitalClockCustomizationFragment.requireContext();
                                int a4 = ContextCompat.getColor(requireContext4, R.color.mygreen);
                                TextView textView4 = inflate.fontPoiretonetvText;
                                textView4.setTextColor(a4);
                                ImageView imageView4 = inflate.tickPoiretoneImage;
                                imageView4.setVisibility(View.VISIBLE);
                                digitalClockCustomizationFragment.subtitleText = textView4;
                                digitalClockCustomizationFragment.backgroundImage = imageView4;
                            } else {
                                Context context5 = digitalClockCustomizationFragment.getContext();
                                String str4 = (context5 == null || (resources = context5.getResources()) == null) ? null : resources.getString(R.string.productsansregular);
                                if (Intrinsics.areEqual(dateFont, str4)) {
                                    Context requireContext5 = digitalClockCustomizationFragment.requireContext();
                                    int a5 = ContextCompat.getColor(requireContext5, R.color.mygreen);
                                    TextView textView5 = inflate.fontproductsanstvText;
                                    textView5.setTextColor(a5);
                                    ImageView imageView5 = inflate.tickproductssansImage;
                                    imageView5.setVisibility(View.VISIBLE);
                                    digitalClockCustomizationFragment.subtitleText = textView5;
                                    digitalClockCustomizationFragment.backgroundImage = imageView5;
                                } else {
                                    Context context6 = digitalClockCustomizationFragment.getContext();
                                    if (context6 != null) {
                                        Resources resources6 = context6.getResources();
                                        if (resources6 != null) {
                                            // This last lookup is written as nested checks but
                                            // gives the same result as the others: the string when
                                            // a context and its resources exist, otherwise null.
                                            str5 = resources6.getString(R.string.sevensegment);
                                        }
                                    }
                                    if (Intrinsics.areEqual(dateFont, str5)) {
                                        Context requireContext6 = digitalClockCustomizationFragment.requireContext();
                                        int a6 = ContextCompat.getColor(requireContext6, R.color.mygreen);
                                        TextView textView6 = inflate.fontsevensegmenttvText;
                                        textView6.setTextColor(a6);
                                        ImageView imageView6 = inflate.ticksevensegmentImage;
                                        imageView6.setVisibility(View.VISIBLE);
                                        digitalClockCustomizationFragment.subtitleText = textView6;
                                        digitalClockCustomizationFragment.backgroundImage = imageView6;
                                    }
                                }
                            }
                        }
                    }
                }
                // Each of the six rows gets its own listener class, built with the fragment, the
                // datetime dialog binding and the font dialog binding, so a row click has access
                // to the clock screen, the date font picker and the font rows. The trailing number
                // selects which branch inside that class runs.
                FontSelectClickListener3 fontSelectClickListener3 = new FontSelectClickListener3(digitalClockCustomizationFragment, dialogDigitalDatetimeCustomizationBinding, inflate, 0);
                inflate.fontproductsansLayout.setOnClickListener(fontSelectClickListener3);
                FragmentClickListener2 fragmentClickListener2 = new FragmentClickListener2(digitalClockCustomizationFragment, dialogDigitalDatetimeCustomizationBinding, inflate, 2);
                inflate.fontdigitalLayout.setOnClickListener(fragmentClickListener2);
                FontSelectClickListener fontSelectClickListener = new FontSelectClickListener(digitalClockCustomizationFragment, dialogDigitalDatetimeCustomizationBinding, inflate, 3);
                inflate.fontPoiretoneLayout.setOnClickListener(fontSelectClickListener);
                ClockStyleClickListener clockStyleClickListener = new ClockStyleClickListener(digitalClockCustomizationFragment, dialogDigitalDatetimeCustomizationBinding, inflate, 3);
                inflate.fontDotmatriLayout.setOnClickListener(clockStyleClickListener);
                ViewClickListener viewClickListener = new ViewClickListener(digitalClockCustomizationFragment, dialogDigitalDatetimeCustomizationBinding, inflate, 4);
                inflate.fontLLpixelLayout.setOnClickListener(viewClickListener);
                ViewClickDispatcher viewClickDispatcher = new ViewClickDispatcher(digitalClockCustomizationFragment, dialogDigitalDatetimeCustomizationBinding, inflate, 4);
                inflate.fontsevensegmentLayout.setOnClickListener(viewClickDispatcher);
                return;
        }
    }
}
