package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import app.binding.LoadingDialogBinding
import app.binding.TryAgainDialogBinding
import app.dalletro.ClockCatalog
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dialogs.BaseFragment
import app.dialogs.dismissSafely
import app.download.DownloadListener
import app.download.DownloadTask
import app.state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class NeonClockCustomizationFragment : BaseFragment() {

    /**
     * Holds the fragment and the picked result so that applyPickedImage can run later inside a
     * coroutine.
     */
    class ActivityResultCoroutine(
        private val fragment: NeonClockCustomizationFragment,
        private val result: String
    ) {
        suspend fun run() {
            fragment.applyPickedImage(result)
        }
    }

    class BooleanResultCallback(
        private val fragment: NeonClockCustomizationFragment
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // The result must be a Boolean; null or any other type throws ClassCastException here.
            // True refreshes the wallpaper, and false only clears the ad-visible flag.
            if (result as Boolean) {
                fragment.refreshWallpaper()
            } else {
                AppState.isAdVisible = false
            }
        }
    }

    class DecodeBitmapCoroutine(
        private val fragment: NeonClockCustomizationFragment,
        private val value: String
    ) {

        fun run(): Bitmap? {
            // decodeFile returns null for a missing or undecodable file. In that case nothing is
            // stored and AppState.decodedBitmap keeps its previous value.
            val bitmap = BitmapFactory.decodeFile(value)
            if (bitmap == null) return null

            val scaledBitmap = fragment.scaleBitmap(bitmap, 2000)
            // requireContext throws if the fragment is no longer attached when this runs.
            AppState.decodedBitmap = ClockCatalog
                .scaleToScreen(scaledBitmap, fragment.requireContext())

            return AppState.decodedBitmap
        }
    }

    class DownloadCallback(
        private val binding: LoadingDialogBinding,
        private val fragment: NeonClockCustomizationFragment,
        private val dialog: Dialog,
        private val data: BackgroundImageData,
        private val file: File
    ) : DownloadListener() {

        override fun onIdle() {}

        override fun onComplete() {
            AppState.downloadedImagePath = file.path
            binding.messageText.text = fragment.getString(R.string.completed)

            // When no live wallpaper is set yet, the path goes to WallpaperConfig; otherwise it
            // goes to ClockSettings. In both branches the state flags are reset before the new
            // path is stored.
            if (!WallpaperUtils.liveWallpaperSet) {
                WallpaperConfig.isCached = false
                WallpaperConfig.isInitialized = false
                WallpaperConfig.clockLabel = file.path
                // Dispatchers.Main posts this block, so isRunning below becomes true before
                // cachedBitmap is assigned.
                CoroutineScope(Dispatchers.Main).launch {
                    WallpaperConfig.cachedBitmap = fragment.decodeAndReturnBitmap(file.path)
                }
                WallpaperConfig.isRunning = true
            } else {
                ClockSettings.isLoaded = false
                ClockSettings.isLocked = false
                ClockSettings.customText = file.path
                ClockSettings.isAnimated = true
            }

            // The loading dialog is closed before either the picker opens or the fallback is
            // shown.
            dismissSafely(dialog)
            // The picker opens only while the fragment is in the foreground; otherwise
            // showLiveWallpaperFallback takes over.
            if (!fragment.isInBackground) {
                try {
                    fragment.launchWallpaperPicker()
                    fragment.activity?.let { activity ->
                        WallpaperUtils.setLiveWallpaper(activity.applicationContext, activity)
                    }
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.resources.getString(R.string.sorry_your_device_is_not_supported),
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.resources.getString(R.string.sorry_some_error_occurred),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                fragment.showLiveWallpaperFallback()
            }
        }

        override fun onConnected() {
            binding.messageText.setText(fragment.getString(R.string.server_connected))
        }

        override fun onFailed(task: DownloadTask, error: Throwable) {
            binding.messageText.visibility = View.GONE
            dismissSafely(dialog)
            // The loading dialog is still closed when the fragment is detached, but the retry
            // dialog is skipped, since it needs a context and layoutInflater.
            if (!fragment.isAdded || fragment.view == null) return
            val retryBinding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
            Dialog(fragment.requireContext()).apply {
                setContentView(retryBinding.root)
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                // The background is transparent, and -1 and -2 mean MATCH_PARENT width and
                // WRAP_CONTENT height. The dim amount is set after show so that no dim appears.
                window?.setBackgroundDrawable(ColorDrawable(0))
                window?.setLayout(-1, -2)
                show()
                window?.setDimAmount(0f)
                retryBinding.retryText.setOnClickListener {
                    dismissSafely(this)
                    // Retry starts a fresh download with the same data; the loading dialog is
                    // already dismissed.
                    fragment.downloadBackgroundImage(data)
                }
                retryBinding.useDefaultColorText.setOnClickListener {
                    dismissSafely(this)
                    dismissSafely(dialog)
                }
            }
        }

        override fun onPaused() {
            binding.messageText.setText(fragment.getString(R.string.download_paused))
        }

        override fun onPending() {
            binding.messageText.visibility = View.VISIBLE
            binding.messageText.text = fragment.getString(R.string.download_pending)
        }

        override fun onProgress(task: DownloadTask, count: Int, current: Int) {
            try {
                // Current bytes are shown before the total. If conversion throws
                // NumberFormatException, the previous text stays.
                binding.messageText.text =
                    ClockCatalog.bytesToMegabytes(current) + " MB / " +
                        ClockCatalog.bytesToMegabytes(count) + " MB"
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        override fun onRetryRequired() {
            // The fragment must be attached here, because requireContext and layoutInflater are
            // used without the check that onFailed makes.
            dismissSafely(dialog)
            binding.messageText.visibility = View.GONE
            val retryBinding = TryAgainDialogBinding.inflate(fragment.layoutInflater)
            Dialog(fragment.requireContext()).also { retryDialog ->
                retryDialog.setContentView(retryBinding.root)
                retryDialog.setCancelable(true)
                retryDialog.setCanceledOnTouchOutside(true)
                retryDialog.window?.setBackgroundDrawable(ColorDrawable(0))
                retryDialog.window?.setLayout(-1, -2)
                retryDialog.show()
                retryDialog.window?.setDimAmount(0f)
                retryBinding.retryText.setOnClickListener {
                    dismissSafely(retryDialog)
                    fragment.downloadBackgroundImage(data)
                }

                retryBinding.useDefaultColorText.setOnClickListener {
                    dismissSafely(retryDialog)
                    dismissSafely(dialog)
                }
            }
        }

        override fun onStarted() {
            binding.messageText.setText(fragment.getString(R.string.download_started))
        }

        override fun onCancelled(task: DownloadTask) {
        }
    }

    class WallpaperAppliedAction(
        private val fragment: NeonClockCustomizationFragment
    ) : () -> Unit {
        override fun invoke() {
            if (fragment.activity == null || !fragment.isAdded) return
            val manager = fragment.navFragmentManager ?: return

            when {
                // Fragment transactions after the state is saved throw IllegalStateException, so
                // only the flag is set here.
                manager.isStateSaved -> {
                    // Navigation is postponed until the saved state is left
                    fragment.pendingApplyNavigation = true
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: saved state")
                }

                else -> {
                    val bundle = Bundle().apply {
                        putBoolean("isShowNative", true)
                    }
                    fragment.navigateToFragment(null, com.talnoren.analogclock.digitalclock.R.id.applyWallpaperFragment, bundle)
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: not saved state")
                }
            }
        }
    }
}
