/*
 * Dispatches clicks for several customisation screens through one listener, picking the branch by
 * type and casting owner and position to the objects that branch expects. Type 0 filters the
 * gallery fragment's image paths to one folder and switches its view from folders to images. Types
 * 1, 2 and 4 set a fixed date colour on the analog, digital or emoji clock and mark the matching
 * swatch from a dialog binding as selected. Types 3, 5 and any other value hide a bottom sheet,
 * then ask a customisation fragment to show its own sheet or options. A type paired with the wrong
 * objects fails at the cast.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment;

import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EditorPanelBinding;
import app.binding.EmojiDateTimeDialogBinding;
import models.FolderInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 5 have their own cases and every other value falls to the picture
     * clock branch.
     */
    public final int type;
    /**
     * Holds the adapter or fragment for types 0, 1, 2 and 4, and the bottom sheet behaviour for
     * the rest.
     */
    public final Object owner;
    /**
     * Second payload: the folder info for type 0, a dialog binding for types 1, 2 and 4, and the
     * fragment for the sheet types.
     */
    public final Object position;

    /**
     * Keeps the three arguments unchanged; which combination is valid depends only on type and is
     * checked at click time by the casts.
     */
    public SwitchClickListener(int type, Object owner, Object position) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object position = this.position;
        Object owner = this.owner;
        // Every case returns right after its work, so no branch falls through to the next.
        switch (type) {
            case 0:
                GalleryFolderAdapter galleryFolderAdapter = (GalleryFolderAdapter) owner;
                FolderInfo folderInfo = (FolderInfo) position;
                Intrinsics.checkNotNullParameter(galleryFolderAdapter, "this$0");
                // The folder's name is the only match key, so images from two folders sharing a
                // name end up in one list.
                String folderName = folderInfo.getName();
                GalleryImagesFragment galleryImagesFragment = galleryFolderAdapter.getFragment();
                galleryImagesFragment.getClass();
                Intrinsics.checkNotNullParameter(folderName, "folder");
                // The fragment supplies every image path it has gathered; the loop below reads
                // each as a String and throws on a null entry.
                java.util.List allImagePaths = galleryImagesFragment.getAllImagePaths();
                // Keeps, in their original order, only the paths whose parent folder has the
                // folder name. An empty result still switches to the image view, with an empty
                // list.
                ArrayList filteredImages = new ArrayList();
                // For folder Camera, /a/Camera/x.jpg is kept while /a/Camera2/y.jpg and a bare
                // x.jpg, whose parent is null, are dropped.
                for (Object path : allImagePaths) {
                    String it = (String) path;
                    Intrinsics.checkNotNull(it);
                    java.io.File parentDir = new java.io.File(it).getParentFile();
                    if (parentDir != null && folderName.equals(parentDir.getName())) {
                        filteredImages.add(path);
                    }
                }
                GalleryAdapter galleryAdapter2 = galleryImagesFragment.galleryImagesAdapter;
                // The fragment's adapter is set up elsewhere; before then the click throws rather
                // than filtering.
                if (galleryAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("galleryImagesAdapter");
                    throw null;
                }
                GalleryAdapter galleryAdapter = galleryAdapter2;
                galleryAdapter.replaceItems(filteredImages);
                // The image grid takes the folder list's
                // place and the back button is shown.
                galleryImagesFragment.getBinding().listView.setVisibility(View.VISIBLE);
                galleryImagesFragment.getBinding().footerList.setVisibility(View.GONE);
                // The header shows the folder name, and the badge is turned to 360 degrees, which
                // looks the same as no rotation.
                galleryImagesFragment.getBinding().headerText.setText(folderName);
                galleryImagesFragment.getBinding().badgeImage.setRotation(360.0f);
                galleryImagesFragment.getBinding().iconImage.setVisibility(View.VISIBLE);
                return;
            case 1:
                AnalogCustomizationFragment analogCustomizationFragment = (AnalogCustomizationFragment) owner;
                EditorPanelBinding editorPanelBinding = (EditorPanelBinding) position;
                Intrinsics.checkNotNullParameter(analogCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(editorPanelBinding, "$bindingDialogDatetime");
                AnalogCustomizationFragment analogCustomizationFragment2 = analogCustomizationFragment;
                // Sets the fixed date colour on the analog clock view, then marks the binding's
                // swatch through the fragment's own selection method.
                analogCustomizationFragment2.getBinding().myclockView.setDateColor(Color.parseColor("#0085FF"));
                ImageFilterView imageFilterView = editorPanelBinding.blue;
                Intrinsics.checkNotNullExpressionValue(imageFilterView, "bindingDialogDatetime.blue");
                analogCustomizationFragment.selectColorView(imageFilterView);
                return;
            case 2:
                DigitalClockCustomizationFragment digitalClockCustomizationFragment = (DigitalClockCustomizationFragment) owner;
                DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding = (DialogDigitalDatetimeCustomizationBinding) position;
                String defaultText = DigitalClockCustomizationFragment.defaultText;
                Intrinsics.checkNotNullParameter(digitalClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogDigitalDatetimeCustomizationBinding, "$bindingDialogDatetime");
                // Reads the fragment's currently selected digital clock; if none has been chosen
                // yet the click throws instead of recolouring.
                DigitalClockCustomView digitalClockCustomView = digitalClockCustomizationFragment.selectedDigitalClock;
                if (digitalClockCustomView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                    throw null;
                }
                DigitalClockCustomView digitalClockCustomView2 = digitalClockCustomView;
                // The colour is applied to that one clock only, then the swatch held in the
                // binding's redButton field is marked selected.
                digitalClockCustomView2.setMyDateColor(Color.parseColor("#DE3730"));
                ImageFilterView imageFilterView2 = dialogDigitalDatetimeCustomizationBinding.redButton;
                Intrinsics.checkNotNullExpressionValue(imageFilterView2, "bindingDialogDatetime.red");
                digitalClockCustomizationFragment.selectColorView(imageFilterView2);
                return;
            case 3:
                // Types 3, 5 and the default: owner is the sheet behaviour and position is the
                // fragment. setState(STATE_HIDDEN) is called on the existing behaviour before the fragment's own
                // sheet method runs.
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) owner;
                DigitalClockCustomizationFragment digitalClockCustomizationFragment2 = (DigitalClockCustomizationFragment) position;
                Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$bottomSheet");
                Intrinsics.checkNotNullParameter(digitalClockCustomizationFragment2, "this$0");
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                digitalClockCustomizationFragment2.showBottomSheet();
                return;
            case 4:
                EmojiClockCustomizationFragment emojiClockCustomizationFragment = (EmojiClockCustomizationFragment) owner;
                EmojiDateTimeDialogBinding emojiDateTimeDialogBinding = (EmojiDateTimeDialogBinding) position;
                float scaleX = EmojiClockCustomizationFragment.scaleX;
                Intrinsics.checkNotNullParameter(emojiClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(emojiDateTimeDialogBinding, "$bindingDialogDatetime");
                EmojiClockCustomizationFragment emojiClockCustomizationFragment2 = emojiClockCustomizationFragment;
                // Same pattern for the emoji clock: its date colour changes, then selectDateColor
                // marks the binding's greenOption swatch.
                emojiClockCustomizationFragment2.getBinding().emojiClock.setDateColor(Color.parseColor("#2EA464"));
                ImageFilterView imageFilterView3 = emojiDateTimeDialogBinding.greenOption;
                Intrinsics.checkNotNullExpressionValue(imageFilterView3, "bindingDialogDatetime.green");
                emojiClockCustomizationFragment.selectDateColor(imageFilterView3);
                return;
            case 5:
                BottomSheetBehavior bottomSheetBehavior2 = (BottomSheetBehavior) owner;
                EmojiClockCustomizationFragment emojiClockCustomizationFragment3 = (EmojiClockCustomizationFragment) position;
                Intrinsics.checkNotNullParameter(bottomSheetBehavior2, "$bottomSheet");
                Intrinsics.checkNotNullParameter(emojiClockCustomizationFragment3, "this$0");
                bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
                // For the emoji screen the follow-up sheet is the preview sheet.
                emojiClockCustomizationFragment3.showPreviewSheet();
                return;
            default:
                // Any type other than 0 to 5 lands here, so a new type needs its own case or it
                // will be cast to the picture clock pair.
                BottomSheetBehavior bottomSheetBehavior3 = (BottomSheetBehavior) owner;
                PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment = (PictureClockSingleCustomizationFragment) position;
                Intrinsics.checkNotNullParameter(bottomSheetBehavior3, "$bottomSheet");
                Intrinsics.checkNotNullParameter(pictureClockSingleCustomizationFragment, "this$0");
                bottomSheetBehavior3.setState(BottomSheetBehavior.STATE_HIDDEN);
                // After the sheet is hidden, the picture clock fragment opens its image options.
                pictureClockSingleCustomizationFragment.showImageOptions();
                return;
        }
    }
}
