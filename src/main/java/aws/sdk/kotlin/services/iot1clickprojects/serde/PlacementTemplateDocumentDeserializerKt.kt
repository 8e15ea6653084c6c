/*
 * Reads a PlacementTemplate object member by member. The one-field object descriptor maps the JSON
 * name defaultAttributes to an index, the loop dispatches on that index, and deserializeStringMap
 * reads the map's entries.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.PlacementTemplate
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one PlacementTemplate JSON object into a fresh builder. Unknown keys are skipped.
 */
internal fun deserializePlacementTemplateDocument(deserializer: Deserializer): PlacementTemplate {
        val builder = PlacementTemplate.Builder()
        // The index is not fixed here; building OBJ_DESCRIPTOR below sets it to 0, and the when
        // branch compares against that assigned value.
        val DEFAULTATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("defaultAttributes"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DEFAULTATTRIBUTES_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    DEFAULTATTRIBUTES_DESCRIPTOR.index -> builder.defaultAttributes = deserializeStringMap(deserializer, DEFAULTATTRIBUTES_DESCRIPTOR)
                    // At the closing brace findNextFieldIndex gives null, which ends the loop so
                    // deserializeStruct can close the object. A key the descriptor lacks gets
                    // another index and falls to skipValue, which consumes its whole value, nested
                    // arrays included.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        builder.correctErrors()
        return builder.build()
    }
