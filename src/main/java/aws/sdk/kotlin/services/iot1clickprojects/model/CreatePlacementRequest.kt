/*
 * Holds the inputs for creating a placement: the companion invoke runs a configuration block on a
 * Builder and copies its three nullable values into read-only properties without checking any of
 * them.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class CreatePlacementRequest private constructor(builder: Builder) {
    val attributes: Map<String, String>? = builder.attributes
    val placementName: String? = builder.placementName
    val projectName: String? = builder.projectName

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreatePlacementRequest = Builder().apply(block).build()
    }

    class Builder {
        var attributes: Map<String, String>? = null
        var placementName: String? = null
        var projectName: String? = null

        fun build(): CreatePlacementRequest = CreatePlacementRequest(this)
    }
}
