/*
 * Optional default attributes applied to a project's placements, read and written through a
 * builder; the map may be null, and correctErrors changes nothing because no field is required.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class PlacementTemplate private constructor(builder: Builder) {
    val defaultAttributes: Map<String, String>? = builder.defaultAttributes

    companion object {
        operator fun invoke(block: Builder.() -> Unit): PlacementTemplate = Builder().apply(block).build()
    }

    class Builder {
        var defaultAttributes: Map<String, String>? = null

        fun build(): PlacementTemplate = PlacementTemplate(this)

        internal fun correctErrors(): Builder = this
    }
}
