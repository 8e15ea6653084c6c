/*
 * Describes one placement: its attributes, the names of the placement and its project, and its
 * creation and update times. All five values are required; the constructor throws
 * IllegalArgumentException at the first null it meets, checked in declaration order, so builders
 * filled from parsed data go through correctErrors first.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

import java.time.Instant

class PlacementDescription private constructor(builder: Builder) {
    val attributes: Map<String, String> = requireNotNull(builder.attributes) { "A non-null value must be provided for attributes" }
    val createdDate: Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }
    val placementName: String = requireNotNull(builder.placementName) { "A non-null value must be provided for placementName" }
    val projectName: String = requireNotNull(builder.projectName) { "A non-null value must be provided for projectName" }
    val updatedDate: Instant = requireNotNull(builder.updatedDate) { "A non-null value must be provided for updatedDate" }

    class Builder {
        var attributes: Map<String, String>? = null
        var createdDate: Instant? = null
        var placementName: String? = null
        var projectName: String? = null
        var updatedDate: Instant? = null

        fun build(): PlacementDescription = PlacementDescription(this)

        /**
         * Fills only what is still null: a builder holding just placementName "door" ends with
         * empty attributes, an empty projectName and Instant.EPOCH for both dates, while "door" is
         * kept.
         */
        internal fun correctErrors(): Builder {
            if (attributes == null) attributes = emptyMap()
            if (createdDate == null) createdDate = Instant.EPOCH
            if (placementName == null) placementName = ""
            if (projectName == null) projectName = ""
            if (updatedDate == null) updatedDate = Instant.EPOCH
            return this
        }
    }
}
