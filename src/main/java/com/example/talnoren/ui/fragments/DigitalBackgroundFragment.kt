/*
 * Lets the user give a digital clock design a solid-colour or gallery-image background, previews
 * it, and hands the result to the system live wallpaper picker for ClockWallpaperService.
 * onCreateView shows one preview view for the index in DigitalClockSetFragment.selectedDesign and
 * wires the colour, gallery and set buttons. A picked colour or image goes through
 * changeBackground, which updates the preview, the activity-scoped view model and the companion
 * fields. applyWallpaperSettings copies that state and the preview's geometry into the static
 * WallpaperSettings and starts the picker. onActivityResult then writes WallpaperSettings to
 * preferences on success, or reloads it from preferences otherwise, so changeBackground must run
 * before applyWallpaperSettings for the chosen background to be saved.
 */
package com.example.talnoren.ui.fragments

import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.talnoren.clockwallpaperservice.ClockWallpaperService
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.stream.JsonWriter
import com.talnoren.analogclock.digitalclock.R
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import databinding.DigitalBackgroundBinding
import i2.k_2
import model.ClockConfig
import preferences.ClockConfigLoader
import preferences.PreferenceStore
import preferences.PrefIntWriter
import preferences.PrefLongWriter
import preferences.PrefStringWriter
import utils.ClockDesignFactory
import utils.UriPathResolver
import utils.WallpaperSettings
import viewmodel.DigitalClockViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen for choosing a background and applying the selected digital clock as a live wallpaper; it
 * keeps per-screen choices in its fields and shares background state through the companion object.
 */
class DigitalBackgroundFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DigitalBackgroundBinding
    /**
     * Scoped to the host activity, so other fragments of that activity read and write the same
     * values; it is only assigned when the fragment is attached, which the observe call in
     * onCreateView relies on.
     */
    lateinit var sharedDigitalClockViewModel: DigitalClockViewModel
    /**
     * Preference wrapper created per view; applyWallpaperSettings writes the background flags and
     * values through it.
     */
    private lateinit var saveValue: PreferenceStore
    /**
     * Only the when branches for indices 0 to 4 assign this, so selectedDesign must be in that
     * range before the view is created; applyWallpaperSettings and onActivityResult both read it.
     */
    private lateinit var clock: ClockConfig
    /**
     * Becomes true once the fontStyle LiveData emits; while false, applyWallpaperSettings falls
     * back to the design's default font name.
     */
    private var fontSelected = false
    /**
     * Mirrors the customPosition LiveData and decides whether the clock position comes from the
     * view model or from the preview view.
     */
    private var isCustomPosition = false
    /**
     * Design id handed to WallpaperSettings; indices 2, 3 and 4 all map to "3".
     */
    private var designId = ""
    /**
     * The value 1 marks "no colour received yet"; applyWallpaperSettings replaces it with the
     * design's default colour.
     */
    private var textColor = 1
    /**
     * Uses the same "1 means unset" rule as textColor, with the design's date default.
     */
    private var dateColor = 1
    /**
     * Last font style received from the view model; kept for logging, while WallpaperSettings
     * receives the value directly.
     */
    private var fontStyle = ""
    /**
     * Font name resource of the chosen design; it is applied to the preview only when not empty.
     */
    private var fontFamily = ""


    /**
     * Builds the preview for the chosen design and registers the three button handlers; the
     * returned root is the binding's root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding=
            DigitalBackgroundBinding.inflate(inflater,container,false)
        saveValue = PreferenceStore(requireContext())
        // ViewModelProvider(activity) yields the same instance every fragment of the activity
        // gets.
        activity?.let {
            sharedDigitalClockViewModel =
                ViewModelProvider(it)[DigitalClockViewModel::class.java]
        }

        // Tied to viewLifecycleOwner, so updates stop when this view is destroyed.
        sharedDigitalClockViewModel.customPosition.observe(
            viewLifecycleOwner
        ) { isCustom ->
            isCustomPosition = isCustom
        }




        // The labels are put in the selected state, which a TextView needs for marquee scrolling
        // when its layout uses marquee ellipsizing.
        binding.txtChooseColor.isSelected = true
        binding.txtFromGallery.isSelected = true
        binding.btnSetWallpaperAsText.isSelected = true
        // Maps the design index to id, ClockConfig, visible preview view, colour and font; for
        // example index 3 gives id "3", the design3 config, view 3 with digital_clock_04 and the
        // digital7 font. Any other index matches no branch and leaves the preview as inflated.
        when (DigitalClockSetFragment.selectedDesign) {
            0 -> {
                designId = "1"
                clock = ClockDesignFactory.forDesign("design1")
                binding.setwallpaperDigitalClock1.setFontSize(resources.getDimension(R.dimen._2sdp))
                // Exactly one preview view is visible per branch; setwallpaperDigitalClock4 is set
                // GONE in every branch.
                binding.setwallpaperDigitalClock1.visibility = View.VISIBLE
                binding.setwallpaperDigitalClock2.visibility = View.GONE
                binding.setwallpaperDigitalClock3.visibility = View.GONE
                binding.setwallpaperDigitalClock4.visibility = View.GONE
                binding.setwallpaperDigitalClock1.setColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.digital_clock_01
                    )
                )
                fontFamily = resources.getString(R.string.llpx3)
                if (fontFamily.isNotEmpty()) binding.setwallpaperDigitalClock1.setFontFamily(fontFamily)
                // Forces a redraw so the new size, colour and font take effect.
                binding.setwallpaperDigitalClock1.invalidate()
            }

            1 -> {
                designId = "2"
                clock = ClockDesignFactory.forDesign("design2")
                binding.setwallpaperDigitalClock2.setFontSize(resources.getDimension(R.dimen._2sdp))
                binding.setwallpaperDigitalClock1.visibility = View.GONE
                binding.setwallpaperDigitalClock2.visibility = View.VISIBLE
                binding.setwallpaperDigitalClock3.visibility = View.GONE
                binding.setwallpaperDigitalClock4.visibility = View.GONE
                fontFamily = resources.getString(R.string.poiretone)
                if (fontFamily.isNotEmpty()) binding.setwallpaperDigitalClock2.setFontFamily(fontFamily)
                // Design 2 sets the time and date colours separately, while the other designs use
                // a single setColor.
                binding.setwallpaperDigitalClock2.setClockColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.digital_clock_02
                    )
                )
                binding.setwallpaperDigitalClock2.setDateColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.digital_clock_02_date
                    )
                )
                binding.setwallpaperDigitalClock2.invalidate()
            }

            2 -> {
                designId = "3"
                clock = ClockDesignFactory.forDesign("design3")
                binding.setwallpaperDigitalClock3.setFontSize(resources.getDimension(R.dimen._3sdp))
                binding.setwallpaperDigitalClock1.visibility = View.GONE
                binding.setwallpaperDigitalClock2.visibility = View.GONE
                binding.setwallpaperDigitalClock3.visibility = View.VISIBLE
                binding.setwallpaperDigitalClock4.visibility = View.GONE
                binding.setwallpaperDigitalClock3.setColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.digital_clock_03
                    )
                )
                fontFamily = resources.getString(R.string.digitalnumber)
                if (fontFamily.isNotEmpty()) binding.setwallpaperDigitalClock3.setFontFamily(fontFamily)
                binding.setwallpaperDigitalClock3.invalidate()
            }

            // Indices 3 and 4 reuse view 3 and the design3 config with the same size; they differ
            // from index 2 only in colour and font.
            3 -> {
                designId = "3"
                clock = ClockDesignFactory.forDesign("design3")
                binding.setwallpaperDigitalClock3.setFontSize(resources.getDimension(R.dimen._3sdp))
                binding.setwallpaperDigitalClock1.visibility = View.GONE
                binding.setwallpaperDigitalClock2.visibility = View.GONE
                binding.setwallpaperDigitalClock3.visibility = View.VISIBLE
                binding.setwallpaperDigitalClock4.visibility = View.GONE
                binding.setwallpaperDigitalClock3.setColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.digital_clock_04
                    )
                )
                fontFamily = resources.getString(R.string.digital7)
                if (fontFamily.isNotEmpty()) binding.setwallpaperDigitalClock3.setFontFamily(fontFamily)
                binding.setwallpaperDigitalClock3.invalidate()
            }

            4 -> {
                designId = "3"
                clock = ClockDesignFactory.forDesign("design3")
                binding.setwallpaperDigitalClock3.setFontSize(resources.getDimension(R.dimen._3sdp))
                binding.setwallpaperDigitalClock1.visibility = View.GONE
                binding.setwallpaperDigitalClock2.visibility = View.GONE
                binding.setwallpaperDigitalClock3.visibility = View.VISIBLE
                binding.setwallpaperDigitalClock4.visibility = View.GONE
                binding.setwallpaperDigitalClock3.setColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.digital_clock_05
                    )
                )
                fontFamily = resources.getString(R.string.dotmatri)
                if (fontFamily.isNotEmpty()) binding.setwallpaperDigitalClock3.setFontFamily(fontFamily)
                binding.setwallpaperDigitalClock3.invalidate()
            }
        }


        // Opens a colour picker with alpha and brightness sliders; confirming passes "#" plus the
        // envelope's hex code to changeBackground as a colour, for example hex FF336699 becomes
        // "#FF336699", a form Color.parseColor reads. The fromUser flag is not used.
        binding.btnChooseColor.setOnClickListener {
            // context is null when detached, in which case no dialog is built and show is skipped.
            val colorPickerDialog = context?.let { it1 ->
                ColorPickerDialog.Builder(it1)
                    .setTitle("ColorPicker Dialog")
                    .setPositiveButton(getString(R.string.confirm),
                        ColorEnvelopeListener { envelope, fromUser ->
                            changeBackground(
                                "#" + envelope.hexCode,
                                true,
                                null
                            )
                        })
                    .setNegativeButton(
                        getString(R.string.cancel)
                    ) { dialogInterface, i -> dialogInterface.dismiss() }
                    .attachAlphaSlideBar(true)
                    .attachBrightnessSlideBar(true)
                    .showAlphaTileView(true)
                    .setBottomSpace(12)
            }
            colorPickerDialog?.show()
        }

        // Asks any app that provides content for an image; request code 234 must match the check
        // in onActivityResult.
        binding.btnFromGallery.setOnClickListener {
            Intent(Intent.ACTION_GET_CONTENT).also {
                it.type = "image/*"
                startActivityForResult(it, 234)
            }
        }

        // Copies the current state into WallpaperSettings and starts the live wallpaper picker.
        binding.btnSetWallpaperAs.setOnClickListener {
            applyWallpaperSettings()
        }

        return binding.root
    }

    /**
     * Apply wallpaper settings
     */
    private fun applyWallpaperSettings() {
        // Sets the static WallpaperSettings read by ClockWallpaperService; isPreview false marks
        // these values as the real wallpaper rather than a preview.
        WallpaperSettings.clockDesign = designId
        WallpaperSettings.clockType = "digital"
        WallpaperSettings.clock = clock
        WallpaperSettings.isPreview = false
        // Saves the companion values last set by changeBackground; if it has not run in this
        // process the defaults false and "" are written.
        saveValue.saveBoolean("backgroundpicChange", backgroundPicChanged)
        saveValue.saveBoolean("backgroundcolorChange", colorBackgroundChanged)
        saveValue.saveString("backgroundcolor", backgroundColor)
        saveValue.saveString("backgroundpic", backgroundPic)
        // ActivityNotFoundException, raised when no activity handles the live wallpaper intent,
        // shows the "not supported" toast; any other exception shows the generic error toast.
        try {
            // LiveData delivers its current value to a new observer as soon as the owner is
            // active, so while the view is resumed these callbacks run before the when below reads
            // textColor, dateColor and fontSelected. Each click adds further observers that live
            // until the view is destroyed.
            sharedDigitalClockViewModel.clockColor().observe(
                viewLifecycleOwner
            ) {
                textColor = it
            }
            sharedDigitalClockViewModel.dateColor().observe(
                viewLifecycleOwner
            ) {
                dateColor = it
            }
            sharedDigitalClockViewModel.fontStyle().observe(
                viewLifecycleOwner
            ) {
                fontStyle = it
                fontSelected = true
                // The font style goes straight into WallpaperSettings; the !fontSelected checks
                // below only overwrite it when no style was emitted.
                WallpaperSettings.digitalFontStyle = it
            }




            Log.d("MyTesting", "digitalFontStyle: $fontStyle")
            // Reads geometry from the preview view that onCreateView made visible; left, top,
            // width and height are layout values in the parent and are 0 until the view has been
            // laid out.
            when (DigitalClockSetFragment.selectedDesign) {
                0 -> {
                    Log.d("MyTesting", "initListeners: ")
                    // Font size matches the size given to the preview in onCreateView for the same
                    // index.
                    WallpaperSettings.digitalFontSize = resources.getDimension(R.dimen._2sdp)

                    WallpaperSettings.digitalClockLeft = binding.setwallpaperDigitalClock1.left
                    WallpaperSettings.digitalClockRight = binding.setwallpaperDigitalClock1.right
                    WallpaperSettings.digitalClockTop = binding.setwallpaperDigitalClock1.top
                    WallpaperSettings.digitalClockBottom = binding.setwallpaperDigitalClock1.bottom
                    // A custom position comes from the view model as float; otherwise X is the
                    // view's x and Y its vertical centre, e.g. y 400 and height 121 give 400 + 60
                    // = 460, since height / 2 is integer division.
                    if (isCustomPosition) {
                        sharedDigitalClockViewModel.clockX().observe(
                            viewLifecycleOwner
                        ) {
                            WallpaperSettings.digitalClockX = it.toFloat()
                        }
                        sharedDigitalClockViewModel.clockY().observe(
                            viewLifecycleOwner
                        ) {
                            WallpaperSettings.digitalClockY = it.toFloat()
                        }
                    } else {
                        WallpaperSettings.digitalClockX = binding.setwallpaperDigitalClock1.x
                        WallpaperSettings.digitalClockY = binding.setwallpaperDigitalClock1.y + binding.setwallpaperDigitalClock1.height / 2
                    }
                    WallpaperSettings.digitalClockWidth = binding.setwallpaperDigitalClock1.width
                    WallpaperSettings.digitalClockHeight = binding.setwallpaperDigitalClock1.height
                    // A textColor still at 1 means no colour was observed, so the design's default
                    // colour resource is used.
                    if (textColor == 1)
                        textColor = ContextCompat.getColor(requireContext(), R.color.digital_clock_01)
                    WallpaperSettings.digitalClockColor = textColor
                    if (dateColor == 1)
                        dateColor = ContextCompat.getColor(requireContext(), R.color.digital_clock_01)
                    WallpaperSettings.digitalClockDateColor = dateColor
                    // Without a font from the view model, the design's default font name is used.
                    if (!fontSelected) {
                        WallpaperSettings.digitalFontStyle = resources.getString(R.string.llpx3)
                    }
                }

                // Same steps as index 0, using preview view 2 and its own date colour resource.
                1 -> {
                    WallpaperSettings.digitalFontSize = resources.getDimension(R.dimen._2sdp)

                    WallpaperSettings.digitalClockLeft = binding.setwallpaperDigitalClock2.left
                    WallpaperSettings.digitalClockRight = binding.setwallpaperDigitalClock2.right
                    WallpaperSettings.digitalClockTop = binding.setwallpaperDigitalClock2.top
                    WallpaperSettings.digitalClockBottom = binding.setwallpaperDigitalClock2.bottom
                    if (isCustomPosition) {
                        sharedDigitalClockViewModel.clockX().observe(
                            viewLifecycleOwner
                        ) {
                            WallpaperSettings.digitalClockX = it.toFloat()
                        }
                        sharedDigitalClockViewModel.clockY().observe(
                            viewLifecycleOwner
                        ) {
                            WallpaperSettings.digitalClockY = it.toFloat()
                        }
                    } else {
                        WallpaperSettings.digitalClockX = binding.setwallpaperDigitalClock2.x
                        WallpaperSettings.digitalClockY = binding.setwallpaperDigitalClock2.y + binding.setwallpaperDigitalClock2.height / 2
                    }
                    WallpaperSettings.digitalClockWidth = binding.setwallpaperDigitalClock2.width
                    WallpaperSettings.digitalClockHeight = binding.setwallpaperDigitalClock2.height
                    if (textColor == 1)
                        textColor = ContextCompat.getColor(requireContext(), R.color.digital_clock_02)
                    WallpaperSettings.digitalClockColor = textColor
                    // Unlike the other designs, the default date colour here differs from the time
                    // colour.
                    if (dateColor == 1)
                        dateColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.digital_clock_02_date
                        )
                    WallpaperSettings.digitalClockDateColor = dateColor
                    if (!fontSelected) {
                        WallpaperSettings.digitalFontStyle = resources.getString(R.string.poiretone)
                    }
                }

                // Indices 2, 3 and 4 all read geometry from preview view 3 at the _3sdp size; only
                // their default colours and font names differ.
                2 -> {
                    WallpaperSettings.digitalFontSize = resources.getDimension(R.dimen._3sdp)

                    WallpaperSettings.digitalClockLeft = binding.setwallpaperDigitalClock3.left
                    WallpaperSettings.digitalClockRight = binding.setwallpaperDigitalClock3.right
                    WallpaperSettings.digitalClockTop = binding.setwallpaperDigitalClock3.top
                    WallpaperSettings.digitalClockBottom = binding.setwallpaperDigitalClock3.bottom
                    if (isCustomPosition) {
                        sharedDigitalClockViewModel.clockX().observe(
                            viewLifecycleOwner
                        ) {
                            WallpaperSettings.digitalClockX = it.toFloat()
                        }
                        sharedDigitalClockViewModel.clockY().observe(
                            viewLifecycleOwner
                        ) {
                            WallpaperSettings.digitalClockY = it.toFloat()
                        }
                    } else {
                        WallpaperSettings.digitalClockX = binding.setwallpaperDigitalClock3.x
                        WallpaperSettings.digitalClockY = binding.setwallpaperDigitalClock3.y + binding.setwallpaperDigitalClock3.height / 2
                    }
                    WallpaperSettings.digitalClockWidth = binding.setwallpaperDigitalClock3.width
                    WallpaperSettings.digitalClockHeight = binding.setwallpaperDigitalClock3.height
                    if (textColor == 1)
                        textColor = ContextCompat.getColor(requireContext(), R.color.digital_clock_03)
                    WallpaperSettings.digitalClockColor = textColor
                    if (dateColor == 1)
                        dateColor = ContextCompat.getColor(requireContext(), R.color.digital_clock_03)
                    WallpaperSettings.digitalClockDateColor = dateColor
                    if (!fontSelected) {
                        WallpaperSettings.digitalFontStyle = resources.getString(R.string.digitalnumber)
                    }
                }

                // Same as index 2 but with digital_clock_04 and the digital7 font.
                3 -> {
                    WallpaperSettings.digitalFontSize = resources.getDimension(R.dimen._3sdp)

                    WallpaperSettings.digitalClockLeft = binding.setwallpaperDigitalClock3.left
                    WallpaperSettings.digitalClockRight = binding.setwallpaperDigitalClock3.right
                    WallpaperSettings.digitalClockTop = binding.setwallpaperDigitalClock3.top
                    WallpaperSettings.digitalClockBottom = binding.setwallpaperDigitalClock3.bottom
                    if (isCustomPosition) {
                        sharedDigitalClockViewModel.clockX().observe(
                            viewLifecycleOwner
                        ) {
                            WallpaperSettings.digitalClockX = it.toFloat()
                        }
                        sharedDigitalClockViewModel.clockY().observe(
                            viewLifecycleOwner
                        ) {
                            WallpaperSettings.digitalClockY = it.toFloat()
                        }
                    } else {
                        WallpaperSettings.digitalClockX = binding.setwallpaperDigitalClock3.x
                        WallpaperSettings.digitalClockY = binding.setwallpaperDigitalClock3.y + binding.setwallpaperDigitalClock3.height / 2
                    }
                    WallpaperSettings.digitalClockWidth = binding.setwallpaperDigitalClock3.width
                    WallpaperSettings.digitalClockHeight = binding.setwallpaperDigitalClock3.height
                    if (textColor == 1)
                        textColor = ContextCompat.getColor(requireContext(), R.color.digital_clock_04)
                    WallpaperSettings.digitalClockColor = textColor
                    if (dateColor == 1)
                        dateColor = ContextCompat.getColor(requireContext(), R.color.digital_clock_04)
                    WallpaperSettings.digitalClockDateColor = dateColor
                    if (!fontSelected) {
                        WallpaperSettings.digitalFontStyle = resources.getString(R.string.digital7)
                    }
                }

                // Same as index 2 but with digital_clock_05 and the dotmatri font.
                4 -> {
                    WallpaperSettings.digitalFontSize = resources.getDimension(R.dimen._3sdp)

                    WallpaperSettings.digitalClockLeft = binding.setwallpaperDigitalClock3.left
                    WallpaperSettings.digitalClockRight = binding.setwallpaperDigitalClock3.right
                    WallpaperSettings.digitalClockTop = binding.setwallpaperDigitalClock3.top
                    WallpaperSettings.digitalClockBottom = binding.setwallpaperDigitalClock3.bottom
                    if (isCustomPosition) {
                        sharedDigitalClockViewModel.clockX().observe(
                            viewLifecycleOwner
                        ) {
                            WallpaperSettings.digitalClockX = it.toFloat()
                        }
                        sharedDigitalClockViewModel.clockY().observe(
                            viewLifecycleOwner
                        ) {
                            WallpaperSettings.digitalClockY = it.toFloat()
                        }
                    } else {
                        WallpaperSettings.digitalClockX = binding.setwallpaperDigitalClock3.x
                        WallpaperSettings.digitalClockY = binding.setwallpaperDigitalClock3.y + binding.setwallpaperDigitalClock3.height / 2
                    }
                    WallpaperSettings.digitalClockWidth = binding.setwallpaperDigitalClock3.width
                    WallpaperSettings.digitalClockHeight = binding.setwallpaperDigitalClock3.height
                    if (textColor == 1)
                        textColor = ContextCompat.getColor(requireContext(), R.color.digital_clock_05)
                    WallpaperSettings.digitalClockColor = textColor
                    if (dateColor == 1)
                        dateColor = ContextCompat.getColor(requireContext(), R.color.digital_clock_05)
                    WallpaperSettings.digitalClockDateColor = dateColor
                    if (!fontSelected) {
                        WallpaperSettings.digitalFontStyle = resources.getString(R.string.dotmatri)
                    }
                }
            }
            // Naming ClockWallpaperService as the extra makes the system picker open straight on
            // this app's live wallpaper.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(requireContext(), ClockWallpaperService::class.java)
                )
            }
            // Request code 349 must match the success check in onActivityResult, which persists
            // the values set above.
            startActivityForResult(intent, 349)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.sorry_your_device_is_not_supported),
                Toast.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.sorry_some_error_occurred),
                Toast.LENGTH_LONG
            ).show()
        }

    }

    /**
     * This Function Sets Background
     */
    fun changeBackground(code: String, type: Boolean, uri: Uri?) {
        // type true treats code as a colour string and ignores uri; type false loads uri as an
        // image and ignores code. Colour and picture are kept mutually exclusive in both the view
        // model and the companion fields.
        if (type)  {
            // The colour branch is outside the try, so a string Color.parseColor cannot read
            // throws IllegalArgumentException to the caller.
            val drawable = ColorDrawable(Color.parseColor(code))
            binding.customizeImageview.setImageDrawable(drawable)
            binding.customizeImageview.requestLayout()
            // The view model update lets other fragments see the choice, and the companion fields
            // are what applyWallpaperSettings saves.
            sharedDigitalClockViewModel.setBackgroundColorChanged(true)
            sharedDigitalClockViewModel.setBackgroundPicChanged(false)
            colorBackgroundChanged = true
            backgroundPicChanged = false
            sharedDigitalClockViewModel.setBackgroundColor(code)
            sharedDigitalClockViewModel.setBackgroundPic("")
            backgroundColor = code
            backgroundPic = ""
        } else {
            try {
                // A transparent colour filter is applied before the image is loaded.
                binding.customizeImageview.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.transparent
                    )
                )
                // The preview loads the uri directly, while the copy below is made from the
                // resolved path in the background.
                Glide.with(this)
                    .asDrawable().load(uri)
                    .into(binding.customizeImageview)
                // A null uri throws here and is caught by the outer catch; picPath is used both to
                // decode the bitmap and as the fallback stored background.
                val picPath = UriPathResolver.getPath(requireContext(), uri!!)

                // This scope is not tied to the fragment's lifecycle, so the work continues after
                // the view goes away.
                CoroutineScope(Dispatchers.IO).launch {
                    // The image is decoded at the full display size; get() blocks, which is
                    // acceptable on the IO dispatcher. Any failure, including one from
                    // getDisplaySize, yields null.
                    val bitmap: Bitmap? = try {
                        Glide.with(this@DigitalBackgroundFragment)
                            .asBitmap()
                            .load(picPath)
                            .diskCacheStrategy(k_2.a)
                            .submit(
                                getDisplaySize(true),
                                getDisplaySize(false)
                            )
                            .get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // The canvas is backed by the bitmap itself, so drawing the bitmap onto it
                    // keeps the same pixels.
                    val canvas = bitmap?.let { Canvas(it) }

                    // Images are stored under the app's data directory in
                    // files/wallpaperBackground.
                    val dir =
                        File(
                            context?.applicationContext?.applicationInfo?.dataDir,
                            "/files/wallpaperBackground"
                        )
                    // mkdir creates only the last level; mkdirs is tried as well if the directory
                    // still does not exist.
                    if (!dir.exists()) {
                        dir.mkdir()
                    }
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }

                    val extDir = dir.toString()

                    // File names carry a timestamp at one-second resolution, so two saves within
                    // the same second write to the same file.
                    val dateFormat = SimpleDateFormat("yyMMddHHmmss")


                    // The doubled separator from "$extDir/" and "/Img" is collapsed by
                    // java.io.File, giving e.g. wallpaperBackground/Img followed by 12 digits and
                    // .jpg.
                    val imagePath = "$extDir/" + "/Img" + dateFormat.format(Date()) + ".jpg"


                    val imgFilePath = File(imagePath)
                    var savedPath: String
                    try {
                        // With a null bitmap an empty file is still created and savedPath is set,
                        // but the check on the main thread then falls back to picPath.
                        FileOutputStream(imgFilePath).use { out ->
                        if (bitmap != null && canvas != null) {
                            canvas.drawBitmap(bitmap, 0f, 0f, null)
                        }

                        // JPEG at quality 100; the bitmap's alpha channel is not kept in this
                        // format.
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)

                        out.flush()
                        out.close()
                        }
                        savedPath = imgFilePath.absolutePath
                    } catch (e: IOException) {
                        // Toasts must be shown on the main thread; an empty savedPath sends the
                        // code to the fallback branch.
                        withContext(Dispatchers.Main) {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.image_not_save),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        }
                        savedPath = ""
                    }
                    // View model and companion updates run on the main thread; both branches mark
                    // a picture as the background and differ only in using the saved copy or the
                    // original path.
                    withContext(Dispatchers.Main) {
                        if (savedPath != "" && bitmap != null) {

                            sharedDigitalClockViewModel.setBackgroundColorChanged(false)
                            sharedDigitalClockViewModel.setBackgroundPicChanged(true)
                            sharedDigitalClockViewModel.setBackgroundColor("")
                            sharedDigitalClockViewModel.setBackgroundPic(savedPath)
                            colorBackgroundChanged = false
                            backgroundPicChanged = true
                            backgroundColor = ""
                            backgroundPic = savedPath
                        } else {
                            sharedDigitalClockViewModel.setBackgroundColorChanged(false)
                            sharedDigitalClockViewModel.setBackgroundPicChanged(true)
                            sharedDigitalClockViewModel.setBackgroundColor("")
                            sharedDigitalClockViewModel.setBackgroundPic(picPath)
                            colorBackgroundChanged = false
                            backgroundPicChanged = true
                            backgroundColor = ""
                            backgroundPic = picPath
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * The Function Gives Screen size pre screen type
     * Type True will give you screen width
     * Type false will give you screen height
     */
    fun getDisplaySize(type: Boolean): Int {
        // Returns the full physical display size including system bars: true gives the width in
        // pixels, false the height. requireActivity throws IllegalStateException when detached.
        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getRealSize(size)
        return if (type) size.x else
            size.y
    }

    /**
     * Override On Activity Result for Getting
     * Image From Gallery and Wallpaper Settings After Applying
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles two request codes: 234 for the gallery image and 349 for the live wallpaper
        // picker.
        super.onActivityResult(requestCode, resultCode, data)


        // data!! throws NullPointerException if an OK result comes back without an intent.
        if (requestCode == 234 && resultCode == Activity.RESULT_OK) {
            if (data!!.data != null) {

                // code is passed empty because the image branch of changeBackground ignores it.
                changeBackground("", false, data.data)
            }
        }

        // On successful wallpaper setting, the current WallpaperSettings are persisted so the else
        // branch can restore them later.
        if (requestCode == 349 && resultCode == Activity.RESULT_OK) {
            Log.d("SetWallpaper", "onActivityResult: Yes")
            // The context is captured once so the coroutines below do not need the fragment to
            // still be attached.
            val context = requireContext()
            // Each preference write runs in its own coroutine, so their completion order is not
            // defined.
            CoroutineScope(Dispatchers.IO).launch{
                // ClockPattern 2 is the value the restore branch below checks to reload the
                // digital fields.
                PrefIntWriter(context, "ClockPattern", 2)
            }
            CoroutineScope(Dispatchers.IO).launch{
                // The saved design comes from CustomizeWallpaperFragment.clockDesign, not from
                // designId.
                PrefStringWriter(context, "clockDesignDigital", CustomizeWallpaperFragment.clockDesign)
            }
            CoroutineScope(Dispatchers.IO).launch{
                PrefStringWriter(context, "clockTypeDigital", "digital")
            }

            // Same preference file that the restore branch and the ClockPattern lookup read.
            val prefs = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
            val editor  = prefs.edit()
            // Gson writes clock as JSON without null fields; an IOException from writing is
            // rethrown as the unchecked JsonIOException.
            val builder = Gson()
            val sw = StringWriter()
            try {
                val writer = JsonWriter(sw)
                writer.serializeNulls = false
                builder.toJson(clock, ClockConfig::class.java, writer)
            } catch (e: IOException) {
                throw JsonIOException(e)
            }
            val clockDigital = sw.toString()
            editor.putString("clockDigital", clockDigital)
            // commit writes synchronously on the main thread; its boolean result is not checked.
            editor.commit()

            // Float values are stored as Long, dropping the fraction: a font size of 5.6 is saved
            // as 5 and an X of 123.7 as 123, and the restore converts them back to Float.
            CoroutineScope(Dispatchers.IO).launch {PrefLongWriter(context, "digitalFont", WallpaperSettings.digitalFontSize.toLong())}
            CoroutineScope(Dispatchers.IO).launch {PrefIntWriter(context, "digitalClockLeft", WallpaperSettings.digitalClockLeft)}
            CoroutineScope(Dispatchers.IO).launch {PrefIntWriter(context, "digitalClockRight", WallpaperSettings.digitalClockRight)}
            CoroutineScope(Dispatchers.IO).launch {PrefIntWriter(context, "digitalClockTop", WallpaperSettings.digitalClockTop)}
            CoroutineScope(Dispatchers.IO).launch {PrefIntWriter(context, "digitalClockBottom", WallpaperSettings.digitalClockBottom)}
            CoroutineScope(Dispatchers.IO).launch {PrefLongWriter(context, "digitalClockX", WallpaperSettings.digitalClockX.toLong())}
            CoroutineScope(Dispatchers.IO).launch {PrefLongWriter(context, "digitalClockY", WallpaperSettings.digitalClockY.toLong())}
            CoroutineScope(Dispatchers.IO).launch {PrefIntWriter(context, "digitalClockWidth", WallpaperSettings.digitalClockWidth)}
            CoroutineScope(Dispatchers.IO).launch {PrefIntWriter(context, "digitalClockHeight", WallpaperSettings.digitalClockHeight)}
            CoroutineScope(Dispatchers.IO).launch {PrefIntWriter(context, "digitalClockColor", WallpaperSettings.digitalClockColor)}
            CoroutineScope(Dispatchers.IO).launch {PrefIntWriter(context, "digitalClockDateColor", WallpaperSettings.digitalClockDateColor)}
            CoroutineScope(Dispatchers.IO).launch {PrefStringWriter(context, "digitalFontStyle", WallpaperSettings.digitalFontStyle)}

            // Shown on the main thread right after the coroutines are started, before their writes
            // are confirmed.
            Toast.makeText(requireContext(), "Set wallpaper successfully", Toast.LENGTH_SHORT).show()
        } else {
            // The default 0 matches neither branch, so nothing is restored until a pattern has
            // been saved.
            val clockPattern = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("ClockPattern", 0)

            // Reloads the digital fields saved in the success branch; missing keys fall back to 0
            // or an empty string.
            if (clockPattern == 2) {
                val prefs = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                WallpaperSettings.isPreview = false
                WallpaperSettings.clockDesign = prefs.getString("clockDesignDigital", "").toString()
                WallpaperSettings.clockType = prefs.getString("clockTypeDigital", "").toString()
                WallpaperSettings.clock= ClockConfigLoader().load(requireContext(), "clockDigital")
                WallpaperSettings.digitalFontSize = prefs.getLong("digitalFont", 0L).toFloat()
                WallpaperSettings.digitalClockLeft = prefs.getInt("digitalClockLeft", 0)
                WallpaperSettings.digitalClockRight = prefs.getInt("digitalClockRight", 0)
                WallpaperSettings.digitalClockTop = prefs.getInt("digitalClockTop", 0)
                WallpaperSettings.digitalClockBottom = prefs.getInt("digitalClockBottom", 0)
                WallpaperSettings.digitalClockX = prefs.getLong("digitalClockX", 0).toFloat()
                val savedY = prefs.getLong("digitalClockY", 0).toFloat()
                // The stored Y is shifted down by the status bar height
                val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
                // getIdentifier returns 0 when the resource is missing, so no offset is added
                // then; e.g. a saved 500 with a 63 px status bar gives 563.
                WallpaperSettings.digitalClockY = savedY + (if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else 0)
                WallpaperSettings.digitalClockWidth = prefs.getInt("digitalClockWidth", 0)
                WallpaperSettings.digitalClockHeight = prefs.getInt("digitalClockHeight", 0)
                WallpaperSettings.digitalClockColor = prefs.getInt("digitalClockColor", 0)
                WallpaperSettings.digitalClockDateColor = prefs.getInt("digitalClockDateColor", 0)
                WallpaperSettings.digitalFontStyle = prefs.getString("digitalFontStyle", "").toString()
            } else if (clockPattern == 1) {
                val prefs = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                WallpaperSettings.isPreview = false
                WallpaperSettings.clockDesign = prefs.getString("clockDesign", "").toString()
                WallpaperSettings.clockType = prefs.getString("clockType", "").toString()
                WallpaperSettings.clock= ClockConfigLoader().load(requireContext(), "clock")
                WallpaperSettings.clockLeft = prefs.getInt("clockLeft", 0)
                WallpaperSettings.clockRight = prefs.getInt("clockRight", 0)
                WallpaperSettings.clockTop = prefs.getInt("clockTop", 0)
                WallpaperSettings.clockBottom = prefs.getInt("clockBottom", 0)
                WallpaperSettings.clockWidth = prefs.getInt("clockWidth", 0)
                WallpaperSettings.clockHeight = prefs.getInt("clockHeight", 0)
                // These positions are read as Long and assigned without conversion.
                WallpaperSettings.clockX = prefs.getLong("clockX", 0)
                WallpaperSettings.clockY = prefs.getLong("clockY", 0)
            }
        }
    }

    /**
     * Static background state shared by every instance of this fragment; it persists across
     * fragment recreation for the life of the process.
     */
    companion object {
        /**
         * changeBackground sets exactly one of the two flags; applyWallpaperSettings saves them
         * under the keys backgroundcolorChange and backgroundpicChange.
         */
        var colorBackgroundChanged = false
        /**
         * A "#" hex colour string when a colour is chosen, otherwise empty.
         */
        var backgroundColor = ""
        var backgroundPicChanged = false
        /**
         * Path of the saved copy or of the original image when a picture is chosen, otherwise
         * empty.
         */
        var backgroundPic = ""
    }
}
