/*
 * Binds the four fixed onboarding slides of a how-to guide in a RecyclerView, each built from the
 * how_to_use_aod layout wrapped in a HowToUseBinding. onCreateViewHolder inflates the layout once
 * per holder. onBindViewHolder loads the slide's image and text, then uses the adapter position to
 * pick which secondary image and Lottie view are shown and which entry animation plays. Holders
 * are recycled, so each position branch sets the visibility of every image and Lottie view again.
 * The displayMode string decides whether the title and description go to the tv1AOD/tv2AOD pair or
 * to the wallpaper pair.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.HowToUseBinding
import app.model.OnboardingSlide
import com.airbnb.lottie.LottieAnimationView
import com.talnoren.analogclock.digitalclock.R

class HowToUseAdapter(context: FragmentActivity) :
    RecyclerView.Adapter<HowToUseAdapter.HowToUseViewHolder>() {

    /**
     * Kept as a plain Context for loading view animations and reading the resource configuration
     * during binding.
     */
    private val context: Context = context

    /**
     * Compared against the literal "AOD" in onBindViewHolder to choose between the paired AOD and
     * wallpaper views, for both images and text.
     */
    private val displayMode: String = "AOD"

    /**
     * Slides in display order: the adapter position indexes this list directly, and the position
     * switch expects slides 0 to 3. Callers fill the list and notify the adapter themselves, since
     * nothing here does.
     */
    val items = ArrayList<OnboardingSlide>()


    inner class HowToUseViewHolder(val binding: HowToUseBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HowToUseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.how_to_use_aod, parent, false)

        // Throws when the inflated layout lacks a required view
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // The arguments are positional, so their order must match HowToUseBinding's constructor.
        // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val binding = HowToUseBinding(
            view as ConstraintLayout,
            findRequired(R.id.img),
            findRequired(R.id.img2crd),
            findRequired(R.id.img2crdAod),
            findRequired(R.id.img2crdnew),
            findRequired(R.id.img3crd),
            findRequired(R.id.img4rd),
            findRequired(R.id.lottie1),
            findRequired(R.id.lottie2),
            findRequired(R.id.lottie2AOD),
            findRequired(R.id.lottiefor3Slideboth),
            findRequired(R.id.tv1AOD),
            findRequired(R.id.tv1Wallpaper),
            findRequired(R.id.tv2AOD),
            findRequired(R.id.tv2Waklpaer)
        )

        return HowToUseViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: HowToUseViewHolder, position: Int) {
        val item = items[position]

        val binding = holder.binding

        val img = binding.img
        img.setImageResource(item.image)

        val img2crd: ImageView = binding.img2crd
        val img2crdAod: ImageView = binding.img2crdAod
        val img2crdnew: ImageView = binding.img2crdnew
        val img3crd: ImageView = binding.img3crd
        val img4rd: ImageView = binding.img4rd

        val lottie1: LottieAnimationView = binding.lottie1
        // Resetting progress before playing makes a recycled holder start from the first frame,
        // and a repeatCount of -1 keeps the animation looping indefinitely.
        lottie1.setProgress(0f)
        lottie1.playAnimation()
        lottie1.repeatCount = -1

        val lottie2: LottieAnimationView = binding.lottie2
        val lottie2AOD: LottieAnimationView = binding.lottie2AOD
        val lottiefor3Slideboth: LottieAnimationView = binding.lottiefor3Slideboth

        val tv1AOD: TextView = binding.tv1AOD
        val tv1Wallpaper: TextView = binding.tv1Wallpaper

        val tv2AOD: TextView = binding.tv2AOD
        val tv2Waklpaer: TextView = binding.tv2Waklpaer

        val secondImage = item.secondaryImage

        // Slides map to branches by index: 0 and 1 animate the secondary image with animupward and
        // animupward2, 2 shows the static third image with lottiefor3Slideboth, and 3 plays anim3
        // on img4rd. A position above 3 matches no branch, so the views keep the visibility the
        // recycled holder last had.
        when (position) {
            0 -> {
                // The same displayMode test picks which of the two secondary image views gets the
                // picture and the entry animation, and the other one is hidden.
                if (displayMode == "AOD") {
                    img2crdAod.setImageResource(secondImage)
                    img2crd.visibility = View.GONE
                    img2crdAod.visibility = View.VISIBLE
                    val anim = AnimationUtils.loadAnimation(context, R.anim.animupward)
                    img2crdAod.startAnimation(anim)
                } else {
                    img2crd.setImageResource(secondImage)
                    img2crd.visibility = View.VISIBLE
                    img2crdAod.visibility = View.GONE
                    val anim = AnimationUtils.loadAnimation(context, R.anim.animupward)
                    img2crd.startAnimation(anim)
                }

                // A separate animupward instance for the Lottie view chosen below.
                val anim = AnimationUtils.loadAnimation(context, R.anim.animupward)

                img3crd.visibility = View.GONE
                img4rd.visibility = View.GONE
                img2crdnew.visibility = View.GONE

                if (displayMode == "AOD") {
                    lottie1.visibility = View.GONE
                    lottie2.visibility = View.GONE
                    lottie2AOD.visibility = View.VISIBLE
                    lottiefor3Slideboth.visibility = View.GONE
                    lottie2AOD.startAnimation(anim)
                } else {
                    lottie1.visibility = View.VISIBLE
                    lottie2.visibility = View.GONE
                    lottie2AOD.visibility = View.GONE
                    lottie1.startAnimation(anim)
                    lottiefor3Slideboth.visibility = View.GONE
                }

            }

            1 -> {
                img2crdnew.setImageResource(secondImage)
                val anim = AnimationUtils.loadAnimation(context, R.anim.animupward2)
                img2crdnew.startAnimation(anim)

                // Detect current layout direction
                val config = context.resources.configuration
                // Any direction other than LTR counts as right-to-left, so the lottieanim_rtl
                // variant is used, for example under a Hebrew locale.
                val isRtl = (config.layoutDirection != View.LAYOUT_DIRECTION_LTR)

                // Load lottie animation based on direction
                val lottieAnim = if (isRtl) {
                    AnimationUtils.loadAnimation(context, R.anim.lottieanim_rtl)
                } else {
                    AnimationUtils.loadAnimation(context, R.anim.lottieanim)
                }

                // Runs a view animation on top of the looping Lottie playback started above.
                lottie1.startAnimation(lottieAnim)

                img2crdnew.visibility = View.VISIBLE
                img3crd.visibility = View.GONE
                img4rd.visibility = View.GONE
                img2crd.visibility = View.GONE

                lottie1.visibility = View.VISIBLE
                lottie2.visibility = View.GONE
                img2crdAod.visibility = View.GONE
                lottie2AOD.visibility = View.GONE
                lottiefor3Slideboth.visibility = View.GONE

            }

            2 -> {
                img3crd.visibility = View.VISIBLE
                img3crd.setImageResource(secondImage)

                img2crd.visibility = View.GONE
                img2crdnew.visibility = View.GONE
                img4rd.visibility = View.GONE
                img2crdAod.visibility = View.GONE

                val config = context.resources.configuration

                lottie2AOD.visibility = View.GONE
                lottie1.visibility = View.GONE
                lottie2.visibility = View.GONE
                lottiefor3Slideboth.visibility = View.VISIBLE

            }

            3 -> {
                img4rd.visibility = View.VISIBLE
                img2crd.visibility = View.GONE
                img3crd.visibility = View.GONE
                img2crdnew.visibility = View.GONE
                lottie1.visibility = View.GONE

                val anim = AnimationUtils.loadAnimation(context, R.anim.anim3)
                img4rd.startAnimation(anim)

                img2crdAod.visibility = View.GONE
                lottie2AOD.visibility = View.GONE
                lottie1.visibility = View.GONE
                lottie2.visibility = View.GONE
                lottiefor3Slideboth.visibility = View.GONE
            }
        }

        // Text visibility
        if (displayMode == "AOD") {
            tv1AOD.text = item.title
            tv2AOD.text = item.description

            tv1Wallpaper.visibility = View.GONE
            tv2Waklpaer.visibility = View.GONE
        } else {
            tv1Wallpaper.text = item.title
            tv2Waklpaer.text = item.description

            tv1AOD.visibility = View.GONE
            tv2AOD.visibility = View.GONE
        }

    }


}
