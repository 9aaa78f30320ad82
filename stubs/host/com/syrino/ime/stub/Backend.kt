// Stand-in for the app's backend (the REST API under /api and the SSE chat at /api/chat), which
// cannot be had here. It serves every call of KeyboardApi, UserApi and EventSourceClient on a
// loopback port, keeps each user's data in memory by login token, starts each user from
// stubs/host/backend.json, and computes chat replies from the role and the pasted words: there is
// no language model behind it. Its membership check answers unpaid unless a test marks the user
// paid through markPaid.
package com.syrino.ime.stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Each request under /api goes through handle. A missing or empty bearer token gets status 401
 * before any user is made. Otherwise the token's User is created on first use, from a deep copy of
 * the seed roles and identities. The route is chosen by path, and for the custom list and config
 * also by HTTP method. Every reply, failures included, is sent with HTTP code 200, and the outcome
 * is carried in the JSON envelope: status is "200" on success, and message is empty on success but
 * equal to msg on failure. Chat instead streams server-sent events. The role is looked up first,
 * then the paid flag is checked. reply_start, the trimmed content and reply_end are cut into
 * three-character choices[0].delta.content events sent 10 ms apart, followed by [DONE]. Custom ids
 * continue from one past the largest id held.
 */
object Backend {
    private val gson = Gson()
    private val seed = JsonParser.parseString(File("stubs/host/backend.json").readText()).asJsonObject
    private val users = ConcurrentHashMap<String, User>()
    private var server: HttpServer? = null

    private class User(val uid: String) {
        var paid = false
        val roles: JsonArray = seed["roles"].deepCopy().asJsonArray
        val identities = (0..1).associateWith { type ->
            seed["identities"].asJsonObject[type.toString()].asJsonArray.mapTo(mutableListOf()) { it.asString }
        }
        val customs = mutableListOf<JsonObject>()
        var nextCustomId = 1
        var config = JsonObject()
        var bankInfo: JsonObject? = null
    }

