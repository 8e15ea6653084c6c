/*
 * Turns a failed UpdatePlacement HTTP response into a thrown exception. The body is read once,
 * re-attached to a copied call, and parsed as a restJson1 error to get a code. That code picks a
 * typed deserializer or falls back to the generic service exception.
 */
package aws.sdk.kotlin.services.iot1clickprojects.transform

import aws.sdk.kotlin.services.iot1clickprojects.model.Iot1ClickProjectsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwUpdatePlacementError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read into memory here, and the copied call carries that payload so each typed
    // deserializer below reads the same bytes.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = Iot1ClickProjectsException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse)
        throw e
    }

    // Any code outside the four listed, including a missing one, yields the generic exception with
    // the parsed message.
    val e = when(errorDetails.code) {
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall) 
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall) 
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall) 
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall) 
        else -> Iot1ClickProjectsException(errorDetails.message)
    }
    // Every path reaches a throw, so the function never returns, matching its Nothing type.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}
