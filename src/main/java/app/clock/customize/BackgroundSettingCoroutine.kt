/*
 * Builds the horizontal background picker. It creates a LinearLayoutManager and a
 * BackgroundImageAdapter on the fragment, attaches BackgroundSelectListener, binds both to the
 * RecyclerView and fills the adapter. A non-empty backgroundList is shown with the preview's
 * current background selected. An empty list shows a toast, falls back to
 * ClockCatalog.numberedBackgrounds, and selects and displays its first item. Any exception is
 * logged and swallowed, which can leave the picker partly set up.
 */
package app.clock.customize

import app.dalletro.showToast
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.dalletro.ClockCatalog
import app.listeners.BackgroundImageAdapter
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import kotlinx.coroutines.CoroutineScope

class BackgroundSettingCoroutine(
    private val fragment: AnalogCustomizationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.linearLayout = LinearLayoutManager(
                fragment.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            fragment.backgroundAdapter = BackgroundImageAdapter(fragment.requireContext())
            fragment.backgroundAdapter.listener = BackgroundSelectListener(fragment)


            fragment.binding.backgroundRecyclerView.adapter = fragment.backgroundAdapter
            fragment.binding.backgroundRecyclerView.setLayoutManager(fragment.linearLayout)

            Log.d("templateList", "settingBackgroundAdapters: ${fragment.backgroundList.size}")

            // clockPreview.background is asserted non-null, so a null value throws before the
            // adapter gets its items, and the catch below only logs it.
            if (fragment.backgroundList.size > 0) {
                fragment.backgroundAdapter.setItemsAndSelect(
                    fragment.backgroundList.toMutableList(),
                    fragment.clockPreview.background!!
                )
            } else {
                fragment.showToast("Something went wrong which capture image, please try again.")
                // Index 0 is read without a check, so an empty fallback list ends in the general
                // catch below.
                fragment.backgroundList = ClockCatalog.numberedBackgrounds
                fragment.backgroundAdapter.setItemsAndSelect(
                    fragment.backgroundList.toMutableList(),
                    fragment.backgroundList[0]
                )
                fragment.binding.backgroundImage.setImageResource(fragment.backgroundList[0].wallpaper_drawable)
            }

        } catch (npe: NullPointerException) {
            Log.e("__dd", "settingBackgroundAdapters: ", npe)
        } catch (e: Exception) {
            Log.e("__dd", "settingBackgroundAdapters: ", e)
        }
    }
}
