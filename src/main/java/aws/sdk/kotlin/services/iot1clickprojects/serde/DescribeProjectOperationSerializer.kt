/*
 * Builds a bodiless GET request for DescribeProject whose path is projects followed by the project
 * name. For example, projectName "p" gives the segments projects and p.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.DescribeProjectRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DescribeProjectOperationSerializer : HttpSerializer.NonStreaming<DescribeProjectRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeProjectRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET
        // The name is required because it is part of the path; a null value throws before the path
        // is built.
        if (input.projectName == null) throw IllegalArgumentException("projectName is bound to the URI and must not be null")
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("projects"))
            // The caller-supplied name gets label encoding, while the literal uses path encoding.
            add(PercentEncoding.SmithyLabel.encode(input.projectName))
        }
        return builder
    }
}
