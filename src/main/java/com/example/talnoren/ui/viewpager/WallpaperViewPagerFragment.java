/*
 * Hosts the wallpaper screen: a ViewPager2 of pages from WallpaperPagerAdapter, a TabLayout linked
 * to it, and a back arrow. onCreateView checks each required view and builds the binding. It then
 * takes the ClockViewModel shared through the hosting activity and sets up the pager, the tabs, a
 * scroll callback and the arrow's click listener. The scroll callback reads viewModel, so it
 * depends on the activity lookup having run.
 */
package com.example.talnoren.ui.viewpager;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.talnoren.analogclock.digitalclock.R;

import tabconfig.AlarmListObserver;

import e.b_2;

import databinding.FragmentDigitalClockViewPagerBinding;

import listeners.PagerArrowClickListener;
import listeners.ScrollToPageObserver;

import viewmodels.ClockViewModel;

import adapters.WallpaperPagerAdapter;

public final class WallpaperViewPagerFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Scoped to the activity, so other fragments that get ClockViewModel from the same activity
     * share this instance; it stays null if no activity was attached.
     */
    public ClockViewModel viewModel;
    public FragmentDigitalClockViewPagerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper_view_pager, container, false);
        // missingId follows each lookup, so the exception at the end names the first view that
        // returned null.
        int missingId = R.id.btnBackArrow;
        ImageView btnBackArrow = (ImageView) b_2.j(view, R.id.btnBackArrow);
        if (btnBackArrow != null) {
            missingId = R.id.pager;
            ViewPager2 pager = (ViewPager2) b_2.j(view, R.id.pager);
            if (pager != null) {
                missingId = R.id.toolbar;
                View toolbar = b_2.j(view, R.id.toolbar);
                if (toolbar != null) {
                    missingId = R.id.wallpaper_tab_layout;
                    TabLayout tabLayout = (TabLayout) b_2.j(view, R.id.wallpaper_tab_layout);
                    if (tabLayout != null) {
                        // Built only when all four views were found.
                        binding = new FragmentDigitalClockViewPagerBinding((ConstraintLayout) view, btnBackArrow,
                                pager, toolbar, tabLayout, 1);
                        Log.d("MyFragment", "onCreateView: Clicked");
                        TabLayout wallpaperTabLayout = binding.wallpaperTabLayout;
                        final ViewPager2 pager2 = binding.pager;
                        wallpaperTabLayout.setTabIndicatorFullWidth(false);
                        FragmentActivity activity = this.getActivity();
                        if (activity != null) {
                            viewModel = new ViewModelProvider(activity).get(ClockViewModel.class);
                        }

                        // The adapter must be set before the mediator is attached;
                        // AlarmListObserver configures each tab for its position, as on the alarm
                        // screen.
                        WallpaperPagerAdapter alarmPagerAdapter = new WallpaperPagerAdapter(this);
                        pager2.setAdapter(alarmPagerAdapter);
                        AlarmListObserver tabLayoutMediator = new AlarmListObserver(this);
                        (new TabLayoutMediator(wallpaperTabLayout, pager2, tabLayoutMediator)).attach();
                        // Runs on every scroll step, with position being the leftmost visible
                        // page.
                        final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                // Only when page 2 is the leftmost visible page does it register
                                // an observer on pageEvent, tied to the view's lifecycle owner and
                                // given pager2 and page 1.
                                if (position == 2) {
                                    Log.d("MyView", "onPageScrolled: 123");
                                    ClockViewModel model = WallpaperViewPagerFragment.this.viewModel;

                                    model.pageEvent.observe(WallpaperViewPagerFragment.this.getViewLifecycleOwner(), new ScrollToPageObserver(pager2, 1));
                                }

                            }
                        };
                        // Register the callback with the pager
                        pager2.o.a.add(pageCallback);
                        // PagerArrowClickListener receives this fragment to handle back-arrow
                        // clicks.
                        binding.btnBackArrow.setOnClickListener(new PagerArrowClickListener(this));
                        return binding.root;
                    }
                }
            }
        }
        // Report the first view that the layout lacks
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
