/*
 * Converts a DescribeProject HTTP call into a DescribeProjectResponse. A non-success status is
 * handed to throwDescribeProjectError; otherwise the whole body is read and parsed into a builder.
 */
package aws.sdk.kotlin.services.iot1clickprojects.transform

import aws.sdk.kotlin.services.iot1clickprojects.model.DescribeProjectResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeProjectOperationDeserializer : HttpDeserialize<DescribeProjectResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeProjectResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwDescribeProjectError(context, call)
        }

        val builder = DescribeProjectResponse.Builder()
        
        // When readAll returns null, no parsing happens and build runs on an empty builder.
        response.body.readAll()?.let { payload ->
            deserializeDescribeProjectOperationBody(builder, payload)
        }

        // Members missing from the body stay unset in the built response.
        return builder.build()
    }
}
