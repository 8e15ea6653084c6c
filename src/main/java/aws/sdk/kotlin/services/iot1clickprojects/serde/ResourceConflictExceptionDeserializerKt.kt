/*
 * Fills a caller-supplied ResourceConflictException builder from a JSON error body, reading only
 * the code and message fields. It neither builds nor validates the result; the HTTP deserializer
 * for this exception calls correctErrors and build afterwards.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.ResourceConflictException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResourceConflictExceptionError(builder: ResourceConflictException.Builder, payload: ByteArray) {
        // The raw bytes are wrapped in a JSON reader here, so callers pass the body unchanged.
        val deserializer = JsonDeserializer(payload)
        val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
        val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CODE_DESCRIPTOR)
            field(MESSAGE_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    CODE_DESCRIPTOR.index -> builder.code = deserializeString()
                    MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                    // Fields absent from the body stay as the builder had them, and any other
                    // member is skipped.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
