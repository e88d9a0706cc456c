/*
 * Returns the hosting activity's default ViewModel factory when invoked; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Lambda class for fragment.requireActivity().getDefaultViewModelProviderFactory()
class ActivityViewModelFactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
