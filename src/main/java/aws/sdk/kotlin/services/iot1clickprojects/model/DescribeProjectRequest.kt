/*
 * Names the project to describe; the name is optional at build time and is passed on unchecked,
 * even when null.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class DescribeProjectRequest private constructor(builder: Builder) {
    val projectName: String? = builder.projectName

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DescribeProjectRequest = Builder().apply(block).build()
    }

    class Builder {
        var projectName: String? = null

        fun build(): DescribeProjectRequest = DescribeProjectRequest(this)
    }
}
