/*
 * Holds one onboarding slide's root and its fourteen child views in final fields that only the
 * constructor sets. There is no inflate or bind, so every view must be looked up before
 * construction.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for how_to_use_aod, one onboarding slide: its images, animations and the AOD and
 * wallpaper text pairs. The adapter finds the views and passes them in this order.
 */
public final class HowToUseBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView img;
    @NonNull public final ImageView img2crd;
    @NonNull public final ImageView img2crdAod;
    @NonNull public final ImageView img2crdnew;
    @NonNull public final ImageView img3crd;
    @NonNull public final ImageView img4rd;
    /**
     * The four Lottie animation views; the binding only holds them and starts no playback.
     */
    @NonNull public final LottieAnimationView lottie1;
    @NonNull public final LottieAnimationView lottie2;
    @NonNull public final LottieAnimationView lottie2AOD;
    @NonNull public final LottieAnimationView lottiefor3Slideboth;
    @NonNull public final TextView tv1AOD;
    @NonNull public final TextView tv1Wallpaper;
    @NonNull public final TextView tv2AOD;
    @NonNull public final TextView tv2Waklpaer;

    /**
     * Parameters bind by position. The six ImageView, four LottieAnimationView and four TextView
     * arguments are each interchangeable to the compiler. A swapped pair therefore builds and
     * shows the wrong image, animation or text on the slide.
     */
    public HowToUseBinding(@NonNull ConstraintLayout root, @NonNull ImageView img, @NonNull ImageView img2crd,
                           @NonNull ImageView img2crdAod, @NonNull ImageView img2crdnew, @NonNull ImageView img3crd,
                           @NonNull ImageView img4rd, @NonNull LottieAnimationView lottie1, @NonNull LottieAnimationView lottie2,
                           @NonNull LottieAnimationView lottie2AOD, @NonNull LottieAnimationView lottiefor3Slideboth,
                           @NonNull TextView tv1AOD, @NonNull TextView tv1Wallpaper, @NonNull TextView tv2AOD,
                           @NonNull TextView tv2Waklpaer) {
        this.root = root;
        this.img = img;
        this.img2crd = img2crd;
        this.img2crdAod = img2crdAod;
        this.img2crdnew = img2crdnew;
        this.img3crd = img3crd;
        this.img4rd = img4rd;
        this.lottie1 = lottie1;
        this.lottie2 = lottie2;
        this.lottie2AOD = lottie2AOD;
        this.lottiefor3Slideboth = lottiefor3Slideboth;
        this.tv1AOD = tv1AOD;
        this.tv1Wallpaper = tv1Wallpaper;
        this.tv2AOD = tv2AOD;
        this.tv2Waklpaer = tv2Waklpaer;
    }
}
