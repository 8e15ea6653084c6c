/*
 * Holds the summaries of the listed projects as a required list. correctErrors turns a missing
 * list into an empty one, so a body without projects still builds.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class ListProjectsResponse private constructor(builder: Builder) {
    val projects: List<ProjectSummary> = requireNotNull(builder.projects) { "A non-null value must be provided for projects" }

    class Builder {
        var projects: List<ProjectSummary>? = null

        fun build(): ListProjectsResponse = ListProjectsResponse(this)

        internal fun correctErrors(): Builder {
            if (projects == null) projects = emptyList()
            return this
        }
    }
}
