/*
 * Shows the premium subscription options as a swipeable three-page carousel and highlights
 * whichever plan comes to rest in the centre. onCreateView reads the three prices from
 * BillingManager, using a fixed string when a price is missing. It also wires the continue, ads
 * and close buttons and registers this fragment for purchase callbacks. onViewCreated then builds
 * the plan pages from those prices, so the prices must already be set. A page-change callback
 * restyles the current page and its neighbours once scrolling stops, shows or hides the savings
 * badge, and records the selected index in currentPage.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.others

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.billing.BillingManager
import app.binding.FragmentPremiumBinding
import app.dalletro.ItemSpacingDecoration
import app.dialogs.BaseFragment
import app.dialogs.PageState
import app.dialogs.PremiumPurchaseListener
import app.listeners.PremiumPlanAdapter
import app.models.PremiumPlan
import state.AppState
import app.ui.clicks.DispatchClickListener
import app.ui.clicks.RouteClickListener
import app.ui.clicks.SettingsClickListener
import com.talnoren.analogclock.digitalclock.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PremiumFragment : BaseFragment() {
    lateinit var binding: FragmentPremiumBinding
    lateinit var premiumAdapter: PremiumPlanAdapter
    /**
     * Set in onCreateView before onViewCreated reads them, so they hold either the store's
     * formatted price or the fixed fallback, never null, by the time the plans are built.
     */
    var monthlyPrice: String? = null
    var yearlyPrice: String? = null
    var lifetimePrice: String? = null

    /**
     * The order plans are added in fixes the page indices: 0 is lifetime, 1 is yearly, 2 is
     * monthly.
     */
    val plans = ArrayList<PremiumPlan>()
    /**
     * Starts at 1 to match the yearly page the pager is moved to, and onPageSelected overwrites it
     * on every page change.
     */
    var currentPage = 1

    companion object {
        /**
         * Compared with the pager's scroll state, where 0 is ViewPager2's SCROLL_STATE_IDLE, so
         * the highlighting only runs after a swipe has settled.
         */
        const val DEFAULT_PAGE_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("premium_screen")
        logEvent("premium_screen_on_create")
        // Set here when the fragment is created and cleared in onDestroyView.
        AppState.isPremiumScreenOpen = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPremiumBinding.inflate(inflater, container, false)
        monthlyPrice =
            BillingManager(requireContext()).getProductPriceInfo("monthly-live")?.price ?: "$2"
        yearlyPrice =
            BillingManager(requireContext()).getProductPriceInfo("yearly-live")?.price ?: "$6"
        lifetimePrice =
            BillingManager(requireContext()).getInappPriceInfo("lclifetime")?.price ?: "$10"
        binding.continueButton.setOnClickListener(DispatchClickListener(this, 3))
        binding.continueWithAds.setOnClickListener(RouteClickListener(this, 6))
        binding.close.setOnClickListener(SettingsClickListener(this, 4))
        BillingManager(this.requireActivity())
        // Assigned through the class rather than an instance, so purchase results go to this
        // fragment's listener until something else replaces the callback.
        BillingManager.purchaseCallback = PremiumPurchaseListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppState.isPremiumScreenOpen = false
    }

    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            val window: Window = activity.window
            val insetsController = WindowInsetsControllerCompat(window, activity.window.decorView)
            // Passing false asks for light status bar icons, and this is reapplied every time the
            // fragment resumes.
            insetsController.setAppearanceLightStatusBars(false)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager2 = binding.viewpager2
        // A limit of 2 keeps all three pages attached, so findViewByPosition can return the
        // neighbour pages that the callbacks below restyle.
        viewPager2.offscreenPageLimit = 2
        // onViewCreated runs again whenever the view is recreated while the fragment instance and
        // its list survive, so clearing first prevents duplicate pages.
        plans.clear()
        plans.add(PremiumPlan("LifeTime Plan", lifetimePrice.toString(), null))
        plans.add(PremiumPlan("Limited Offer!", yearlyPrice.toString(), getString(R.string.pkr_2_400_year)))
        plans.add(PremiumPlan("Monthly Plan", monthlyPrice.toString(), null))
        premiumAdapter = PremiumPlanAdapter(requireContext())
        binding.viewpager2.adapter = premiumAdapter
        val language =
            requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                .getString("language", "")
        // The horizontal offset handed to PageState is the sum of the two dimensions, so changing
        // either one shifts how the pages are positioned.
        val margin = resources.getDimension(R.dimen._65sdp) + resources.getDimension(R.dimen._75sdp)
        val pageState = PageState(language, margin)
        binding.viewpager2.setPageTransformer(pageState)
        (binding.viewpager2.getChildAt(0) as RecyclerView).addItemDecoration(
            ItemSpacingDecoration(
                requireContext()
            )
        )
        // The adapter's list is replaced in full and then redrawn in one pass, since the list is
        // filled directly rather than through a diffing call.
        premiumAdapter.items.clear()
        premiumAdapter.items.addAll(plans)
        premiumAdapter.notifyDataSetChanged()
        // Move to the middle plan after a short delay
        lifecycleScope.launch {
            // This coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed before the delay ends.
            delay(500)
            binding.viewpager2.setCurrentItem(1)
        }

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Highlights the current plan and resets its neighbours
            override fun onPageScrollStateChanged(state: Int) {
                // The pager's first child is its internal RecyclerView, and the lookups below
                // return null for a page that is not laid out, which the safe calls then skip.
                if (state == DEFAULT_PAGE_INDEX && viewPager2.getChildAt(0) != null) {
                    val cdBackground =
                        (viewPager2.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(
                            viewPager2.currentItem
                        )?.findViewById<ConstraintLayout>(
                            R.id.cdBackground
                        )

                    val imageView4 =
                        (viewPager2.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(
                            viewPager2.currentItem
                        )?.findViewById<ImageView>(
                            R.id.imageView4
                        )

                    imageView4?.visibility = View.VISIBLE
                    cdBackground?.setBackgroundResource(R.drawable.premium_choose_plan_bg)
                    // Page 0 has no left neighbour, so only the next page is reset there.
                    if (viewPager2.currentItem != 0) {
                        val cdBackground2 =
                            (viewPager2.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(
                                viewPager2.currentItem - 1
                            )?.findViewById<ConstraintLayout>(
                                R.id.cdBackground
                            )
                        val imageView4 =
                            (viewPager2.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(
                                viewPager2.currentItem - 1
                            )?.findViewById<ImageView>(
                                R.id.imageView4
                            )
                        imageView4?.visibility = View.INVISIBLE
                        cdBackground2?.setBackgroundResource(R.drawable.premium_deselect_plan_bg)
                    }

                    // With three plans this is false on page 2; for example, settling on page 1
                    // resets both page 0 and page 2 to the deselected background.
                    if (viewPager2.currentItem < plans.size - 1) {
                        val cdBackground2 =
                            (viewPager2.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(
                                viewPager2.currentItem + 1
                            )?.findViewById<ConstraintLayout>(
                                R.id.cdBackground
                            )
                        val imageView4 =
                            (viewPager2.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(
                                viewPager2.currentItem + 1
                            )?.findViewById<ImageView>(
                                R.id.imageView4
                            )
                        imageView4?.visibility = View.INVISIBLE
                        cdBackground2?.setBackgroundResource(R.drawable.premium_deselect_plan_bg)
                    }
                }
            }

            // The savings badge is hidden on pages 0 and 2
            override fun onPageSelected(position: Int) {
                currentPage = position

                val saveFiftyPercent =
                    (viewPager2.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(
                        viewPager2.currentItem
                    )?.findViewById<ImageView>(
                        R.id.saveFiftyPercent
                    )

                // With the current list this shows the badge only on page 1, the yearly plan;
                // swiping to page 0 or page 2 hides it on that page.
                if (position != 0 && position != 2) {
                    saveFiftyPercent?.visibility = View.VISIBLE
                } else {
                    saveFiftyPercent?.visibility = View.INVISIBLE
                }
            }
        })
    }
}
