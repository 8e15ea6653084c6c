/*
 * Holds the changes for one project: the name that identifies it plus a new description and
 * placement template. Every property is nullable and copied from the builder unchecked, so fields
 * left unset reach the serializer as null.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class UpdateProjectRequest private constructor(builder: Builder) {
    val description: String? = builder.description
    val placementTemplate: PlacementTemplate? = builder.placementTemplate
    val projectName: String? = builder.projectName

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UpdateProjectRequest = Builder().apply(block).build()
    }

    class Builder {
        var description: String? = null
        var placementTemplate: PlacementTemplate? = null
        var projectName: String? = null

        fun build(): UpdateProjectRequest = UpdateProjectRequest(this)
    }
}
