package aws.sdk.kotlin.services.iot1clickprojects.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base of the service's errors. The error metadata is set from the answer that carried the error.
 */
open class Iot1ClickProjectsException(message: String? = null, cause: Throwable? = null) : ServiceException(message, cause)

/**
 * The builder members that every modelled error has: code and message, both required.
 */
abstract class ErrorBuilder {
    var code: String? = null
    var message: String? = null

    /**
     * Missing code or message becomes an empty string; every error's build requires both, so this
     * runs before build.
     */
    internal fun correctErrors() {
        if (code == null) code = ""
        if (message == null) message = ""
    }
}
