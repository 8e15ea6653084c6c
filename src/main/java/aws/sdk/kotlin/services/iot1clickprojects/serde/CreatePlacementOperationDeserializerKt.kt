/*
 * Chooses the typed exception for a failed create-placement call. throwRestJsonError gives the
 * lambda the error code and a wrapped call; the lambda builds the matching exception for four
 * known codes and returns null for any other code, leaving that case to throwRestJsonError.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwCreatePlacementError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwRestJsonError(call, payload) { code, wrappedCall ->
        when (code) {
            "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            else -> null
        }
    }
