/*
 * Declares the Retrofit calls for the newer service, covering sync, web-work search, user
 * accounts, sharing and subscriptions. Almost every call posts to the root path, so the only thing
 * that sets these calls apart is the request object serialized as the body. The two multipart
 * uploads instead pick their command through a query string. getAppConfig ignores the base URL and
 * fetches the full address passed through @Url.
 */
package com.lantato.data.api

import com.lantato.data.api.entity.response.AppConfig
import com.lantato.data.api.entity.response.FileHashResponse
import com.lantato.data.api.entity.response.PageInfoResponse
import com.lantato.data.api.entity.response.SyncGetResponse
import com.lantato.data.api.entity.response.SyncPutResponse
import com.lantato.data.api.entity.response.SyncTimeResponse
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
import com.lantato.data.entity.User
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The return type decides how results and errors arrive. Suspend methods return the body or throw
 * on failure. Single and Completable methods report failure through onError and send nothing until
 * they are subscribed.
 */
internal interface LANTATOApi2 {
    // sync
    @POST("/")
    suspend fun syncPdfRatios(@Body request: SyncPdfRatiosRequest): SyncPdfRatiosResponse

    @POST("/")
    suspend fun syncPut(@Body request: SyncPutRequest): SyncPutResponse

    @POST("/")
    suspend fun syncGet(@Body request: SyncGetRequest): SyncGetResponse

    @POST("/")
    suspend fun syncTime(@Body request: SyncTimeRequest): SyncTimeResponse


    // app config
    @GET
    fun getAppConfig(@Url url: String): Single<AppConfig>

    // web work
    @POST("/")
    fun getWebWorkData(@Body request: WebWorkDataRequest): Single<PageInfoResponse>

    @POST("/")
    fun searchWebWork(@Body request: WebWorkSearchRequest): Single<WebWorkSearchResponse>

    /**
     * This is the coroutine counterpart of searchWebWork, sending the same body type to the same
     * path.
     */
    @POST("/")
    suspend fun searchWebWorkSuspend(@Body request: WebWorkSearchRequest): WebWorkSearchResponse

    // user
    @POST("/")
    fun loginUser(@Body request: UserLoginRequest): Single<User>

    @POST("/")
    fun loginSocialUser(@Body request: UserLoginSocialRequest): Single<User>

    /**
     * A Completable only signals success or failure, and any response body is discarded.
     */
    @POST("/")
    fun requestUser(@Body request: UserUserRequestRequest): Completable

    @POST("/")
    fun resetPassword(@Body request: UserResetPasswordRequest): Completable

    @POST("/")
    fun registerUser(@Body request: UserRegisterRequest): Single<User>

    /**
     * LoginTokenPostBodyInterceptor skips multipart bodies, so here the token travels as the
     * loginToken query parameter. Retrofit leaves a null token out of the query entirely.
     */
    @Multipart
    @POST("?command=user.upload")
    fun uploadUserFileRx(
        @Query("loginToken") loginToken: String?,
        @Part file: MultipartBody.Part
    ): Single<FileHashResponse>

    /**
     * This is the suspend counterpart of uploadUserFileRx, with the same command query and token
     * handling.
     */
    @Multipart
    @POST("?command=user.upload")
    suspend fun uploadUserFile(
        @Query("loginToken") loginToken: String?,
        @Part file: MultipartBody.Part
    ): FileHashResponse

    /**
     * This sends the upload as a serialized request body to the root path rather than through the
     * multipart command query, yet returns the same FileHashResponse.
     */
    @POST("/")
    suspend fun uploadUser(@Body request: UserUploadRequest): FileHashResponse

    @POST("/")
    fun logoutUser(@Body request: UserLogoutRequest): Completable

    @POST("/")
    fun editUser(@Body request: UserEditRequest): Single<User>

    @POST("/")
    suspend fun getUserInfo(@Body request: UserInfoRequest): User

    /**
     * This is the suspend counterpart of loginUser, with the same request and the same User
     * result.
     */
    @POST("/")
    suspend fun loginUserSuspend(@Body request: UserLoginRequest): User

    @POST("/")
    suspend fun mergeUser(@Body request: UserMergeRequest): UserMergeResponse




    // share
    @POST("/")
    suspend fun listShares(@Body request: ShareListRequest): ShareListResponse

    @POST("/")
    suspend fun shareItem(@Body request: ShareShareRequest): ShareShareResponse

    @POST("/")
    suspend fun updateShare(@Body request: ShareUpdateRequest): ShareUpdateResponse

    @POST("/")
    suspend fun acceptShare(@Body request: ShareAcceptRequest): ShareAcceptResponse


    /**
     * The raw ResponseBody is returned unparsed, and the caller has to close it to release the
     * connection.
     */
    @POST("/")
    suspend fun acceptShareUpdate(@Body request: ShareUpdateAcceptRequest): ResponseBody


    // subscription
    @POST("/")
    suspend fun subscribeGoogleApp(@Body request: SubscrGoogleApp): ResponseBody
}
