/*
 * Turns the HTTP response of an UpdateProject call into either an UpdateProjectResponse or a
 * thrown exception. On a non-success status, the operation deserializer passes control to
 * throwUpdateProjectError. That function reads the restJson1 error envelope, chooses an exception
 * deserializer by error code, and attaches error metadata before throwing. Success responses carry
 * no fields here, so the payload is never read on that path.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.Iot1ClickProjectsException
import aws.sdk.kotlin.services.iot1clickprojects.model.UpdateProjectResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Declared as Nothing because every path ends in a throw, so callers can treat the call as
 * terminal.
 */
internal fun throwUpdateProjectError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // the response body has already been consumed, so it is re-attached for the error deserializers
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // The error code and message taken from the envelope drive both the exception chosen below and
    // the metadata attached to it.
    val errorDetails = try {
        // extract error envelope details
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the envelope cannot be parsed, a generic exception wraps the cause, and its metadata
        // comes from the response alone, with null error details.
        throw Iot1ClickProjectsException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Only these four codes get a typed exception; any other code, or a null one, falls through to
    // the generic exception below.
    when (errorDetails.code) {
        "InternalFailureException" -> throw InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "InvalidRequestException" -> throw InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "TooManyRequestsException" -> throw TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }

    // The fallback still carries the envelope message and metadata, so unknown service errors keep
    // their details.
    throw Iot1ClickProjectsException(errorDetails.message)
        .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

internal class UpdateProjectOperationDeserializer : HttpDeserializer.NonStreaming<UpdateProjectResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateProjectResponse {
        val response = call.response

        // Any non-success status leaves this method only by the exception thrown in
        // throwUpdateProjectError.
        if (!response.status.isSuccess()) {
            throwUpdateProjectError(context, call, payload)
        }

        // No response fields are read, so the built response holds only builder defaults.
        val builder = UpdateProjectResponse.Builder()
        

        return builder.build()
    }
}
