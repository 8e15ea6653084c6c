/*
 * Turns a list-projects answer into either its response or its error; the body parser and the
 * error mapping are separate top-level functions.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.ListProjectsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Success responses become a ListProjectsResponse; anything else is thrown by
 * throwListProjectsError.
 */
internal class ListProjectsOperationDeserializer : HttpDeserializer.NonStreaming<ListProjectsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListProjectsResponse {
        val response = call.response
        // throwListProjectsError returns Nothing, so the lines below run only for success
        // statuses.
        if (!response.status.isSuccess()) throwListProjectsError(context, call, payload)
        val builder = ListProjectsResponse.Builder()
        payload?.also { deserializeListProjectsOperationBody(builder, it) }
        // Needed even after parsing: a body such as {} never sets projects, and without this step
        // build would throw instead of returning an empty list.
        builder.correctErrors()
        return builder.build()
    }
}
