/*
 * Builds the HTTP request that deletes a project. It is a DELETE whose path is
 * /projects/{projectName}, with the name label-encoded, and no body or query is set.
 */
package aws.sdk.kotlin.services.iot1clickprojects.transform

import aws.sdk.kotlin.services.iot1clickprojects.model.DeleteProjectRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteProjectOperationSerializer : HttpSerialize<DeleteProjectRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteProjectRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            // The string template turns a null projectName into the text "null" instead of
            // failing. Only the name is passed through encodeLabel; the literal segment is left as
            // written.
            val segments = listOf("projects", "${input.projectName}".encodeLabel())
            // With projectName "p1" this joins to "/projects/p1", and the prefix supplies the
            // leading slash.
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        return builder
    }
}
