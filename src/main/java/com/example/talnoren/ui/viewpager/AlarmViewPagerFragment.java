/*
 * Hosts the alarm screen: a ViewPager2 of pages from AlarmPagerAdapter, a TabLayout linked to it,
 * and add controls. onCreateView inflates the layout, checks each required view, builds the
 * binding, configures the pager, attaches the tab mediator and registers a scroll callback. That
 * callback hands each scroll position to a PageScrollEffect, which reads this fragment's binding
 * field to show or hide the add controls, so binding must be set before any scroll event.
 */
package com.example.talnoren.ui.viewpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.talnoren.analogclock.digitalclock.R;

import tabconfig.AlarmListObserver;

import e.b_2;

import adapters.AlarmPagerAdapter;

import databinding.FragmentBinding;

import n5.j3_2;

import r9.f0_2;
import r9.v_2;

import actions.AddAlarmAction;

import debounce.DebouncedClickListener;

import t9.m_2;

import v6.t_2;

public final class AlarmViewPagerFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public FragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alarm_view_pager, container, false);
        // missingId follows each lookup, so the exception at the end names the first view that
        // returned null.
        int missingId = R.id.btnAdd;
        ImageView btnAdd = (ImageView) b_2.j(view, R.id.btnAdd);
        if (btnAdd != null) {
            missingId = R.id.imgPlus;
            ImageView imgPlus = (ImageView) b_2.j(view, R.id.imgPlus);
            if (imgPlus != null) {
                missingId = R.id.pager;
                ViewPager2 pager = (ViewPager2) b_2.j(view, R.id.pager);
                if (pager != null) {
                    missingId = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) b_2.j(view, R.id.tab_layout);
                    if (tabLayout != null) {
                        missingId = R.id.toolbar;
                        View toolbar = b_2.j(view, R.id.toolbar);
                        if (toolbar != null) {
                            missingId = R.id.txtAdd;
                            TextView txtAdd = (TextView) b_2.j(view, R.id.txtAdd);
                            if (txtAdd != null) {
                                // Built only when all six views were found.
                                binding = new FragmentBinding((ConstraintLayout) view, btnAdd, imgPlus, pager,
                                        tabLayout, toolbar, txtAdd);
                                ViewPager2 pager2 = (ViewPager2) binding.fourthView;
                                // Sizes the tab indicator to each tab's content rather than the
                                // full tab width.
                                tabLayout.setTabIndicatorFullWidth(false);
                                AlarmPagerAdapter alarmPagerAdapter = new AlarmPagerAdapter(this);
                                pager2.setAdapter(alarmPagerAdapter);
                                // Keeps up to three pages on each side of the current one alive,
                                // so nearby pages are not rebuilt when swiping.
                                pager2.setOffscreenPageLimit(3);
                                // The pager's own state is left out of view-state saving and
                                // restoring.
                                pager2.setSaveEnabled(false);
                                // attach() needs the pager's adapter set first; AlarmListObserver
                                // is the strategy that configures each tab for its page position.
                                AlarmListObserver tabLayoutMediator = new AlarmListObserver(this);
                                (new TabLayoutMediator(tabLayout, pager2, tabLayoutMediator)).attach();
                                // onPageScrolled fires many times during a drag, and position is
                                // the leftmost visible page; dragging from page 0 to page 1
                                // reports 0 until page 1 fully settles.
                                final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        v_2 dispatcher = f0_2.a;
                                        // Each call passes a new PageScrollEffect, carrying this
                                        // position and this fragment, to j3_2.h.
                                        j3_2.h(t_2.a(m_2.a), null, 0, new PageScrollEffect(position, AlarmViewPagerFragment.this, null), 3, null);
                                    }
                                };
                                // Register the callback with the pager
                                pager2.o.a.add(pageCallback);
                                // thirdView is one of the views PageScrollEffect hides on pages 1
                                // to 3, so this click target disappears there.
                                ImageView btnAddIntent = (ImageView) binding.thirdView;
                                AddAlarmAction action = new AddAlarmAction(this);
                                // Clicks run AddAlarmAction through a DebouncedClickListener given
                                // 600L.
                                btnAddIntent.setOnClickListener(new DebouncedClickListener(600L, action));
                                return binding.getRoot();
                            }
                        }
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
