/*
 * Dispatches two buttons of the digital clock customization screen. Action 0 builds a
 * DigitalClockBackAction and any other value builds a DigitalClockPreviewLambda. Each is built on
 * the stored fragment and handed to AppUtilsKt.withTryCatch, with an empty list and null as the
 * first two arguments.
 */
package app.clock.customize;

import android.view.View;

import app.dalletro.AppUtilsKt;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DigitalFragmentClickListener implements View.OnClickListener {

    public final int action;
    public final DigitalClockCustomizationFragment fragment;

    /**
     * Each instance captures one fragment; the fragment's null check happens on click, not at
     * construction.
     */
    public DigitalFragmentClickListener(DigitalClockCustomizationFragment digitalClockCustomizationFragment, int i) {
        this.action = i;
        this.fragment = digitalClockCustomizationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DigitalClockCustomizationFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtilsKt.withTryCatch(java.util.Collections.emptyList(), null, new DigitalClockBackAction(fragment));
                return;
            }
            default: {
                DigitalClockCustomizationFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtilsKt.withTryCatch(java.util.Collections.emptyList(), null, new DigitalClockPreviewLambda(fragment));
                return;
            }
        }
    }
}
