/*
 * Gives Android services a shared base that holds their Rx subscriptions, callback subscriptions
 * and coroutines so all of them are released together in onDestroy. Failures reach one handler:
 * coroutine exceptions come through the scope's CoroutineExceptionHandler, and Rx errors come
 * through the DisposableHandler helpers. When the error is an HTTP 401 response, it triggers a
 * local logout. The injected fields must be set before any failure arrives, because handleError
 * reads authenticationInteractor.
 */
package com.lantato.app.presentation.base

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.lantato.app.domain.AuthInteractor
import com.lantato.core.ext.common.CallbackSubscription
import com.lantato.core.logging.printException
import com.lantato.data.api.ErrorResponseException
import com.lantato.data.publisher.InAppNotificationPublisher
import io.reactivex.disposables.CompositeDisposable
import java.net.HttpURLConnection
import java.util.ArrayList
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseService : Service(), DisposableHandler, CoroutineScope {

    @Inject
    lateinit var notificationPublisher: InAppNotificationPublisher
    @Inject
    lateinit var authenticationInteractor: AuthInteractor

    override val compositeDisposable = CompositeDisposable()
    override val callbackSubscriptions: List<CallbackSubscription> = ArrayList()

    // SupervisorJob, so a failing child coroutine does not cancel the whole scope
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob() +
            CoroutineExceptionHandler { _, throwable -> handleError(throwable) }

    /**
     * Logs every throwable. Only an ErrorResponseException with code 401 logs the user out
     * locally. That logout is subscribed with subscribeCompletable, so its own failure comes back
     * into this method.
     */
    override fun handleError(throwable: Throwable) {
        printException(Log.ERROR, throwable)
        if (throwable is ErrorResponseException
            && throwable.httpCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            authenticationInteractor.localLogout().subscribeCompletable {}
        }
    }

    /**
     * Binding is refused by throwing, so a subclass can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        throw IllegalStateException("Do not bind this service.")
    }

    /**
     * After dispose, any disposable later added to compositeDisposable is disposed at once, so
     * late subscriptions do not run. cancel() stops the scope's coroutines. disposeAll then
     * unsubscribes the callback subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        compositeDisposable.clear()
        cancel()
        disposeAll()
    }
}
