/*
 * Turns a CreatePlacementRequest into the JSON bytes sent as the request body. Two field
 * descriptors name the JSON keys, and each field is written only when the input holds a value.
 */
@file:JvmName("CreatePlacementOperationSerializerKt")

package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.CreatePlacementRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreatePlacementOperationBody(context: ExecutionContext, input: CreatePlacementRequest): ByteArray {
    val serializer = JsonSerializer()
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("attributes"))
    val PLACEMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("placementName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTES_DESCRIPTOR)
        field(PLACEMENTNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null attributes map is left out of the JSON entirely rather than written as null, and
        // each map entry is copied as it is.
        if (input.attributes != null) {
            mapField(ATTRIBUTES_DESCRIPTOR) {
                for ((key, value) in input.attributes) {
                    entry(key, value)
                }
            }
        }

        // With attributes {"floor":"2"} and placementName "p1" the output is
        // {"attributes":{"floor":"2"},"placementName":"p1"}, and with both null it is {}.
        if (input.placementName != null) {
            field(PLACEMENTNAME_DESCRIPTOR, input.placementName)
        }
    }
    return serializer.toByteArray()
}
