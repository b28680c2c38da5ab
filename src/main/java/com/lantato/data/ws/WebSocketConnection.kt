/*
 * Wraps a single injected SocketConnection2 and exposes its one stream of responses as typed
 * streams. Each stream picks events by name, and the user streams also parse the payload with
 * Gson. Outgoing sync writes go out through putItems as a SyncPutRequest, and their replies come
 * back on observeSyncPutResponses. Errors are passed through unchanged.
 */
package com.lantato.data.ws

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lantato.data.apiws.SyncPutRequest
import com.lantato.data.apiws.SyncPutTracker
import com.lantato.data.entity.Membership
import com.lantato.data.entity.User
import com.lantato.data.ws.response.SocketResponse2
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebSocketConnection @Inject constructor(
        private val gson: Gson,
        private val socketConnection2: SocketConnection2
) {

    /**
     * Hands the items and the tracker to the connection as one request. Replies arrive later as
     * "response" events with command "sync.put".
     */
    internal fun putItems(items: List<JsonObject>, tracker: SyncPutTracker) {
        socketConnection2.sendRequest(SyncPutRequest(items, tracker))
    }

    fun setSyncEnabled(enabled: Boolean) {
        socketConnection2.enabled = enabled
    }

    fun connect() {
        socketConnection2.close()
    }

    fun isConnected(): Boolean {
        return socketConnection2.isConnected
    }

    /**
     * Each call builds its own filtered chain over the same responses stream. subscribeOn moves
     * only the subscription onto the given scheduler.
     */
    fun observeSubscription(scheduler: Scheduler): Observable<Membership> {
        return socketConnection2.responses
                .subscribeOn(scheduler)
                // only "user.edited" events whose payload is a JSON object
                .filter { it.event == "user.edited" && it.data != null && it.data.isJsonObject }
                .map {
                    // Parses the payload the same way as observeUserEdited, then converts it to a
                    // Membership. If Gson cannot map the payload, it throws and this stream ends
                    // with an error.
                    gson.fromJson(it.data!!.asJsonObject, User::class.java).toMembership()
                }
    }

    fun observeSyncItems(scheduler: Scheduler): Observable<List<JsonObject>> {
        // The null check guards only data. A payload that is not an array, or that holds a
        // non-object element, throws inside map and ends this stream with an error.
        return socketConnection2.responses
                .subscribeOn(scheduler)
                .filter { it.event == "sync.items" && it.data != null }
                .map { it.data!!.asJsonArray.map { item -> item.asJsonObject } }
    }

    /**
     * Keeps only replies to sync.put commands and drops all other "response" events.
     */
    fun observeSyncPutResponses(scheduler: Scheduler): Observable<SocketResponse2> {
        return socketConnection2.responses
                .subscribeOn(scheduler)
                .filter { it.event == "response" && it.command == "sync.put" }
    }

    fun observeSyncRest(scheduler: Scheduler): Observable<SocketResponse2> {
        return socketConnection2.responses
                .subscribeOn(scheduler)
                .filter { it.event == "sync.rest" }
    }

    fun observeUserEdited(scheduler: Scheduler): Observable<User> {
        return socketConnection2.responses
                .subscribeOn(scheduler)
                // only "user.edited" events whose payload is a JSON object
                .filter { it.event == "user.edited" && it.data != null && it.data.isJsonObject }
                .map {
                    gson.fromJson(it.data!!.asJsonObject, User::class.java)
                }
    }

    fun observeErrors(): Observable<Throwable> {
        // Returned as is, with no scheduler applied, unlike the other streams.
        return socketConnection2.errors
    }

    fun close() {
        socketConnection2.reconnect()
    }
}
