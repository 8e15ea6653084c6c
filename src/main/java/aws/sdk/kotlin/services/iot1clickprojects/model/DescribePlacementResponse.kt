/*
 * Wraps the description of one placement, which is required: build throws on a null placement
 * unless correctErrors has first put in a description whose required fields are already filled.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class DescribePlacementResponse private constructor(builder: Builder) {
    val placement: PlacementDescription = requireNotNull(builder.placement) { "A non-null value must be provided for placement" }

    class Builder {
        var placement: PlacementDescription? = null

        fun build(): DescribePlacementResponse = DescribePlacementResponse(this)

        internal fun correctErrors(): Builder {
            if (placement == null) placement = PlacementDescription.Builder().correctErrors().build()
            return this
        }
    }
}
