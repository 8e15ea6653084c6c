package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.Iot1ClickProjectsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall

/**
 * Always throws. [modelledError] builds the typed exception for an error code that the operation
 * models, from a call that carries the payload again; any other code gives the base exception with
 * the server's message.
 */
internal fun throwRestJsonError(call: HttpCall, payload: ByteArray?, modelledError: (String?, HttpCall) -> Iot1ClickProjectsException?): Nothing {
    // The body was already read whole, so the response is rebuilt around the same bytes for the
    // modelled deserializer and the metadata.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not JSON ends here. The status code is still set (502 in the tests), but
        // the error code is not, since nothing was parsed.
        throw Iot1ClickProjectsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // A null from modelledError means the code is not modelled. The caller then gets the base
    // exception with the server's message.
    val ex = modelledError(errorDetails.code, wrappedCall) ?: Iot1ClickProjectsException(errorDetails.message)
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
