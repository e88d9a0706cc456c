/*
 * Builds a premium purchase screen: onCreateView inflates the layout, collects twenty required
 * views into a PremiumVersionBinding held in the binding field, adjusts the host activity's
 * window, wires four click listeners and returns the root. A view that cannot be obtained stops
 * inflation with a NullPointerException naming its resource. The window changes run only when the
 * fragment has an activity with a non-null window, and the status bar color is set separately from
 * the flag that lets it be drawn. All of this happens in one call, so nothing here depends on
 * onViewCreated.
 */
package com.example.talnoren.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.talnoren.analogclock.digitalclock.R;

import c0.a_2;

import e.b_2;

import m3.PremiumVersionBinding;

import r3.PremiumClickListener;

public final class PremiumVersionFragment extends Fragment {
    /**
     * Assigned in onCreateView once every view is found and then read back in the same method to
     * attach listeners; no other member of this class reads it.
     */
    public PremiumVersionBinding binding;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;
        Window window2;
        o6.e_2.f(inflater, "inflater");
        // attachToRoot is false: container only provides layout parameters, and the fragment
        // manager adds the returned root itself.
        View inflate = inflater.inflate(R.layout.fragment_premium_version, container, false);
        // missingId is updated before each lookup, so a null result leaves it pointing at that
        // view; for instance, a null for btnSkip makes the final exception name btnSkip.
        int missingId = R.id.btnDailyPurchase;
        ImageView imageView = (ImageView) b_2.j(inflate, R.id.btnDailyPurchase);
        if (imageView != null) {
            missingId = R.id.btnMonthlyPurchase;
            ImageView imageView2 = (ImageView) b_2.j(inflate, R.id.btnMonthlyPurchase);
            if (imageView2 != null) {
                missingId = R.id.btnSkip;
                // btnSkip is a TextView, unlike the three purchase buttons, which are ImageViews;
                // both kinds accept the click listeners set below.
                TextView textView = (TextView) b_2.j(inflate, R.id.btnSkip);
                if (textView != null) {
                    missingId = R.id.btnYearlyPurchase;
                    ImageView imageView3 = (ImageView) b_2.j(inflate, R.id.btnYearlyPurchase);
                    if (imageView3 != null) {
                        missingId = R.id.dailyDiscount;
                        TextView textView2 = (TextView) b_2.j(inflate, R.id.dailyDiscount);
                        if (textView2 != null) {
                            missingId = R.id.dailyRoundIcon;
                            ImageView imageView4 = (ImageView) b_2.j(inflate, R.id.dailyRoundIcon);
                            if (imageView4 != null) {
                                missingId = R.id.dailyTopBg;
                                ImageView imageView5 = (ImageView) b_2.j(inflate, R.id.dailyTopBg);
                                if (imageView5 != null) {
                                    missingId = R.id.monthlyDiscount;
                                    TextView textView3 = (TextView) b_2.j(inflate, R.id.monthlyDiscount);
                                    if (textView3 != null) {
                                        missingId = R.id.monthlyRoundIcon;
                                        ImageView imageView6 = (ImageView) b_2.j(inflate, R.id.monthlyRoundIcon);
                                        if (imageView6 != null) {
                                            missingId = R.id.monthlyTopBg;
                                            ImageView imageView7 = (ImageView) b_2.j(inflate, R.id.monthlyTopBg);
                                            if (imageView7 != null) {
                                                missingId = R.id.txtDaily;
                                                TextView textView4 = (TextView) b_2.j(inflate, R.id.txtDaily);
                                                if (textView4 != null) {
                                                    missingId = R.id.txtDetail;
                                                    TextView textView5 = (TextView) b_2.j(inflate, R.id.txtDetail);
                                                    if (textView5 != null) {
                                                        missingId = R.id.txtGetsAdd;
                                                        TextView textView6 = (TextView) b_2.j(inflate, R.id.txtGetsAdd);
                                                        if (textView6 != null) {
                                                            missingId = R.id.txtMonthly;
                                                            TextView textView7 = (TextView) b_2.j(inflate, R.id.txtMonthly);
                                                            if (textView7 != null) {
                                                                missingId = R.id.txtPurchaseSubHeading;
                                                                TextView textView8 = (TextView) b_2.j(inflate, R.id.txtPurchaseSubHeading);
                                                                if (textView8 != null) {
                                                                    missingId = R.id.txtPurchaseText;
                                                                    TextView textView9 = (TextView) b_2.j(inflate, R.id.txtPurchaseText);
                                                                    if (textView9 != null) {
                                                                        missingId = R.id.txtYearly;
                                                                        TextView textView10 = (TextView) b_2.j(inflate, R.id.txtYearly);
                                                                        if (textView10 != null) {
                                                                            missingId = R.id.yearlyDiscount;
                                                                            TextView textView11 = (TextView) b_2.j(inflate, R.id.yearlyDiscount);
                                                                            if (textView11 != null) {
                                                                                missingId = R.id.yearlyRoundIcon;
                                                                                ImageView imageView8 = (ImageView) b_2.j(inflate, R.id.yearlyRoundIcon);
                                                                                if (imageView8 != null) {
                                                                                    missingId = R.id.yearlyTopBg;
                                                                                    ImageView imageView9 = (ImageView) b_2.j(inflate, R.id.yearlyTopBg);
                                                                                    if (imageView9 != null) {
                                                                                        // Arguments follow the lookup order after the root,
                                                                                        // so swapping two of them would swap the binding
                                                                                        // fields those views are stored in. The root cast
                                                                                        // requires a ConstraintLayout as the layout's top
                                                                                        // element.
                                                                                        this.binding = new PremiumVersionBinding((ConstraintLayout) inflate, imageView, imageView2, textView, imageView3, textView2, imageView4, imageView5, textView3, imageView6, imageView7, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, imageView8, imageView9);
                                                                                        // getActivity returns null while the fragment is not
                                                                                        // attached, so both window changes are skipped in
                                                                                        // that case instead of failing.
                                                                                        Activity activity = getActivity();
                                                                                        // Integer.MIN_VALUE is the flag for drawing system bar backgrounds
                                                                                        if (activity != null && (window = activity.getWindow()) != null) {
                                                                                            window.addFlags(Integer.MIN_VALUE);
                                                                                        }
                                                                                        // The activity and window are fetched a second time
                                                                                        // instead of reusing the result above.
                                                                                        // setStatusBarColor only shows on screen while the
                                                                                        // system-bar-background flag is set, which is why
                                                                                        // the flag is added first.
                                                                                        Activity activity2 = getActivity();
                                                                                        if (activity2 == null) {
                                                                                            window2 = null;
                                                                                        } else {
                                                                                            window2 = activity2.getWindow();
                                                                                        }
                                                                                        if (window2 != null) {
                                                                                            // requireContext throws when the fragment is
                                                                                            // detached, but this branch runs only with a
                                                                                            // non-null activity window; the color passed is the
                                                                                            // value a_2.b returns for R.color.fragment_bg.
                                                                                            window2.setStatusBarColor(a_2.b(requireContext(), R.color.fragment_bg));
                                                                                        }
                                                                                        // The field assigned above is read back here; its
                                                                                        // null path calls o6.e_2.l and then throw null,
                                                                                        // which raises a NullPointerException.
                                                                                        PremiumVersionBinding premiumVersionBinding = this.binding;
                                                                                        if (premiumVersionBinding != null) {
                                                                                            // Codes 0 to 3 go to skip, daily, monthly and yearly
                                                                                            // in that order, and each PremiumClickListener also
                                                                                            // receives this fragment.
                                                                                            premiumVersionBinding.btnSkip.setOnClickListener(new PremiumClickListener(this, 0));
                                                                                            premiumVersionBinding.btnDailyPurchase.setOnClickListener(new PremiumClickListener(this, 1));
                                                                                            premiumVersionBinding.btnMonthlyPurchase.setOnClickListener(new PremiumClickListener(this, 2));
                                                                                            premiumVersionBinding.btnYearlyPurchase.setOnClickListener(new PremiumClickListener(this, 3));
                                                                                            // The view returned is the binding's root field,
                                                                                            // passed to o6.e_2.e with the label binding.root
                                                                                            // before it goes back to the fragment manager.
                                                                                            ConstraintLayout constraintLayout = premiumVersionBinding.root;
                                                                                            o6.e_2.e(constraintLayout, "binding.root");
                                                                                            return constraintLayout;
                                                                                        }
                                                                                        o6.e_2.l("binding");
                                                                                        throw null;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message names the resource in missingId, for
        // example the btnYearlyPurchase entry if that view was the first one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
