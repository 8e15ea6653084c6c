/*
 * Reads the JSON body of an error answer into the code and message of an error builder. The four
 * typed entry points only fix the builder type; all of them delegate to one private reader, so
 * every modelled error parses the same two keys.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.ErrorBuilder
import aws.sdk.kotlin.services.iot1clickprojects.model.InternalFailureException
import aws.sdk.kotlin.services.iot1clickprojects.model.InvalidRequestException
import aws.sdk.kotlin.services.iot1clickprojects.model.ResourceNotFoundException
import aws.sdk.kotlin.services.iot1clickprojects.model.TooManyRequestsException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInternalFailureExceptionError(builder: InternalFailureException.Builder, payload: ByteArray) = deserializeErrorDocument(builder, payload)

internal fun deserializeInvalidRequestExceptionError(builder: InvalidRequestException.Builder, payload: ByteArray) = deserializeErrorDocument(builder, payload)

internal fun deserializeResourceNotFoundExceptionError(builder: ResourceNotFoundException.Builder, payload: ByteArray) = deserializeErrorDocument(builder, payload)

internal fun deserializeTooManyRequestsExceptionError(builder: TooManyRequestsException.Builder, payload: ByteArray) = deserializeErrorDocument(builder, payload)

/**
 * Descriptors are rebuilt on each call; a key missing from the body stays null in the builder
 * until the caller's correctErrors fills it.
 */
private fun deserializeErrorDocument(builder: ErrorBuilder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
        val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CODE_DESCRIPTOR)
            field(MESSAGE_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // Example: {"code":"C","message":"m","extra":1} sets code to C and message to m,
                // skips extra, and ends when findNextFieldIndex returns null at the close of the
                // object.
                when (findNextFieldIndex()) {
                    // A key repeated in the body overwrites the earlier value, so the last one
                    // wins.
                    CODE_DESCRIPTOR.index -> builder.code = deserializeString()
                    MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
