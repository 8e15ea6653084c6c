/*
 * Returns a DescribeProjectResponse on a success status, and hands any other status to
 * throwDescribeProjectError, which always throws.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.DescribeProjectResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeProjectOperationDeserializer : HttpDeserializer.NonStreaming<DescribeProjectResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeProjectResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDescribeProjectError(context, call, payload)
        val builder = DescribeProjectResponse.Builder()
        // A null payload skips body parsing and leaves the builder's fields unset.
        payload?.also { deserializeDescribeProjectOperationBody(builder, it) }
        // correctErrors runs whether or not a body was parsed, just before build.
        builder.correctErrors()
        return builder.build()
    }
}
