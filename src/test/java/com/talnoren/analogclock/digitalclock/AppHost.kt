package com.talnoren.analogclock.digitalclock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's start (README): Robolectric creates MyApplication from the manifest, launches MainActivity,
 * goes to the screen that -Dscreen names (a nav destination id, "home" by default) and prints what it shows.
 * Host code only: surefire leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun start() {
        @Suppress("UNCHECKED_CAST")
        val main = Class.forName("$PACKAGE.ui.activities.MainActivity") as Class<Activity>
        Host.startProviders()
        val activity = Robolectric.buildActivity(main).setup().get() as FragmentActivity
        // The splash goes on from a background coroutine: a navigation before it has left would be dropped.
        Host.settle(120) { Host.nav(activity).currentDestination?.id != R.id.splashFragment }
        settle()
        val screen = System.getProperty("screen").orEmpty()
        if (screen.isNotEmpty() && screen != "home") {
            val id = activity.resources.getIdentifier(screen, "id", activity.packageName)
            require(id != 0) { "no screen named $screen" }
            Navigation.findNavController(activity, activity.resources.getIdentifier("nav_host_fragment", "id", activity.packageName))
                .navigate(id)
            settle()
        }
        println("== ${activity.javaClass.simpleName}: $screen ==")
        dump(activity.window.decorView, 0)
    }

    private fun settle() {
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    private fun dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        if (id != null || text.isNotEmpty()) println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    private companion object {
        const val PACKAGE = "com.talnoren.analogclock.digitalclock"
    }
}
