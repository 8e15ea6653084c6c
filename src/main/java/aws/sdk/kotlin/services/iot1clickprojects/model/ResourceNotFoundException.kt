/*
 * Raised when the error code of an answer is ResourceNotFoundException; the message passed to the
 * base class and the overriding message property both come from the builder, and code must be
 * non-null.
 */
package aws.sdk.kotlin.services.iot1clickprojects.model

class ResourceNotFoundException private constructor(builder: Builder) : Iot1ClickProjectsException(builder.message) {
    val code: String = requireNotNull(builder.code) { "A non-null value must be provided for code" }
    override val message: String = requireNotNull(builder.message) { "A non-null value must be provided for message" }

    class Builder : ErrorBuilder() {
        fun build(): ResourceNotFoundException = ResourceNotFoundException(this)
    }
}