    /**
     * Starts the server once on a free loopback port and points the app at it (the "ime.baseUrl"
     * setting); gives the base URL.
     */
    @Synchronized
    fun start(): String {
        val server = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.executor = Executors.newCachedThreadPool { task -> Thread(task, "backend").apply { isDaemon = true } }
            it.createContext("/api") { exchange -> exchange.use { handle(exchange) } }
            it.start()
            server = it
        }
        return "http://localhost:${server.address.port}".also { System.setProperty("ime.baseUrl", it) }
    }

    /** A test's own call: the user with this token passes the membership check. */
    fun markPaid(token: String) {
        user(token).paid = true
    }

    private fun user(token: String) = users.getOrPut(token) { User((10000 + users.size + 1).toString()) }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = parse(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (token.isNullOrEmpty()) return fail(exchange, "401", "请先登录")
        val user = user(token)
        val method = exchange.requestMethod
        val data: JsonElement? = when {
            path == "/api/keyboard/class/list" -> seed["categories"]
            path == "/api/keyboard/role/list" -> JsonArray().apply {
                user.roles.map { it.asJsonObject }
                    .filter { role -> query["type_id"].let { it == null || it == role["type_id"].asString } }
                    .filter { role -> query["classify_id"].let { it == null || it.toInt() == role["classify_id"].asInt } }
                    .sortedBy { it["sort"].asInt }
                    .forEach { add(it) }
            }
            path == "/api/keyboard/check" -> JsonObject().apply { addProperty("status", if (user.paid) 0 else 3) }
            path == "/api/keyboard/custom/list" && method == "PUT" -> {
                user.customs.clear()
                JsonParser.parseString(body).asJsonArray.forEach { addCustom(user, it.asJsonObject) }
                customs(user)
            }
            path == "/api/keyboard/custom/list" -> customs(user)
            path == "/api/keyboard/custom/add" -> {
                addCustom(user, JsonParser.parseString(body).asJsonObject)
                customs(user)
            }
            path.startsWith("/api/keyboard/custom/list/") && method == "DELETE" -> {
                val id = path.substringAfterLast('/').toInt()
                user.customs.removeAll { it["id"].asInt == id }
                customs(user)
            }
            path == "/api/keyboard/identity/list" -> identities(user, query["type"]?.toInt() ?: 0)
            path == "/api/keyboard/identity/add" -> {
                val identity = JsonParser.parseString(body).asJsonObject
                val type = identity["type"]?.asInt ?: 0
                user.identities.getValue(type) += identity["content"].asString
                identities(user, type)
            }
            path == "/api/keyboard/config" && method == "POST" -> {
                user.config = JsonParser.parseString(body).asJsonObject
                user.config
            }
            path == "/api/keyboard/config" -> user.config
            path == "/api/keyboard/tip/list" -> JsonArray().apply {
                seed["tips"].asJsonArray.forEach { tip -> add(JsonObject().apply { add("content", tip) }) }
            }
            path == "/api/keyboard/sort/update" -> {
                JsonParser.parseString(body).asJsonObject["list"].asJsonArray.map { it.asJsonObject }.forEach { sort ->
                    user.roles.map { it.asJsonObject }.filter { it["id"] == sort["id"] }
                        .forEach { it.addProperty("sort", sort["index"].asInt) }
                }
                JsonNull.INSTANCE
            }
            path == "/api/user" -> JsonObject().apply { addProperty("uid", user.uid) }
            path == "/api/user/bindBankInfo" -> {
                user.bankInfo = JsonObject().apply { parse(body).forEach { (key, value) -> addProperty(key, value) } }
                user.bankInfo
            }
            path == "/api/chat" -> return chat(exchange, user, query)
            else -> return fail(exchange, "404", "接口不存在")
        }
        send(exchange, "application/json", envelope("200", "success", data))
    }

    private fun chat(exchange: HttpExchange, user: User, query: Map<String, String>) {
        val role = user.roles.map { it.asJsonObject }.firstOrNull { it["id"].asString == query["component_id"] }
            ?: return fail(exchange, "404", "角色不存在")
        if (!user.paid) return fail(exchange, "403", "请开通会员")
        val content = query["content"].orEmpty().trim()
        val reply = role["reply_start"].asString + content + role["reply_end"].asString
        exchange.responseHeaders.add("Content-Type", "text/event-stream; charset=utf-8")
        exchange.sendResponseHeaders(200, 0)
        reply.chunked(3).forEach { chunk ->
            val delta = JsonObject().apply { addProperty("content", chunk) }
            val choice = JsonObject().apply { add("delta", delta) }
            val event = JsonObject().apply { add("choices", JsonArray().apply { add(choice) }) }
            exchange.responseBody.write("data: ${gson.toJson(event)}\n\n".toByteArray())
            exchange.responseBody.flush()
            Thread.sleep(10)
        }
        exchange.responseBody.write("data: [DONE]\n\n".toByteArray())
    }

    private fun addCustom(user: User, custom: JsonObject) {
        user.customs += JsonObject().apply {
            addProperty("id", custom["id"]?.asInt ?: user.nextCustomId)
            add("content", custom["content"])
        }
        user.nextCustomId = user.customs.maxOf { it["id"].asInt } + 1
    }

    private fun customs(user: User) = JsonArray().apply { user.customs.forEach { add(it) } }

    private fun identities(user: User, type: Int) = JsonArray().apply {
        user.identities.getValue(type).forEach { content -> add(JsonObject().apply { addProperty("content", content) }) }
    }

    private fun parse(form: String?): Map<String, String> = form.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { pair -> pair.substringBefore('=').decode() to pair.substringAfter('=', "").decode() }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

    private fun envelope(status: String, msg: String, data: JsonElement?) = JsonObject().apply {
        addProperty("status", status)
        addProperty("msg", msg)
        add("data", data ?: JsonNull.INSTANCE)
        addProperty("message", if (status == "200") "" else msg)
    }

    private fun fail(exchange: HttpExchange, status: String, msg: String) =
        send(exchange, "application/json", envelope(status, msg, null))

    private fun send(exchange: HttpExchange, type: String, json: JsonObject) {
        val bytes = gson.toJson(json).toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
