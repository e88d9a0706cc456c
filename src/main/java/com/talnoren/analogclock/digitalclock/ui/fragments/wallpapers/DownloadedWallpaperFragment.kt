/*
 * Lists downloaded wallpapers in a RecyclerView, loading them from DownloadsListViewModel only
 * while the network is available. If the device is online, onViewCreated loads at once and sets
 * loaded; otherwise it shows the permission prompt and its text. onResume retries while online as
 * long as loaded is still false. loadDownloadImages reads the list on Dispatchers.IO and then
 * updates views on the main thread.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import actions.ActionClickListener
import app.binding.DownloadedWallpaperBinding
import app.dalletro.isNetworkAvailable
import app.listeners.DownloadAdapter
import app.wallpaper.coroutine.BaseWallpaperFragment
import com.talnoren.analogclock.digitalclock.downloaddatabase.DownloadsListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadedWallpaperFragment : BaseWallpaperFragment() {

    private val viewModel: DownloadsListViewModel by activityViewModels()
    lateinit var binding: DownloadedWallpaperBinding
    private lateinit var downloadAdapter: DownloadAdapter
    /**
     * Only onViewCreated sets this, so after a load started from onResume, each later resume while
     * online loads again.
     */
    private var loaded: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume, so a view created while online loads once there and
        // is skipped here.
        if(isNetworkAvailable(requireContext()) && !loaded){
            loadDownloadImages()

        }
    }
    private fun loadDownloadImages() {
        lifecycleScope.launch {
            // Taken before switching threads; requireContext throws if the fragment is no longer
            // attached.
            val context = requireContext()
            val finalList = withContext(Dispatchers.IO) {
                viewModel.getDownloadsList(context)

            }

            // The prompt views are hidden for any result, including null.
            binding.tvGrantPermission.visibility = View.GONE
            binding.textView3.visibility = View.GONE
            // A null list leaves the empty view and the list untouched, while an empty one shows
            // the empty view.
            if (finalList != null) {
                if (finalList.isNotEmpty()) {
                    // A new adapter is attached on each load and filled from a copy of the list.
                    downloadAdapter = DownloadAdapter(requireContext())
                    binding.recyclerView.adapter = downloadAdapter
                    binding.recyclerView.setHasFixedSize(true)

                    val items = finalList.toMutableList()
                    downloadAdapter.files.clear()
                    downloadAdapter.files.addAll(items)
                    downloadAdapter.notifyDataSetChanged()

                    binding.emptyView.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.tvGrantPermission.visibility = View.GONE
                    binding.textView3.visibility = View.GONE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(isNetworkAvailable(requireContext())){
            loaded = true
            loadDownloadImages()

        }else{
            binding.tvGrantPermission.visibility = View.VISIBLE
            binding.textView3.visibility = View.VISIBLE

        }

        binding.tvGrantPermission.setOnClickListener(ActionClickListener(this, 10))
    }


    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
