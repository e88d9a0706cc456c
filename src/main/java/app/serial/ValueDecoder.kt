/*
 * Reads single values: primitives, enums as an index, null markers, and nested values through a
 * deserializer. beginStructure opens a StructureDecoder for a structure.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.DeserializationStrategy

interface ValueDecoder {
    fun decodeDouble(): Double

    fun decodeBoolean(): Boolean

    fun decodeChar(): Char

    fun decodeInlineDescriptor(descriptor: SerialDescriptor): ValueDecoder?

    fun decodeString(): String

    /**
     * Pairs with decodeNull, matching the marks ValueEncoder writes for non-null and null values.
     */
    fun decodeNotNullMark(): Boolean

    fun decodeByte(): Byte

    fun beginStructure(descriptor: SerialDescriptor): StructureDecoder

    fun decodeInt(): Int

    fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T

    fun decodeNull()

    fun decodeLong(): Long

    fun decodeEnum(enumDescriptor: SerialDescriptor): Int

    fun decodeShort(): Short

    fun decodeFloat(): Float
}
