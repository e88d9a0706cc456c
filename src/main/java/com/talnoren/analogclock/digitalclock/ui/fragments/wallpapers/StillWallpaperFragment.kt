/*
 * Shows the still-wallpaper list page inside the wallpaper tabs. onCreateView returns the root of
 * a binding that must already be assigned, and onViewCreated subscribes a WallpaperListCallback
 * built from this fragment to the shared wallpaper list.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerListBinding
import app.listeners.WallpaperAdapter
import app.wallpaper.coroutine.BaseWallpaperFragment
import app.wallpaper.coroutine.WallpaperListCallback
import com.talnoren.analogclock.digitalclock.downloaddatabase.DownloadsListViewModel
import com.talnoren.analogclock.digitalclock.retrofit.WallpaperViewModel
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData

class StillWallpaperFragment : BaseWallpaperFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: RecyclerListBinding
    lateinit var gridLayout: GridLayoutManager
    lateinit var imageWallpaperAdapter: WallpaperAdapter
    private var clickHandler: (() -> Unit)? = null
    private var longClickHandler: (() -> Unit)? = null
    private var eventArgs: String? = null

    val items = mutableListOf<BackgroundImageData>()

    /**
     * activityViewModels scopes this to the host activity, so every fragment of that activity
     * asking for DownloadsListViewModel gets this same instance.
     */
    val downloadsViewModel: DownloadsListViewModel by activityViewModels<DownloadsListViewModel>()
    private val wallpaperViewModel: WallpaperViewModel by activityViewModels<WallpaperViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getString("event_args_key")

    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is not assigned here, so it must be set before the view is
        // requested, or this access throws UninitializedPropertyAccessException.
        return binding.rootView

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val useExtra =WallpaperListCallback(this)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed. It also
        // keeps observers from piling up when the pager recreates the view while the fragment
        // instance survives.
        wallpaperViewModel.wallpapers.observe(viewLifecycleOwner, useExtra)

    }

}
