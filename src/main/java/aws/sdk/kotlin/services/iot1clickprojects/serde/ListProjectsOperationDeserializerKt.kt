/*
 * Holds both halves of list-projects parsing: mapping an error code to its exception, and reading
 * the project list from a success body. The body reader walks the top-level object, builds the
 * list element by element through deserializeProjectSummaryDocument, and stores it in the response
 * builder.
 */
package aws.sdk.kotlin.services.iot1clickprojects.serde

import aws.sdk.kotlin.services.iot1clickprojects.model.ListProjectsResponse
import aws.sdk.kotlin.services.iot1clickprojects.model.ProjectSummary
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Only the internal-failure and invalid-request codes map to typed exceptions here; any other code
 * gives null and is left to throwRestJsonError.
 */
internal fun throwListProjectsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwRestJsonError(call, payload) { code, wrappedCall ->
        when (code) {
            "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            else -> null
        }
    }

/**
 * Fills only the projects field; each summary is read by deserializeProjectSummaryDocument, and
 * any other top-level key is skipped.
 */
internal fun deserializeListProjectsOperationBody(builder: ListProjectsResponse.Builder, payload: ByteArray) {
    // The same deserializer is passed to the element reader below, so each summary is read from
    // the current position in this one stream.
    val deserializer = JsonDeserializer(payload)

    val PROJECTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("projects"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROJECTS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If projects appears more than once, each occurrence replaces the list read
                // before it.
                PROJECTS_DESCRIPTOR.index -> builder.projects = deserializer.deserializeList(PROJECTS_DESCRIPTOR) {
                    val col0 = mutableListOf<ProjectSummary>()
                    // Elements are appended in input order, so summaries keep the order of the
                    // answer; an empty array gives an empty list.
                    while (hasNextElement()) {
                        // null elements are consumed and left out of the list
                        val el0 = if (nextHasValue()) { deserializeProjectSummaryDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
