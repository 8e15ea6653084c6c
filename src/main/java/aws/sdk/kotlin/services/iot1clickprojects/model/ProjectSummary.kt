/*
 * Short form of a project as it appears in a project list; unlike the full description it has no
 * description or placement template, and only the name and the two times are required.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

import java.time.Instant

class ProjectSummary private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val createdDate: Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }
    val projectName: String = requireNotNull(builder.projectName) { "A non-null value must be provided for projectName" }
    val tags: Map<String, String>? = builder.tags
    val updatedDate: Instant = requireNotNull(builder.updatedDate) { "A non-null value must be provided for updatedDate" }

    class Builder {
        var arn: String? = null
        var createdDate: Instant? = null
        var projectName: String? = null
        var tags: Map<String, String>? = null
        var updatedDate: Instant? = null

        fun build(): ProjectSummary = ProjectSummary(this)

        /**
         * Gives a summary read without a name or dates an empty name and Instant.EPOCH times, so
         * one incomplete list entry does not make build throw.
         */
        internal fun correctErrors(): Builder {
            if (createdDate == null) createdDate = Instant.EPOCH
            if (projectName == null) projectName = ""
            if (updatedDate == null) updatedDate = Instant.EPOCH
            return this
        }
    }
}
