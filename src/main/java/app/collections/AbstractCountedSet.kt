/*
 * Set base class whose size comes from computeCount on every read.
 */
package app.collections

abstract class AbstractCountedSet<T : Any> : java.util.AbstractSet<T>(), MutableSet<T> {
    override val size: Int get() = computeCount()
    abstract fun computeCount(): Int
}
