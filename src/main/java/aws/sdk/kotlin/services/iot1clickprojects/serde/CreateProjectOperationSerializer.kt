/*
 * Builds the POST request to the fixed path /projects that creates a project, with every input
 * field carried in the JSON body from serializeCreateProjectOperationBody.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.CreateProjectRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateProjectOperationSerializer : HttpSerializer.NonStreaming<CreateProjectRequest>  {
    override fun serialize(context: ExecutionContext, input: CreateProjectRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/projects"
        val payload = serializeCreateProjectOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON Content-Type is only set when the body is not HttpBody.Empty, so an empty body
        // is sent with no content type.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }

    
}
