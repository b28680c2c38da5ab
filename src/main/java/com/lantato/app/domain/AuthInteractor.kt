/*
 * Handles email, registration, Google and Apple sign-in plus sign-out, and keeps the local
 * session, sync workers and analytics user id in step with them. Every login path builds a
 * Single<User> from the API repository and passes it to finishLogin, which stores the user,
 * provider and token, refreshes subscription state, then publishes SIGNED_IN. Logout runs server
 * logout, then provider sign-out, then localLogout, which either resets local data to defaults or,
 * for an anonymous account, restarts sync. The Rx chains subscribe on the io scheduler.
 */
package com.lantato.app.domain

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.folder.FolderAttributesInteractor
import com.lantato.app.domain.publishers.UserAuthAction
import com.lantato.app.domain.publishers.UserAuthPublisher
import com.lantato.app.domain.subscription.SubscriptionInteractor
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.app.domain.sync.SyncServiceInteractor
import com.lantato.core.analytics.Analytics
import com.lantato.core.auth.apple.AppleSignInResult
import com.lantato.data.SyncMode
import com.lantato.data.entity.SocialProfile
import com.lantato.data.entity.User
import com.lantato.data.repository.AppleAuthRepository
import com.lantato.data.repository.FacebookAuthRepository
import com.lantato.data.repository.GoogleAuthRepository
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.SyncRevisionRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.repository.subscription.SubscriptionRepository
import com.lantato.data.system.AppSchedulers
import com.lantato.data.ws.WebSocketConnection
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.rxCompletable
import javax.inject.Inject

/**
 * Handles authentication
 */
