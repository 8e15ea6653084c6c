/*
 * Builds the GET request for DescribePlacement, with no body, from two required names that both go
 * into the URL path. For projectName "p" and placementName "x", the segments are projects, p,
 * placements, x.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.DescribePlacementRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DescribePlacementOperationSerializer : HttpSerializer.NonStreaming<DescribePlacementRequest> {
    override fun serialize(context: ExecutionContext, input: DescribePlacementRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET
        // Both checks run before any segment is added, so a missing name throws
        // IllegalArgumentException and no partial path is built.
        if (input.projectName == null) throw IllegalArgumentException("projectName is bound to the URI and must not be null")
        if (input.placementName == null) throw IllegalArgumentException("placementName is bound to the URI and must not be null")
        builder.url.path.encodedSegments {
            // Fixed literals use path encoding, while the caller-supplied names use label
            // encoding.
            add(PercentEncoding.Path.encode("projects"))
            add(PercentEncoding.SmithyLabel.encode(input.projectName))
            add(PercentEncoding.Path.encode("placements"))
            add(PercentEncoding.SmithyLabel.encode(input.placementName))
        }
        return builder
    }
}
