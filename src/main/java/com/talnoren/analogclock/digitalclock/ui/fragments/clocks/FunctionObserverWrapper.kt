/*
 * Adapts a Kotlin function to a LiveData Observer: each changed value is passed to the function,
 * and identity comes from the function, so two wrappers of one function are equal.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverWrapper<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    /**
     * Equal to any Observer that also implements FunctionAdapter and wraps the same function.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the function alone, consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
