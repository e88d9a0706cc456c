/*
 * Returns the hosting activity's default creation extras each time it is invoked; requireActivity
 * throws IllegalStateException if the fragment is detached.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Lambda class for fragment.requireActivity().getDefaultViewModelCreationExtras()
class ActivityCreationExtrasLambda(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
