/*
 * Inflates a layout holding a back arrow, a ViewPager2, a toolbar and a TabLayout, fails with the
 * name of the first one it cannot find, and wires the rest together. Pages come from a
 * DigitalClockPagerAdapter, a TabLayoutMediator keeps the tabs in step with the pager, and the
 * back arrow gets a PagerArrowClickListener. A DigitalClockViewModel taken from the host activity
 * is kept in a field and read later by the pager's scroll callback, which observes its
 * scrollToPage data. All wiring after the lookups goes through getBinding(), so the binding field
 * must be assigned first.
 */
package com.example.talnoren.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.talnoren.analogclock.digitalclock.R;

import adapters.DigitalClockPagerAdapter;

import databinding.FragmentDigitalClockViewPagerBinding;

import kotlin.jvm.internal.Intrinsics;

import listeners.PagerArrowClickListener;
import listeners.ScrollToPageObserver;

import observers.AlarmListObserver;

import viewmodels.DigitalClockViewModel;

import views.ViewFinder;

public final class DigitalClockViewPagerFragment extends Fragment {

    public static final int INITIAL_PAGE_INDEX = 0;
    /**
     * Assigned in onCreateView only after all four lookups succeed; until then getBinding() throws
     * instead of returning it.
     */
    public FragmentDigitalClockViewPagerBinding binding;
    /**
     * Scoped to the activity, so other fragments of that activity asking ViewModelProvider for
     * this class get the same instance; stays null if the fragment had no activity during
     * onCreateView.
     */
    public DigitalClockViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_digital_clock_view_pager, container, false);
        // Set before each lookup, so after a break it still holds the id that was not found.
        int viewId;
        // Leaves the block with the id of the first view the layout lacks.
        missing: {
            viewId = R.id.btnBackArrow;
            ImageView backArrow = (ImageView) ViewFinder.findChildViewById(view, viewId);
            if (backArrow == null) {
                break missing;
            }
            viewId = R.id.pager;
            // For example, if the layout has no pager, the block is left with viewId equal to
            // R.id.pager and the exception below names that resource.
            ViewPager2 pagerView = (ViewPager2) ViewFinder.findChildViewById(view, viewId);
            if (pagerView == null) {
                break missing;
            }
            viewId = R.id.toolbar;
            View toolbar = ViewFinder.findChildViewById(view, viewId);
            if (toolbar == null) {
                break missing;
            }
            viewId = R.id.wallpaper_tab_layout;
            TabLayout tabLayoutView = (TabLayout) ViewFinder.findChildViewById(view, viewId);
            if (tabLayoutView == null) {
                break missing;
            }
            // The cast requires the layout's root to be a ConstraintLayout; the trailing 0 is
            // stored as the binding's type and read back by the switch below.
            this.binding = new FragmentDigitalClockViewPagerBinding((ConstraintLayout) view, backArrow, pagerView,
                    toolbar, tabLayoutView, 0);
            TabLayout tabLayout = getBinding().wallpaperTabLayout;
            Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.wallpaperTabLayout");
            ViewPager2 viewPager = getBinding().pager;
            Intrinsics.checkNotNullExpressionValue(viewPager, "binding.pager");
            tabLayout.setTabIndicatorFullWidth(false);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Skipped when the fragment has no activity; viewModel then stays null and the
                // scroll callback throws on its first position-1 event.
                ViewModel viewModel = new ViewModelProvider(activity).get(DigitalClockViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(it).ge…ockViewModel::class.java)");
                this.viewModel = (DigitalClockViewModel) viewModel;
            }
            // The adapter must be set before the mediator attaches, since attach() needs the pager
            // to have one; AlarmListObserver is passed as the callback the mediator runs to set up
            // each tab.
            viewPager.setAdapter(new DigitalClockPagerAdapter(this));
            new TabLayoutMediator(tabLayout, viewPager, new AlarmListObserver(this)).attach();
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // position is the index of the first visible page, so this runs while page 1
                    // is showing or being dragged toward page 2, and observe is called again on
                    // each such event, tied to the view's lifecycle so the observation ends when
                    // the view is destroyed.
                    if (position == 1) {
                        Log.d("MyView", "onPageScrolled: 123");
                        DigitalClockViewPagerFragment digitalClockViewPagerFragment = DigitalClockViewPagerFragment.this;
                        DigitalClockViewModel clockViewModel = digitalClockViewPagerFragment.viewModel;
                        if (clockViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        LiveData scrollToPage = clockViewModel.scrollToPage;
                        LifecycleOwner owner = digitalClockViewPagerFragment.getViewLifecycleOwner();
                        ViewPager2 viewPager2 = viewPager;
                        scrollToPage.observe(owner, new ScrollToPageObserver(viewPager2, 0));
                    }
                }
            });
            getBinding().btnBackArrow.setOnClickListener(new PagerArrowClickListener(this));
            FragmentDigitalClockViewPagerBinding currentBinding = getBinding();
            ConstraintLayout root;
            // Both branches yield the same root, so the type value does not change what is
            // returned.
            switch (currentBinding.type) {
                case 0:
                    root = currentBinding.root;
                    break;
                default:
                    root = currentBinding.root;
                    break;
            }
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // Reached only by a break from the block above; getResourceName turns the failing id into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the binding or throws UninitializedPropertyAccessException if onCreateView has not
     * set it, so the return null after the throw is never reached.
     */
    private final FragmentDigitalClockViewPagerBinding getBinding() {
        FragmentDigitalClockViewPagerBinding fragmentDigitalClockViewPagerBinding = this.binding;
        if (fragmentDigitalClockViewPagerBinding != null) {
            return fragmentDigitalClockViewPagerBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

}
