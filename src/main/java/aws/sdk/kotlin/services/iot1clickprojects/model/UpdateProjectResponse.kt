/*
 * Empty result of updating a project; its builder takes no values.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class UpdateProjectResponse private constructor() {
    class Builder {
        fun build(): UpdateProjectResponse = UpdateProjectResponse()
    }
}
