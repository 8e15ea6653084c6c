/*
 * Runs the client against a local ProjectsService over HTTP and checks that each operation's
 * request reaches the service and that its answer comes back as the matching output or typed
 * exception. Each test starts its own service and stops it afterwards, so projects made in one
 * test never show up in another.
 */
package aws.sdk.kotlin.services.iot1clickprojects

import aws.sdk.kotlin.services.iot1clickprojects.model.CreatePlacementRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.CreateProjectRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.DescribePlacementRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.DescribeProjectRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.ListProjectsRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.PlacementTemplate
import aws.sdk.kotlin.services.iot1clickprojects.model.ResourceConflictException
import aws.sdk.kotlin.services.iot1clickprojects.model.ResourceNotFoundException
import aws.sdk.kotlin.services.iot1clickprojects.model.UpdateProjectRequest
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import projectsservice.ProjectsService

class Iot1ClickProjectsClientTest {
    /**
     * JUnit creates a new instance of this class for each test method, so every test gets a fresh
     * service. start runs before the next line reads port to build the client's URL.
     */
    private val service = ProjectsService(0).apply { start() }
    private val client = Iot1ClickProjectsClient("http://127.0.0.1:${service.port}")

    @AfterEach
    fun stopService() = service.stop()

    /**
     * Shared setup: each project made here has the same description pattern, one default attribute
     * and one tag, and the describe and list tests compare against these values.
     */
    private fun createProject(name: String) = client.createProject(CreateProjectRequest {
        projectName = name
        description = "Buttons in the $name"
        placementTemplate = PlacementTemplate { defaultAttributes = mapOf("floor" to "1") }
        tags = mapOf("site" to "main")
    })

    private fun describeProject(name: String) = client.describeProject(DescribeProjectRequest { projectName = name }).project

    /**
     * Round-trips every member of CreateProjectRequest, including the nested template written by
     * serializePlacementTemplateDocument and read back by deserializePlacementTemplateDocument.
     */
    @Test
    fun `a created project is described with what it was created with`() {
        createProject("lobby")
        val project = describeProject("lobby")
        assertEquals("lobby", project.projectName)
        assertEquals("Buttons in the lobby", project.description)
        assertEquals(mapOf("floor" to "1"), project.placementTemplate?.defaultAttributes)
        assertEquals(mapOf("site" to "main"), project.tags)
    }

    @Test
    fun `an update shows in the next describe`() {
        createProject("lobby")
        // Sends both a new description and a new template, so the describe that follows must show
        // both replaced.
        client.updateProject(UpdateProjectRequest {
            projectName = "lobby"
            description = "moved"
            placementTemplate = PlacementTemplate { defaultAttributes = mapOf("floor" to "2") }
        })
        val project = describeProject("lobby")
        assertEquals("moved", project.description)
        assertEquals(mapOf("floor" to "2"), project.placementTemplate?.defaultAttributes)
    }

    @Test
    fun `the list holds every project`() {
        createProject("lobby")
        createProject("garage")
        val projects = client.listProjects(ListProjectsRequest {}).projects
        // The expected order is creation order, so this check depends on the service listing
        // projects in the order they were added.
        assertEquals(listOf("lobby", "garage"), projects.map { it.projectName })
        // Checks that tags survive in list summaries as well as in describe.
        assertEquals(mapOf("site" to "main"), projects[1].tags)
    }

    @Test
    fun `a created placement is described with its attributes`() {
        createProject("lobby")
        client.createPlacement(CreatePlacementRequest {
            projectName = "lobby"
            placementName = "door"
            attributes = mapOf("location" to "by the door")
        })
        val placement = client.describePlacement(DescribePlacementRequest { projectName = "lobby"; placementName = "door" }).placement
        assertEquals("lobby", placement.projectName)
        assertEquals("door", placement.placementName)
        assertEquals(mapOf("location" to "by the door"), placement.attributes)
    }

    @Test
    fun `an error answer becomes its typed exception with the server's code, message and metadata`() {
        // code is the member parsed from the body, while errorCode is the metadata set from the
        // parsed error details, so both are checked along with the 404 status.
        val missing = assertThrows<ResourceNotFoundException> { describeProject("nowhere") }
        assertEquals("ResourceNotFoundException", missing.code)
        assertEquals("Project nowhere not found", missing.message)
        assertEquals("ResourceNotFoundException", missing.errorCode)
        assertEquals(404, missing.statusCode)

        createProject("lobby")
        // Creating the same name a second time is refused with 409 and surfaces as
        // ResourceConflictException.
        val twice = assertThrows<ResourceConflictException> { createProject("lobby") }
        assertEquals("Project lobby already exists", twice.message)
        assertEquals(409, twice.statusCode)

        val noProject = assertThrows<ResourceNotFoundException> {
            // A placement under a missing project reports the project as not found, not the
            // placement.
            client.createPlacement(CreatePlacementRequest { projectName = "nowhere"; placementName = "door" })
        }
        assertEquals("Project nowhere not found", noProject.message)
        assertEquals("ResourceNotFoundException", noProject.errorCode)
    }

    @Test
    fun `a null path label fails before any request is sent`() {
        // Each request lacks a member that fills a path label, so IllegalArgumentException is
        // expected before any request is sent.
        assertThrows<IllegalArgumentException> { client.describeProject(DescribeProjectRequest {}) }
        assertThrows<IllegalArgumentException> { client.updateProject(UpdateProjectRequest { description = "d" }) }
        assertThrows<IllegalArgumentException> { client.createPlacement(CreatePlacementRequest { placementName = "door" }) }
        assertThrows<IllegalArgumentException> { client.describePlacement(DescribePlacementRequest { projectName = "lobby" }) }
    }

    @Test
    fun `a label with a slash or a space stays in one path segment`() {
        // Label encoding turns '/' into %2F and the space into %20, so "a/b c" travels as
        // a%2Fb%20c in a single segment. The service decodes it back to the original name, as the
        // describe checks.
        createProject("a/b c")
        client.updateProject(UpdateProjectRequest { projectName = "a/b c"; description = "moved" })
        assertEquals("moved", describeProject("a/b c").description)
        client.createPlacement(CreatePlacementRequest { projectName = "a/b c"; placementName = "x/y z" })
        val placement = client.describePlacement(DescribePlacementRequest { projectName = "a/b c"; placementName = "x/y z" }).placement
        assertEquals("a/b c", placement.projectName)
        assertEquals("x/y z", placement.placementName)
    }
}
