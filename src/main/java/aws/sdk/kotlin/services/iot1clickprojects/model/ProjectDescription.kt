/*
 * Describes one project as returned by a describe call. Creation time, update time and project
 * name are required and checked in the constructor; arn, description, placement template and tags
 * may stay null.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

import java.time.Instant

class ProjectDescription private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val createdDate: Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }
    val description: String? = builder.description
    val placementTemplate: PlacementTemplate? = builder.placementTemplate
    val projectName: String = requireNotNull(builder.projectName) { "A non-null value must be provided for projectName" }
    val tags: Map<String, String>? = builder.tags
    val updatedDate: Instant = requireNotNull(builder.updatedDate) { "A non-null value must be provided for updatedDate" }

    class Builder {
        var arn: String? = null
        var createdDate: Instant? = null
        var description: String? = null
        var placementTemplate: PlacementTemplate? = null
        var projectName: String? = null
        var tags: Map<String, String>? = null
        var updatedDate: Instant? = null

        fun build(): ProjectDescription = ProjectDescription(this)

        /**
         * Defaults only the three required fields; arn, description, placementTemplate and tags
         * stay null when absent, which is why callers read them with safe calls. Values already
         * set are never overwritten.
         */
        internal fun correctErrors(): Builder {
            if (createdDate == null) createdDate = Instant.EPOCH
            if (projectName == null) projectName = ""
            if (updatedDate == null) updatedDate = Instant.EPOCH
            return this
        }
    }
}
