// Stand-in for the projects service: an in-memory server on 127.0.0.1 that does the work of the
// routes the client calls, for projects and their placements, and answers errors as the service
// does. Its port is its argument (0 takes a free one).
package projectsservice

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Keeps projects and placements only in these two maps, so every record is lost when the process
 * stops, unlike the real service, which stores them durably; it also reads no request header, so
 * it answers requests that carry no credentials or signature, which the real service would refuse.
 */
class ProjectsService(port: Int) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val projects = LinkedHashMap<String, JsonObject>()
    private val placements = HashMap<List<String>, JsonObject>()

    val port: Int get() = server.address.port

    init {
        server.createContext("/", ::handle)
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private class ServiceError(val status: Int, val code: String, message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            // The raw path is split before decoding, so an encoded slash stays inside its segment.
            val path = exchange.requestURI.rawPath.trim('/').split('/')
                .map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
            val text = exchange.requestBody.readAllBytes().decodeToString()
            route(exchange.requestMethod, path, if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject)
        } catch (e: ServiceError) {
            e.status to JsonObject().apply { addProperty("code", e.code); addProperty("message", e.message) }
        } catch (e: Exception) {
            500 to JsonObject().apply { addProperty("code", "InternalFailureException"); addProperty("message", e.toString()) }
        }
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: List<String>, body: JsonObject): Pair<Int, JsonObject> = when {
        path[0] != "projects" -> throw ServiceError(404, "ResourceNotFoundException", "No route for $method /${path.joinToString("/")}")
        method == "POST" && path.size == 1 -> createProject(body)
        method == "GET" && path.size == 1 -> 200 to answer("projects", JsonArray().apply { projects.values.forEach { add(summary(it)) } })
        method == "GET" && path.size == 2 -> 200 to answer("project", project(path[1]))
        method == "PUT" && path.size == 2 -> updateProject(project(path[1]), body)
        method == "POST" && path.size == 3 && path[2] == "placements" -> createPlacement(project(path[1]), body)
        method == "GET" && path.size == 4 && path[2] == "placements" -> 200 to answer("placement",
            placements[listOf(path[1], path[3])] ?: throw ServiceError(404, "ResourceNotFoundException", "Placement ${path[3]} not found in project ${path[1]}"))
        else -> throw ServiceError(404, "ResourceNotFoundException", "No route for $method /${path.joinToString("/")}")
    }

    private fun createProject(body: JsonObject): Pair<Int, JsonObject> {
        val name = required(body, "projectName")
        if (name in projects) throw ServiceError(409, "ResourceConflictException", "Project $name already exists")
        projects[name] = JsonObject().apply {
            addProperty("arn", "arn:local:projects/$name")
            addProperty("projectName", name)
            copy(body, this, "description", "placementTemplate", "tags")
            add("createdDate", now())
            add("updatedDate", now())
        }
        return 200 to JsonObject()
    }

    private fun updateProject(project: JsonObject, body: JsonObject): Pair<Int, JsonObject> {
        copy(body, project, "description", "placementTemplate")
        project.add("updatedDate", now())
        return 200 to JsonObject()
    }

    private fun createPlacement(project: JsonObject, body: JsonObject): Pair<Int, JsonObject> {
        val key = listOf(project["projectName"].asString, required(body, "placementName"))
        if (key in placements) throw ServiceError(409, "ResourceConflictException", "Placement ${key[1]} already exists")
        placements[key] = JsonObject().apply {
            addProperty("projectName", key[0])
            addProperty("placementName", key[1])
            add("attributes", body["attributes"] ?: JsonObject())
            add("createdDate", now())
            add("updatedDate", now())
        }
        return 200 to JsonObject()
    }

    private fun project(name: String): JsonObject =
        projects[name] ?: throw ServiceError(404, "ResourceNotFoundException", "Project $name not found")

    private fun summary(project: JsonObject) = JsonObject().apply {
        copy(project, this, "arn", "projectName", "createdDate", "updatedDate", "tags")
    }

    private fun required(body: JsonObject, name: String): String =
        body[name]?.asString ?: throw ServiceError(400, "InvalidRequestException", "$name is required")

    private fun copy(from: JsonObject, to: JsonObject, vararg names: String) {
        for (name in names) from[name]?.let { to.add(name, it) }
    }

    private fun answer(name: String, value: JsonElement) = JsonObject().apply { add(name, value) }

    /** Dates go out as epoch seconds with milliseconds. */
    private fun now() = JsonPrimitive(BigDecimal.valueOf(System.currentTimeMillis(), 3))
}

fun main(args: Array<String>) {
    val service = ProjectsService(args[0].toInt())
    service.start()
    println("Projects service stand-in listening on http://127.0.0.1:${service.port}")
}