class AuthInteractor @Inject constructor(
    private val lantatoApiRepository: LantatoApiRepository,
    private val fieldValidatorInteractor: FieldValidatorInteractor,
    private val userRepository: UserRepository,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val subscriptionRepository: SubscriptionRepository,
    private val databaseValidationInteractor: DatabaseValidationInteractor,
    private val cachedFilesInteractor: CachedFilesInteractor,
    private val syncServiceInteractor: SyncServiceInteractor,
    private val settingsRepository: SettingsRepository,
    private val userAuthPublisher: UserAuthPublisher,
    private val facebookRepository: FacebookAuthRepository,
    private val googleAuthRepository: GoogleAuthRepository,
    private val appleAuthRepository: AppleAuthRepository,
    private val syncRevisionRepository: SyncRevisionRepository,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val termsAndAgreementsInteractor: TermsAndAgreementsInteractor,
    private val webSocketConnection: WebSocketConnection,
    private val appSchedulers: AppSchedulers,
    private val analytics: Analytics,
    private val syncInteractor: SyncInteractor,
    private val folderAttributesInteractor: FolderAttributesInteractor,
) {

    /**
     * ALL and SHARE_ONLY clear the revision and share graph before the restart, so the sync worker
     * starts from a fresh revision; NONE only closes the socket, and any other mode leaves
     * everything as is.
     */
    fun applySyncMode() {
        when (settingsRepository.syncMode) {
            SyncMode.ALL, SyncMode.SHARE_ONLY -> {
                // Reset WebSocket connection and revision
                webSocketConnection.close()
                syncRevisionRepository.reset()
                syncInteractor.resetShareGraph()
                // Restart sync worker
                syncServiceInteractor.restartSync()
            }
            SyncMode.NONE -> webSocketConnection.close()
            else -> {}
        }
    }

    /**
     * Reads the provider string stored by the login paths; it is null until one is recorded.
     */
    fun getProvider(): String? {
        return userRepository.authProvider
    }

    fun getSocialToken(): String? {
        // Apple and LANTATO sessions have no social token here and return null.
        return when (getProvider()) {
            AUTH_PROVIDER_FACEBOOK -> facebookRepository.accessToken
            AUTH_PROVIDER_GOOGLE -> googleAuthRepository.accessToken
            else -> null
        }
    }

    /**
     * All steps run in order inside one Completable on the io scheduler. SIGNED_OUT is published
     * last, so subscribers only see it after the session, subscription data and terms flags are
     * cleared.
     */
    fun localLogout(): Completable {
        return rxCompletable {
            userRepository.clearSession()
            subscriptionRepository.clearSubscriptionData()
            webSocketConnection.connect()
            syncServiceInteractor.stopSync()
            downloadServiceInteractor.forceStop()

            termsAndAgreementsInteractor.setAcceptedForAllFiles(false)

            folderAttributesInteractor.assignUserToFolders()

            // Clears the analytics user id.
            logUser(null)

            // Without an anonymous account, cached data, revision, share graph, sync mode and
            // default folders are reset; with one, only the socket is closed and sync restarts for
            // that account.
            if (userRepository.hasAnonUserAccount().not()) {
                cachedFilesInteractor.refreshUserData()
                syncRevisionRepository.reset()
                syncInteractor.resetShareGraph()
                settingsRepository.syncMode = SyncMode.default
                folderAttributesInteractor.createDefaultFolders()
            } else {
                webSocketConnection.close()
                syncServiceInteractor.restartSync()
            }

            userAuthPublisher.publishAuthAction(UserAuthAction.SIGNED_OUT)
        }.subscribeOn(appSchedulers.io)
    }

    /**
     * Steps are chained with andThen, so if the server logout fails, neither provider sign-out nor
     * local logout runs and the error reaches the caller.
     */
    fun logout(): Completable {
        return lantatoApiRepository.logout()
            .andThen(providerLogout())
            .andThen(localLogout()) // After invalidating session on endpoint, perform local logout
    }

    /**
     * Facebook and LANTATO sessions need no provider-side sign-out.
     */
    private fun providerLogout(): Completable {
        return when (getProvider()) {
            AUTH_PROVIDER_GOOGLE -> googleAuthRepository.signOut()
            AUTH_PROVIDER_APPLE -> appleAuthRepository.clearAuth()
            else -> Completable.complete() // Ignore
        }
    }

    /**
     * The validators run when the chain is subscribed, not when login is called.
     */
    fun login(email: String, password: String): Completable {
        val loginAndStoreUser = lantatoApiRepository.login(email, password)
            .doOnSubscribe {
                fieldValidatorInteractor.validateEmail(email)
                fieldValidatorInteractor.validatePassword(password)
            }
            .doOnSuccess {
                userRepository.authProvider = AUTH_PROVIDER_LANTATO
            }

        return finishLogin(loginAndStoreUser, AUTH_PROVIDER_LANTATO)
    }

    /**
     * Stores the returned user as anonUser, sets the analytics id, restarts sync, then suspends
     * 3000 ms before returning the user.
     */
    suspend fun fetchCurrentUser(): User {
        val currentUser = lantatoApiRepository.loginWithStoredSession()
        userRepository.anonUser = currentUser
        logUser(currentUser)

        webSocketConnection.close()
        syncServiceInteractor.restartSync() // Restart sync worker

        delay(3000)

        return currentUser
    }

    /**
     * Registers a new account and finishes login as a LANTATO session; no field validation runs
     * here, validateCredentials is a separate call.
     */
    fun loginLantato(email: String, password: String): Completable {
        val createAndStoreUser = lantatoApiRepository.register(email, password)

        return finishLogin(createAndStoreUser, AUTH_PROVIDER_LANTATO)
    }

    /**
     * Stores the Apple code and a profile with every field null, and sends the code itself as the
     * social token.
     */
    fun loginApple(result: AppleSignInResult.Success): Completable {
        appleAuthRepository.code = result.code
        appleAuthRepository.socialProfile = SocialProfile(null, null, null, null)
        return authSocial(AUTH_PROVIDER_APPLE, result.code)
    }

    fun loginGoogle(googleSignInAccount: GoogleSignInAccount): Completable {
        googleAuthRepository.accessToken = googleSignInAccount.idToken
        val displayName = googleSignInAccount.displayName

        // The name is split on single spaces and the first and last pieces are kept: "Ada King
        // Lovelace" gives "Ada" and "Lovelace", while "Ada" gives "Ada" for both.
        val splitName = displayName?.split(" ")

        val firstName = splitName?.firstOrNull()
        val lastName = splitName?.lastOrNull()

        googleAuthRepository.socialProfile = SocialProfile(
            firstName = firstName,
            lastName = lastName,
            email = googleSignInAccount.email,
            avatarUrl = googleSignInAccount.photoUrl?.toString(),
        )
        // A null idToken makes authSocial throw at call time, after the token and profile above
        // are already stored.
        return authSocial(AUTH_PROVIDER_GOOGLE, googleSignInAccount.idToken)
    }

    /**
     * The stored access token is only replaced when the user carries one. A subscription check
     * error counts as not subscribed, so login still completes; if not subscribed, the sync mode
     * is left as it was. The returned Completable finishes when the file invalidation Completable
     * does, after SIGNED_IN is published and folders are assigned.
     */
    private fun finishLogin(method: Single<User>, provider: String): Completable {
        return method
            .doOnSuccess {
                userRepository.user = it
                userRepository.authProvider = provider
                it.accessToken?.let { accessToken -> userRepository.accessToken = accessToken }
                logUser(it)
            }
            .flatMap {
                subscriptionInteractor
                    .getCurrentSubscriptionStateSingle(forceRefresh = true)
                    .map { state -> state.subscribed }
                    .onErrorReturnItem(false) // If error, assume not subscribed
                    .doOnSuccess { subscribed ->
                        // If user subscribed, change syncMode to ALL
                        if (subscribed) {
                            settingsRepository.syncMode = SyncMode.ALL
                        }
                    }
            }
            .flatMapCompletable {
                userAuthPublisher.publishAuthAction(UserAuthAction.SIGNED_IN)

                folderAttributesInteractor.assignUserToFolders()

                databaseValidationInteractor.invalidateExistingFilesAsync()
            }
            .subscribeOn(appSchedulers.io)
    }

    /**
     * requireNotNull throws IllegalArgumentException when the method is called, not through the
     * returned Completable. isBrowser is true only for Apple and null for every other provider.
     */
    fun authSocial(provider: String, token: String?, email: String? = null, password: String? = null): Completable {
        requireNotNull(token)

        val method = lantatoApiRepository
            .loginWithSocial(
                provider = provider,
                socialToken = token,
                isBrowser = true.takeIf { provider == AUTH_PROVIDER_APPLE },
                email = email,
                password = password
            )
            .doOnSubscribe {
                // Validate email and password only when given
                email?.let { fieldValidatorInteractor.validateEmail(email) }
                password?.let { fieldValidatorInteractor.validatePassword(password) }

                // The provider is stored at subscription, before the request, and set again by
                // finishLogin on success.
                userRepository.authProvider = provider
            }

        return finishLogin(method, provider)
    }

    /**
     * Runs the email, password and confirmation checks in that order.
     */
    fun validateCredentials(email: String, password: String, confirmPassword: String) {
        fieldValidatorInteractor.validateEmail(email)
        fieldValidatorInteractor.validatePassword(password)
        fieldValidatorInteractor.validatePasswordConfirmation(password, confirmPassword)
    }

    /**
     * Anonymous users are marked in the id, so user 42 becomes "42 (isAnon)"; a null user sets a
     * null id.
     */
    private fun logUser(user: User?) {
        if (user?.isAnon == true) {
            analytics.setUserId("${user.userId} (isAnon)")
        } else {
            analytics.setUserId(user?.userId?.toString())
        }
    }

    /**
     * Provider keys saved as authProvider and sent to the API as the login provider.
     */
    companion object {
        const val AUTH_PROVIDER_LANTATO = "lantato"
        const val AUTH_PROVIDER_FACEBOOK = "facebook"
        const val AUTH_PROVIDER_GOOGLE = "google"
        const val AUTH_PROVIDER_APPLE = "apple"
    }
}
