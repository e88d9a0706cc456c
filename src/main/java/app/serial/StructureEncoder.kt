/*
 * Counterpart of StructureDecoder; ValueEncoder.beginStructure and beginCollection hand out
 * instances. encodeInlineElement returns a ValueEncoder for writing one element as a plain value,
 * and endStructure closes the structure.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

/**
 * Elements are written by descriptor and index.
 */
interface StructureEncoder {

    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte)

    fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char)

    fun endStructure(descriptor: SerialDescriptor)

    fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    /**
     * Unlike most methods here, the index comes first and the descriptor last, so arguments must
     * be passed in this order.
     */
    fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor)

    fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    )

    fun encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<*>,
        value: Any?
    )

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): ValueEncoder

    fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short)

    /**
     * Decides from the descriptor alone, with no element index.
     */
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean

    /**
     * Takes index, value and descriptor in that order, like encodeIntElement.
     */
    fun encodeStringElement(index: Int, value: String, descriptor: SerialDescriptor)

    fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)
}
