/*
 * Carries no parameters; the companion invoke still takes a configuration block so calls read like
 * those of the other requests.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class ListProjectsRequest private constructor() {
    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListProjectsRequest = Builder().apply(block).build()
    }

    class Builder {
        fun build(): ListProjectsRequest = ListProjectsRequest()
    }
}
