/*
 * Holds an onboarding screen's root, page indicator, action button, title and ViewPager2, each set
 * once by the constructor. Nothing here inflates views or connects the pager to the indicator.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class OnboardingBinding {
       @NonNull
    public final ConstraintLayout root;
@NonNull
    public final DotsIndicator dotsIndicator;
@NonNull
    public final Button actionButton;
@NonNull
    public final TextView titleText;
@NonNull
    public final ViewPager2 viewPager;

    public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull DotsIndicator dotsIndicator, @NonNull Button actionButton, @NonNull TextView titleText, @NonNull ViewPager2 viewPager) {
        this.root = rootView;
        this.dotsIndicator = dotsIndicator;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
