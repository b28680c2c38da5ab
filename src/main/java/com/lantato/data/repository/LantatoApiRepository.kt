/*
 * Turns plain arguments into request objects for the `api` client and returns its results, as
 * RxJava Single/Completable for some calls and as suspend results for others. Most methods build
 * one request and hand back the api call unchanged. A few also touch shared state:
 * `userRepository` supplies the auth token for file uploads and receives the refreshed user, and
 * `subscriptionRepository` is marked checked and given the fetched membership. Two flows chain
 * calls in order: the avatar update uploads an optional file before editing the user, and Google
 * subscription sync posts the purchase before fetching membership again.
 */
package com.lantato.data.repository

import android.content.Context
import com.google.gson.JsonObject
import com.lantato.core.ext.android.currentLocale
import com.lantato.core.ext.createFilePart
import com.lantato.data.api.LANTATOApi2
import com.lantato.data.api.entity.response.FileHashResponse
import com.lantato.data.api.entity.response.PageInfoResponse
import com.lantato.data.api.entity.response.SyncGetResponse
import com.lantato.data.api.entity.response.SyncPutResponse
import com.lantato.data.apiws.ShareAcceptRequest
import com.lantato.data.apiws.ShareAcceptResponse
import com.lantato.data.apiws.ShareListRequest
import com.lantato.data.apiws.ShareListResponse
import com.lantato.data.apiws.ShareShareRequest
import com.lantato.data.apiws.ShareShareResponse
import com.lantato.data.apiws.ShareUpdateAcceptRequest
import com.lantato.data.apiws.ShareUpdateRequest
import com.lantato.data.apiws.ShareUpdateResponse
import com.lantato.data.apiws.SubscrGoogleApp
import com.lantato.data.apiws.SyncGetRequest
import com.lantato.data.apiws.SyncPdfRatiosRequest
import com.lantato.data.apiws.SyncPdfRatiosResponse
import com.lantato.data.apiws.SyncPutRequest
import com.lantato.data.apiws.SyncTimeRequest
import com.lantato.data.apiws.UserEditRequest
import com.lantato.data.apiws.UserInfoRequest
import com.lantato.data.apiws.UserLoginRequest
import com.lantato.data.apiws.UserLoginSocialRequest
import com.lantato.data.apiws.UserLogoutRequest
import com.lantato.data.apiws.UserMergeRequest
import com.lantato.data.apiws.UserMergeResponse
import com.lantato.data.apiws.UserRegisterRequest
import com.lantato.data.apiws.UserResetPasswordRequest
import com.lantato.data.apiws.UserUploadRequest
import com.lantato.data.apiws.UserUserRequestRequest
import com.lantato.data.apiws.WebWorkDataRequest
import com.lantato.data.apiws.WebWorkSearchRequest
import com.lantato.data.apiws.WebWorkSearchResponse
import com.lantato.data.entity.Membership
import com.lantato.data.entity.User
import com.lantato.data.repository.subscription.SubscriptionRepository
import com.lantato.data.repository.subscription.SubscriptionSource
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.util.Date
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * Built by Hilt injection. `currentServerRepository` is read only to resolve the avatar URL, and
 * `userRepository` provides the upload token and holds the refreshed user.
 */
