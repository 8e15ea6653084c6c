/*
 * Holds the inputs for creating a project, including an optional placement template and tags.
 * Built only through the companion invoke or Builder.build, it copies the builder's four values at
 * construction, so reassigning a builder property afterwards does not change it; none is required.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class CreateProjectRequest private constructor(builder: Builder) {
    val description: String? = builder.description
    val placementTemplate: PlacementTemplate? = builder.placementTemplate
    val projectName: String? = builder.projectName
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateProjectRequest = Builder().apply(block).build()
    }

    class Builder {
        var description: String? = null
        var placementTemplate: PlacementTemplate? = null
        var projectName: String? = null
        var tags: Map<String, String>? = null

        fun build(): CreateProjectRequest = CreateProjectRequest(this)
    }
}
