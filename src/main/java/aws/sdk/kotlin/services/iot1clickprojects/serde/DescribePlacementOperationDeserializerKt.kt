/*
 * Turns a DescribePlacement HTTP response into either a thrown exception or a filled response
 * builder. throwDescribePlacementError first reads the restJson1 error code and message from the
 * headers and payload. It then picks one of three typed error deserializers by that code, or a
 * generic Iot1ClickProjectsException for any other code. Every path attaches error metadata before
 * throwing. deserializeDescribePlacementOperationBody walks the top-level JSON object and passes
 * only its "placement" member to deserializePlacementDescriptionDocument.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.DescribePlacementResponse
import aws.sdk.kotlin.services.iot1clickprojects.model.Iot1ClickProjectsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwDescribePlacementError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The bytes already read are put back into a response, and the call is copied around it, so
    // the typed deserializers get a call whose body matches payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, a generic exception carrying the parse
        // failure as its cause is thrown, and its metadata gets null error details.
        val err = Iot1ClickProjectsException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // A code outside the three listed, such as "ThrottlingException", falls to the else branch and
    // keeps only the service's message.
    when (errorDetails.code) {
        "InternalFailureException" -> {
            val err = InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "InvalidRequestException" -> {
            val err = InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "ResourceNotFoundException" -> {
            val err = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        else -> {
            val err = Iot1ClickProjectsException(errorDetails.message)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }
}
internal fun deserializeDescribePlacementOperationBody(builder: DescribePlacementResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The descriptors are built on each call, and only this one field is registered, so any other
    // key in the body gets no matching index.
    val PLACEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("placement"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PLACEMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null once the object ends, which exits the loop;
            // unregistered members are skipped rather than rejected.
            when (findNextFieldIndex()) {
                PLACEMENT_DESCRIPTOR.index -> builder.placement = deserializePlacementDescriptionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
