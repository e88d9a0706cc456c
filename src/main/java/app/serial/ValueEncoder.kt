/*
 * Writes single values as the counterpart of ValueDecoder: primitives, enums as an index, null
 * marks and nested values through a serializer. beginStructure and beginCollection open a
 * StructureEncoder for structures and collections.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

interface ValueEncoder {

    fun encodeNotNullMark()

    fun encodeEnum(index: Int)

    fun encodeInlineElement(descriptor: SerialDescriptor, index: Int)

    fun encodeInlineDescriptor(descriptor: SerialDescriptor?): ValueEncoder

    fun encodeString(value: String)

    fun beginStructure(descriptor: SerialDescriptor): StructureEncoder

    fun getSerializersModule(): SerializersModule

    fun encodeDouble(value: Double)

    fun encodeByte(value: Byte)

    fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

    fun beginCollection(desc: SerialDescriptor): StructureEncoder

    fun encodeLong(value: Long)

    fun encodeNull()

    fun encodeShort(value: Short)

    fun encodeBoolean(value: Boolean)

    fun encodeFloat(value: Float)

    fun encodeChar(value: Char)

    object ValueEncoderHelper {
        @JvmStatic
        fun encodeNullableSerializableValue(encoder: ValueEncoder, serializer: KSerializer<Any?>, value: Any?) {
            // A nullable descriptor sends the value, null included, straight to
            // encodeSerializableValue with no mark.
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer, value)
                return
            }

            // Otherwise null is written as encodeNull alone, and a present value as
            // encodeNotNullMark followed by the value, so "a" gives the mark and then "a".
            if (value == null) {
                encoder.encodeNull()
            } else {
                encoder.encodeNotNullMark()
                encoder.encodeSerializableValue(serializer, value)
            }
        }
    }

}
