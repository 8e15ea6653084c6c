/*
 * Converts a DescribePlacement call whose body bytes are already read into a
 * DescribePlacementResponse. A non-success status goes to throwDescribePlacementError together
 * with the payload. A success has its JSON body parsed into a builder, which is then corrected and
 * built.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.DescribePlacementResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribePlacementOperationDeserializer : HttpDeserializer.NonStreaming<DescribePlacementResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribePlacementResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwDescribePlacementError(context, call, payload)
        }

        val builder = DescribePlacementResponse.Builder()
        
        // A null payload skips parsing. correctErrors and build still run on the empty builder.
        payload?.let {
            deserializeDescribePlacementOperationBody(builder, it)
        }

        // Runs before build so a required member left unset does not make build fail.
        builder.correctErrors()
        return builder.build()
    }
}
