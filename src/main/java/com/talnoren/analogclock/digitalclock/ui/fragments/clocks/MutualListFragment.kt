/*
 * Shows a single list of clock previews, picking its contents by matching the "fragmentName"
 * argument against the localized titles for analog, digital, neon and edge clocks. onCreateView
 * does nearly all the setup: back handling, the floating button to background selection, choosing
 * the adapter and items, and routing item clicks to a customization screen by the preview's
 * viewType. onViewCreated then shows a native ad in the content area. Every navigation bundle
 * built here carries the forAOD argument along.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.listeners.BackgroundImageAdapter2
import app.listeners.ClockAdapter
import ads.NativeAdLoader
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.dalletro.ClockCatalog
import app.dalletro.addBackPressedCallback
import com.talnoren.analogclock.digitalclock.R
import app.clock.customize.HiltMutualListFragment
import app.binding.FabListBinding
import app.clock.model.ClockPreview
import state.AppState

class MutualListFragment : HiltMutualListFragment() {

    /**
     * Declared lateinit and never assigned here, so it must be set before onCreateView runs.
     */
    lateinit var listBinding: FabListBinding

    /**
     * Read with !! in onCreateView, so a missing "fragmentName" argument throws
     * NullPointerException there.
     */
    private var fragmentName: String? = null


    /**
     * Created in every branch and always given the click listener. In the digital branch, the
     * recycler view shows the other adapter instead.
     */
    private lateinit var analogClockAdapter: ClockAdapter

    /**
     * Initialized only in the digital branch, so accessing it after any other branch throws.
     */
    private lateinit var digitalClockAdapter: BackgroundImageAdapter2
    private var forAod = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // System back and the footer back button both call onBackPressed.
        addBackPressedCallback {
            onBackPressed()



        }



        AppState.nativeAdPending = false

        // requireArguments throws IllegalStateException when the fragment has no arguments.
        fragmentName = requireArguments().getString("fragmentName")
        forAod = requireArguments().getBoolean("forAOD")

        listBinding.footerBinding.backanalog.setOnClickListener {
            onBackPressed()
        }

        listBinding.fab.setOnClickListener {
            // The background selection screen receives only the forAOD flag.
            val bundle = Bundle().apply { putBoolean("forAOD", forAod) }
            findNavController().navigate(com.talnoren.analogclock.digitalclock.R.id.selectBackgroundFragment, bundle)
        }






        logEvent("analog_clock_on_create")




        analogClockAdapter = ClockAdapter()
        listBinding.recyclerView.adapter = analogClockAdapter
        listBinding.recyclerView.setHasFixedSize(true)

        // Branches compare against string resources in the current locale. A name that matches
        // none sets no items and leaves the title unchanged.
        when (fragmentName!!) {
            getString(com.talnoren.analogclock.digitalclock.R.string.analogclocks) -> {

                listBinding.footerBinding.analogtv.setText(getString(com.talnoren.analogclock.digitalclock.R.string.analogclocks))
                listBinding.footerBinding.analogtv.setText(getString(com.talnoren.analogclock.digitalclock.R.string.analogclocks))

                // Assuming analogClockAdapter is already initialized
                val analogClocks = ClockCatalog.newYearItems
                // Keeps items without an event, but falls back to the full list if that leaves
                // nothing. With 5 items, 2 of them with events, 3 are shown; if all 5 have events,
                // all 5 are shown.
                val filteredClocks = analogClocks.filter { it.event == null }.ifEmpty { analogClocks }

                analogClockAdapter.setItems(filteredClocks)

            }

            getString(com.talnoren.analogclock.digitalclock.R.string.digital_clocks) -> {
                listBinding.footerBinding.analogtv.setText(getString(com.talnoren.analogclock.digitalclock.R.string.digital_clocks))
                digitalClockAdapter = BackgroundImageAdapter2(requireActivity(), this)
                listBinding.recyclerView.adapter = digitalClockAdapter


                val tempList = ClockCatalog.digitalItems

                // Clears and notifies, then adds and notifies again, so the list refreshes fully
                // twice. selectionMade then takes the forAOD value.
                digitalClockAdapter.items.clear()
                digitalClockAdapter.notifyDataSetChanged()
                digitalClockAdapter.items.addAll(tempList)
                digitalClockAdapter.notifyDataSetChanged()
                digitalClockAdapter.selectionMade = forAod


            }
            getString(com.talnoren.analogclock.digitalclock.R.string.neonclocks) -> {

                listBinding.footerBinding.analogtv.setText(getString(com.talnoren.analogclock.digitalclock.R.string.neonclocks))
                // Neon and edge lists reuse the analog adapter, and the same click listener
                // handles them.
                analogClockAdapter.setItems(ClockCatalog.neonItems)

            }

            getString(com.talnoren.analogclock.digitalclock.R.string.edge_clocks) -> {
                listBinding.footerBinding.analogtv.setText(getString(com.talnoren.analogclock.digitalclock.R.string.edge_clocks))
                analogClockAdapter.setItems(ClockCatalog.edgeItems)
                Log.d("edgeClockData", "setRecyclerView: " + ClockCatalog.edgeItems)


            }


        }

        analogClockAdapter.listener = object : ClockAdapter.OnItemClickListener {


            override fun onItemClick(position: Int, item: ClockPreview) {
                // Only "ANALOG", "NEON" and "EDGE" navigate. A click on any other viewType does
                // nothing.
                when(item.viewType){
                    "ANALOG" -> {
                        val bundle = Bundle().apply {
                            putString("clockName", item.name)
                            putBoolean("forAOD", forAod)
                            // Throws NullPointerException if an analog preview has no background.
                            putInt("offlineBackground", item.background!!.wallpaper_drawable)
                            putString("clockType", item.viewType)
                        }
                        navigateToFragment(null, R.id.analogCustomizationFragment, bundle)
                    }
                    "NEON"-> {
                        val bundle = Bundle().apply {
                            putString("clockName", item.name)
                            putBoolean("forAOD", forAod)
                        }
                        navigateToFragment(null, R.id.neonClockCustomizationFragment, bundle)
                    }
                    "EDGE"-> {
                        val bundle = Bundle().apply {
                            putString("clockName", item.name)
                            putBoolean("forAOD", forAod)
                        }
                        navigateToFragment(null, R.id.edgeClockCustomizationFragment, bundle)
                    }
                }
            }

        }


        return listBinding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when the fragment is not attached to an activity.
        activity?.let {
            Log.d("native_ad_log", "showNativeAd: native ad $fragmentName screen call")
            listBinding.contentBinding.adCard.visibility = View.VISIBLE
            // Clears old ad views before a new one is loaded into the container.
            listBinding.contentBinding.admobNativeContainer.removeAllViews()


            NativeAdLoader(it).showNativeAdIfOnline(
                listBinding.contentBinding.clAdsContainer,
                listBinding.contentBinding.admobNativeContainer,
                3,
                getString(com.talnoren.analogclock.digitalclock.R.string.admob_native_ad_analog_list),
                "$fragmentName",
                false
            )
        }

    }





    companion object {
        const val DEFAULT_INDEX = 0
    }


}
