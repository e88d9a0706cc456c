/*
 * Inflates a scrolling layout of twelve event cards and twelve text labels, stops with the
 * resource name of the first view it cannot find, and stores all twenty-four views in a
 * FragmentEventBinding. Each card then gets its own click listener, each built with this fragment
 * and registered through the shared ClickDebouncer with the same extra arguments. Finally every
 * bound label is marked selected and the ScrollView root is returned for the fragment to show.
 * After construction the views are reached only through getBinding(), so the binding must be
 * assigned before any wiring starts.
 */
package com.example.talnoren.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.talnoren.analogclock.digitalclock.R;

import databinding.FragmentEventBinding;

import kotlin.jvm.internal.Intrinsics;

import listeners.BreakfastEventClickListener;
import listeners.CustomEventClickListener;
import listeners.DinnerEventClickListener;
import listeners.DrinkWaterEventClickListener;
import listeners.ExerciseEventClickListener;
import listeners.GetUpEventClickListener;
import listeners.HealthyEventClickListener;
import listeners.LeaveWorkEventClickListener;
import listeners.LunchEventClickListener;
import listeners.PrayerEventClickListener;
import listeners.WorkTimeEventClickListener;
import listeners.YogaEventClickListener;

import utils.ClickDebouncer;

import views.ViewFinder;

public final class EventFragment extends Fragment {

