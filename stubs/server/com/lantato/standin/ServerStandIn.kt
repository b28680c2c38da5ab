// Stand-in for the app's servers (api2 REST, websocket, old catalogue JSON API, storage, convert,
// app config, geolocation): one in-process server on a free loopback port, for tests and local runs.
package com.lantato.standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

object ServerStandIn {
    private var server: MockWebServer? = null

    /** The minimalVersion the app config answers; a test may set it (null: the data file's). Reset by [start]. */
    @Volatile
    var minimalVersion: Int? = null

    /** The membership the server reports for every user: none, unless a test's own call sets one. Reset by [start]. */
    @Volatile
    var testMembership: TestMembership? = null

    class TestMembership(val daysRemaining: Int, val recurring: Boolean, val source: String)

    /** The support, report and feature requests received (user.userrequest), oldest first. Emptied by [start]. */
    val userRequests: MutableList<JsonObject> = java.util.concurrent.CopyOnWriteArrayList()

    /** Bytes per second at which stored files are sent, a slow line: none unless a test's own call sets it. Reset by [start]. */
    @Volatile
    var throttle: Long? = null

    /** Starts a fresh stand-in (no users, items or files) and returns its base URL. */
    @Synchronized
    fun start(): String {
        stop()
        minimalVersion = null
        testMembership = null
        userRequests.clear()
        throttle = null
        val s = MockWebServer()
        s.dispatcher = Handler(s)
        s.start(InetAddress.getLoopbackAddress(), 0)
        server = s
        return s.url("/").toString().trimEnd('/')
    }

    @Synchronized
    fun stop() {
        server?.shutdown()
        server = null
    }
}

internal val gson = Gson()

internal class ApiError(val code: Int, message: String, val http: Int = 400) : Exception(message)

internal fun obj(vararg p: Pair<String, Any?>) = JsonObject().apply { p.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } }

