// Stand-in for the runtime's restJson1 error reader: the error code from the X-Amzn-ErrorType
// header or the body's code or __type, the message from the body's message or Message.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.google.gson.JsonParser

object RestJsonErrorDeserializer {
    /** Throws where the body is not a JSON object. */
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.let { JsonParser.parseString(it.decodeToString()).asJsonObject }
        fun member(vararg names: String) = names.firstNotNullOfOrNull { body?.get(it)?.takeUnless { value -> value.isJsonNull }?.asString }
        // A code may come as namespace#Name:details; only the name is kept.
        val code = (headers["X-Amzn-ErrorType"] ?: member("code", "__type"))?.substringBefore(':')?.substringAfter('#')
        return ErrorDetails(code, member("message", "Message"))
    }
}
