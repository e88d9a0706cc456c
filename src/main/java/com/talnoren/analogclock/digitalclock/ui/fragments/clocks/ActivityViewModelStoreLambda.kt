/*
 * Returns the hosting activity's ViewModelStore when invoked, so ViewModels are shared at activity
 * scope; throws if the fragment is detached.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Lambda class for fragment.requireActivity().getViewModelStore()
class ActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
