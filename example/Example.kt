// Runs each operation of the client on two items against the service at the endpoint URL given as the
// argument, then one harmless mistake: describing a project that does not exist.
package example

import aws.sdk.kotlin.services.iot1clickprojects.Iot1ClickProjectsClient
import aws.sdk.kotlin.services.iot1clickprojects.model.CreatePlacementRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.CreateProjectRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.DescribePlacementRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.DescribeProjectRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.ListProjectsRequest
import aws.sdk.kotlin.services.iot1clickprojects.model.PlacementTemplate
import aws.sdk.kotlin.services.iot1clickprojects.model.ResourceNotFoundException
import aws.sdk.kotlin.services.iot1clickprojects.model.UpdateProjectRequest

fun main(args: Array<String>) {
    // args[0] is read without a check, so starting with no argument throws
    // ArrayIndexOutOfBoundsException before any request is sent.
    val client = Iot1ClickProjectsClient(args[0])
    // names[0] is reused below, so both placements go into the first project, "lobby".
    val names = listOf("lobby", "garage")
    for (name in names) {
        client.createProject(CreateProjectRequest {
            projectName = name
            description = "Buttons in the $name"
            placementTemplate = PlacementTemplate { defaultAttributes = mapOf("floor" to "1") }
            tags = mapOf("site" to "main")
        })
        println("created project $name")
        client.updateProject(UpdateProjectRequest { projectName = name; description = "Buttons in the $name, moved" })
        println("updated project $name")
        // project is a non-null property of DescribeProjectResponse, so no check is needed;
        // placementTemplate and tags stay nullable, hence the safe call on the next line.
        val project = client.describeProject(DescribeProjectRequest { projectName = name }).project
        println("described project ${project.projectName}: '${project.description}', template " +
            "${project.placementTemplate?.defaultAttributes}, tags ${project.tags}, updated ${project.updatedDate}")
    }
    val projects = client.listProjects(ListProjectsRequest {}).projects
    println("listed projects: ${projects.joinToString { "${it.projectName} (${it.arn})" }}")
    for (placementName in listOf("door", "desk")) {
        client.createPlacement(CreatePlacementRequest {
            projectName = names[0]
            // The this. qualifier is needed because the loop variable shadows the builder
            // property; without it the line would try to assign the loop's val.
            this.placementName = placementName
            attributes = mapOf("location" to "by the $placementName")
        })
        println("created placement $placementName in ${names[0]}")
        val placement = client.describePlacement(DescribePlacementRequest { projectName = names[0]; this.placementName = placementName }).placement
        println("described placement ${placement.placementName} in ${placement.projectName}: ${placement.attributes}")
    }
    try {
        // Only ResourceNotFoundException is caught; any other error here, like any failure in the
        // unguarded calls above, ends the run.
        client.describeProject(DescribeProjectRequest { projectName = "no-such-project" })
    } catch (e: ResourceNotFoundException) {
        println("describing a missing project: ${e.code} (HTTP ${e.statusCode}): ${e.message}")
    }
}
