/*
 * Shows the built-in background images in a list. After the view is created,
 * ClockCatalog.backgrounds is copied into imageList and bound through a new WallpaperAdapter3.
 * Selections go to a FromAppImagesSelectionListener that holds this fragment. The heading text and
 * the premium icon each get a click listener that receives this fragment and an integer code.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.others

import app.listeners.WallpaperAdapter3
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.clicks.ClickDispatcher2
import app.dalletro.ClockCatalog
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import app.dialogs.FromAppImagesSelectionListener
import app.dialogs.HiltFromAppImagesFragment
import app.speech.ActionClickListener
import app.binding.RecyclerLayoutBinding

class FromAppImagesFragment : HiltFromAppImagesFragment() {
    /**
     * Member Data
     */
     var imageList: MutableList<BackgroundImageData> = mutableListOf()
    /**
     * UI Customization Data
     */
    lateinit var binding: RecyclerLayoutBinding
    lateinit var backgroundImagesAdapter: WallpaperAdapter3
    @JvmField var selectedImage: BackgroundImageData? = null
    /**
     * UI Facing Functions
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("from_app_images_screen")
        logEvent("from_app_images_screen_onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an attached activity, imageList keeps its current contents, which are empty on
        // first creation, so the adapter then shows nothing.
        if (activity != null) {
            // toMutableList builds a new list, so later changes to imageList leave the catalog
            // untouched.
            imageList = ClockCatalog.backgrounds.toMutableList()
        }

        backgroundImagesAdapter = WallpaperAdapter3(context = requireContext()).apply {
            items = imageList
            // A full refresh follows because the items were replaced as a whole.
            notifyDataSetChanged()
        }
        binding.itemRecyclerView.adapter = backgroundImagesAdapter
        backgroundImagesAdapter.listener = FromAppImagesSelectionListener(this@FromAppImagesFragment)
        binding.itemRecyclerView.visibility = View.VISIBLE

        binding.headingText.setOnClickListener(ActionClickListener(this@FromAppImagesFragment, 4))
        binding.premiumIcon.setOnClickListener(ClickDispatcher2(this@FromAppImagesFragment, 7))
    }

    companion object {
        /**
         * Constants
         */
        const val DEFAULT_VALUE = 0
    }
}
