package aws.sdk.kotlin.services.iot1clickprojects.transform

import aws.sdk.kotlin.services.iot1clickprojects.model.DescribePlacementResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribePlacementOperationDeserializer : HttpDeserialize<DescribePlacementResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribePlacementResponse {
        val response = call.response
        // A non-success status never reaches the builder. throwDescribePlacementError returns
        // Nothing, so it always throws.
        if (!response.status.isSuccess()) {
            throwDescribePlacementError(context, call)
        }

        val builder = DescribePlacementResponse.Builder()
        
        // A null body leaves every field unset rather than failing.
        response.body.readAll()?.let { payload ->
            deserializeDescribePlacementOperationBody(builder, payload)
        }

        return builder.build()
    }
}
