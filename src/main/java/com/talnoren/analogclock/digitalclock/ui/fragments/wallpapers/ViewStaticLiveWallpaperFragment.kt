/*
 * Shows a chosen clock wallpaper as a still image or a video, and takes the user through
 * downloading it and setting it as the home, lock or live wallpaper. The arguments and the
 * activity-scoped DownloadsListViewModel decide what the preview shows. applyWallpaper is the
 * central entry: it downloads or saves first, or, once a file exists, opens the set-as sheet or
 * the system live wallpaper picker. Downloads end by writing AppState.currentWallpaperPath and
 * calling applyWallpaper again, so the second pass finds the file and goes on to apply it. A
 * static ClockWallpaperReceiver listener moves to applyWallpaperFragment after the wallpaper
 * changes, deferring to onResume when fragment state is already saved; onDestroyView clears the
 * shared state.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.core.net.toUri
import app.clock.media.DrmUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.downloaddatabase.DownloadsListViewModel
import com.talnoren.analogclock.digitalclock.livewallpaperservice.LiveWallpaperService
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import app.binding.TryAgainDialogBinding
import app.binding.VideoItemBinding
import downloads.DownloadRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sharedpref.MyPreferencesSetStringCoroutine
import state.AppState
import ads.InterstitialAdHelper
import ads.LoadingDialogHolder
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.MultiClickListener
import app.ui.clicks.SwitchClickListener
import app.clock.customize.FragmentSwitchListener
import alarm.receivers.ClockWallpaperReceiver
import app.dialogs.BaseFragment
import app.wallpaper.coroutine.applyWallpaper
import app.wallpaper.coroutine.BothScreensOptionClickListener
import app.wallpaper.coroutine.BottomSheetShowListener
import app.wallpaper.coroutine.HomeScreenOptionClickListener
import app.wallpaper.coroutine.LiveVideoCompletionListener
import app.wallpaper.coroutine.LiveVideoPreparedListener
import app.wallpaper.coroutine.LockScreenOptionClickListener
import app.wallpaper.coroutine.SetWallpaperClickListener
import app.wallpaper.coroutine.StaticVideoCompletionListener
import app.wallpaper.coroutine.StaticVideoPreparedListener
import app.dalletro.ClockCatalog
import app.dalletro.WallpaperDownloadDialog
import app.dalletro.showToast
import app.dalletro.withTryCatch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ViewStaticLiveWallpaperFragment : BaseFragment() {

    /**
     * Callable without a fragment instance; applyWallpaper uses it for videos whose stored path is
     * an empty string.
     */
    companion object {

        // Function to find a free image path
        @JvmStatic
        fun findFreeImagePath(s1: String): String? {
            // Constructing the directory path
            val f1 = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path, "Live Clock Wallpaper")

            // Create the directory if it doesn't exist
            if (!f1.exists()) {
                f1.mkdirs()
            }

            // Creating a File object for the image
            val f2 = File(f1.path, "${s1}_image.jpg")

            // Check if the file does not exist and return the absolute path
            return if (!f2.exists()) {
                f2.absolutePath
            } else {
                null // File already exists, return null
            }
        }
    }

    /**
     * The generated getter is renamed to bindingOrThrow so it does not clash on the JVM with the
     * explicit getBinding() below; reading the property before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("bindingOrThrow")
    lateinit var binding: VideoItemBinding
    /**
     * True for a still image, false for a video wallpaper; onViewCreated replaces it with the
     * "still" argument, and it steers both updatePreview and applyWallpaper.
     */
    var isStill = true
    /**
     * Local file path or URL of the wallpaper; updatePreview and applyWallpaper treat an empty
     * string and null differently, and a finished save or download overwrites it with the saved
     * file's path.
     */
    var wallpaperPath: String? = null

    /**
     * Scoped to the activity, so its icon and download list are shared with the other fragments of
     * the same activity.
     */
    private val viewModel: DownloadsListViewModel by activityViewModels()

    /**
     * Whether the wallpaper already exists as a file; seeded from the isDownloaded argument, then
     * recomputed from AppState.currentWallpaperPath with DrmUtils.fileExists in onResume and
     * applyWallpaper.
     */
    var isDownloaded = false

    /**
     * Parcelable data for the video and still variants, read from the arguments in onViewCreated;
     * the paths that use them with !! need the matching argument to be present.
     */
    var liveWallpaperData: BackgroundImageData? = null
    var stillWallpaperData: BackgroundImageData? = null

    /**
     * Shows an interstitial first. applyWallpaper starts the same way whether the ad was
     * dismissed or failed to show, so the apply never depends on the ad.
     */
    fun applyDownloadedImage(imagePath: String, wallpaperType: String) {
        Log.d("wallpaperPathInView", "applyWallpaperDownloadedImage: $imagePath  $wallpaperType")
        val context = activity

        // Check if context is not null before proceeding
        context?.let {
            val interstitialAdId = getString(R.string.admob_apply_interstitial)

            // Show interstitial ad with callbacks
            InterstitialAdHelper.showInterstitial(context, interstitialAdId, false, object : InterstitialAdHelper.DialogCallbacks {
                override fun onAdDismissed() {
                    // This applyWallpaper is the imported two-argument top-level function, not
                    // this fragment's no-argument member; it runs on a fresh IO scope that the
                    // fragment's lifecycle does not cancel.
                    CoroutineScope(Dispatchers.IO).launch {
                        applyWallpaper(wallpaperType, imagePath)
                    }
                    // A loading dialog appears only while attached and only when none is already
                    // up; onResume and the wallpaper-change listener dismiss it later.
                    val c1 = activity
                    if (c1 != null && LoadingDialogHolder.isLoadingDialogShowing() == false) {
                        LoadingDialogHolder.showLoadingDialog(c1, getString(R.string.Pleasewait))
                    }
                }

                // Same steps as onAdDismissed, run after the helper's default handling.
                override fun onAdFailed() {
                    super.onAdFailed()
                    CoroutineScope(Dispatchers.IO).launch {
                        applyWallpaper(wallpaperType, imagePath)
                    }
                    val c1 = activity
                    if (c1 != null && LoadingDialogHolder.isLoadingDialogShowing() == false) {
                        LoadingDialogHolder.showLoadingDialog(c1, getString(R.string.Pleasewait))
                    }
                }
            })
        }
    }

    /**
     * Blocks a second navigation. A change event sets it, and only the deferred path in onResume
     * clears it, so after an immediate navigation this instance ignores later change events.
     */
    private var isNavigating: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept for the wallpaper-change listener, which checks isStateSaved on it before
        // navigating.
        childManager = childFragmentManager
        logScreenView("view_selected_wallpaper_screen")
        logEvent("view_selected_wallpaper_screen_onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the root must be a ConstraintLayout because it is cast below.
        val inflate = layoutInflater.inflate(R.layout.fragment_view_static_live_wallpaper, null, false)
        // Holds the ID of the first required child that is missing, so the exception at the end
        // can name it.
        val i: Int
        // Each lookup runs only if the previous one succeeded; any null drops to the else branch
        // that records that view's ID.
        val textView = ViewBindings.findChildViewById<TextView>(inflate, R.id.apply)
        if (textView != null) {
            val backView = ViewBindings.findChildViewById<TextView>(inflate, R.id.back)
            if (backView != null) {
                val coordinatorLayout = ViewBindings.findChildViewById<CoordinatorLayout>(inflate, R.id.cordinator)
                if (coordinatorLayout != null) {
                    val constraintLayout = inflate as ConstraintLayout
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(inflate, R.id.optionBottomSheet)
                    if (frameLayout != null) {
                        val textView2 = ViewBindings.findChildViewById<TextView>(inflate, R.id.preview)
                        if (textView2 != null) {
                            val checkBox = ViewBindings.findChildViewById<CheckBox>(inflate, R.id.previewcheck)
                            if (checkBox != null) {
                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(inflate, R.id.progressbar)
                                if (progressBar != null) {
                                    val videoView = ViewBindings.findChildViewById<VideoView>(inflate, R.id.video)
                                    if (videoView != null) {
                                        val imageView = ViewBindings.findChildViewById<ImageView>(inflate, R.id.wallpaperimage)
                                        if (imageView != null) {
                                            binding = VideoItemBinding(
                                                constraintLayout,
                                                textView,
                                                backView,
                                                frameLayout,
                                                textView2,
                                                checkBox,
                                                progressBar,
                                                videoView,
                                                imageView
                                            )
                                            // isDownloaded and wallpaperpath are read here, before
                                            // onViewCreated reads the other arguments, because the
                                            // thumbnail choice below depends on them.
                                            this.isDownloaded = requireArguments().getBoolean("isDownloaded")
                                            this.wallpaperPath = requireArguments().getString("wallpaperpath")
                                            requireArguments().getInt("drawablePath", 0)
                                            // Thumbnail sources in priority order: a downloaded
                                            // local file, loaded only with storage permission
                                            // (otherwise permission is requested and nothing
                                            // loads); then the view model's icon; then
                                            // wallpaperPath as a URI string. When all are absent
                                            // the image keeps its layout default.
                                            if (this.isDownloaded) {
                                                if (hasStoragePermission()) {
                                                    Glide.with(getBinding().thumbnailImage).load(this.wallpaperPath)
                                                        .placeholder(ClockCatalog.createShimmer())
                                                        .into(getBinding().thumbnailImage)
                                                } else {
                                                    requestMediaPermission()
                                                }
                                            } else if (getDownloadsViewModel().icon != null) {
                                                val requestManager = Glide.with(getBinding().thumbnailImage)
                                                val icon = getDownloadsViewModel().icon
                                                requestManager.load(icon)
                                                    .placeholder(ClockCatalog.createShimmer())
                                                    .into(getBinding().thumbnailImage)
                                            } else {
                                                val path = wallpaperPath
                                                if (path != null) {
                                                    Glide.with(getBinding().thumbnailImage).load(path.toUri().toString())
                                                        .placeholder(ClockCatalog.createShimmer())
                                                        .into(getBinding().thumbnailImage)
                                                }
                                            }
                                            // Reached only when every required child was found.
                                            return getBinding().rootLayout
                                        }
                                        i = R.id.wallpaperimage
                                    } else {
                                        i = R.id.video
                                    }
                                } else {
                                    i = R.id.progressbar
                                }
                            } else {
                                i = R.id.previewcheck
                            }
                        } else {
                            i = R.id.preview
                        }
                    } else {
                        i = R.id.optionBottomSheet
                    }
                } else {
                    i = R.id.cordinator
                }
            } else {
                i = R.id.back
            }
        } else {
            i = R.id.apply
        }
        // getResourceName gives the package-qualified name of the ID held in i.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

    /**
     * Explicit accessor; the property's own getter is exposed on the JVM as bindingOrThrow.
     */
    fun getBinding(): VideoItemBinding {
        return binding
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the static listener only while it is still the one this instance installed, so a
        // listener that a later instance registered stays in place.
        if (ClockWallpaperReceiver.changeListener === wallpaperChangeListener) {
            ClockWallpaperReceiver.changeListener = null
        }
        // Resets shared state so the next screen starts without this wallpaper's icon or path.
        AppState.wallpaperScreenClosed = true
        getDownloadsViewModel().icon = null
        AppState.currentWallpaperPath = null
    }

    override fun onResume() {
        super.onResume()
        Log.i("asdx", "resume")

        // Refreshes the preview each time the fragment becomes visible again, for example after
        // the system wallpaper picker or an ad closes.
        updatePreview()

        // Closes any loading dialog left by applyDownloadedImage once the user is back.
        if (LoadingDialogHolder.isLoadingDialogShowing() == true) {
            LoadingDialogHolder.dismissLoadingDialog()
        }

        // The wallpaper-change listener sets shouldNavigate when its event arrived while state was
        // saved; the navigation is replayed here, where transactions are allowed again.
        if (shouldNavigate) {
            shouldNavigate = false
            // Cleared first so the !isNavigating check below passes; the listener set it to true
            // when it deferred.
            isNavigating = false
            if (LoadingDialogHolder.isLoadingDialogShowing() == true) {
                LoadingDialogHolder.dismissLoadingDialog()
            }
            withTryCatch {
                // Allows at most one navigation per second: with lastNavigateTime at 10000 ms, a
                // call at 10600 is skipped and one at 11000 goes ahead.
                if (!isNavigating && System.currentTimeMillis() - lastNavigateTime >= 1000) {
                    val bundle = Bundle()
                    bundle.putBoolean("isShowNative", false)
                    navigateToFragment(
                        null,
                        R.id.applyWallpaperFragment,
                        bundle
                    )
                    lastNavigateTime = System.currentTimeMillis()
                }
            }
            Log.d("OnWallpaperChangedTAG", "shouldNavigate")
        }

        // Restore / Retrieve data

        val wallpaperPath = AppState.currentWallpaperPath
        // A path saved by a download overrides the argument path: isDownloaded follows whether
        // that file exists, and the thumbnail shows it.
        if (wallpaperPath != null) {
            isDownloaded = DrmUtils.fileExists(wallpaperPath)
            Glide.with(getBinding().thumbnailImage).load(wallpaperPath)
                .placeholder(ClockCatalog.createShimmer())
                .into(getBinding().thumbnailImage)
        }


        // this. selects the field, not the local of the same name above; when both loads run, the
        // later request replaces the first in the same view.
        if (this.isDownloaded && hasStoragePermission()) {
            Glide.with(getBinding().thumbnailImage).load(this.wallpaperPath)
                .placeholder(ClockCatalog.createShimmer())
                .into(getBinding().thumbnailImage)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the "still" key is absent, getBoolean returns false, which sends the video branch
        // everywhere.
        if (arguments != null) {
            isStill = arguments?.getBoolean("still")!!
            liveWallpaperData = arguments?.getParcelable("backgroundimagedatalive")
            stillWallpaperData = arguments?.getParcelable("backgroundimagedatastill")
        }
        val binding = getBinding()
        // Each click handler is a helper class built from this fragment and an integer.
        binding.titleText.setOnClickListener(ClickDispatcher(this, 6))
        binding.subtitleText.setOnClickListener(SwitchClickListener(this, 8))
        binding.durationText.setOnClickListener(MultiClickListener(this, 7))

        binding.selectCheckBox.setOnCheckedChangeListener(FragmentSwitchListener(this, 2))


        // Runs after the arguments are read, so isStill and the wallpaper data are current;
        // onResume calls it again.
        updatePreview()
        actionInit()
    }

    /**
     * Puts this fragment's wallpaper-change callback into ClockWallpaperReceiver's static
     * changeListener, replacing any earlier one, and keeps a reference for the identity check in
     * onDestroyView.
     */
    private fun actionInit() {
        val wallpaperkReceiver = ClockWallpaperReceiver()
        ClockWallpaperReceiver.changeListener = object :
            ClockWallpaperReceiver.WallpaperChangeListener {
            override fun onWallpaperChanged() {
                // Events that arrive while the fragment is detached only close the loading dialog.
                if (activity != null && isAdded) {
                    val fragmentManager = childManager
                    if (fragmentManager != null && !isNavigating) {

                        // A fragment transaction is not allowed after state is saved, so
                        // navigation is postponed to onResume through shouldNavigate.
                        if (fragmentManager.isStateSaved) {
                            if (LoadingDialogHolder.isLoadingDialogShowing() == true) {
                                LoadingDialogHolder.dismissLoadingDialog()
                            }
                            shouldNavigate = true
                            isNavigating = true
                        } else {
                            if (LoadingDialogHolder.isLoadingDialogShowing() == true) {
                                LoadingDialogHolder.dismissLoadingDialog()
                            }

                            // isNavigating is set before the time check, so even a navigation
                            // skipped by the one-second window blocks later events.
                            withTryCatch {
                                isNavigating = true
                                if (System.currentTimeMillis() - lastNavigateTime >= 1000) {
                                    val bundle = Bundle().apply {
                                        putBoolean("isShowNative", false)
                                    }

                                    navigateToFragment(
                                        null,
                                        R.id.applyWallpaperFragment,
                                        bundle
                                    )
                                    lastNavigateTime = System.currentTimeMillis()
                                }
                            }

                            if (LoadingDialogHolder.isLoadingDialogShowing() == true) {
                                LoadingDialogHolder.dismissLoadingDialog()
                            }
                        }
                    }
                } else {
                    if (LoadingDialogHolder.isLoadingDialogShowing() == true) {
                        LoadingDialogHolder.dismissLoadingDialog()
                    }
                }
            }
        }
        wallpaperChangeListener = ClockWallpaperReceiver.changeListener

    }

    /**
     * Identity of the listener this instance installed, compared in onDestroyView.
     */
    private var wallpaperChangeListener: ClockWallpaperReceiver.WallpaperChangeListener? = null
    /**
     * Pending-navigation flag written by the listener and consumed in onResume.
     */
    private var shouldNavigate = false
    var childManager: FragmentManager? = null
    /**
     * Time in milliseconds of the last navigation; the start value 0 lets the first one through.
     */
    private var lastNavigateTime: Long = 0
    /**
     * Entry point for applying. For a still image it shows the home, lock or both sheet once a
     * file exists, and otherwise saves or downloads first; for a video it opens the live wallpaper
     * picker once downloaded, and otherwise downloads. The still save and download paths end by
     * calling this method again.
     */
    fun applyWallpaper() {
        Log.d("downloadedWallpaper", "stillImage: $isStill")
        if (isStill) {
            // A save or download records its file here, so on the second pass isDownloaded turns
            // true and the sheet appears.
            val wallpaperPath = AppState.currentWallpaperPath
            if (wallpaperPath != null) {
                isDownloaded = DrmUtils.fileExists(wallpaperPath)
            }
            if (isDownloaded) {
                logEvent("wallpaper_static_apply_clicked")
                val activity = activity
                if (activity != null) {
                    // A new sheet is built on each call; the show listener is attached before
                    // show, so it runs for this display.
                    val dialog = BottomSheetDialog(activity)
                    val dialogView = layoutInflater.inflate(
                        R.layout.dialogbox_setasoptions,
                        null as ViewGroup?
                    )
                    val homeScreen: Button = dialogView.findViewById(R.id.homescreen)
                    val lockScreen: Button = dialogView.findViewById(R.id.lockscreen)
                    val both: Button = dialogView.findViewById(R.id.both)

                    dialog.setCancelable(true)
                    dialog.setContentView(dialogView)
                    dialog.setOnShowListener(BottomSheetShowListener(this, activity))
                    if (!dialog.isShowing) {
                        dialog.show()
                    }

                    // Each option listener receives its own button, the other two buttons and the
                    // dialog.
                    homeScreen.setOnClickListener(HomeScreenOptionClickListener(homeScreen, this, lockScreen, both, dialog))
                    lockScreen.setOnClickListener(LockScreenOptionClickListener(lockScreen, this, homeScreen, both, dialog))
                    both.setOnClickListener(BothScreensOptionClickListener(both, this, homeScreen, lockScreen, dialog))
                }

            } else {
                if (hasStoragePermission()) {
                    // When the view model holds an icon, the still data's wallpaper_drawable
                    // resource is rendered to a bitmap and written as <id>_image.jpg instead of
                    // being downloaded.
                    if (getDownloadsViewModel().icon != null) {
                        val constructor = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path, "Live Clock Wallpaper")
                        if (!constructor.exists()) {
                            constructor.mkdirs()
                        }
                        val finalDrawableFile = File(constructor.path, "${stillWallpaperData!!.id}_image.jpg")

                        // If getDrawable returns null, the bitmap argument is null, and
                        // saveBitmapToFile does not accept null.
                        saveBitmapToFile(
                            ContextCompat.getDrawable(requireContext(), stillWallpaperData!!.wallpaper_drawable)
                                ?.let { drawableToBitmap(it) },
                            finalDrawableFile, stillWallpaperData!!
                        )

                        logEvent("wallpaper_static_downloaded")
                    } else {
                        if (isStill) {
                            downloadStillWallpaper(stillWallpaperData!!)
                        } else {
                            downloadLiveWallpaper(stillWallpaperData)
                        }
                    }
                } else {
                    requestMediaPermission()
                }
            }
        } else {
            if (isDownloaded) {
                logEvent("wallpaper_live_apply_clicked")
                // Only an exact empty string takes the findFreeImagePath route; for a
                // liveWallpaperData id of 42 the prefix is "42_", so the candidate file is
                // 42__image.jpg. A null path goes to the else branch.
                if (wallpaperPath.equals("")) {
                    if (findFreeImagePath("${liveWallpaperData!!.id}_") != null) {
                        setLiveWallpaper(findFreeImagePath("${liveWallpaperData!!.id}_").toString())
                    }
                } else {
                    setLiveWallpaper(wallpaperPath)
                }
            } else {
                if (hasStoragePermission()) {
                    if (isStill) {
                        downloadStillWallpaper(stillWallpaperData!!)
                    } else {
                        downloadLiveWallpaper(liveWallpaperData)
                    }
                } else {
                    requestMediaPermission()
                }
            }
        }
    }

    /**
     * Makes sure the Live Clock Wallpaper folder exists, then either runs the download dialog or,
     * when isDownloaded is already true, renders the data's drawable resource and saves it, as
     * applyWallpaper does.
     */
    fun downloadStillWallpaper(data: BackgroundImageData) {
        this.logEvent("wallpaper_static_download")
        val constructor = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path, "Live Clock Wallpaper")
        if (!constructor.exists()) {
            constructor.mkdirs()
        }
        val activity = activity
        if (activity != null) {
            logEvent("wallpaper_static_downloading")
            if (!isDownloaded) {
                val wallpaperDownloadDialog = WallpaperDownloadDialog()
                // On success the target becomes <id>_image.jpg in that folder; it is recorded in
                // the field and in AppState, and applyWallpaper runs again to show the set-as
                // sheet. Cancelling only logs.
                wallpaperDownloadDialog.showDownloadDialog(
                    data,
                    {
                        this.wallpaperPath =
                            File(constructor.path, "${data.id}_image.jpg").absolutePath
                        isDownloaded = true
                        AppState.currentWallpaperPath = wallpaperPath
                        logEvent("wallpaper_static_downloaded")
                        applyWallpaper()
                    },
                    {
                        Log.d(
                            "downloadedWallpaper",
                            "downloadWallpaperImage: hello hello hello cancelled"
                        )
                    },
                    true, activity, getLayoutInflater(), viewModel
                )
            } else {
                val finalDrawableFile = File(constructor.path, "${data.id}_image.jpg")

                saveBitmapToFile(
                    ContextCompat.getDrawable(requireContext(), data.wallpaper_drawable)
                        ?.let { drawableToBitmap(it) },
                    finalDrawableFile, data
                )
                logEvent("wallpaper_static_downloaded")
            }
        }
    }

    /**
     * When the fragment is detached or data is null, nothing happens beyond the first log event;
     * the success callback only logs, so it changes no fragment state and does not call
     * applyWallpaper.
     */
    fun downloadLiveWallpaper(data: BackgroundImageData?) {
        this.logEvent("wallpaper_live_download")
        val activity = activity
        if (activity != null && data != null) {
            logEvent("wallpaper_live_downloading")
            val wallpaperDownloadDialog = WallpaperDownloadDialog()
            wallpaperDownloadDialog.showDownloadDialog(
                data,
                { logEvent("wallpaper_live_downloaded") },
                { },
                false,
                activity,
                getLayoutInflater(),
                viewModel
            )
        }
    }

    /**
     * Stores the video path under livewallpaperpath, then asks the system to set
     * LiveWallpaperService as the live wallpaper.
     */
    fun setLiveWallpaper(wallpaperPath: String?) {
        val context = activity ?: return
        // The preference write is launched on a separate IO scope, and the picker is started
        // without waiting for it.
        CoroutineScope(Dispatchers.IO).launch {
            MyPreferencesSetStringCoroutine(context, "livewallpaperpath", wallpaperPath.toString())
        }
        try {
            // CHANGE_LIVE_WALLPAPER with the component extra opens the preview for this app's
            // service directly; 200 is the request code.
            startActivityForResult(
                Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                    .putExtra(
                        "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        ComponentName(context, LiveWallpaperService::class.java)
                    ),
                200
            )
        } catch (e: Exception) {
            // Fallback when the direct intent fails to start: the generic live wallpaper chooser,
            // with the same component extra and an added launch flag.
            try {
                startActivityForResult(
                    Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER")
                        .putExtra(
                            "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                            ComponentName(context, LiveWallpaperService::class.java)
                        )
                        .addFlags(268435456),
                    200
                )
            } catch (e: Exception) {
                // Shown only when both intents fail.
                showToast("Unable to apply live wallpaper.")
            }
        }
        // Recorded after either attempt, even when both failed.
        AppState.isAndroid12OrAbove = Build.VERSION.SDK_INT >= 31
    }

    /**
     * Chooses between the image view and the video view. With an empty wallpaperPath, still data
     * shows the image, stretched with FIT_XY when wallpaper_drawable is 0 and cropped otherwise,
     * while video data plays its wallpaper_path. A non-empty path with a video plays that path.
     * Any other case, such as a null path or a non-empty still path, leaves the views as they are.
     */
    fun updatePreview() {
        if (wallpaperPath.equals("")) {
            if (isStill) {
                if (stillWallpaperData != null && stillWallpaperData!!.wallpaper_drawable == 0) {
                    getBinding().videoView.setVisibility(View.GONE)
                    getBinding().thumbnailImage.setVisibility(View.VISIBLE)
                    getBinding().thumbnailImage.setScaleType(ImageView.ScaleType.FIT_XY)
                } else {
                    getBinding().videoView.setVisibility(View.GONE)
                    getBinding().thumbnailImage.setVisibility(View.VISIBLE)
                    getBinding().thumbnailImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
                }
            } else {
                getBinding().videoView.setVisibility(View.VISIBLE)
                getBinding().thumbnailImage.setVisibility(View.GONE)
                val liveData = liveWallpaperData
                if (liveData != null) {
                    val wallpaperUri = Uri.parse(liveData.wallpaper_path)
                    getBinding().videoView.setVideoURI(wallpaperUri)
                    getBinding().videoView.start()
                }

                // The loading bar is shown before playback is ready; separate prepared and
                // completion listener classes serve the empty-path case and the stored-path case.
                getBinding().loadingBar.setVisibility(View.VISIBLE)
                getBinding().videoView.setOnCompletionListener(LiveVideoCompletionListener(this))
                getBinding().videoView.setOnPreparedListener(LiveVideoPreparedListener(this))
            }
        } else if (wallpaperPath != null && !isStill) {
            getBinding().videoView.setVisibility(View.VISIBLE)
            getBinding().thumbnailImage.setVisibility(View.GONE)
            if (wallpaperPath != null) {
                val wallpaperUri = Uri.parse(wallpaperPath)
                getBinding().videoView.setVideoURI(wallpaperUri)
            }
            getBinding().videoView.start()
            getBinding().loadingBar.setVisibility(View.VISIBLE)
            getBinding().videoView.setOnCompletionListener(StaticVideoCompletionListener(this))
            getBinding().videoView.setOnPreparedListener(StaticVideoPreparedListener(this))
        }
    }

    /**
     * Gives code that holds only the fragment access to the activity-scoped view model.
     */
    fun getDownloadsViewModel(): DownloadsListViewModel {
        return viewModel
    }

    /**
     * Gives both buttons the same background and black text; does nothing while detached.
     */
    fun styleChoiceButtons(drawableCategories: Button, category: Button) {
        val context = activity
        if (context != null) {
            drawableCategories.setBackgroundResource(R.drawable.curvedrectanglesetassolaig)

            drawableCategories.setTextColor(ContextCompat.getColor(context, R.color.black))


            category.setBackgroundResource(R.drawable.curvedrectanglesetassolaig)
            category.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
    }

    /**
     * Writes the bitmap as a JPEG to finalDrawableFile on an IO coroutine. It then points
     * wallpaperPath and AppState.currentWallpaperPath at the file and calls applyWallpaper on the
     * main thread, which now finds the file and shows the set-as sheet. The bitmap must be
     * non-null.
     */
    fun saveBitmapToFile(
        bitmap: Bitmap?,
        finalDrawableFile: File,
        data: BackgroundImageData
    ) {
        val createdBitmap = Bitmap.createBitmap(bitmap!!)
        // The mutable ARGB_8888 copy is what gets compressed and later recycled, so the caller's
        // bitmap is not recycled here.
        val mutableBitmap = createdBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas: Canvas? = if (mutableBitmap != null) Canvas(mutableBitmap) else null
        // The scope is not tied to the fragment, so each UI step rechecks isAdded on the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            var finalOutputStream: FileOutputStream? = null
            try {
                finalOutputStream = FileOutputStream(finalDrawableFile)
                if (mutableBitmap != null) {
                    if (canvas != null) {
                        canvas.drawBitmap(mutableBitmap, 0f, 0f, null)
                    }
                }
                if (mutableBitmap != null) {
                    // 100 is the highest JPEG quality setting.
                    mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, finalOutputStream)
                }
                finalOutputStream.flush()
                finalOutputStream.close()
                if (mutableBitmap != null) {
                    mutableBitmap.recycle()
                }

                withContext(Dispatchers.Main) {
                    if (isAdded) {
                        showToast(getString(R.string.savedto))
                    }
                }

                // The path fields are set from the IO thread, before switching to Main for
                // applyWallpaper.
                wallpaperPath = finalDrawableFile.path
                AppState.currentWallpaperPath = wallpaperPath
                withContext(Dispatchers.Main) {
                    if (isAdded) {
                        applyWallpaper()
                    }
                }
                // The record holds the full path, the file name without .jpg, and that name with
                // the current milliseconds appended; for 42_image.jpg saved at millisecond T, the
                // last value is 42_imageT.
                viewModel.insert(
                    DownloadRecord(
                        finalDrawableFile.path,
                        finalDrawableFile.nameWithoutExtension,
                        finalDrawableFile.nameWithoutExtension + System.currentTimeMillis()
                    )
                )
                // Marks the data object that was passed in, which may be the fragment's
                // stillWallpaperData.
                data.isDownloaded = true
            } catch (e: IOException) {
                try {
                    // Errors while closing the stream are ignored here.
                    finalOutputStream?.close()
                } catch (closeError: IOException) {
                }
                withContext(Dispatchers.Main) {
                    // Skipped entirely when the fragment is no longer attached.
                    if (!isAdded) return@withContext
                    val inflate = TryAgainDialogBinding.inflate(
                        layoutInflater
                    )
                    val dialog = Dialog(requireContext())
                    dialog.setContentView(inflate.rootView)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)

                    val window = dialog.window
                    if (window != null) {
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    val layoutParams1 = dialog.window
                    if (layoutParams1 != null) {
                        layoutParams1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    // The dim amount is changed after show, on the same window.
                    dialog.show()
                    val window1: Window? = dialog.window
                    if (window1 != null) {
                        window1.setDimAmount(0.0f)
                    }
                    inflate.usedefualt.setVisibility(View.GONE)
                    // The retry listener receives the dialog, this fragment, the bitmap, the
                    // target file and the data.
                    inflate.reitray.setOnClickListener(SetWallpaperClickListener(dialog, this@ViewStaticLiveWallpaperFragment, mutableBitmap, finalDrawableFile, data))
                }
            }
        }
    }

    /**
     * Returns a BitmapDrawable's own bitmap directly; any other drawable is drawn onto a new
     * ARGB_8888 bitmap of its intrinsic size, so a 1080×1920 vector gives 1080×1920. A drawable
     * without a positive intrinsic size, such as a ColorDrawable reporting -1, gets a 1×1 bitmap.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && (drawable as BitmapDrawable).bitmap != null) {
            return (drawable as BitmapDrawable).bitmap
        }
        val bitmap: Bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        val canvas = Canvas(bitmap)
        // The bounds must match the canvas, or the drawable would draw at whatever bounds it had
        // before.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Scales to the display width and the display height plus 170 pixels, without filtering, using
     * defaultDisplay metrics; a 1080×2340 display yields 1080×2510. Returns null while detached.
     */
    fun scaleBitmapToScreen(bitmap: Bitmap): Bitmap? {
        val displayMetrics = DisplayMetrics()
        val c = activity
        if (c != null) {
            (c.getSystemService("window") as WindowManager).defaultDisplay.getMetrics(
                displayMetrics
            )
            return Bitmap.createScaledBitmap(
                bitmap,
                displayMetrics.widthPixels,
                displayMetrics.heightPixels + 170,
                false
            )
        }
        return null
    }


}
