// Stand-in for the runtime's JSON serde: it hands the JSON work to gson's streaming writer and
// reader, and finds a member by the name that JsonSerialName gives it.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.StringWriter
import java.math.BigDecimal
import java.time.Instant

class JsonSerialName(val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String get() = (trait as JsonSerialName).name

class JsonSerializer : Serializer {
    private val buffer = StringWriter()
    private val writer = JsonWriter(buffer)

    override fun beginStruct(descriptor: SdkObjectDescriptor) {
        writer.beginObject()
    }

    override fun endStruct() {
        writer.endObject()
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        writer.name(descriptor.serialName).value(value)
    }

    override fun structField(descriptor: SdkFieldDescriptor, writeValue: () -> Unit) {
        writer.name(descriptor.serialName)
        writeValue()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit) {
        writer.name(descriptor.serialName).beginObject()
        block()
        writer.endObject()
    }

    override fun entry(key: String, value: String) {
        writer.name(key).value(value)
    }

    fun toByteArray(): ByteArray {
        writer.flush()
        return buffer.toString().toByteArray()
    }
}

class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val reader = JsonReader(payload.inputStream().reader())
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    override fun beginStruct(descriptor: SdkObjectDescriptor) {
        reader.beginObject()
        structs.addLast(descriptor)
    }

    override fun endStruct() {
        reader.endObject()
        structs.removeLast()
    }

    override fun findNextFieldIndex(): Int? {
        if (!reader.hasNext()) return null
        val name = reader.nextName()
        return structs.last().fields.firstOrNull { it.serialName == name }?.index ?: -1
    }

    override fun skipValue() = reader.skipValue()
    override fun beginMap() = reader.beginObject()
    override fun endMap() = reader.endObject()
    override fun hasNextEntry(): Boolean = reader.hasNext()
    override fun key(): String = reader.nextName()
    override fun beginList() = reader.beginArray()
    override fun endList() = reader.endArray()
    override fun hasNextElement(): Boolean = reader.hasNext()
    override fun nextHasValue(): Boolean = reader.peek() != JsonToken.NULL
    override fun deserializeString(): String = reader.nextString()

    override fun deserializeInstant(format: TimestampFormat): Instant = when (format) {
        TimestampFormat.EPOCH_SECONDS -> {
            val seconds = BigDecimal(reader.nextString())
            Instant.ofEpochSecond(seconds.toLong(), seconds.remainder(BigDecimal.ONE).movePointRight(9).toLong())
        }
    }

    override fun deserializeNull(): Nothing? {
        reader.nextNull()
        return null
    }
}
