package aws.sdk.kotlin.services.iot1clickprojects.transform

import aws.sdk.kotlin.services.iot1clickprojects.model.UpdateProjectResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateProjectOperationDeserializer : HttpDeserialize<UpdateProjectResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateProjectResponse {
        val response = call.response

        // Any non-success status goes to the error path, which always throws.
        if (!response.status.isSuccess()) {
            throwUpdateProjectError(context, call)
        }

        // The response has no fields to read, so success returns an empty built response.
        val builder = UpdateProjectResponse.Builder()
        

        return builder.build()
    }
}
