/*
 * Works through the same two-step states as ContinuationRunner, but builds on SuspendContinuation
 * with an explicit CoroutineContext and takes the receiver as its last constructor argument.
 */
package app.coroutine

import continuations.SuspendContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Runs the block on the first resume and hands the result back on the second.
class ContinuationRunnerWithReceiver(
    completion: Continuation<*>,
    context: CoroutineContext,
    val block: suspend Any?.() -> Any?,
    val receiver: Any?
) : SuspendContinuation(completion as Continuation<Any?>, context) {

    var label = 0

    /**
     * At label 0 it rethrows any failure, moves to 1 and starts the block. At label 1 it moves to
     * 2 and returns the resumed value. Any later call throws IllegalStateException.
     */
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
        return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
    }
}
