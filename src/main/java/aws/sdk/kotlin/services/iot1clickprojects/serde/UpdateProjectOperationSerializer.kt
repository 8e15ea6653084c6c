/*
 * Builds the HTTP PUT request for UpdateProject. The project name becomes the label segment after
 * "projects" in the path, and description and placementTemplate go into a JSON body. serialize
 * first checks the name, then sets the path, then gets the body bytes from
 * serializeUpdateProjectOperationBody. That function declares the JSON field descriptors and
 * writes only the fields that are non-null.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.UpdateProjectRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateProjectOperationSerializer : HttpSerializer.NonStreaming<UpdateProjectRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateProjectRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // The name is required because the path cannot be built without it, and a null name fails
        // here with IllegalArgumentException.
        require(input.projectName != null) { "projectName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("projects"))
            // For example, a projectName of "demo" yields the path /projects/demo.
            add(PercentEncoding.SmithyLabel.encode(input.projectName))
        }
        builder.body = HttpBody.fromBytes(serializeUpdateProjectOperationBody(context, input))
        // setMissing keeps any Content-Type header that is already present rather than overwriting
        // it.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializeUpdateProjectOperationBody(context: ExecutionContext, input: UpdateProjectRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val PLACEMENTTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("placementTemplate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(PLACEMENTTEMPLATE_DESCRIPTOR)
    }
    // Null fields are skipped, so a request with neither field set serializes as an empty JSON
    // object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // The nested template is written by serializePlacementTemplateDocument under the
        // "placementTemplate" key.
        input.placementTemplate?.let { field(PLACEMENTTEMPLATE_DESCRIPTOR, it, ::serializePlacementTemplateDocument) }
    }
    return serializer.toByteArray()
}
