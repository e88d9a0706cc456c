/*
 * Mutable map contract that adds a snapshot method with an untyped result.
 */
package app.collections

interface KeyedMap<K : Any, V : Any> : MutableMap<K, V> {
    fun snapshot(): Any
}
