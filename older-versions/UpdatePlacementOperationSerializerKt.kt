/*
 * Writes the UpdatePlacement request body as a JSON object whose only possible member is
 * "attributes", built entry by entry from the request's map.
 */
package aws.sdk.kotlin.services.iot1clickprojects.transform

import aws.sdk.kotlin.services.iot1clickprojects.model.UpdatePlacementRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeUpdatePlacementOperationBody(context: ExecutionContext, input: UpdatePlacementRequest): ByteArray {
    val serializer = JsonSerializer()
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("attributes"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
         field(ATTRIBUTES_DESCRIPTOR) 
    }

    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // A null attributes map skips the field and leaves an empty object; an empty map still writes
    // "attributes" with no entries.
    if (input.attributes != null) {
        struct.mapField(ATTRIBUTES_DESCRIPTOR) { input.attributes.forEach { (key, value) -> entry(key, value) } }
    }
    struct.endStruct()
    return serializer.toByteArray()
}
