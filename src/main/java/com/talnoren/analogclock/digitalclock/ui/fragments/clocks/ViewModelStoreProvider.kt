/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are scoped to the
 * activity.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
