// Stand-in for the runtime's base service exception: it holds the error metadata that
// setAseErrorMetadata sets from an error answer.
package aws.smithy.kotlin.runtime

open class ServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    var errorCode: String? = null
        internal set
    var requestId: String? = null
        internal set
    var statusCode: Int? = null
        internal set
}
