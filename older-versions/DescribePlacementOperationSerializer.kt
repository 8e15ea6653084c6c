/*
 * Builds the GET request that describes one placement within a project. The path is
 * /projects/{projectName}/placements/{placementName}.
 */
package aws.sdk.kotlin.services.iot1clickprojects.transform

import aws.sdk.kotlin.services.iot1clickprojects.model.DescribePlacementRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribePlacementOperationSerializer : HttpSerialize<DescribePlacementRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribePlacementRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // Each name is label-encoded on its own while the literal segments are left as
            // written. A null name becomes the text "null" through the template.
            val segments = listOf("projects", "${input.projectName}".encodeLabel(), "placements", "${input.placementName}".encodeLabel())
            // With projectName "a" and placementName "b" this gives "/projects/a/placements/b".
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        return builder
    }
}
