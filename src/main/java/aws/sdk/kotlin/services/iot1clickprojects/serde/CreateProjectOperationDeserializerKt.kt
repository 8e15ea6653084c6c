/*
 * Turns a failed create-project response into a thrown exception. The restJson1 error code is read
 * from the headers and payload, the code picks a typed exception deserializer, and error metadata
 * from the response is attached before the throw. Every path ends in a throw.
 */
@file:JvmName("CreateProjectOperationDeserializerKt")

package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.Iot1ClickProjectsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwCreateProjectError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are attached to the response, and the copied call carries that response,
    // so the typed deserializers below receive a call whose body holds those bytes.
    val response = call.response.withPayload(payload)
    val callWithBody = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the parse failure is kept as the cause and metadata
        // is set without error details.
        val err = Iot1ClickProjectsException(message = "Failed to parse response as 'restJson1' error", cause = ex)
        setAseErrorMetadata(err, callWithBody.response, null)
        throw err
    }

    when (errorDetails.code) {
        "InternalFailureException" -> {
            val ex = InternalFailureExceptionDeserializer().deserialize(context, callWithBody, payload)
            setAseErrorMetadata(ex, response, errorDetails)
            throw ex
        }
        "ResourceConflictException" -> {
            val ex = ResourceConflictExceptionDeserializer().deserialize(context, callWithBody, payload)
            setAseErrorMetadata(ex, response, errorDetails)
            throw ex
        }
        "InvalidRequestException" -> {
            val ex = InvalidRequestExceptionDeserializer().deserialize(context, callWithBody, payload)
            setAseErrorMetadata(ex, response, errorDetails)
            throw ex
        }
        else -> {
            val baseException = Iot1ClickProjectsException(errorDetails.message)
            setAseErrorMetadata(baseException, response, errorDetails)
            throw baseException
        }
    }
}
