/*
 * Drives a suspend block with a receiver as a restricted continuation; the block runs at most once
 * and its eventual result is passed on.
 */
package app.coroutine

import continuations.RestrictedSuspendContinuation
import kotlin.coroutines.Continuation

// Runs the block on the first resume and hands the result back on the second.
class ContinuationRunner(
    val receiver: Any?,
    completion: Continuation<*>,
    val block: suspend Any?.() -> Any?
) : RestrictedSuspendContinuation(completion as Continuation<Any?>) {

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            this.label = 2
            return result.getOrThrow()
        }
        this.label = 1
        result.getOrThrow()
        // A suspend lambda with a receiver can be called as a function of the receiver and a
        // Continuation. Passing this means a later resume lands in the label 1 branch.
        return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
    }
}
