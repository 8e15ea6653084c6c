/*
 * Names the project and the placement to look up. Both properties are nullable and are copied from
 * the builder unchecked, so an unset name reaches the serializer as null.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class DescribePlacementRequest private constructor(builder: Builder) {
    val placementName: String? = builder.placementName
    val projectName: String? = builder.projectName

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DescribePlacementRequest = Builder().apply(block).build()
    }

    class Builder {
        var placementName: String? = null
        var projectName: String? = null

        fun build(): DescribePlacementRequest = DescribePlacementRequest(this)
    }
}
