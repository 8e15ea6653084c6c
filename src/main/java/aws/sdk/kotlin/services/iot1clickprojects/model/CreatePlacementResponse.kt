/*
 * Empty result of creating a placement; its builder has nothing to fill.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class CreatePlacementResponse private constructor() {
    class Builder {
        fun build(): CreatePlacementResponse = CreatePlacementResponse()

        internal fun correctErrors(): Builder = this
    }
}
