// Stand-in for the runtime's HTTP engine: sends a request to the service's endpoint URL through
// the JDK's client and reads the whole answer into bytes.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

class HttpClientEngine(private val endpointUrl: String) {
    private val client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    fun roundTrip(request: HttpRequestBuilder): HttpCall {
        val body = when (val requestBody = request.body) {
            is HttpBody.Bytes -> HttpRequest.BodyPublishers.ofByteArray(requestBody.bytes)
            HttpBody.Empty -> HttpRequest.BodyPublishers.noBody()
        }
        val builder = HttpRequest.newBuilder(URI(endpointUrl.trimEnd('/') + request.url.path.encoded))
            .method(request.method.name, body)
        request.headers.entries.forEach { (name, value) -> builder.header(name, value) }
        val response = client.send(builder.build(), BodyHandlers.ofByteArray())
        // This stub keeps only the first value of each response header, whereas the runtime's
        // Headers hold every value given for a name.
        val headers = Headers(response.headers().map().mapValues { it.value.first() })
        return HttpCall(HttpResponse(HttpStatusCode(response.statusCode()), headers, HttpBody.fromBytes(response.body())))
    }
}
