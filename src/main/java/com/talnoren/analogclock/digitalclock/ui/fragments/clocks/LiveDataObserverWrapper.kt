/*
 * Adapts a Kotlin function into a LiveData Observer. equals and hashCode depend only on the
 * wrapped function, so two wrappers around the same function compare equal and hash alike.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to the wrapped function
class LiveDataObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality needs the other object to be both an Observer and a FunctionAdapter whose delegate
     * equals this function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
