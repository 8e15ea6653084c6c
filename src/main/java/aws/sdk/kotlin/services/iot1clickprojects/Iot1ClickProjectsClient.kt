/*
 * Sends typed project and placement requests over HTTP and returns typed responses. Each public
 * operation pairs its request type with a matching serializer and deserializer and passes all
 * three to one private execute helper. That helper builds the HTTP request, makes a single round
 * trip through the engine and converts the answer. Every call shares the one engine built from the
 * endpoint URL but gets its own execution context, and the client itself requires no order between
 * calls.
 */
package aws.sdk.kotlin.services.iot1clickprojects

import aws.sdk.kotlin.services.iot1clickprojects.model.CreatePlacementRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.CreatePlacementResponse
import aws.sdk.kotlin.services.iot1clickprojects.model.CreateProjectRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.CreateProjectResponse
import aws.sdk.kotlin.services.iot1clickprojects.model.DescribePlacementRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.DescribePlacementResponse
import aws.sdk.kotlin.services.iot1clickprojects.model.DescribeProjectRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.DescribeProjectResponse
import aws.sdk.kotlin.services.iot1clickprojects.model.ListProjectsRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.ListProjectsResponse
import aws.sdk.kotlin.services.iot1clickprojects.model.UpdateProjectRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.UpdateProjectResponse
import aws.sdk.kotlin.services.iot1clickprojects.serde.CreatePlacementOperationDeserializer
import aws.sdk.kotlin.services.iot1clickprojects.serde.CreatePlacementOperationSerializer
import aws.sdk.kotlin.services.iot1clickprojects.serde.CreateProjectOperationDeserializer
import aws.sdk.kotlin.services.iot1clickprojects.serde.CreateProjectOperationSerializer
import aws.sdk.kotlin.services.iot1clickprojects.serde.DescribePlacementOperationDeserializer
import aws.sdk.kotlin.services.iot1clickprojects.serde.DescribePlacementOperationSerializer
import aws.sdk.kotlin.services.iot1clickprojects.serde.DescribeProjectOperationDeserializer
import aws.sdk.kotlin.services.iot1clickprojects.serde.DescribeProjectOperationSerializer
import aws.sdk.kotlin.services.iot1clickprojects.serde.ListProjectsOperationDeserializer
import aws.sdk.kotlin.services.iot1clickprojects.serde.ListProjectsOperationSerializer
import aws.sdk.kotlin.services.iot1clickprojects.serde.UpdateProjectOperationDeserializer
import aws.sdk.kotlin.services.iot1clickprojects.serde.UpdateProjectOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Client of the projects service at [endpointUrl]. Each operation serializes its request, sends it,
 * and reads the answer with the operation's deserializer, which throws the typed exception for an
 * error answer.
 */
class Iot1ClickProjectsClient(endpointUrl: String) {
    /**
     * Created once in the constructor and shared by every operation of this client; it is the only
     * state the client holds.
     */
    private val engine = HttpClientEngine(endpointUrl)

    fun createProject(input: CreateProjectRequest): CreateProjectResponse =
        execute(input, CreateProjectOperationSerializer(), CreateProjectOperationDeserializer())

    fun describeProject(input: DescribeProjectRequest): DescribeProjectResponse =
        execute(input, DescribeProjectOperationSerializer(), DescribeProjectOperationDeserializer())

    fun updateProject(input: UpdateProjectRequest): UpdateProjectResponse =
        execute(input, UpdateProjectOperationSerializer(), UpdateProjectOperationDeserializer())

    fun listProjects(input: ListProjectsRequest): ListProjectsResponse =
        execute(input, ListProjectsOperationSerializer(), ListProjectsOperationDeserializer())

    fun createPlacement(input: CreatePlacementRequest): CreatePlacementResponse =
        execute(input, CreatePlacementOperationSerializer(), CreatePlacementOperationDeserializer())

    fun describePlacement(input: DescribePlacementRequest): DescribePlacementResponse =
        execute(input, DescribePlacementOperationSerializer(), DescribePlacementOperationDeserializer())

    /**
     * Serializer and deserializer are fresh instances for each call, so execute keeps nothing
     * between operations; errors are raised inside the deserializer, not here.
     */
    private fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // The same context object goes to both the serializer and the deserializer of this call,
        // so whatever one stores in it is visible to the other.
        val context = ExecutionContext()
        val call = engine.roundTrip(serializer.serialize(context, input))
        // Only a body of type HttpBody.Bytes yields a payload; any other body kind becomes null,
        // which the deserializers treat as no body (for a list call, that ends as an empty project
        // list).
        val payload = (call.response.body as? HttpBody.Bytes)?.bytes
        // Returns the parsed response for a success status; for an error status the deserializer
        // throws the matching typed exception instead.
        return deserializer.deserialize(context, call, payload)
    }
}
