/*
 * Suspend function object that, when invoked in a coroutine scope, makes the given fragment load
 * the bitmap at its stored path.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import kotlinx.coroutines.CoroutineScope

public final class ApplyImageCoroutine(
    private val fragment: EdgeClockCustomizationFragment,
    private val path: String) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadBitmap(path)
    }
}
