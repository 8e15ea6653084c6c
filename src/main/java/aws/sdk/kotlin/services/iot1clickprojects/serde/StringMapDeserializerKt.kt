package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeMap

/**
 * Reads a JSON object of string values into a map.
 */
internal fun deserializeStringMap(deserializer: Deserializer, descriptor: SdkFieldDescriptor): Map<String, String> =
    deserializer.deserializeMap(descriptor) {
        val col0 = mutableMapOf<String, String>()
        // An empty object gives an empty map, never null.
        while (hasNextEntry()) {
            val key0 = key()
            // null map values are consumed and left out of the map
            val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
            // A repeated key keeps its last value.
            col0[key0] = value0
        }
        col0
    }
