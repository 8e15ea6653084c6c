/*
 * Drives the operation serializers and deserializers directly, with no network. Because
 * call(status) has empty headers, the error code can come only from the body. The tests fix three
 * rules: how unmodelled and unparsable errors surface, which members a request body leaves out,
 * and which defaults a response missing members builds with.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.CreatePlacementRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.CreateProjectRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.Iot1ClickProjectsException
import aws.sdk.kotlin.services.iot1clickprojects.model.PlacementTemplate
import aws.sdk.kotlin.services.iot1clickprojects.model.UpdateProjectRequest
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.time.Instant

class SerdeRulesTest {
    private val context = ExecutionContext()

    /**
     * The response body stays empty here; each test passes the payload to the deserializer as a
     * separate argument.
     */
    private fun call(status: Int) = HttpCall(HttpResponse(HttpStatusCode(status), Headers(), HttpBody.Empty))

    @Test
    fun `an unknown error code gives the base exception, and a body that is not JSON a parse failure`() {
        for (deserializer in listOf(DescribeProjectOperationDeserializer(), ListProjectsOperationDeserializer())) {
            val unknown = assertThrows<Iot1ClickProjectsException> {
                deserializer.deserialize(context, call(500), """{"code":"SomethingNew","message":"went wrong"}""".toByteArray())
            }
            // Checks the exact class, because a modelled subclass would also pass assertThrows.
            assertEquals(Iot1ClickProjectsException::class, unknown::class)
            assertEquals("went wrong", unknown.message)
            assertEquals("SomethingNew", unknown.errorCode)

            // HTML is not a JSON object, so the error reader throws; the parse-failure exception
            // keeps that throwable as its cause and still carries the 502 status.
            val garbled = assertThrows<Iot1ClickProjectsException> { deserializer.deserialize(context, call(502), "<html>bad gateway</html>".toByteArray()) }
            assertEquals("Failed to parse response as 'restJson1' error", garbled.message)
            assertNotNull(garbled.cause)
            assertEquals(502, garbled.statusCode)
        }
    }

    @Test
    fun `a null member is left out of a request body and an empty map is still written`() {
        val placement = serializeCreatePlacementOperationBody(context, CreatePlacementRequest { projectName = "p"; placementName = "p1"; attributes = emptyMap() })
        // projectName fills a path label, so it stays out of the body; placementName and an empty
        // attributes map go in, the map as {}.
        assertEquals("""{"attributes":{},"placementName":"p1"}""", placement.decodeToString())
        val project = serializeCreateProjectOperationBody(context, CreateProjectRequest {
            description = "d"
            placementTemplate = PlacementTemplate { defaultAttributes = emptyMap() }
        })
        assertEquals("""{"description":"d","placementTemplate":{"defaultAttributes":{}}}""", project.decodeToString())
        // With only the label set, the body is still an empty object, not an empty payload.
        assertEquals("{}", serializeUpdateProjectOperationBody(context, UpdateProjectRequest { projectName = "p" }).decodeToString())
    }

    @Test
    fun `a response without required members still builds, skipping unknown keys and null map values`() {
        // The payload mixes an unknown top-level key holding arrays and nulls, an unknown member
        // inside project, a fractional epoch timestamp and a null tag value.
        val payload = """{"extra":{"a":[1,{"b":null}]},"project":{"unknown":[2],"description":"d","createdDate":1500000000.25,"tags":{"site":"main","gone":null}}}"""
        val project = DescribeProjectOperationDeserializer().deserialize(context, call(200), payload.toByteArray()).project
        // projectName is absent, yet building succeeds and gives an empty string.
        assertEquals("", project.projectName)
        assertEquals("d", project.description)
        // 1500000000.25 splits into 1500000000 seconds, plus .25 moved nine places right, which
        // gives 250000000 nanoseconds.
        assertEquals(Instant.ofEpochSecond(1500000000, 250_000_000), project.createdDate)
        // A missing timestamp defaults to the epoch.
        assertEquals(Instant.EPOCH, project.updatedDate)
        assertEquals(mapOf("site" to "main"), project.tags)

        val placement = DescribePlacementOperationDeserializer().deserialize(context, call(200), "{}".toByteArray()).placement
        assertEquals("", placement.placementName)
        assertEquals(emptyMap<String, String>(), placement.attributes)

        val summaries = ListProjectsOperationDeserializer().deserialize(context, call(200), """{"projects":[{"projectName":"p"}]}""".toByteArray()).projects
        assertEquals(Instant.EPOCH, summaries.single().createdDate)
    }
}
