/*
 * Shows a swipeable four-slide walkthrough in a ViewPager2 with a dots indicator, an action button
 * and a tappable text view. onCreateView inflates the layout, checks each child view and builds
 * the binding. onViewCreated fills the shared ClockCatalog.unusedList with the slides, copies them
 * into the adapter, then wires the click listeners and a page callback that relabels the button.
 * While resumed, the status bar shows dark icons; onPause hands status bar styling back to
 * MainActivity.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.others

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.OnboardingBinding
import app.dalletro.ClockCatalog
import app.dialogs.BaseFragment
import app.listeners.HowToUseAdapter
import app.ui.clicks.MultiClickListener
import app.ui.clicks.SwitchClickListener
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.model.OnboardingSlide

class HowToUserAOD : BaseFragment(){
    /**
     * Set in onCreateView and first read in onViewCreated, which relies on the fragment lifecycle
     * calling onCreateView first.
     */
    lateinit var binding: OnboardingBinding

    /**
     * Assigned only inside activity?.apply in onViewCreated, so it stays uninitialized when no
     * activity is attached, and reading it then throws.
     */
    lateinit var howToUseAdapter: HowToUseAdapter

    companion object {
        /**
         * START_INDEX + 3 gives 3, the index of the fourth and last slide.
         */
        const val START_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not on every return to the screen.
        logScreenView("how_to_use_frag")
        logEvent("how_to_apply")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_how_to_user_a_o_d, container, false)
        // Every child view is required; a missing one fails with its resource name.
        val dotsIndicator = ViewBindings.findChildViewById<View>(rootView, R.id.dots) as DotsIndicator?
        if (dotsIndicator == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.dots)))
        }

        val howToApplyView = ViewBindings.findChildViewById<View>(rootView, R.id.howtioapply) as TextView?
        if (howToApplyView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.howtioapply)))
        }
        val actionButton = ViewBindings.findChildViewById<View>(rootView, R.id.next) as Button?
        if (actionButton == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.next)))
        }
        val scrollView = ViewBindings.findChildViewById<View>(rootView, R.id.scrl_main) as ScrollView?
        if (scrollView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.scrl_main)))
        }
        val skipView = ViewBindings.findChildViewById<View>(rootView, R.id.skip) as TextView?
        if (skipView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.skip)))
        }
        val pagerView = ViewBindings.findChildViewById<View>(rootView, R.id.viewpager2) as ViewPager2?
        if (pagerView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.viewpager2)))
        }
        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        binding = OnboardingBinding(rootView as ConstraintLayout, dotsIndicator, actionButton, skipView, pagerView)
        return binding.root
    }

    override fun onPause() {
        // The cast means this fragment only works when hosted by MainActivity.
        super.onPause()
        (activity as MainActivity).configureStatusBar()
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onResume() {
        super.onResume()
        val window = (activity as MainActivity).window
        // API 30 and above use the insets controller; older versions OR the light-status-bar flag
        // into the existing flags, so the other system UI flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = WindowCompat.getInsetsController(
                window, window.decorView
            )
            // True gives dark status bar icons, meant for a light background.
            controller.isAppearanceLightStatusBars = true
        } else {
            window.decorView.systemUiVisibility =  window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside this block, getString resolves against the activity, and this at the adapter
        // constructor is the activity, not the fragment.
        activity?.apply {

        ClockCatalog.unusedList.apply {

            // Clearing first keeps the shared list at exactly four slides when the view is
            // recreated, instead of appending duplicates.
            clear()
            add(
                OnboardingSlide(
                    R.drawable.aodscreen1,
                    R.drawable.aodovwerlay1,
                    getString(R.string.SelectCategory),
                    getString(R.string.on_AOD_screen_click)
                )
            )
            add(
                OnboardingSlide(
                    R.drawable.aodscreen2,
                    R.drawable.aodoverlay2,
                    getString(R.string.chooseclockstyle),
                    getString(R.string.fromcaegory_select)
                )
            )
            add(
                OnboardingSlide(
                    R.drawable.aodscreen3,
                    R.drawable.aodoverlay4,
                    getString(R.string.apply_the_clock),
                    getString(R.string.click_apply_button)
                )
            )

            // The last slide reuses the same overlay drawable as the third.
            add(
                OnboardingSlide(
                    R.drawable.aodscreen4,
                    R.drawable.aodoverlay4,
                    getString(R.string.enjoy),
                    getString(R.string.magnificent_live_clockjoy)
                )
            )

        }

            howToUseAdapter = HowToUseAdapter(this)
        }
        binding.viewPager.adapter = howToUseAdapter
        // The adapter receives a copy of the catalog entries, and the full refresh covers a
        // whole-list replacement.
        howToUseAdapter.items.clear()
        howToUseAdapter.items.addAll(ClockCatalog.unusedList)
        howToUseAdapter.notifyDataSetChanged()

        // Called after the adapter is set, so the indicator can read the page count from the
        // pager.
        binding.dotsIndicator.setViewPager2(binding.viewPager)


        binding.actionButton.setOnClickListener(
            SwitchClickListener(
                this@HowToUserAOD,
                5
            )
        )


        binding.titleText.setOnClickListener(
            MultiClickListener(
                this@HowToUserAOD,
                4
            )
        )

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // onPageScrolled fires many times per swipe. For example, dragging from page 1
                // toward 2 reports position 1 repeatedly, and each report refreshes the whole
                // adapter. Only position 3 skips the refresh.
                if (position != START_INDEX + 3) {
                    howToUseAdapter.notifyDataSetChanged()
                }

                // The last page turns the action button into "done".
                when (position) {
                    // position is the leftmost visible page. So dragging back from page 3 reports
                    // 2, and the label reverts to "next" before the swipe settles.
                    0 -> {
                        binding.actionButton.text = getString(R.string.next)
                    }
                    1 -> {
                        binding.actionButton.text = getString(R.string.next)
                    }
                    2 -> {
                        binding.actionButton.text = getString(R.string.next)
                    }
                    3 -> {
                        binding.actionButton.text = getString(R.string.done)
                    }
                }

            }

        })
    }
}
