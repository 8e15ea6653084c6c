/*
 * Builds the HTTP request for UpdatePlacement: a PUT whose path carries the project and placement
 * names, with the JSON body from serializeUpdatePlacementOperationBody and a default JSON content
 * type.
 */
package aws.sdk.kotlin.services.iot1clickprojects.transform

import aws.sdk.kotlin.services.iot1clickprojects.model.UpdatePlacementRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdatePlacementOperationSerializer : HttpSerialize<UpdatePlacementRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdatePlacementRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // Each name is label-encoded on its own, so a slash inside a name stays within its
            // path segment instead of adding one.
            path="/projects/${input.projectName.toString().encodeLabel()}/placements/${input.placementName.toString().encodeLabel()}"        }

        val payload = serializeUpdatePlacementOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // setMissing adds the JSON content type only when no Content-Type header is already
        // present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
