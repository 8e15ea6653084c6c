/*
 * Empty result of creating a project; building it needs no data.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class CreateProjectResponse private constructor() {
    class Builder {
        fun build(): CreateProjectResponse = CreateProjectResponse()

        internal fun correctErrors(): Builder = this
    }
}
