/*
 * Writes a PlacementTemplate's single member as a JSON object of string entries. serializeStruct
 * opens and closes the outer braces around the block, and mapField opens and closes the inner
 * map's braces around its entries.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.PlacementTemplate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a PlacementTemplate as a nested JSON object. Null defaultAttributes are left out; an
 * empty map is still written, as "defaultAttributes":{}.
 */
internal fun serializePlacementTemplateDocument(serializer: Serializer, input: PlacementTemplate) {
    val DEFAULTATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("defaultAttributes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTATTRIBUTES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        if (input.defaultAttributes != null) {
            mapField(DEFAULTATTRIBUTES_DESCRIPTOR) {
                // Entries are written in the map's own iteration order, and each key appears once
                // because map keys are unique.
                for ((key, value) in input.defaultAttributes) {
                    entry(key, value)
                }
            }
        }
    }
}
