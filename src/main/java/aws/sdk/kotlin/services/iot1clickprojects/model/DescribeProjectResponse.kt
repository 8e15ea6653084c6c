/*
 * Wraps one required project description. Calling correctErrors before build supplies a
 * description with epoch dates and an empty name when none was read, so build cannot then fail.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class DescribeProjectResponse private constructor(builder: Builder) {
    val project: ProjectDescription = requireNotNull(builder.project) { "A non-null value must be provided for project" }

    class Builder {
        var project: ProjectDescription? = null

        fun build(): DescribeProjectResponse = DescribeProjectResponse(this)

        internal fun correctErrors(): Builder {
            if (project == null) project = ProjectDescription.Builder().correctErrors().build()
            return this
        }
    }
}
