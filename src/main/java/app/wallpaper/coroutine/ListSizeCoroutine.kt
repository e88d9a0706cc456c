/*
 * Loads the downloads list on the IO dispatcher inside the fragment's lifecycle scope and copies
 * its size into currentTabIndex.
 */
package app.wallpaper.coroutine

import androidx.lifecycle.lifecycleScope
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.WallpaperFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 fun WallpaperFragment.getListSize() = lifecycleScope.launch {
    if (!isAdded) return@launch

    val viewModel = downloadsViewModel.value
    val context = requireContext()

    val listSize = withContext(Dispatchers.IO) {
        viewModel.getDownloadsList(context)
    }
    // Null, empty or one-entry lists leave currentTabIndex unchanged; three downloads set it to 3.
    if (!listSize.isNullOrEmpty() && listSize.size >= 2) {
        currentTabIndex = listSize.size
    }

}
