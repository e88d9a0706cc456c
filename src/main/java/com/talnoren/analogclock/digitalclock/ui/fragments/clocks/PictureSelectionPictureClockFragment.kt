/*
 * Lets the user pick a picture clock background from a list and then opens the picture clock
 * customization screen, always passing the current forAod value under "forAOD". onViewCreated
 * fills a WallpaperAdapter3 from ClockCatalog.backgrounds and wires the click handlers. In those
 * handlers, list position 0 leads to requestMediaPermission for the right container and the image
 * view, and other positions navigate directly. A RESULT_OK activity result for requestCode marks
 * the picture clock as selected in AppState and starts a background job. That job loads mImageFile
 * through Glide at screen size, saves it as a JPEG and stores the path in WallpaperConfig or
 * ClockSettings. The three nested callback classes each forward a true flag to continueAfterAd.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.listeners.WallpaperAdapter3
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.dalletro.showToast
import app.dalletro.ClockCatalog
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.addBackPressedCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import app.binding.ScrollListBinding
import app.clock.customize.HiltPictureSelectionFragment
import app.clock.customize.PictureSelectionCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.AppState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class PictureSelectionPictureClockFragment : HiltPictureSelectionFragment() {

    private lateinit var mImageFile: File
    /**
     * Only an activity result with this request code is handled in onActivityResult.
     */
    private val requestCode = 3
    var forAod: Boolean = false

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Reads the full physical display size with getRealSize, so the area behind system bars is
     * included. Here it sets the pixel size that Glide decodes the chosen image to.
     */
    fun getScreenDimension(isWidth: Boolean): Int {
        val windowManager =
            requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getRealSize(size)
        return if (isWidth) size.x else size.y
    }

    /**
     * Filled with a snapshot of ClockCatalog.backgrounds in onViewCreated. The adapter then
     * receives its own mutable copy, so later edits to the adapter list do not touch this one.
     */
    var backgroundImages: List<BackgroundImageData> = mutableListOf()

    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {

        }
    private lateinit var backgroundImagesAdapter2: WallpaperAdapter3
    /**
     * Acts only when the code matches, the result is RESULT_OK and mImageFile is initialized. Any
     * other result is ignored.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        if (reqCode == requestCode && resultCode == Activity.RESULT_OK) {
            if (this::mImageFile.isInitialized) {
                // Exactly one clock type is marked selected. onResume reads pictureClockSelected
                // to forward straight to the customization screen.
                AppState.pictureClockSelected = true
                AppState.analogClockSelected = false
                AppState.digitalClockSelected = false

                val filePath = mImageFile.absolutePath
                AppState.pictureImagePath = filePath
                // Save the final image asynchronously
                lifecycleScope.launch(Dispatchers.IO) {
                    val imagePath = mImageFile.absolutePath
                    var finalImage: Bitmap? = null
                    try {
                        finalImage = Glide.with(requireActivity())
                            .asBitmap()
                            .load(imagePath)
                            .placeholder(ClockCatalog.createShimmer())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .submit(getScreenDimension(true), getScreenDimension(false))
                            .get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("ImageSave", "Exception: ${e.message}")
                        // On a load failure nothing is saved and the settings objects keep their
                        // earlier values. The navigation below still runs, because it sits outside
                        // this coroutine.
                        return@launch
                    }
                    val savedImagePath = saveFinalImage(finalImage)
                    // liveWallpaperSet decides which settings object receives the saved path. Both
                    // branches set the same flags: color not changed, picture changed, not an app
                    // bitmap.
                    if (!WallpaperUtils.liveWallpaperSet) {
                        WallpaperConfig.backgroundColorChanged = false
                        WallpaperConfig.backgroundPicChanged = true
                        WallpaperConfig.clockLabel = savedImagePath
                        WallpaperConfig.backgroundPicAppBitmap = false
                    } else {
                        ClockSettings.backgroundColorChanged = false
                        ClockSettings.backgroundPicChanged = true
                       ClockSettings.customText = savedImagePath
                        ClockSettings.backgroundPicAppBitmap = false
                    }
                }
                // Runs right after the coroutine is launched and does not wait for it, so the
                // customization screen can open before the saved path is written.
                val dataBundle = bundleOf("forAOD" to forAod)
                findNavController().navigate(R.id.pictureClockSingleCustomizationFragment, dataBundle)
            }
        }
    }

    /**
     * Makes a mutable ARGB_8888 copy of the bitmap and writes it as a quality-100 JPEG under
     * files/wallpaperbackground in the app data directory. It returns the absolute path, or an
     * empty string after a toast when an IOException occurs. A null bitmap throws at the !! before
     * any file is touched.
     */
    fun saveFinalImage(bitmap: Bitmap?): String {
        val finalImages = Bitmap.createBitmap(bitmap!!)
        val bmSave: Bitmap? = finalImages.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = bmSave?.let { Canvas(it) }
        val directory = File(context?.applicationInfo?.dataDir, "/files/wallpaperbackground")
        Log.d("ImageSave", "saveFinalImage: $directory")
        // mkdir creates only the last directory. The second check falls back to mkdirs so that a
        // missing files parent gets created as well.
        if (!directory.exists()) {
            directory.mkdir()
        }
        if (!directory.exists()) directory.mkdirs()
        val dir = directory.toString()
        // The name is "Img" plus a 12-digit yyMMddHHmmss timestamp, so two saves within the same
        // second get the same name. The second save then overwrites the first.
        val fileName = "/Img" + SimpleDateFormat("yyMMddHHmmss").format(Date()) + ".jpg"
        val currentImagePath = dir + "/" + fileName
        val currentImageFile = File(currentImagePath)
        Log.d("ImageSave", "saveFinalImage: $currentImageFile")
        return try {
            val fOut = FileOutputStream(currentImageFile)
            if (bmSave != null) {
                canvas?.drawBitmap(bmSave, 0f, 0f, null)
            }
            bmSave?.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.flush()
            fOut.close()
            // Recycling frees the copy's pixel memory once the JPEG has been written. After this
            // point only the returned path refers to the image.
            bmSave?.recycle()
            currentImageFile.absolutePath.toString()
        } catch (e: IOException) {
            showToast(activity?.getString(R.string.image_not_save))
            ""
        }
    }

    /**
     * The callback only logs whether the permission was granted and takes no further action.
     */
    val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            Log.d("TAG", "requestPermissionLauncher: $isGranted")
        }

    @RequiresApi(Build.VERSION_CODES.O)
    private val requestStorageLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
        }

    lateinit var binding: ScrollListBinding

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rightContainer.setOnClickListener {
            logEvent("hs_picture_clocks_screen_ctas")
            logEvent("picture_clock_next_button_clicked")
            // indexOf returns -1 when selectedItem is not one of the adapter items, for example
            // when nothing has been picked yet. In that case the user is told to choose a picture
            // and nothing else happens.
            if (backgroundImagesAdapter2.items.indexOf(backgroundImagesAdapter2.selectedItem) == -1) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.select_any_picture_first),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Position 0 goes through requestMediaPermission. Any other position marks the picture
            // clock as selected and navigates at once.
            if (backgroundImagesAdapter2.items.indexOf(backgroundImagesAdapter2.selectedItem) == 0) {

                requestMediaPermission()

            }else{
                val currentImage = AppState.imageUrl
                Log.d("TAG", "onViewCreated: $currentImage")
                AppState.pictureClockSelected = true
                AppState.analogClockSelected = false
                AppState.digitalClockSelected = false
                findNavController().navigate(R.id.pictureClockSingleCustomizationFragment, bundleOf("forAOD" to forAod))
            }
        }

        // Sends fragmentName "customReset" for position 0 and "pictured" for everything else,
        // including the -1 "no selection" case. The isAdded check avoids calling findNavController
        // on a detached fragment.
        binding.leftContainer.setOnClickListener {
            if (backgroundImagesAdapter2.items.indexOf(backgroundImagesAdapter2.selectedItem) == 0) {
                if (!isAdded) return@setOnClickListener
                logEvent("hs_picture_clocks_screen_ctas")
                logEvent("picture_clock_camera_profile_clicked")
                val dataBundle =
                    bundleOf("fragmentName" to "customReset", "forAOD" to forAod,)
                findNavController().navigate(R.id.pictureClockSingleCustomizationFragment, dataBundle)
            } else {
                if (!isAdded) return@setOnClickListener
                  val dataBundle = bundleOf("fragmentName" to "pictured", "forAOD" to forAod,)
               findNavController().navigate(R.id.pictureClockSingleCustomizationFragment, dataBundle)
            }
        }

        // Behaves like the right container but has no -1 check, so a missing selection navigates
        // instead of showing the toast.
        binding.image.setOnClickListener {
            logEvent("hs_picture_clocks_screen_ctas")
            logEvent("picture_clock_camera_profile_clicked")
            if (backgroundImagesAdapter2.items.indexOf(backgroundImagesAdapter2.selectedItem) == 0) {
                requestMediaPermission()
            } else {
                val dataBundle = bundleOf("forAOD" to forAod)
                findNavController().navigate(R.id.pictureClockSingleCustomizationFragment, dataBundle)
            }
        }


        // If the fragment has no activity, backgroundImages keeps its previous contents, which is
        // an empty list on first creation.
        if (activity != null) {
            backgroundImages = ClockCatalog.backgrounds.toList()
        }
        backgroundImagesAdapter2 = WallpaperAdapter3(requireContext())
        backgroundImagesAdapter2.items = backgroundImages.toMutableList()
        backgroundImagesAdapter2.notifyDataSetChanged()
        binding.recyclerView.adapter = backgroundImagesAdapter2
        backgroundImagesAdapter2.listener = PictureSelectionCallback(this@PictureSelectionPictureClockFragment)

        if (arguments != null) {
            // getBoolean returns false when the key is absent. The null check above ensures the
            // Bundle exists, so the !! does not throw here.
            forAod = arguments?.getBoolean("forAOD")!!
        }

        addBackPressedCallback {
            onBackPressed()
        }
    }

    /**
     * Logs the screen view and appearance events, then asks for a native ad to be placed in the
     * two containers of binding.contentBinding, under the "pictureSelectionFragment" tag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logScreenView("picture_clock_screen")
        logEvent("hs_picture_clocks_appeared")
        logEvent("picture_clock_on_create")
        Log.d("native_ad_log", "showNativeAd: native ad picture selection screen call")
        loadNativeAd(
            binding.contentBinding.clAdsContainer,
            binding.contentBinding.admobNativeContainer,
            getString(R.string.admob_native_ad_analog_list),
            "pictureSelectionFragment"
        )
    }

    /**
     * Returns the root of an existing binding instead of inflating a layout, so binding must
     * already be assigned when the view is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.rootScroll
    }

    /**
     * Whenever pictureClockSelected is still true, returning to this screen forwards straight to
     * the customization screen again.
     */
    override fun onResume() {
        super.onResume()
        if (AppState.pictureClockSelected) {
            val dataBundle = bundleOf("forAOD" to forAod)
            findNavController().navigate(R.id.pictureClockSingleCustomizationFragment, dataBundle)
        }
    }

    /** Opens the picture clock editor once the ad is gone. */
    fun continueAfterAd() {
        findNavController().navigate(R.id.pictureClockSingleCustomizationFragment, bundleOf("forAOD" to forAod))
    }

    /**
     * Used as a (Boolean) -> Unit. Only a true argument continues to the editor; false does
     * nothing.
     */
    class FirstBooleanCallback(private val fragment: PictureSelectionPictureClockFragment) :
        (Boolean) -> Unit {
        override fun invoke(isDismised: Boolean) {
            if (isDismised) {
                fragment.continueAfterAd()
            }
        }
    }

    /**
     * Same behavior as FirstBooleanCallback: a true flag calls continueAfterAd.
     */
    class SecondBooleanCallback(private val fragment: PictureSelectionPictureClockFragment) :
        (Boolean) -> Unit {
        override fun invoke(isDismised: Boolean) {
            if (isDismised) {
                fragment.continueAfterAd()
            }
        }
    }

    /**
     * Same behavior as the other two callbacks: a true flag calls continueAfterAd and false is
     * ignored.
     */
    class ThirdBooleanCallback(private val fragment: PictureSelectionPictureClockFragment) :
        (Boolean) -> Unit {
        override fun invoke(isDismised: Boolean) {
            if (isDismised) {
                fragment.continueAfterAd()
            }
        }
    }
}
