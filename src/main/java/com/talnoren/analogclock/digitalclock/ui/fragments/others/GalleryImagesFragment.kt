/*
 * Lists device images from MediaStore in a three-column grid and groups them into per-folder
 * entries for a second list. Paths accumulate in the shared allImagePaths list, newest first.
 * loadFolders then builds folderList from that list, so it must run after loadAllImagePaths, and
 * the two setup methods copy the lists into new adapters. Each resume requests the images
 * permission, and a grant reruns the whole load-and-bind sequence through the launcher callback,
 * in the same order as refreshGallery. On API level 34 without full image access, a marker string
 * is put at the head of the path list.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.others

import app.listeners.GalleryAdapter
import app.listeners.GalleryFolderAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.SwitchClickListener
import app.clock.customize.ClickActionListener
import app.clock.customize.CustomizationClickListener
import app.dialogs.HiltGalleryImagesFragment
import java.io.File
import models.FolderInfo
import app.binding.MainContentBinding

class GalleryImagesFragment : HiltGalleryImagesFragment() {
    /**
     * Member Data
     */
    var photoUri: Uri? = null
    /**
     * Absolute paths from the DATA column, newest first, with no duplicates; index 0 may hold the
     * READ_ALL_MEDIA_BUTTON marker instead of a path.
     */
    val allImagePaths = mutableListOf<String>()
    /**
     * Rebuilt by loadFolders from allImagePaths and copied into the folder adapter by
     * setupSubfolderAdapter.
     */
    val folderList = mutableListOf<FolderInfo>()
    /**
     * UI Customization Data
     */
    lateinit var binding: MainContentBinding
    lateinit var galleryImagesAdapter: GalleryAdapter
    lateinit var subfolderAdapter: GalleryFolderAdapter
    lateinit var gridLayout: GridLayoutManager
    /**
     * Initializers
     */
    val permissionLauncher4 = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // The launcher is created in a property initializer so it is registered before the
        // fragment starts, as the activity result API requires. A grant reloads the screen, while
        // a denial, or a missing activity, leaves it unchanged.
        if (it) {
            val currentActivity = activity ?: return@registerForActivityResult
            loadAllImagePaths(currentActivity)
            setupGalleryAdapter()
            addReadAllMediaButton()
            loadFolders()
            setupSubfolderAdapter()
        }
    }
    /**
     * Helper Functions
     */
    fun addReadAllMediaButton() {
        // The marker is added only on API level 34; every other version returns at once.
        if (Build.VERSION.SDK_INT != 34) {
            return
        }

        // With full READ_MEDIA_IMAGES access no marker is added.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
            return
        }


        // An empty list gets no marker, and the index 0 check stops repeated grants or refreshes
        // from inserting a second one.
        if (allImagePaths.isEmpty() || allImagePaths[0].startsWith("READ_ALL_MEDIA_BUTTON")) {
            return
        }

        // File("READ_ALL_MEDIA_BUTTON").parent is null, so loadFolders never counts the marker
        // toward a folder.
        allImagePaths.add(index = 0, element = "READ_ALL_MEDIA_BUTTON")
    }

    @SuppressLint("Range")
    fun loadFolders() {
        // Parent directories in first-seen order; rows come newest first, so the folder with the
        // latest image leads.
        val uniqueSubfolders = mutableListOf<String>()
        val contentResolver = requireContext().contentResolver
        val collection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media.DATA
        )

        // Only image MIME types other than image/gif and image/giff are read here, unlike
        // loadAllImagePaths, so a folder holding only such GIFs gets no entry.
        val cursor = contentResolver.query(
            collection,
            projection,
            "${MediaStore.Images.Media.MIME_TYPE} LIKE 'image/%' "+
                    " AND ${MediaStore.Images.Media.MIME_TYPE} != 'image/gif' "+
                    " AND ${MediaStore.Images.Media.MIME_TYPE} != 'image/giff' ",
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )
        // A null cursor or an empty result leaves uniqueSubfolders empty, and folderList then just
        // ends up cleared.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val path =
                    cursor.getString(cursor.getColumnIndex(projection[0]))
                val imageFile = File(path)

                // /DCIM/Camera/a.jpg and /DCIM/Camera/b.jpg add /DCIM/Camera only once.
                if (!uniqueSubfolders.contains(imageFile.parent)) {
                    uniqueSubfolders.add(imageFile.parent)

                }
            } while (cursor.moveToNext())
        }
        cursor?.close()

        // Clear existing folder list to avoid duplicates
        folderList.clear()

        uniqueSubfolders.forEachIndexed { index, subfolder ->
            val imagesInSubfolder = mutableListOf<String>()
            // Matching is by parent directory, so a path counts only toward its own folder.
            allImagePaths.forEach { imagePath ->
                if (File(imagePath).parent == subfolder) {
                    imagesInSubfolder.add(imagePath)
                }
            }

            // Folders with no matching path in allImagePaths are skipped.
            if (imagesInSubfolder.isNotEmpty()) {
                var folderName= subfolder
                // Keeps only the last segment as the display name, so
                // /storage/emulated/0/DCIM/Camera becomes Camera; a value with no slash is kept
                // whole.
                val lastIndexOf =folderName.lastIndexOf("/")
                if (lastIndexOf != -1) {
                    folderName = folderName.substring(lastIndexOf + 1, folderName.length)
                }

                // path is the first match, which is the folder's newest image because
                // allImagePaths is ordered by DATE_ADDED descending; count is the number of paths
                // directly inside it.
                folderList.add(
                    FolderInfo(
                        name = folderName,
                        path = imagesInSubfolder[0].toString(),
                        count = imagesInSubfolder.size
                    )
                )
            }
        }
    }

    /**
     * The list is never cleared here, so repeated calls append only paths not already present.
     */
    fun loadAllImagePaths(activity: FragmentActivity) {
        val collection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )

        val cursor = activity.contentResolver.query(
            collection,
            projection,
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )
        if (cursor != null) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is not in the
            // result.
            val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

            // Starting before the first row, moveToNext visits every row and returns false at once
            // on an empty cursor.
            while (cursor.moveToNext()) {
                val path = cursor.getString(pathColumn)
                if (!allImagePaths.contains(path)) {
                    allImagePaths.add(path)
                }
            }
            cursor.close()
        }
    }

    fun setupGalleryAdapter() {
        // Each call builds a new layout manager and adapter, replacing whatever the list view
        // held.
        gridLayout = GridLayoutManager(context, 3)
        galleryImagesAdapter = GalleryAdapter(requireContext(), this)

        binding.listView.apply {
            adapter = galleryImagesAdapter
            layoutManager = gridLayout
        }

        galleryImagesAdapter.replaceItems(allImagePaths)
        // A selection only records the image as a file URI in photoUri.
        galleryImagesAdapter.listener = object : GalleryAdapter.OnImageSelectedListener {
            override fun onImageSelected(imagePath: String) {
                val file = File(imagePath)
                photoUri = file.toUri()
            }
        }
    }

    fun setupSubfolderAdapter() {
        // A new folder adapter is made on each call and refilled from folderList, so loadFolders
        // must run first for it to be current.
        subfolderAdapter = GalleryFolderAdapter(requireContext(),this)
        binding.footerList.apply {
            adapter = subfolderAdapter
        }

        subfolderAdapter.folders.apply {
            clear()
            addAll(folderList)
        }
        // A full refresh is needed because the list was changed in place.
        subfolderAdapter.notifyDataSetChanged()
    }

    fun updateEmptyView() {
        // footerLayout is visible only while allImagePaths is empty.
        if (allImagePaths.isEmpty()) {
            binding.footerLayout.visibility = View.VISIBLE
        } else {
            binding.footerLayout.visibility = View.GONE
        }
    }

    /**
     * Asks again for the images permission; on Android 14 the system picker then lets the user
     * select more photos, and a grant reloads the lists.
     */
    fun openImagePicker() {
        requestPermission()
    }

    /**
     * Reloads the image paths, the grid and the folder list.
     */
    fun refreshGallery() {
        // Without an attached activity nothing is reloaded; paths load before folders because
        // loadFolders reads them.
        val currentActivity = activity ?: return
        loadAllImagePaths(currentActivity)
        setupGalleryAdapter()
        addReadAllMediaButton()
        loadFolders()
        setupSubfolderAdapter()
    }

    fun requestPermission() {
        // API level 33 and above request READ_MEDIA_IMAGES and older versions request
        // READ_EXTERNAL_STORAGE; the result goes to the launcher callback.
        if (Build.VERSION.SDK_INT >= 34) {
            permissionLauncher4.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else if (Build.VERSION.SDK_INT >= 33) {
            permissionLauncher4.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissionLauncher4.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * UI Facing Functions
     */
    @RequiresApi(33)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("gallery_screen")
        logEvent("gallery_screen_oncreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must already be assigned here, or reading the lateinit property throws.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The result is true when the permission is already held, so every resume with access
        // reloads the lists through the launcher callback.
        requestPermission()
    }

    @RequiresApi(33)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentActivity = activity
        if (currentActivity != null) {
            Log.i("gallery", "onViewCreated:0")
            val sdkVersion = Build.VERSION.SDK_INT
            Log.i("gallery", "onViewCreated:$sdkVersion")
            // On 34 and above the grid is filled at once from whatever access exists, and
            // contentLayout is shown only while full READ_MEDIA_IMAGES access is missing.
            if (sdkVersion >= 34) {
                Log.i("gallery", "onViewCreated:2 ")
                loadAllImagePaths(requireActivity())
                setupGalleryAdapter()
                addReadAllMediaButton()
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    binding.contentLayout.visibility = View.VISIBLE
                } else {
                    binding.contentLayout.visibility = View.GONE
                }

                updateEmptyView()
            } else {
                // Older versions only load paths here and hide both layouts; the grid is bound
                // below.
                loadAllImagePaths(currentActivity)
                Log.i("gallery", "onViewCreated:1")
                binding.contentLayout.visibility = View.GONE
                binding.footerLayout.visibility = View.GONE
            }
        }

        // This runs on every branch and replaces any adapter set above with a new one built from
        // the current allImagePaths.
        setupGalleryAdapter()
        with(binding) {
            subtitleText.setOnClickListener(ClickActionListener(this@GalleryImagesFragment, 7))
            iconImage.setOnClickListener(CustomizationClickListener(this@GalleryImagesFragment, 5))
            captionText.setOnClickListener(ClickDispatcher(this@GalleryImagesFragment, 4))
            listLayout.setOnClickListener(SwitchClickListener(this@GalleryImagesFragment, 4))
        }

        // Folders are built last so they reflect the paths loaded above.
        loadFolders()
        setupSubfolderAdapter()
    }

    companion object {
        /**
         * Constants
         */
        const val DEFAULT_VALUE = 0
    }
}
