/*
 * Reads a ProjectSummary from a structured document. Five field descriptors keyed by JSON name are
 * registered in one object descriptor, and the struct reader is asked repeatedly which of them the
 * next field matches. Matching values go into a builder, the tags map is filled entry by entry,
 * and the model is built only once the object is fully consumed.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.ProjectSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeProjectSummaryDocument(deserializer: Deserializer): ProjectSummary {
        val builder = ProjectSummary.Builder()
        val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
        val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
        val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("projectName"))
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
        val UPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedDate"))
        // This list must include every descriptor the loop checks; a descriptor left out here
        // would never be matched.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ARN_DESCRIPTOR)
            field(CREATEDDATE_DESCRIPTOR)
            field(PROJECTNAME_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
            field(UPDATEDDATE_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                    // createdDate and updatedDate are both parsed with the epoch-seconds format.
                    CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    PROJECTNAME_DESCRIPTOR.index -> builder.projectName = deserializeString()
                    TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val col0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val key0 = key()
                            // null map values are consumed and left out of the map
                            val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            // For example, {"k":"v","x":null} gives the one-entry map {k=v}, and a
                            // repeated key keeps its last value.
                            col0[key0] = value0
                        }
                        col0
                    }
                    UPDATEDDATE_DESCRIPTOR.index -> builder.updatedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    // The end of the object returns null and stops the loop; unrecognized fields
                    // drop to skipValue, so the next lookup starts at the following field.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        builder.correctErrors()
        return builder.build()
    }
