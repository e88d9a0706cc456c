/*
 * Receives a loaded list of still wallpapers and shows it in the fragment's two-column grid.
 * Inside the fragment's lifecycle coroutine it first refreshes each item's isDownloaded flag from
 * the downloads store. It then copies the list into the fragment's items and a fresh adapter,
 * attaches that adapter and grid, and sets the click listener.
 */
package app.wallpaper.coroutine

import androidx.lifecycle.lifecycleScope
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.StillWallpaperFragment
import app.listeners.WallpaperAdapter
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.launch
import java.io.File

class WallpaperListCallback(private val fragment: StillWallpaperFragment) :
    Function1<List<BackgroundImageData>, Unit> {
    override fun invoke(data: List<BackgroundImageData>) {
        fragment.apply {
            // lifecycleScope cancels this work when the fragment's lifecycle is destroyed, so the
            // list is never bound to a dead view.
            lifecycleScope.launch {
                for (displayModal in data) {
                    val downloadedFile =
                        downloadsViewModel.getDownloadItemByTitle(displayModal.id + "_image")
                    // An item counts as downloaded only if its first "<id>_image" record still
                    // points at an existing file. Otherwise a stale record is deleted.
                    if (downloadedFile.size > 0 && File(downloadedFile[0].path).exists()) {
                        displayModal.isDownloaded = true
                    } else {
                        displayModal.isDownloaded = false
                        if (downloadedFile.isNotEmpty()) {
                            downloadsViewModel.deleteDownloadItem(downloadedFile[0].path)

                        }
                    }
                }
                items.clear()
                items.addAll(data.toList())
                gridLayout = GridLayoutManager(context, 2)
                // With no activity the adapter is not replaced, and the lines below refill
                // whatever imageWallpaperAdapter already holds.
                activity?.let { safeActivity->
                    imageWallpaperAdapter = WallpaperAdapter(safeActivity)
                }
                imageWallpaperAdapter.items.clear()
                imageWallpaperAdapter.items.addAll(items)
                imageWallpaperAdapter.notifyDataSetChanged()
                binding.recyclerView.adapter = imageWallpaperAdapter
                binding.recyclerView.layoutManager = gridLayout

                imageWallpaperAdapter.listener = StillWallpaperItemClickListener(fragment)
            }
        }
    }
}
