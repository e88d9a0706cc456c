package app.clock.customize

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.b0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.BackgroundImageAdapter
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import app.util.FileUriHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.AppState
import utils.ShimmerHelper

// Background list setup run from NeonClockCustomizationFragment.settingBackgroundAdapters()
class NeonSettingBackgroundAdaptersCoroutine(private val neonClockCustomizationFragment: NeonClockCustomizationFragment) {
    suspend fun run() {
        // Setup is launched in the CoroutineScope this block supplies, not in the caller's.
        b0_2.a(neonClockCustomizationFragment) {
            LaunchBackgroundAdaptersCoroutine(neonClockCustomizationFragment).launchSetup(this)
        }
    }

    class LaunchBackgroundAdaptersCoroutine(private val neonClockCustomizationFragment: NeonClockCustomizationFragment) {
        fun launchSetup(scope: CoroutineScope) {
            scope.launch {
                SetupBackgroundAdaptersCoroutine(neonClockCustomizationFragment).setup()
            }
        }

        class SetupBackgroundAdaptersCoroutine(private val neonClockCustomizationFragment: NeonClockCustomizationFragment) {
            fun setup() {
                neonClockCustomizationFragment.run {
                    // A failure at any step is logged, and the steps before it stay applied. The
                    // recycler may end up with an adapter but no items.
                    try {
                        linearLayout = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        backgroundAdapter = BackgroundImageAdapter(requireContext())
                        backgroundAdapter.onItemSelectedListener = BackgroundItemClickListener(neonClockCustomizationFragment)
                        binding.backgroundRecycler.adapter = backgroundAdapter
                        binding.backgroundRecycler.layoutManager = linearLayout
                        // This throws NullPointerException when no background is stored. That case
                        // is caught and logged below.
                        backgroundAdapter.setItemsAndSelect(bgList, neonClock.background!!)
                    }
                    catch (e : NullPointerException){
                        Log.e("__dd","settingBackgroundAdapters: ",e)
                    }
                    catch (e : Exception){
                        Log.e("__dd","settingBackgroundAdapters: ",e)
                    }
                }
            }

            class BackgroundItemClickListener(val neonClockCustomizationFragment: NeonClockCustomizationFragment) :
                BackgroundImageAdapter.OnItemSelectedListener {
                /**
                 * position indexes bgList directly and must be in range.
                 */
                override fun onItemSelected(position: Int) {
                    neonClockCustomizationFragment.run {
                        // A zero drawable marks a file-backed entry loaded from wallpaper_path. A
                        // nonzero value is used as a drawable resource id.
                        if (bgList[position].wallpaper_drawable == 0) {
                            Glide.with(binding.backgroundImage).load(FileUriHelper.cacheUri(bgList[position].wallpaper_path))
                                .j(ShimmerHelper.shimmer())
                                .into(binding.backgroundImage)
                            binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
                            // The two branches set the shared flags in opposite ways: isPic false
                            // with is_pic_wallpaper_selected true here, and the reverse for
                            // drawables.
                            AppState.bgColorSelected = false
                            AppState.isPic = false
                            AppState.selectedPicPath = ""
                            pic_wallpaper = bgList[position]
                            AppState.is_pic_wallpaper_from_sd_card = false
                            AppState.is_pic_wallpaper_selected = true
                            Log.i("clicok", "bk")

                        } else {

                            Glide.with(binding.backgroundImage).load(bgList[position].wallpaper_drawable)
                                .j(ShimmerHelper.shimmer())
                                .into(binding.backgroundImage)
                            // getDrawable can return null, so bmp may be null when passed to
                            // saveBitmap.
                            val bmp = ContextCompat.getDrawable(requireContext(), bgList[position].wallpaper_drawable)?.drawableToBitmap()
                            val savedPath = saveBitmap(bmp)
                            AppState.bgColorSelected = false
                            AppState.isPic = true
                            AppState.selectedDrawablePath = savedPath
                            AppState.is_pic_wallpaper_from_sd_card = false
                            AppState.is_pic_wallpaper_selected = false

                        }
                        // Picking any background clears the color selection mark in both branches.
                        binding.blackBackgroundCheck.visibility = View.GONE
                        binding.blackBackgroundCard.strokeColor = ContextCompat.getColor(requireContext(), R.color.unselectedcardviewborder)
                    }
                }
            }
        }
    }
}
