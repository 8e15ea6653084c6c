/*
 * Parses an internal-failure error body into its typed exception; the per-operation error
 * functions call it when the error code matches.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.InternalFailureException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds a InternalFailureException from an error response body. Only the payload is read.
 */
internal class InternalFailureExceptionDeserializer : HttpDeserializer.NonStreaming<InternalFailureException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalFailureException {
        val builder = InternalFailureException.Builder()
        // A null body skips parsing, leaving code and message null until the next step.
        if (payload != null) {
            deserializeInternalFailureExceptionError(builder, payload)
        }
        // Puts an empty string in a missing code or message so that build's requireNotNull checks
        // pass.
        builder.correctErrors()
        return builder.build()
    }
}
