/*
 * Converts the answer to a create-placement call: any non-success status goes to
 * throwCreatePlacementError, which never returns, and a success yields an empty
 * CreatePlacementResponse.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.CreatePlacementResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreatePlacementOperationDeserializer : HttpDeserializer.NonStreaming<CreatePlacementResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePlacementResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwCreatePlacementError(context, call, payload)

        // The success body is never read, since the response has no fields to fill.
        val builder = CreatePlacementResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
