// Stand-in for the runtime's HTTP types: methods, bodies held as bytes, headers, status codes,
// responses and calls.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

enum class HttpMethod { GET, POST, PUT }

sealed class HttpBody {
    object Empty : HttpBody()
    class Bytes(val bytes: ByteArray) : HttpBody()

    companion object {
        fun fromBytes(bytes: ByteArray): HttpBody = if (bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

/** Header names matched without regard to case, one value each. */
class Headers(values: Map<String, String> = emptyMap()) {
    private val byName = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { putAll(values) }
    val entries: Map<String, String> get() = byName

    operator fun get(name: String): String? = byName[name]

    /** Sets the header only where it has no value yet. */
    fun setMissing(name: String, value: String) {
        byName.putIfAbsent(name, value)
    }
}

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)

data class HttpCall(val response: HttpResponse)
