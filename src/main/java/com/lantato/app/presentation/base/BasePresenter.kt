/*
 * Serves as a base for Moxy presenters that turns failures into view reactions and ties Rx
 * subscriptions and coroutines to the presenter's lifetime. Coroutines launched in this scope run
 * on the main dispatcher under a supervisor job. Their uncaught exceptions go through the same
 * handleError that this class overrides from DisposableHandler. handleError logs first, then picks
 * one user-facing reaction by exception type, then may log out locally or show details for
 * ErrorResponseException, and finally clears the loading indicator. onDestroy tears down
 * disposables and coroutines together.
 */
package com.lantato.app.presentation.base

import android.util.Log
import com.google.gson.stream.MalformedJsonException
import com.lantato.app.R
import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.UnsupportedFileFormatException
import com.lantato.app.domain.entity.DoNothing
import com.lantato.app.domain.exception.LoginRequiredException
import com.lantato.app.domain.exception.RegistrationRequiredException
import com.lantato.app.domain.exception.StoreSubscriptionException
import com.lantato.app.domain.exception.SubscriptionRequiredException
import com.lantato.core.ext.common.CallbackSubscription
import com.lantato.core.logging.printException
import com.lantato.data.api.ErrorResponseException
import io.reactivex.disposables.CompositeDisposable
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import moxy.MvpPresenter

abstract class BasePresenter<TPresenterView : BaseView> :
    MvpPresenter<TPresenterView>(),
    DisposableHandler,
    CoroutineScope {

    @Inject
    lateinit var authenticationInteractor: AuthInteractor

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
    override val callbackSubscriptions: List<CallbackSubscription> = mutableListOf()

    override val coroutineContext: CoroutineContext
        get() = context

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope itself, and
     * the exception handler element sends any uncaught failure from launch to handleError, so
     * launch blocks need no try/catch of their own.
     */
    private val context = Dispatchers.Main + SupervisorJob() + object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) =
            handleError(exception)
    }

    override fun handleError(throwable: Throwable) {
        printException(Log.ERROR, throwable)

        // Picks at most one reaction; a throwable matching no branch and carrying a null message
        // shows nothing here.
        when (throwable) {
            is StoreSubscriptionException -> viewState.confirmPostAction(throwable.postAction)

            is LoginRequiredException -> viewState.showLoginDialog(throwable.postAction)

            is RegistrationRequiredException ->
                viewState.showSignUpDialog(DoNothing)

            is SubscriptionRequiredException -> viewState.cancelPostAction(DoNothing)

            is UnknownHostException -> viewState.showMessageRes(R.string.no_internet_connection)

            is SocketTimeoutException, is MalformedJsonException ->
                viewState.showMessageRes(R.string.connection_problem_action)

            is UnsupportedFileFormatException ->
                viewState.showUnsupportedFileFormatDialog(throwable.fileExtension, throwable.filePath)

            else -> throwable.message?.let(viewState::showText)
        }

        // Checked separately from the first when, so an ErrorResponseException also gets whatever
        // reaction the first when chose.
        when (throwable) {
            is ErrorResponseException -> {
                // An HTTP 401 or API code 100 starts a local logout shown with the progress
                // indicator; the empty callback means completion needs no further action.
                if (throwable.httpCode == HttpURLConnection.HTTP_UNAUTHORIZED ||
                    throwable.apiCode == 100
                ) {
                    authenticationInteractor.localLogout()
                        .withProgressCompletable(viewState)
                        .subscribeCompletable {}
                }
                // With API code 110, details are shown only when they are non-null.
                if (throwable.apiCode == 110) {
                    throwable.details?.let { details -> viewState.showError(details) }
                }
            }
        }

        // Resets loading for every error, including types that no branch matched.
        viewState.setLoading(false)
    }

    /**
     * Disposes Rx subscriptions, then cancels the scope's job and with it every coroutine launched
     * here, then calls disposeAll.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        compositeDisposable.clear()
        cancel()
        disposeAll()
    }

    /**
     * On first attach, calls doNothing inside this scope, so a subclass override runs on the main
     * dispatcher and its failures reach handleError.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            doNothing()
        }
    }

    open suspend fun doNothing() {
        // No operation required after attach to the View.
    }

    // Plain forms of DisposableHandler's extensions; their JVM names differ from the extensions' ones.
    @JvmName("subscribeSinglePlain")
    fun <T> subscribeSingle(single: Single<T>, onSuccess: (T) -> Unit) = single.subscribeSingle(onSuccess)

    @JvmName("subscribeObservablePlain")
    fun <T> subscribeObservable(observable: Observable<T>, onNext: (T) -> Unit) = observable.subscribeObservable(onNext)

    /**
     * Unlike the other two forms, this one takes an explicit error callback.
     */
    @JvmName("subscribeMaybePlain")
    fun <T> subscribeMaybe(maybe: Maybe<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) =
        maybe.subscribeMaybe(onNext, onError)
}
