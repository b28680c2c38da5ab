/*
 * Keeps one OkHttp WebSocket to the current server's subscription endpoint, sends ApiWsRequest
 * objects over it as JSON, and republishes incoming text frames through RxJava subjects as
 * SocketResponse2 items or as errors. connect() builds the URL from the image URL, the
 * subscription kind and the auth token, and the listener callbacks clear the socket reference and
 * schedule reconnects. Requests made while no socket exists are queued and then flushed from
 * onOpen. The enabled flag gates all of this: setting it true connects with a fresh attempt count,
 * and setting it false closes the socket.
 */
package com.lantato.data.ws

import android.util.Log
import com.google.gson.Gson
import com.lantato.core.logging.logWithTag
import com.lantato.data.SyncMode
import com.lantato.data.api.ErrorResponseException
import com.lantato.data.apiws.ApiWsRequest
import com.lantato.data.apiws.ErrorResponse
import com.lantato.data.inject.WebSocket2Client
import com.lantato.data.repository.CurrentServerRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.repository.subscription.SubscriptionRepository
import com.lantato.data.ws.response.SocketResponse2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

@Singleton
class SocketConnection2 @Inject constructor(
        private val gson: Gson,
        private val userRepository: UserRepository,
        private val currentServerRepository: CurrentServerRepository,
        private val subscriptionRepository: SubscriptionRepository,
        private val settingsRepository: SettingsRepository,
        @WebSocket2Client private val okHttpClient: OkHttpClient
) : WebSocketListener() {
    companion object {
        private const val TAG = "WebSocket2"
    }

    private var webSocket: WebSocket? = null

    private var connectAttemptCount = 0

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("SocketConnection2"))

    var enabled: Boolean = true
        set(value) {
            field = value
            if (value) {
                connect(true)
            } else {
                close()
            }
        }

    private var pendingRequests = mutableListOf<ApiWsRequest>()

    private enum class SubscriptionType(val path: String) {
        SUB_ALL("sub-all"),
        SUB_NO_SYNC("sub-nosync"),
        SUB_NO_SYNC_SHARE("sub-nosyncshare")
    }

    /**
     * Example: an active subscription with syncMode ALL gives sub-all, SHARE_ONLY gives sub-nosync
     * whatever the subscription, and anything else, such as ALL without a subscription, gives
     * sub-nosyncshare.
     */
    private val subscriptionType: SubscriptionType
        get() = if (subscriptionRepository.hasActiveSubscription() && settingsRepository.syncMode == SyncMode.ALL) SubscriptionType.SUB_ALL
        else if (settingsRepository.syncMode == SyncMode.SHARE_ONLY) SubscriptionType.SUB_NO_SYNC
        else SubscriptionType.SUB_NO_SYNC_SHARE

    /**
     * Closes with the normal code 1000 so that onClosed does not reconnect, and drops the
     * reference at once so that isConnected turns false and connect may open a new socket; returns
     * false when there was no socket.
     */
    fun close(): Boolean {
        val result = webSocket?.close(1000, null) ?: false
        webSocket = null
        return result
    }

    /**
     * The counter is reset before the guards run, so a reset sticks even when the guards stop this
     * call. The attempts then stay capped at 20 until connect(true) or a successful onOpen clears
     * them.
     */
    fun connect(resetConnectAttemptCount: Boolean = false) {
        if (resetConnectAttemptCount) {
            connectAttemptCount = 0
        }

        if (!enabled) return
        if (!userRepository.isLoggedIn()) return
        if (webSocket != null) return

        //give up after a few tries
        if (connectAttemptCount >= 20) return
        connectAttemptCount += 1

        val subType = subscriptionType
        val request = Request.Builder().url("${currentServerRepository.getImageUrl()}/3/${subType.path}/${userRepository.authToken}").build()

        // The reference is stored before the handshake finishes, so isConnected already reports
        // true while the socket is still opening.
        webSocket = okHttpClient.newWebSocket(request, this)

        Log.d(TAG, "Connecting with ${subType.path} type... (resetConnectAttemptCount=$resetConnectAttemptCount, connectAttemptCount=$connectAttemptCount)")
    }

    private val responseSubject = PublishSubject.create<SocketResponse2>()
    private val errorSubject = PublishSubject.create<Throwable>()

    val responses: Observable<SocketResponse2>
        get() = responseSubject

    val errors: Observable<Throwable>
        get() = errorSubject

    val isConnected: Boolean
        get() = webSocket != null

    fun reconnect() {
        close()
        connect(true)
    }

    @Synchronized
    fun sendRequest(apiWsRequest: ApiWsRequest): Boolean {
        var sent = false
        val json = gson.toJson(apiWsRequest)
        webSocket?.let {
            logWithTag(Log.INFO, TAG, "--> SEND $json")
            sent = it.send(json)
        }

        if (!sent) {
            logWithTag(Log.INFO, TAG, "--> PEND $json")
            //queue it up
            pendingRequests += apiWsRequest

            //make sure our socket is connected
            connect()
        }
        return sent
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        logWithTag(Log.DEBUG, TAG, "onClosed() called with: code = $code, reason = $reason")
        // The identity check keeps a late callback from an older socket from clearing a newer one.
        if (this.webSocket === webSocket) this.webSocket = null

        // Any code other than a normal 1000 close reconnects straight away; a close started by
        // close() does not.
        if (code != 1000) {
            connect()
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        logWithTag(Log.DEBUG, TAG, "onClosing() called with: code = $code, reason = $reason")
        if (this.webSocket === webSocket) this.webSocket = null
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        logWithTag(Log.DEBUG, TAG, "onFailure() called with: throwable = $t, response = $response")
        if (this.webSocket === webSocket) this.webSocket = null

        errorSubject.onNext(t)

        // Linear backoff: after the third attempt the retry waits 3 × 5 s = 15 s. Once the count
        // reaches 20, the delayed connect returns without trying.
        scope.launch {
            delay(connectAttemptCount * 5 * 1000L)
            connect()
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        logWithTag(Log.DEBUG, TAG, "onMessage() called with: text = $text")

        // Any frame that fails to parse is swallowed silently. An error frame is reported only
        // when its data is a JSON object, and it then becomes an ErrorResponseException with the
        // fixed value 4000.
        try {
            val socketResponse2 = gson.fromJson(text, SocketResponse2::class.java)
            if (!socketResponse2.error) {
                responseSubject.onNext(socketResponse2)
            } else {
                if (socketResponse2.data != null && socketResponse2.data!!.isJsonObject) {
                    val errorResponse = gson.fromJson(socketResponse2.data, ErrorResponse::class.java)
                    val errorException = ErrorResponseException(errorResponse.code, 4000, errorResponse.message, errorResponse.message)
                    errorSubject.onNext(errorException)
                }
            }
        } catch (ignore: Throwable) {}
    }

    override fun onOpen(webSocketParam: WebSocket, response: Response) {
        super.onOpen(webSocketParam, response)
        logWithTag(Log.DEBUG, TAG, "onOpen() called with: response = $response")

        //send any requests that weren't sent while the socket was disconnected
        synchronized(this) {
            // The list is copied and cleared before the resends, because a request that fails
            // again is re-queued by sendRequest; its connect() call then returns early since a
            // socket is already set.
            val requests = pendingRequests.toList()
            pendingRequests.clear()
            requests.forEach { sendRequest(it) }
        }

        // After a successful open the count is zero, so the next failure retries with no delay.
        connectAttemptCount = 0
    }

    /**
     * Binary frames are only logged and never reach the subjects.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)
        logWithTag(Log.DEBUG, TAG, "onMessage() called with: bytes = $bytes")
    }
}
