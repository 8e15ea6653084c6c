/*
 * Reads one placement description from JSON at the deserializer's current position and returns the
 * finished model. Five field descriptors tie JSON keys to builder properties, a loop sends each
 * key found to its matching read, and build runs last.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.PlacementDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one PlacementDescription JSON object into a fresh builder. Keys absent from the input
 * leave their builder property unset until correctErrors fills the required ones.
 */
internal fun deserializePlacementDescriptionDocument(deserializer: Deserializer): PlacementDescription {
        val builder = PlacementDescription.Builder()
        val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("attributes"))
        val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
        val PLACEMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("placementName"))
        val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("projectName"))
        val UPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedDate"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ATTRIBUTES_DESCRIPTOR)
            field(CREATEDDATE_DESCRIPTOR)
            field(PLACEMENTNAME_DESCRIPTOR)
            field(PROJECTNAME_DESCRIPTOR)
            field(UPDATEDDATE_DESCRIPTOR)
        }
        // Keys may arrive in any order; each is matched by descriptor index, and a key the
        // descriptor does not list is skipped along with its value.
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    // attributes is parsed by deserializeStringMap on the same deserializer, so
                    // the map's entries are consumed before the next key is looked up.
                    ATTRIBUTES_DESCRIPTOR.index -> builder.attributes = deserializeStringMap(deserializer, ATTRIBUTES_DESCRIPTOR)
                    // Dates are read as numbers of seconds since the epoch: a value of 90 becomes
                    // Instant.EPOCH plus 90 seconds.
                    CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    PLACEMENTNAME_DESCRIPTOR.index -> builder.placementName = deserializeString()
                    PROJECTNAME_DESCRIPTOR.index -> builder.projectName = deserializeString()
                    UPDATEDDATE_DESCRIPTOR.index -> builder.updatedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        // Required fields the object lacked become empty strings, an empty map or Instant.EPOCH,
        // so build below does not throw.
        builder.correctErrors()
        return builder.build()
    }
