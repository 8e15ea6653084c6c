/*
 * Reads a ProjectDescription from a structured document and copies each recognized field into a
 * builder. JSON names are tied to field descriptors, and those descriptors are gathered into one
 * object descriptor. The struct reader then reports which descriptor the next field matches. The
 * nested placement template is read by its own reader on the same deserializer, and the model is
 * built only after the whole object is consumed.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.ProjectDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeProjectDescriptionDocument(deserializer: Deserializer): ProjectDescription {
        val builder = ProjectDescription.Builder()
        val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
        val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
        val PLACEMENTTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("placementTemplate"))
        val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("projectName"))
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
        val UPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedDate"))
        // Every descriptor matched in the loop below must be added here, because the struct reader
        // can only report indexes of fields this object descriptor knows about.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ARN_DESCRIPTOR)
            field(CREATEDDATE_DESCRIPTOR)
            field(DESCRIPTION_DESCRIPTOR)
            field(PLACEMENTTEMPLATE_DESCRIPTOR)
            field(PROJECTNAME_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
            field(UPDATEDDATE_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // A field that appears twice is assigned twice, so the last value read is the one the
            // builder keeps.
            loop@while (true) {
                when (findNextFieldIndex()) {
                    ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                    // Both timestamps are parsed with the epoch-seconds format rather than as date
                    // text.
                    CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                    // The nested reader is given the same deserializer, so it consumes the
                    // placement template object in place and the loop resumes at the next field.
                    PLACEMENTTEMPLATE_DESCRIPTOR.index -> builder.placementTemplate = deserializePlacementTemplateDocument(deserializer)
                    PROJECTNAME_DESCRIPTOR.index -> builder.projectName = deserializeString()
                    TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val col0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val key0 = key()
                            // null map values are consumed and left out of the map
                            val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            // A repeated key replaces the earlier entry, so {"a":"1","a":"2"}
                            // yields a=2.
                            col0[key0] = value0
                        }
                        col0
                    }
                    UPDATEDDATE_DESCRIPTOR.index -> builder.updatedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    // The end of the object returns null and stops the loop; any field not listed
                    // falls to skipValue, which keeps the reader aligned with the following field.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        // correctErrors runs only after every field has been read, so it sees the builder's final
        // state before build.
        builder.correctErrors()
        return builder.build()
    }