class LantatoApiRepository @Inject internal constructor(
    @param:ApplicationContext private val context: Context,
    private val userRepository: UserRepository,
    private val currentServerRepository: CurrentServerRepository,
    private val api: LANTATOApi2,
    private val subscriptionRepository: SubscriptionRepository
) {

    /**
     * With a file, the upload runs first and its hash becomes the new avatar. With null, a
     * response with an empty hash stands in, so the edit is sent with an empty avatar. Because the
     * edit runs inside flatMap, an upload error ends the chain and no edit is sent. The result is
     * the user's avatar as resolved by getAvatarOrDefault against the current search URL, with
     * null turned into an empty string.
     */
    fun updateUserAvatarRx(file: File?): Single<String> {
        //If photo attached – firstly upload file
        val imageFileSingle = if (file == null) Single.just(FileHashResponse(""))
        else api.uploadUserFileRx(currentUserToken, file.createFilePart())

        //Upload new avatar
        return imageFileSingle
            .flatMap { api.editUser(UserEditRequest(avatar = it.hash)) }
            .map { it.getAvatarOrDefault(currentServerRepository.getSearchUrl()).orEmpty() }
    }

    /**
     * Only the password fields are set, and both nullable values are passed through as given.
     */
    fun editUserRx(oldPassword: String?, newPassword: String?): Single<User> {
        return api.editUser(UserEditRequest(password = newPassword, oldPassword = oldPassword))
    }

    /**
     * Only these four detail fields are filled in, so the password and avatar fields keep their
     * request defaults.
     */
    fun editUserDetailsRx(
        email: String?,
        username: String?,
        firstName: String?,
        lastName: String?
    ): Single<User> {
        return api.editUser(
            UserEditRequest(
                firstName = firstName, lastName = lastName,
                username = username, email = email
            )
        )
    }

    /**
     * The suspend counterpart of the upload step in updateUserAvatarRx. It uses the same token,
     * which is an empty string when no token is stored.
     */
    suspend fun getFileHash(file: File): FileHashResponse {
        return api.uploadUserFile(currentUserToken, file.createFilePart())
    }

    /**
     * Sends only a URL, so the server fetches the file itself instead of receiving bytes from the
     * device.
     */
    suspend fun uploadUserFile(url: String): FileHashResponse {
        return api.uploadUser(UserUploadRequest(url))
    }

    internal suspend fun acceptShare(accessKey: String): ShareAcceptResponse {
        return api.acceptShare(ShareAcceptRequest(accessKey))
    }

    /**
     * The ids are joined with commas, so longArrayOf(4, 9) becomes "4,9" and an empty array
     * becomes an empty string. The optional flags stay null unless given.
     */
    suspend fun acceptShareUpdates(
        acceptIds: LongArray,
        delete: Int? = null,
        shareback: Int? = null,
        recipientCanCopyIndividual: String? = null,
        recipientCanAnnotateIndividual: String? = null,
        recipientCanStartSharebackIndividual: String? = null
    ): ResponseBody {
        return api.acceptShareUpdate(ShareUpdateAcceptRequest(
            acceptIds.joinToString(","), delete, shareback,
            recipientCanCopyIndividual,
            recipientCanAnnotateIndividual,
            recipientCanStartSharebackIndividual
        ))
    }

    /**
     * Arguments are passed by position, so their order must match the ShareShareRequest
     * constructor.
     */
    internal suspend fun shareItem(
        rootItemId: String,
        frozenListItems: Int?,
        frozenAnnotations: Int?,
        recipientCanCopyGeneral: Int?,
        recipientCanAnnotateGeneral: Int?,
        recipientCanStartSharebackGeneral: Int?,
        disableAfterAcceptedTimes: Long?
    ): ShareShareResponse {
        return api.shareItem(ShareShareRequest(
            rootItemId,
            frozenListItems,
            frozenAnnotations,
            recipientCanCopyGeneral,
            recipientCanAnnotateGeneral,
            recipientCanStartSharebackGeneral,
            disableAfterAcceptedTimes
        ))
    }

    /**
     * Only sharingId is required, and every other field defaults to null. All values are passed by
     * position, so adding or reordering a parameter must follow the ShareUpdateRequest constructor
     * order.
     */
    internal suspend fun shareUpdate(
        sharingId: Long,
        disableNewAccepts: Int? = null,
        refreshAccessKey: Int? = null,
        delete: Int? = null,
        frozenListItems: Int? = null,
        frozenAnnotations: Int? = null,
        recipientCanCopyGeneral: Int? = null,
        recipientCanAnnotateGeneral: Int? = null,
        recipientCanStartSharebackGeneral: Int? = null,
        disableAfterAcceptedTimes: Long? = null,
        revokeAllSharebacks: Int? = null,
        revokeAllAccepts: Int? = null,
        updateListScoreFrozenAnnotations: String? = null,
        removeAnnotationItemsFromFrozen: String? = null,
        removeSharerAnnotationItemsFromFrozen: String? = null
    ): ShareUpdateResponse {
        return api.updateShare(ShareUpdateRequest(
            sharingId, disableNewAccepts, refreshAccessKey, delete, frozenListItems,
            frozenAnnotations, recipientCanCopyGeneral, recipientCanAnnotateGeneral,
            recipientCanStartSharebackGeneral, disableAfterAcceptedTimes,
            revokeAllSharebacks, revokeAllAccepts, updateListScoreFrozenAnnotations,
            removeAnnotationItemsFromFrozen, removeSharerAnnotationItemsFromFrozen
        ))
    }

    internal suspend fun syncPdfRatios(fileHashes: List<String>): SyncPdfRatiosResponse {
        return api.syncPdfRatios(SyncPdfRatiosRequest(fileHashes))
    }

    /**
     * The response time is handed straight to Date, which treats it as milliseconds since the
     * epoch.
     */
    suspend fun getServerTime(): Date {
        val response = api.syncTime(SyncTimeRequest.getInstance())
        return Date(response.time)
    }

    internal suspend fun listShares(sharingId: Long): ShareListResponse {
        return api.listShares(ShareListRequest(sharingId))
    }

    suspend fun syncPut(data: List<JsonObject>): SyncPutResponse {
        return api.syncPut(SyncPutRequest(data))
    }

    suspend fun syncGet(
        revisionRequested: Int,
        revisionMajor: Int,
        revisionPosition: Int,
        skipSync: Int?
    ): SyncGetResponse {
        return api.syncGet(
            SyncGetRequest(
                revisionRequested, revisionMajor, revisionPosition,
                skipSync
            )
        )
    }

    /**
     * The subscription is marked as checked before any branch, so the debug path also counts as a
     * check. With debug enabled, a fixed membership is returned without a network call and is not
     * stored in the subscription repository. Otherwise, user info is fetched, converted and
     * cached.
     */
    suspend fun fetchMembership(): Membership? {
        subscriptionRepository.markSubscriptionChecked()
        if (subscriptionRepository.debugSubscriptionEnabled) {
            // The constant is multiplied by 1000L because Date takes milliseconds, and the Long
            // literal keeps the product from overflowing Int.
            val membership = Membership(
                Date(2137733970 * 1000L),
                false,
                false,
                SubscriptionSource.SITE.source
            )
            return membership
        }

        val user = api.getUserInfo(UserInfoRequest())
        val membership = user.toMembership()
        subscriptionRepository.membership = membership
        return membership
    }

    /**
     * Fetches the same user info as fetchMembership but caches the whole user in userRepository.
     */
    suspend fun refreshUser(): User {
        val user = api.getUserInfo(UserInfoRequest())
        userRepository.user = user
        return user
    }

    /**
     * The parameter order here (pageId, isRedirect, language) differs from the request constructor
     * order (pageId, language, isRedirect).
     */
    fun getPageInfo(pageId: String, isRedirect: Int, language: String): Single<PageInfoResponse> {
        val request = WebWorkDataRequest(pageId, language, isRedirect)
        return api.getWebWorkData(request)
    }

    /**
     * Sends null username and password, so only the session the api layer already holds is used.
     */
    suspend fun loginWithStoredSession(): User {
        return api.loginUserSuspend(UserLoginRequest(null, null))
    }

    fun login(username: String, password: String): Single<User> {
        return api.loginUser(UserLoginRequest(username, password))
    }

    fun loginWithSocial(
        provider: String,
        socialToken: String,
        isBrowser: Boolean?,
        email: String?,
        password: String?
    ): Single<User> {
        // The language code of the current locale is sent with the request.
        val language = currentLocale().language
        return api.loginSocialUser(UserLoginSocialRequest(provider, socialToken, language, isBrowser, email, password))
    }

    fun logout(): Completable {
        val request = UserLogoutRequest()
        return api.logoutUser(request)
    }

    suspend fun mergeUser(userToMerge: User): UserMergeResponse {
        val previousUserId = userToMerge.userId
        // The merged account's accessToken goes in the password slot. `!!` throws
        // NullPointerException before any request when that token is null.
        val previousUserPassword = userToMerge.accessToken!!
        val request = UserMergeRequest(previousUserId, previousUserPassword)
        return api.mergeUser(request)
    }

    fun register(email: String, password: String): Single<User> {
        // The language is taken from the current locale, the same way as in loginWithSocial.
        val language = currentLocale().language
        return api.registerUser(UserRegisterRequest(email, password, language))
    }

    fun resetPassword(email: String): Completable {
        return api.resetPassword(UserResetPasswordRequest(email))
    }

    /**
     * fetchMembership runs only if the subscribe call returns without throwing, so the cached
     * membership reflects the purchase just posted.
     */
    suspend fun syncGoogleSubscription(purchaseData: String) {
        api.subscribeGoogleApp(SubscrGoogleApp(purchaseData))
        fetchMembership()
    }

    fun submitUserRequest(
        type: String,
        os: String,
        version: String,
        subject: String,
        message: String,
        deviceId: String,
        email: String
    ): Completable {
        // All seven strings are passed by position in the UserUserRequestRequest order.
        return api.requestUser(
            UserUserRequestRequest(
                type,
                os,
                version,
                subject,
                message,
                deviceId,
                email
            )
        )
    }

    /**
     * The suspend twin of searchWebWorksRx, and it builds the same request.
     */
    suspend fun searchWebWorks(query: String, offset: Int?): WebWorkSearchResponse {
        return api.searchWebWorkSuspend(WebWorkSearchRequest(query, offset))
    }

    /**
     * The Rx variant for callers on Single chains. A null offset is passed through unchanged.
     */
    fun searchWebWorksRx(
        query: String,
        offset: Int?
    ): Single<WebWorkSearchResponse> {
        val request = WebWorkSearchRequest(query, offset)
        return api.searchWebWork(request)
    }

    /**
     * Gives an empty string when no token is stored, so uploads still send a token argument.
     */
    private val currentUserToken: String
        get() = userRepository.authToken.orEmpty()

    /**
     * Same request as acceptShareUpdates, but it takes ids that are already joined into one
     * string.
     */
    suspend fun shareUpdateAccept(
        acceptIds: String,
        delete: Int? = null,
        shareback: Int? = null,
        recipientCanCopyIndividual: String? = null,
        recipientCanAnnotateIndividual: String? = null,
        recipientCanStartSharebackIndividual: String? = null
    ): ResponseBody {
        return api.acceptShareUpdate(ShareUpdateAcceptRequest(
            acceptIds, delete, shareback,
            recipientCanCopyIndividual,
            recipientCanAnnotateIndividual,
            recipientCanStartSharebackIndividual
        ))
    }
}
