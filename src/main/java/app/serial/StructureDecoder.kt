/*
 * Reads the elements of one structure by descriptor and element index, with one typed method per
 * primitive plus nested serializable values. It pairs with ValueDecoder:
 * ValueDecoder.beginStructure hands out this decoder, and decodeInlineElement hands back a
 * ValueDecoder for a single element. decodeElementIndex yields the index that the typed methods
 * take, and endStructure closes the structure.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer

interface StructureDecoder {

    fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean

    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float

    fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T

    fun endStructure(descriptor: SerialDescriptor)

    fun getSerializersModule(): SerializersModule

    fun decodeElementIndex(descriptor: SerialDescriptor): Int

    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte

    /**
     * The nullable form takes an untyped KSerializer and returns Any?, so callers must cast the
     * result.
     */
    fun decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: KSerializer<*>,
        previousValue: Any?
    ): Any?

    fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long

    fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): ValueDecoder

    fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double

    fun close()

    fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short

    fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char
}
