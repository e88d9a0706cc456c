/*
 * Shows wallpapers from ClockCatalog.initialBackgrounds in a two-column grid, or a placeholder
 * container when there are none. onViewCreated refills items from the catalog. It then starts one
 * IO coroutine per item, passing the item and this fragment to imagesFromServerCoroutine. The
 * adapter is built from items without waiting for those coroutines. Item clicks go to a
 * WallpaperItemClickListener bound to this fragment.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerContainerBinding
import app.dalletro.ClockCatalog
import app.listeners.WallpaperAdapter2
import app.wallpaper.coroutine.BaseWallpaperFragment
import app.wallpaper.coroutine.WallpaperItemClickListener
import app.wallpaper.coroutine.imagesFromServerCoroutine
import com.talnoren.analogclock.digitalclock.downloaddatabase.DownloadsListViewModel
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveWallpaperFragment : BaseWallpaperFragment() {

    val downloadsViewModel = activityViewModels<DownloadsListViewModel>()
    lateinit var binding: RecyclerContainerBinding
    private lateinit var applyWallpaperAdapter: WallpaperAdapter2
    private lateinit var gridLayout: GridLayoutManager
    /**
     * Replaced on each view creation while attached; the adapter copies the contents into its own
     * items list.
     */
    val items = ArrayList<BackgroundImageData>()

    var onFirstLoad: (() -> Unit)? = null
    var onEmpty: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("event_args_key")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            items.clear()
            items.addAll(ClockCatalog.initialBackgrounds)
            // Each launch is tied to the fragment's lifecycleScope, so work still running is
            // cancelled when the fragment is destroyed.
            items.forEach {
                lifecycleScope.launch(Dispatchers.IO) {
                    imagesFromServerCoroutine(this@LiveWallpaperFragment,it)
                }
            }
        }

        // When activity is null, items keep whatever an earlier view creation put there, so the
        // grid can still show that older list.
        if(items.isNotEmpty()){

            gridLayout = GridLayoutManager(context, 2)
            applyWallpaperAdapter = WallpaperAdapter2(requireContext())
            applyWallpaperAdapter.items.clear()
            applyWallpaperAdapter.items.addAll(items)
            applyWallpaperAdapter.notifyDataSetChanged()
            binding.recyclerView.adapter = applyWallpaperAdapter
            binding.recyclerView.layoutManager = gridLayout
            applyWallpaperAdapter.listener = WallpaperItemClickListener(this)
            binding.recyclerView.visibility = View.VISIBLE
            // The grid and the placeholder container are switched as a pair, so only one of them
            // is visible.
            binding.container.visibility = View.GONE

        }
        else{
            binding.recyclerView.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }


    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
