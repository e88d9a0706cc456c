package app.collections

/**
 * List whose size and index removal are supplied by subclasses.
 */
abstract class AbstractIndexedList<T : Any> : java.util.AbstractList<T>(), MutableList<T> {
    /**
     * Recomputed through computeSize() on every read; nothing is cached.
     */
    override val size: Int get() = computeSize()
    abstract fun computeSize(): Int
    abstract override fun removeAt(index: Int): T
}
