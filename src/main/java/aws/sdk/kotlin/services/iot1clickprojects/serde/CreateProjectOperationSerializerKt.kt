/*
 * Writes a CreateProjectRequest as the JSON request body. Four field descriptors name the keys,
 * and inside serializeStruct each field is written only when it is non-null, so unset fields are
 * left out of the output rather than written as null.
 */
@file:JvmName("CreateProjectOperationSerializerKt")

package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.CreateProjectRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateProjectOperationBody(context: ExecutionContext, input: CreateProjectRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val PLACEMENTTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("placementTemplate"))
    val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("projectName"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(PLACEMENTTEMPLATE_DESCRIPTOR)
        field(PROJECTNAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        if (input.description != null) {
            field(DESCRIPTION_DESCRIPTOR, input.description)
        }

        if (input.placementTemplate != null) {
            // The nested template is written by serializePlacementTemplateDocument, passed as a
            // function reference, so its inner keys and null handling follow that function rather
            // than this one.
            field(PLACEMENTTEMPLATE_DESCRIPTOR, input.placementTemplate, ::serializePlacementTemplateDocument)
        }

        if (input.projectName != null) {
            field(PROJECTNAME_DESCRIPTOR, input.projectName)
        }

        // With projectName "demo", tags {"env":"test"} and the other fields null, the body is
        // {"projectName":"demo","tags":{"env":"test"}}, with keys in the order written here.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in input.tags) {
                    entry(key, value)
                }
            }
        }
    }
    return serializer.toByteArray()
}
