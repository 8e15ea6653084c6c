/*
 * Turns an error response into a ResourceConflictException. A present body is parsed into the
 * builder by the shared document reader, while a missing body still yields an exception built from
 * an untouched builder.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.ResourceConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResourceConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceConflictException {
        val builder = ResourceConflictException.Builder()
        if (payload != null) {
            deserializeResourceConflictExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