    /**
     * Assigned in onCreateView only once every one of the twenty-four lookups has succeeded;
     * getBinding() throws while it is still null.
     */
    public FragmentEventBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        // Set before each lookup, so when the block is left early it still names the view that was
        // missing.
        int viewId;
        // Leaves the block with the id of the first view the layout lacks.
        missing: {
            // Cards are looked up first and then labels, each group in alphabetical id order,
            // which is also the binding constructor's argument order; the error therefore reports
            // the first missing view in that order.
            viewId = R.id.btnBreakfastEvent;
            MaterialCardView breakfastCard = (MaterialCardView) ViewFinder.findChildViewById(view, viewId);
            if (breakfastCard == null) {
                break missing;
            }
            viewId = R.id.btnCustomEvent;
            MaterialCardView customCard = (MaterialCardView) ViewFinder.findChildViewById(view, viewId);
            if (customCard == null) {
                break missing;
            }
            viewId = R.id.btnDinnerEvent;
            MaterialCardView dinnerCard = (MaterialCardView) ViewFinder.findChildViewById(view, viewId);
            if (dinnerCard == null) {
                break missing;
            }
            viewId = R.id.btnDrinkWaterEvent;
            MaterialCardView drinkWaterCard = (MaterialCardView) ViewFinder.findChildViewById(view, viewId);
            if (drinkWaterCard == null) {
                break missing;
            }
            viewId = R.id.btnExerciseEvent;
            MaterialCardView exerciseCard = (MaterialCardView) ViewFinder.findChildViewById(view, viewId);
            if (exerciseCard == null) {
                break missing;
            }
            viewId = R.id.btnGetUpEvent;
            MaterialCardView getUpCard = (MaterialCardView) ViewFinder.findChildViewById(view, viewId);
            if (getUpCard == null) {
                break missing;
            }
            // The healthy card has no label of its own among the lookups below, while txtSleep is
            // a label with no card.
            viewId = R.id.btnHealthyEvent;
            MaterialCardView healthyCard = (MaterialCardView) ViewFinder.findChildViewById(view, viewId);
            if (healthyCard == null) {
                break missing;
            }
            viewId = R.id.btnLeaveWorkEvent;
            MaterialCardView leaveWorkCard = (MaterialCardView) ViewFinder.findChildViewById(view, viewId);
            if (leaveWorkCard == null) {
                break missing;
            }
            viewId = R.id.btnLunchEvent;
            MaterialCardView lunchCard = (MaterialCardView) ViewFinder.findChildViewById(view, viewId);
            if (lunchCard == null) {
                break missing;
            }
            viewId = R.id.btnPrayerEvent;
            MaterialCardView prayerCard = (MaterialCardView) ViewFinder.findChildViewById(view, viewId);
            if (prayerCard == null) {
                break missing;
            }
            // This id lacks the Event suffix the other cards use, and the code reads it back as
            // btnWorkTime, so both names must change together.
            viewId = R.id.btnWorkTime;
            MaterialCardView workTimeCard = (MaterialCardView) ViewFinder.findChildViewById(view, viewId);
            if (workTimeCard == null) {
                break missing;
            }
            viewId = R.id.btnYogaEvent;
            MaterialCardView yogaCard = (MaterialCardView) ViewFinder.findChildViewById(view, viewId);
            if (yogaCard == null) {
                break missing;
            }
            // Labels start here; a label missing from the layout stops construction just as a
            // missing card does, even though labels get no listener.
            viewId = R.id.txtBreakfast;
            TextView breakfastText = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (breakfastText == null) {
                break missing;
            }
            viewId = R.id.txtCustom;
            TextView customText = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (customText == null) {
                break missing;
            }
            viewId = R.id.txtDinner;
            TextView dinnerText = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (dinnerText == null) {
                break missing;
            }
            viewId = R.id.txtDrink;
            TextView drinkText = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (drinkText == null) {
                break missing;
            }
            viewId = R.id.txtExercise;
            TextView exerciseText = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (exerciseText == null) {
                break missing;
            }
            viewId = R.id.txtGetUp;
            TextView getUpText = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (getUpText == null) {
                break missing;
            }
            viewId = R.id.txtLeave;
            TextView leaveText = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (leaveText == null) {
                break missing;
            }
            viewId = R.id.txtLunch;
            TextView lunchText = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (lunchText == null) {
                break missing;
            }
            // The id is spelled txtPRAYER in capitals, and the selection call further down uses
            // the same spelling.
            viewId = R.id.txtPRAYER;
            TextView prayerText = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (prayerText == null) {
                break missing;
            }
            viewId = R.id.txtSleep;
            TextView sleepText = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (sleepText == null) {
                break missing;
            }
            viewId = R.id.txtWork;
            TextView workText = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (workText == null) {
                break missing;
            }
            viewId = R.id.txtYoga;
            TextView yogaText = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (yogaText == null) {
                break missing;
            }
            // The cast requires the layout's root to be a ScrollView; arguments are positional, so
            // reordering the lookups must not change the order passed here.
            this.binding = new FragmentEventBinding((ScrollView) view, breakfastCard, customCard, dinnerCard,
                    drinkWaterCard, exerciseCard, getUpCard, healthyCard, leaveWorkCard, lunchCard, prayerCard,
                    workTimeCard, yogaCard, breakfastText, customText, dinnerText, drinkText, exerciseText,
                    getUpText, leaveText, lunchText, prayerText, sleepText, workText, yogaText);
            // One shared object handles every card's registration below.
            ClickDebouncer clickDebouncer = ClickDebouncer.INSTANCE;
            MaterialCardView btnCustomEvent = getBinding().btnCustomEvent;
            // Fails with a message naming the field if the binding holds no card there.
            Intrinsics.checkNotNullExpressionValue(btnCustomEvent, "binding.btnCustomEvent");
            // Every card goes through this same call with null, null, 0L and 7, differing only in
            // the view and the listener, and each listener receives this fragment.
            ClickDebouncer.click$default(clickDebouncer, btnCustomEvent, null, null, 0L, new CustomEventClickListener(this), 7);
            MaterialCardView btnBreakfastEvent = getBinding().btnBreakfastEvent;
            Intrinsics.checkNotNullExpressionValue(btnBreakfastEvent, "binding.btnBreakfastEvent");
            // Registration order does not matter, since each call touches only its own card.
            ClickDebouncer.click$default(clickDebouncer, btnBreakfastEvent, null, null, 0L, new BreakfastEventClickListener(this), 7);
            MaterialCardView btnLunchEvent = getBinding().btnLunchEvent;
            Intrinsics.checkNotNullExpressionValue(btnLunchEvent, "binding.btnLunchEvent");
            ClickDebouncer.click$default(clickDebouncer, btnLunchEvent, null, null, 0L, new LunchEventClickListener(this), 7);
            MaterialCardView btnDinnerEvent = getBinding().btnDinnerEvent;
            Intrinsics.checkNotNullExpressionValue(btnDinnerEvent, "binding.btnDinnerEvent");
            ClickDebouncer.click$default(clickDebouncer, btnDinnerEvent, null, null, 0L, new DinnerEventClickListener(this), 7);
            MaterialCardView btnPrayerEvent = getBinding().btnPrayerEvent;
            Intrinsics.checkNotNullExpressionValue(btnPrayerEvent, "binding.btnPrayerEvent");
            ClickDebouncer.click$default(clickDebouncer, btnPrayerEvent, null, null, 0L, new PrayerEventClickListener(this), 7);
            MaterialCardView btnGetUpEvent = getBinding().btnGetUpEvent;
            Intrinsics.checkNotNullExpressionValue(btnGetUpEvent, "binding.btnGetUpEvent");
            ClickDebouncer.click$default(clickDebouncer, btnGetUpEvent, null, null, 0L, new GetUpEventClickListener(this), 7);
            MaterialCardView btnHealthyEvent = getBinding().btnHealthyEvent;
            Intrinsics.checkNotNullExpressionValue(btnHealthyEvent, "binding.btnHealthyEvent");
            // The healthy card gets a listener even though it has no matching label.
            ClickDebouncer.click$default(clickDebouncer, btnHealthyEvent, null, null, 0L, new HealthyEventClickListener(this), 7);
            MaterialCardView btnDrinkWaterEvent = getBinding().btnDrinkWaterEvent;
            Intrinsics.checkNotNullExpressionValue(btnDrinkWaterEvent, "binding.btnDrinkWaterEvent");
            ClickDebouncer.click$default(clickDebouncer, btnDrinkWaterEvent, null, null, 0L, new DrinkWaterEventClickListener(this), 7);
            MaterialCardView btnWorkTime = getBinding().btnWorkTime;
            Intrinsics.checkNotNullExpressionValue(btnWorkTime, "binding.btnWorkTime");
            // Pairs btnWorkTime with WorkTimeEventClickListener despite the different naming.
            ClickDebouncer.click$default(clickDebouncer, btnWorkTime, null, null, 0L, new WorkTimeEventClickListener(this), 7);
            MaterialCardView btnLeaveWorkEvent = getBinding().btnLeaveWorkEvent;
            Intrinsics.checkNotNullExpressionValue(btnLeaveWorkEvent, "binding.btnLeaveWorkEvent");
            ClickDebouncer.click$default(clickDebouncer, btnLeaveWorkEvent, null, null, 0L, new LeaveWorkEventClickListener(this), 7);
            MaterialCardView btnExerciseEvent = getBinding().btnExerciseEvent;
            Intrinsics.checkNotNullExpressionValue(btnExerciseEvent, "binding.btnExerciseEvent");
            ClickDebouncer.click$default(clickDebouncer, btnExerciseEvent, null, null, 0L, new ExerciseEventClickListener(this), 7);
            MaterialCardView btnYogaEvent = getBinding().btnYogaEvent;
            Intrinsics.checkNotNullExpressionValue(btnYogaEvent, "binding.btnYogaEvent");
            // With this call all twelve cards are registered; adding a card needs a lookup above,
            // a constructor argument and a call like these.
            ClickDebouncer.click$default(clickDebouncer, btnYogaEvent, null, null, 0L, new YogaEventClickListener(this), 7);
            // All twelve bound labels are marked selected, in an order unlike the lookup order,
            // which is harmless since each call changes one view; a label using marquee
            // ellipsizing only scrolls while selected.
            getBinding().txtSleep.setSelected(true);
            getBinding().txtCustom.setSelected(true);
            getBinding().txtBreakfast.setSelected(true);
            getBinding().txtLunch.setSelected(true);
            getBinding().txtDinner.setSelected(true);
            getBinding().txtPRAYER.setSelected(true);
            getBinding().txtGetUp.setSelected(true);
            getBinding().txtDrink.setSelected(true);
            getBinding().txtWork.setSelected(true);
            getBinding().txtLeave.setSelected(true);
            getBinding().txtExercise.setSelected(true);
            getBinding().txtYoga.setSelected(true);
            // Returned root is the same ScrollView that was inflated and cast above.
            ScrollView root = getBinding().root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // Reached only by a break from the block; getResourceName turns the failing id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the binding or throws UninitializedPropertyAccessException if onCreateView has not
     * set it, so the return null after the throw is never reached.
     */
    private final FragmentEventBinding getBinding() {
        FragmentEventBinding fragmentEventBinding = this.binding;
        if (fragmentEventBinding != null) {
            return fragmentEventBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }
}
