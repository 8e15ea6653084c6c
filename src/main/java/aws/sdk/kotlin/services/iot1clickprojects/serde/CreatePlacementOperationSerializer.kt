/*
 * Builds the POST request that creates a placement inside a named project. The project name goes
 * into the URL path, and the other input fields go into a JSON body written by
 * serializeCreatePlacementOperationBody.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.CreatePlacementRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreatePlacementOperationSerializer : HttpSerializer.NonStreaming<CreatePlacementRequest>  {
    override fun serialize(context: ExecutionContext, input: CreatePlacementRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // If projectName is null, this throws IllegalArgumentException before any path or body is
        // built, because the URI cannot be formed without it.
        val projectName = requireNotNull(input.projectName) { "projectName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("projects"))
            // For projectName "lobby" the path is /projects/lobby/placements, with the name
            // label-encoded and the fixed segments path-encoded.
            add(PercentEncoding.SmithyLabel.encode(projectName))
            add(PercentEncoding.Path.encode("placements"))
        }
        val payload = serializeCreatePlacementOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }

    
}