internal fun JsonObject.s(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

private fun JsonObject.i(key: String): Int? = s(key)?.toIntOrNull()

internal fun md5(b: ByteArray) = MessageDigest.getInstance("MD5").digest(b).joinToString("") { "%02x".format(it) }

private fun newKey() = UUID.randomUUID().toString().replace("-", "")

private class User(val id: Long, var username: String, var email: String?, var password: String?, val isAnon: Boolean = false, var social: String? = null) {
    var firstName: String? = null
    var lastName: String? = null
    var avatar: String? = null
    val secretKey = newKey()
}

private class Item(var owner: User, val json: JsonObject) {
    val id: String get() = json["itemId"].asString
}

private class Share(val id: Long, var owner: User, val root: String, var key: String, val opts: JsonObject) {
    var deleted = false
    val accepts = mutableListOf<Accept>()
}

private class Accept(val id: Long, val share: Share, var user: User) {
    val time = System.currentTimeMillis()
    val opts = JsonObject()
    var deleted = false
}

private class Conn(val user: User, val items: Boolean, val ws: WebSocket)

private val JsonObject.rev get() = get("revision").asInt

private val shareActions = listOf("command", "loginToken", "apiVersion", "shareId", "rootItemId", "delete", "refreshAccessKey", "revokeAllSharebacks", "revokeAllAccepts")

private class Handler(private val server: MockWebServer) : Dispatcher() {
    private val catalogue = Catalogue.load()
    private val users = mutableListOf<User>()
    private val tokens = mutableMapOf<String, User>()
    private val items = linkedMapOf<String, Item>()
    private val shares = mutableListOf<Share>()
    private val blobs = mutableMapOf<String, ByteArray>()
    private val conns = mutableListOf<Conn>()
    private var seq = 0L
    private var rev = 0
    private val base by lazy { server.url("/").toString().trimEnd('/') }
    // The catalogue's file URLs name the loopback address, as the app takes only web URLs (Patterns.WEB_URL) for downloads
    private val fileBase by lazy { server.url("/").newBuilder().host("127.0.0.1").build().toString().trimEnd('/') }

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        server.takeRequest(0, TimeUnit.SECONDS) // MockWebServer keeps every request; drop it
        try {
            route(request)
        } catch (e: Exception) {
            error(e).let { respond(it.second, it.first) }
        }
    }

    private fun respond(body: Any, code: Int = 200) =
        MockResponse().setResponseCode(code).setBody(if (body is String) body else gson.toJson(body))

    /** HTTP status and body of a refusal; a request the handlers cannot read is refused as invalid data. */
    private fun error(e: Exception) = (e as? ApiError ?: ApiError(2211, "Invalid data entered: $e")).let { it.http to obj("code" to it.code, "message" to it.message) }

    private fun file(bytes: ByteArray?) = bytes?.let { b ->
        MockResponse().setBody(Buffer().write(b)).apply { ServerStandIn.throttle?.let { throttleBody(it, 1, TimeUnit.SECONDS) } }
    } ?: MockResponse().setResponseCode(404)

    private fun route(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val path = url.encodedPath
        return when {
            r.getHeader("Upgrade").equals("websocket", true) -> socket(url.pathSegments)
            "/json/" in path -> respond(catalogue.old(url.pathSegments.dropWhile { it != "json" }.drop(1), form(r)))
            path.endsWith("/pdfconvert.php") -> MockResponse().setBody(Buffer().write(Files.convert(url.queryParameter("ext"), part(r))))
            path.endsWith("-minimum-version.txt") -> respond(config())
            path.endsWith("/geo.json") -> respond(catalogue.geo)
            path.startsWith("/uploads/shared/") -> file(blobs[url.pathSegments.last()])
            path.startsWith("/files/") -> file(catalogue.file(url.pathSegments.last()))
            r.method == "POST" && path == "/" -> respond(rest(r))
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun form(r: RecordedRequest) = r.body.readUtf8().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun part(r: RecordedRequest): ByteArray {
        val boundary = r.getHeader("Content-Type")!!.toMediaType().parameter("boundary")!!
        return MultipartReader(r.body, boundary).use { it.nextPart()!!.body.readByteArray() }
    }

    private fun config() = catalogue.config.deepCopy().apply {
        ServerStandIn.minimalVersion?.let { addProperty("minimalVersion", it) }
        val set = obj("rest" to base, "rest2" to base, "ws" to base.replaceFirst("http", "ws"), "stor" to base, "convert" to base)
        listOf("servers", "serversCN", "serversCNMembers").forEach { add(it, set) }
    }

    private fun me(token: String?) = token?.let(tokens::get) ?: throw ApiError(2102, "Invalid login token", 401)

    private fun rest(r: RecordedRequest): Any {
        val url = r.requestUrl!!
        if (url.queryParameter("command") == "user.upload") {
            me(url.queryParameter("loginToken"))
            return keep(part(r))
        }
        val b = JsonParser.parseString(r.body.readUtf8()).asJsonObject
        val token = b.s("loginToken")
        return when (b.s("command")) {
            "user.register" -> register(b)
            "user.login" -> login(b, token)
            "user.login.social" -> b.s("socialToken")?.split('.')?.takeIf { it.size == 3 }
                ?.let { JsonParser.parseString(String(Base64.getUrlDecoder().decode(it[1]))).asJsonObject }.let { jwt ->
                // A Google id token is a JWT, new at every sign-in: its user is the subject it names (else the token's),
                // its e-mail is in the payload (else the request's, if any)
                val key = b.s("provider") + ":" + (jwt?.s("sub") ?: b.s("socialToken"))
                val email = jwt?.s("email") ?: b.s("email")
                users.find { it.social == key }?.let { issue(it, false) }
                    ?: email?.let(::find)?.takeIf { it.password != null }?.let { u ->
                        when (b.s("password")) {
                            u.password -> issue(u.also { it.social = key }, false)
                            null -> throw ApiError(2209, "An account with this e-mail address exists")
                            else -> throw ApiError(2211, "The password is wrong")
                        }
                    }
                    ?: issue(User(++seq, "${b.s("provider")} user $seq", email, null, social = key).also(users::add), true)
            }
            "user.resetpassword" -> find(b.s("username"))?.let { JsonObject() } ?: throw ApiError(2213, "No registered user for this e-mail address")
            "user.userrequest" -> JsonObject().also { ServerStandIn.userRequests += b }
            "sync.time" -> obj("time" to System.currentTimeMillis())
            "web.work.data" -> catalogue.workData(b.s("pageId"), fileBase)
            "web.work.search" -> catalogue.search(b.s("query"), b.i("page") ?: 0)
            "user.upload" -> keep(fetch(b.s("url"))) // a catalogue file's hash: signed out too, as non-members download signed out
            "subscr.google.app" -> {
                me(token)
                throw ApiError(4001, "The purchase cannot be verified")
            }
            else -> command(token, me(token), b, null)
        }
    }

    private fun find(name: String?) = users.find { it.username.equals(name, true) || it.email.equals(name, true) }

    private fun User.json(token: String? = null, newUser: Boolean? = null) = obj(
        "id" to id, "username" to username, "email" to email, "firstName" to firstName, "lastName" to lastName,
        "avatar" to avatar?.let { if (it in blobs) "$base/uploads/shared/${it[0]}/${it[1]}/${it[2]}/$it" else it },
        "secretKey" to secretKey, "isAnon" to isAnon, "memberDaysRemaining" to (ServerStandIn.testMembership?.daysRemaining ?: 0),
        "memberIsRecurring" to (ServerStandIn.testMembership?.recurring ?: false), "memberSource" to ServerStandIn.testMembership?.source,
        "accessToken" to token, "newUser" to newUser,
    )

    private fun issue(u: User, newUser: Boolean? = null) = u.json(newKey().also { tokens[it] = u }, newUser)

    private fun register(b: JsonObject): JsonObject {
        val email = b.s("email")?.trim().orEmpty()
        val password = b.s("password").orEmpty()
        if ('@' !in email || password.isEmpty()) throw ApiError(2211, "Invalid data entered")
        if (find(email) != null) throw ApiError(2209, "An account with this e-mail address exists")
        return issue(User(++seq, email, email, password).also(users::add), true)
    }

    private fun login(b: JsonObject, token: String?): JsonObject {
        val name = b.s("username")
        val password = b.s("password")
        if (name == null && password == null) {
            if (token != null) return me(token).json(token)
            val id = ++seq
            return issue(User(id, "anonymous$id", null, null, isAnon = true).also(users::add), true)
        }
        val u = find(name)?.takeIf { it.password != null && it.password == password }
            ?: throw ApiError(2101, "Incorrect e-mail/username or password")
        return issue(u)
    }

    private fun edit(me: User, b: JsonObject): JsonObject {
        b.s("password")?.let {
            if (me.password != null && b.s("oldPassword") != me.password) throw ApiError(2211, "The old password is wrong")
            me.password = it
        }
        b.s("username")?.let { if (find(it).let { o -> o != null && o != me }) throw ApiError(2209, "This name is taken"); me.username = it }
        b.s("email")?.let { if (find(it).let { o -> o != null && o != me }) throw ApiError(2209, "This e-mail address is taken"); me.email = it }
        b.s("firstName")?.let { me.firstName = it }
        b.s("lastName")?.let { me.lastName = it }
        b.s("avatar")?.let { me.avatar = it }
        val json = me.json()
        conns.filter { it.user == me }.forEach { it.ws.send(obj("event" to "user.edited", "data" to json).toString()) }
        return json
    }

    private fun keep(bytes: ByteArray) = obj("hash" to md5(bytes).also { blobs[it] = bytes })

    private fun fetch(url: String?): ByteArray {
        val seg = url?.toHttpUrlOrNull()?.pathSegments ?: throw ApiError(2211, "Invalid URL")
        return when (seg.first()) {
            "files" -> catalogue.file(seg.last())
            "uploads" -> blobs[seg.last()]
            else -> null
        } ?: throw ApiError(2211, "No file at $url")
    }

    private fun command(token: String?, me: User, b: JsonObject, from: WebSocket?): JsonElement = when (b.s("command")) {
        "user.info" -> me.json()
        "user.edit" -> edit(me, b)
        "user.upload" -> keep(fetch(b.s("url")))
        "user.logout" -> JsonObject().also { tokens.remove(token) }
        "user.merge" -> merge(me, b)
        "sync.get" -> syncGet(me, b)
        "sync.put" -> obj("numAffectedRows" to put(me, b["items"].asJsonArray, from))
        "sync.pdfratios" -> obj("ratios" to b["fileHashes"].asJsonArray.map { it.asString }
            .mapNotNull { h -> blobs[h]?.let(Files::ratios)?.let { h to it } }.toMap())
        "share.share" -> {
            val opts = b.deepCopy().apply { shareActions.forEach(::remove) }
            val s = Share(++seq, me, b.s("rootItemId")!!, accessKey(), opts).also(shares::add)
            save(s)
            obj("shareId" to s.id, "accessKey" to s.key)
        }
        "share.list" -> own(me, b).let { s ->
            obj("disableAfterAcceptedTimes" to (s.opts.i("disableAfterAcceptedTimes") ?: 0), "recipients" to s.accepts.filter { !it.deleted }.associate { a ->
                a.id.toString() to a.opts.deepCopy().apply {
                    addProperty("acceptId", a.id); addProperty("username", a.user.username); addProperty("avatar", a.user.avatar)
                    addProperty("isAnon", a.user.isAnon); addProperty("acceptTimestamp", a.time)
                }
            })
        }
        "share.update" -> own(me, b).let { s ->
            if (b.i("refreshAccessKey") == 1) s.key = accessKey()
            if (b.i("delete") == 1) s.deleted = true
            if (b.i("revokeAllAccepts") == 1) s.accepts.forEach { it.deleted = true }
            if (b.i("revokeAllSharebacks") == 1) s.accepts.forEach { it.opts.addProperty("shareback", 0) }
            b.entrySet().filter { it.key !in shareActions }.forEach { s.opts.add(it.key, it.value) }
            save(s)
            s.accepts.forEach(::save)
            obj("accessKey" to s.key)
        }
        "share.accept" -> {
            val s = shares.find { it.key == b.s("accessKey")?.uppercase() && !it.deleted && it.opts.i("disableNewAccepts") != 1 }
            val limit = s?.opts?.i("disableAfterAcceptedTimes") ?: 0
            val a = s?.accepts?.find { it.user == me && !it.deleted }
                ?: s?.takeIf { it.owner != me && (limit <= 0 || it.accepts.size < limit) }?.let { Accept(++seq, it, me).also(it.accepts::add) }
                ?: throw ApiError(3501, "This share code is not valid")
            save(a)
            deliver(a)
            obj("acceptId" to a.id, "recipientCanStartShareback" to (a.share.opts.i("recipientCanStartSharebackGeneral") ?: 0))
        }
        "share.updateaccept" -> {
            val ids = b.s("acceptId").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
            val list = shares.flatMap { it.accepts }.filter { a ->
                a.id in ids && (a.user == me || a.share.owner == me) || a.share.id in ids && a.user == me
            }
            list.forEach { a ->
                if (b.i("delete") == 1) a.deleted = true
                listOf("shareback", "recipientCanCopyIndividual", "recipientCanAnnotateIndividual", "recipientCanStartSharebackIndividual")
                    .forEach { k -> b.i(k)?.let { a.opts.addProperty(k, it) } }
                save(a)
                if (a.user == me && !a.deleted) deliver(a)
            }
            obj("numAffectedRows" to list.size)
        }
        else -> throw ApiError(1001, "Unknown command ${b.s("command")}")
    }

    private fun accessKey() = (1..8).map { "34679ACDEFGHJKLMNPRTUVWXY".random() }.joinToString("")

    private fun own(me: User, b: JsonObject) =
        shares.find { it.id == b["shareId"]?.asLong && it.owner == me } ?: throw ApiError(3503, "Unknown share")

    private fun merge(me: User, b: JsonObject): JsonObject {
        val secret = b.s("previousUserPassword")
        val prev = users.find { it.id == b["previousUserId"]?.asLong && it != me && (tokens[secret] == it || it.password != null && it.password == secret) }
            ?: throw ApiError(2211, "The previous user cannot be merged")
        val moved = items.values.filter { it.owner == prev }.map { store(me, it.json) }
        shares.forEach { s -> if (s.owner == prev) s.owner = me; s.accepts.forEach { if (it.user == prev) it.user = me } }
        users.remove(prev)
        tokens.values.removeAll { it == prev }
        val mergeId = "merge${prev.id}"
        notify(moved + store(me, serverItem(mergeId, 70, null, obj("previousUserId" to prev.id), false)), null)
        return obj("mergeItemId" to mergeId)
    }

    // Items the server itself writes: shares (100), accepts (101), sharebacks (102), share users (103), user merges (70).
    private fun serverItem(id: String, type: Int, shareId: Long?, data: JsonObject, deleted: Boolean) = System.currentTimeMillis().let {
        obj("itemId" to id, "type" to type, "isDeleted" to if (deleted) "1" else "0", "createdAt" to it, "updatedAt" to it,
            "shareId" to shareId, "fileItemId" to "", "data" to data)
    }

    private fun save(s: Share) {
        val data = s.opts.deepCopy().apply { addProperty("accessKey", s.key); addProperty("rootItemId", s.root) }
        notify(listOf(store(s.owner, serverItem("share${s.id}", 100, s.id, data, s.deleted))), null)
        shareUsers(s)
    }

    /** A share's share-user records, one per participant (the sharer, each recipient), naming him to the others. */
    private fun shareUsers(s: Share) = notify((listOf(s.owner to s.deleted) + s.accepts.map { it.user to (it.deleted || s.deleted) }).map { (u, gone) ->
        store(u, serverItem("shareuser${s.id}-${u.id}", 103, s.id, obj("username" to u.username, "avatar" to (u.avatar ?: "")), gone))
    }, null)

    private fun save(a: Accept) {
        val s = a.share
        val data = JsonObject().apply {
            addProperty("acceptId", a.id); addProperty("sharerId", s.owner.id); addProperty("rootItemId", s.root)
            addProperty("shareback", a.opts.i("shareback") ?: 0)
            listOf("Copy", "Annotate", "StartShareback").forEach { p ->
                addProperty("recipientCan$p", a.opts.i("recipientCan${p}Individual") ?: s.opts.i("recipientCan${p}General") ?: 0)
            }
            addProperty("frozenListItems", s.opts.i("frozenListItems") ?: 0)
            addProperty("frozenAnnotations", s.opts.i("frozenAnnotations") ?: 0)
        }
        notify(listOf(store(a.user, serverItem("accept${a.id}", 101, s.id, data, a.deleted || s.deleted))), null)
        shareUsers(s)
        // The shareback record, the recipient's item under the share; turned on, what he wrote under it goes out anew
        val on = !a.deleted && !s.deleted && a.opts.i("shareback") == 1
        if (on || "shareback${a.id}" in items) notify(listOf(store(a.user, serverItem("shareback${a.id}", 102, s.id, obj("acceptId" to a.id), !on))), null)
        if (on) notify(written(a).map { store(it.owner, it.json) }, null)
    }

    /** What the recipient of an accept wrote under its share (his items carrying its shareId), the shareback record too. */
    private fun written(a: Accept) = items.values.filter { i ->
        i.owner == a.user && i.json["shareId"]?.takeIf { it.isJsonPrimitive }?.asLong == a.share.id && i.json["type"].asInt !in listOf(101, 103)
    }

    /** Gives the items of an accepted share new revisions, so the recipient's next sync.get brings them. */
    private fun deliver(a: Accept) = notify(covered(a.share).map { store(it.owner, it.json) }, null)

    private fun store(owner: User, json: JsonObject): Item {
        json.addProperty("userId", owner.id.toString())
        json.addProperty("revision", ++rev)
        return Item(owner, json).also { items[it.id] = it }
    }

    private fun put(me: User, list: JsonArray, from: WebSocket?): Int {
        val changed = list.map { it.asJsonObject.deepCopy() }.filter { it.s("itemId") != null }.mapNotNull { json ->
            val old = items[json["itemId"].asString]
            if (old != null && old.owner != me && view(me)[old.id] == null) return@mapNotNull null
            old?.let { json.add("shareId", it.json["shareId"]) }
            store(old?.owner ?: me, json)
        }
        notify(changed, from)
        return changed.size
    }

    /** The root of a share and, among its owner's items, those it lists (set lists) or that belong to a covered file. */
    private fun covered(s: Share): List<Item> {
        val own = items.values.filter { it.owner == s.owner }
        val ids = mutableSetOf(s.root)
        do {
            val size = ids.size
            own.forEach { i ->
                if (i.id in ids) i.json["data"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("items")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { ids += it.asString }
                if (i.json.s("fileItemId") in ids) ids += i.id
            }
        } while (ids.size != size)
        return own.filter { it.id in ids }
    }

    /**
     * Every item a user sees: his own (not the share-user records naming him), those of the shares he accepted (marked
     * with their shareId), and, of the shares he made or accepted, what recipients sharing back wrote under them and the
     * share-user records naming the others.
     */
    private fun view(u: User): Map<String, JsonObject> {
        val map = LinkedHashMap<String, JsonObject>()
        items.values.filter { it.owner == u && it.json["type"].asInt != 103 }.forEach { map[it.id] = it.json }
        shares.filter { s -> !s.deleted && s.accepts.any { !it.deleted && it.user == u } }.forEach { s ->
            covered(s).forEach { map.putIfAbsent(it.id, it.json.deepCopy().apply { addProperty("shareId", s.id) }) }
        }
        // Sharebacks: the sharer and the recipients of a share see what a recipient sharing back wrote under it; the
        // sharer's copy names its file as "<fileItemId>\u2402<shareId>", the form his viewer looks a share's items up by
        shares.filter { s -> !s.deleted && (s.owner == u || s.accepts.any { !it.deleted && it.user == u }) }.forEach { s ->
            s.accepts.forEach { a ->
                val on = !a.deleted && a.opts.i("shareback") == 1
                written(a).filter { on || it.json["type"].asInt == 102 }.forEach { i ->
                    val file = i.json.s("fileItemId")?.takeIf { s.owner == u && it.isNotEmpty() }
                    map.putIfAbsent(i.id, file?.let { i.json.deepCopy().apply { addProperty("fileItemId", "$it\u2402${s.id}") } } ?: i.json)
                }
            }
            items.values.filter { it.owner != u && it.id.startsWith("shareuser${s.id}-") }.forEach { map.putIfAbsent(it.id, it.json) }
        }
        return map
    }

    /**
     * Items newer than revisionRequested, oldest first, at most limit. The answer's revisionRequested is the one to
     * ask for next, revisionPosition how many newer items still wait, revisionMajor the newest revision on the server.
     */
    private fun syncGet(me: User, b: JsonObject): JsonObject {
        val after = b.i("revisionRequested") ?: 0
        val all = if (b.i("skipSync") == 1) emptyList() else view(me).values.filter { it.rev > after }.sortedBy { it.rev }
        val page = all.take(b.i("limit") ?: 500)
        return obj("revisionRequested" to (page.lastOrNull()?.rev ?: rev), "revisionMajor" to rev,
            "revisionPosition" to all.size - page.size, "items" to page)
    }

    /** Sends changed items to the other sockets of the users who see them ("sub-nosyncshare" sockets get none). */
    private fun notify(changed: List<Item>, from: WebSocket?) {
        if (changed.isEmpty()) return
        conns.filter { it.items && it.ws != from }.forEach { c ->
            val view = view(c.user)
            val data = JsonArray().apply { changed.forEach { i -> view[i.id]?.let(::add) } }
            if (!data.isEmpty) c.ws.send(obj("event" to "sync.items", "data" to data).toString())
        }
    }

    private fun socket(path: List<String>): MockResponse {
        val user = me(path.last())
        val items = path.getOrNull(path.size - 2) != "sub-nosyncshare"
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                synchronized(this@Handler) { conns += Conn(user, items, webSocket) }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                synchronized(this@Handler) {
                    val b = JsonParser.parseString(text).asJsonObject
                    val answer = obj("event" to "response", "command" to b.s("command"), "tracker" to b["tracker"])
                    try {
                        answer.add("data", command(null, user, b, webSocket))
                    } catch (e: Exception) {
                        answer.addProperty("error", true)
                        answer.add("data", error(e).second)
                    }
                    webSocket.send(answer.toString())
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop(webSocket)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop(webSocket)
        })
    }

    private fun drop(ws: WebSocket) {
        synchronized(this) { conns.removeAll { it.ws == ws } }
    }
}
