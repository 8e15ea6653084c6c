/*
 * Produces the HTTP request for listing projects; the input has no fields, so nothing from it is
 * written and every call gives the same request.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.ListProjectsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds a GET to /projects with no body.
 */
internal class ListProjectsOperationSerializer : HttpSerializer.NonStreaming<ListProjectsRequest> {
    override fun serialize(context: ExecutionContext, input: ListProjectsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/projects"
        // The builder is returned unsent; the client's execute passes it to the engine's round
        // trip.
        return builder
    }
}
