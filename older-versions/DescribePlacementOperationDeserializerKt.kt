/*
 * Turns a failed DescribePlacement HTTP response into a thrown typed exception, and a successful
 * JSON body into response fields. throwDescribePlacementError reads the whole body once and
 * attaches those bytes to a copied call, so each per-code deserializer reads the same payload. It
 * then maps the restJson1 error code to one of three exception types.
 * deserializeDescribePlacementOperationBody walks the JSON object and sets only placement.
 */
@file:JvmName("DescribePlacementOperationDeserializerKt")

package aws.sdk.kotlin.services.iot1clickprojects.transform

import aws.sdk.kotlin.services.iot1clickprojects.model.DescribePlacementResponse
import aws.sdk.kotlin.services.iot1clickprojects.model.Iot1ClickProjectsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwDescribePlacementError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The per-code deserializers receive wrappedCall, which carries the bytes already read, rather
    // than the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a base exception is thrown with the parse failure as
        // its cause and response metadata, but no error details.
        throw Iot1ClickProjectsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    
    // Any other code, including a missing one, falls back to the base exception carrying the
    // parsed message.
    val ex = when (errorDetails.code) {
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> Iot1ClickProjectsException(errorDetails.message)
    }
    
    // Every exception from the when gets the response and parsed error details attached before it
    // is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribePlacementOperationBody(builder: DescribePlacementResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call. A JSON key is matched to placement through its
    // descriptor index, so the order of keys in the body does not matter.
    val PLACEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("placement"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PLACEMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index marks the end of the object and ends the loop. Unrecognised keys are
            // skipped, so extra fields in the body do not stop parsing.
            when (findNextFieldIndex()) {
                PLACEMENT_DESCRIPTOR.index -> builder.placement = deserializePlacementDescriptionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
