package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import androidx.lifecycle.Observer
import eg.f_2

class FunctionObserverWrapper<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, f_2 {

    override fun a(): (T?) -> Unit = function

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    /**
     * Equal to any Observer that also implements f_2 and returns the same function from a().
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is f_2) {
            function == other.a()
        } else {
            false
        }
    }

    /**
     * Matches equals, which compares only the wrapped function.
     */
    override fun hashCode(): Int = function.hashCode()
}
