/*
 * Turns the HTTP result of a create-project call into a CreateProjectResponse, reading no fields
 * from a successful body and passing any non-success status to throwCreateProjectError.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.CreateProjectResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateProjectOperationDeserializer : HttpDeserializer.NonStreaming<CreateProjectResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateProjectResponse {

        val response = call.response
        // throwCreateProjectError returns Nothing, so the builder below only runs for success
        // statuses.
        if (!response.status.isSuccess()) throwCreateProjectError(context, call, payload)

        val builder = CreateProjectResponse.Builder()
        
        builder.correctErrors()
        return builder.build()
    }

    
}
