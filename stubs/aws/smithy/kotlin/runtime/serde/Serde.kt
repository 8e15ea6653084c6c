// Stand-in for the runtime's format-neutral serde: member and object descriptors, and the
// serializer and deserializer interfaces that a format such as JSON implements.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.TimestampFormat
import java.time.Instant

enum class SerialKind { String, Map, List, Struct, Timestamp }

/** A format's facts about a member, such as its JSON name. */
interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, val trait: FieldTrait) {
    /** The member's place in its object descriptor, set when that descriptor is built. */
    var index: Int = 0
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

/** Writes a document in the order of the calls: structs, their members, and maps of strings. */
interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor)
    fun endStruct()
    fun field(descriptor: SdkFieldDescriptor, value: String)

    /** Writes the member's name, then lets [writeValue] write its value. */
    fun structField(descriptor: SdkFieldDescriptor, writeValue: () -> Unit)
    fun mapField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit)
    fun entry(key: String, value: String)
}

fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: Serializer.() -> Unit) {
    beginStruct(descriptor)
    block()
    endStruct()
}

/** Writes a nested structure, which [serializeFn] writes with the same serializer. */
fun <T> Serializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    structField(descriptor) { serializeFn(this, value) }
}

/** Reads a document in order: a struct member by member, a map entry by entry, a list element by element. */
interface Deserializer {
    fun beginStruct(descriptor: SdkObjectDescriptor)
    fun endStruct()

    /** The index of the next member's descriptor, -1 for a member the descriptor lacks, null at the struct's end. */
    fun findNextFieldIndex(): Int?
    fun skipValue()
    fun beginMap()
    fun endMap()
    fun hasNextEntry(): Boolean
    fun key(): String
    fun beginList()
    fun endList()
    fun hasNextElement(): Boolean

    /** False where the next value is null. */
    fun nextHasValue(): Boolean
    fun deserializeString(): String
    fun deserializeInstant(format: TimestampFormat): Instant
    fun deserializeNull(): Nothing?
}

fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> T): T {
    beginStruct(descriptor)
    return block().also { endStruct() }
}

fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
    beginMap()
    return block().also { endMap() }
}

fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
    beginList()
    return block().also { endList() }
}
