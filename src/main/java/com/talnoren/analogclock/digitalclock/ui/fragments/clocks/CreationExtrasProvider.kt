/*
 * Supplies the host activity's default ViewModel creation extras when invoked; requireActivity
 * throws if the fragment is not attached then.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
