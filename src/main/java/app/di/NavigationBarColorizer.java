/*
 * Destination listener that sets the window's navigation bar color each time navigation moves. The
 * splash and premium destinations get a fixed color int, and every other destination gets the
 * color parsed from a hex string.
 */
package app.di;

import android.graphics.Color;
import android.view.Window;

import com.talnoren.analogclock.digitalclock.R;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationBarColorizer implements NavController.OnDestinationChangedListener {
    public final Window window;

    public NavigationBarColorizer(Window window) {
        this.window = window;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, android.os.Bundle arguments) {
        Window window = this.window;
        // These checks throw before any color change if the window or a listener argument is null.
        Intrinsics.checkNotNullParameter(window, "$window");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        int id = destination.getId();
        if (id == R.id.splashFragment || id == R.id.premiumFragment) {
            window.setNavigationBarColor(-16777216);
        } else {
            // parseColor runs on every change that is not splash or premium; it throws on a string
            // it cannot parse.
            window.setNavigationBarColor(Color.parseColor("#000000"));
        }
    }
}
