/*
 * Declares the Retrofit calls for the older JSON service. Most calls are form-encoded POSTs that
 * carry their filters as string fields, and Retrofit omits any field passed as null, so a caller
 * passes null to leave a filter out. Two streaming GETs fetch navigation data. Some searches exist
 * in both an Rx form and a suspend form.
 */
package com.lantato.data.api

import com.lantato.data.api.entity.response.FoundPageResponse
import com.lantato.data.api.entity.response.InstrArrNextStepResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

interface OldLANTATOApi {
    /**
     * All search arguments go in the single args field, and the results arrive as a Single list.
     */
    @FormUrlEncoded
    @POST("json/listcategoryworks")
    fun listCategoryWorksRx(@Field("args") args: String): Single<List<FoundPageResponse>>

    /**
     * type fills the {type} path segment, and each of the four filters is sent only when it is
     * non-null.
     */
    @FormUrlEncoded
    @POST("json/getcategorylist/{type}")
    suspend fun getCategoryList(
        @Path("type") type: String,
        @Field("categories") categories: String?,
        @Field("composercategories") composerCategories: String?,
        @Field("firstpubyears") firstPubYears: String?,
        @Field("incltype") inclType: String?
    ): List<String>

    /**
     * Every optional field defaults to null, so callers name only what they need, while data is
     * always sent.
     */
    @FormUrlEncoded
    @POST("json/getinstrarrnextstep")
    suspend fun getInstrArrNextStep(
        @Field("data") data: String,
        @Field("categories") categories: String? = null,
        @Field("composercategories") composerCategories: String? = null,
        @Field("firstpubyears") firstPubYears: String? = null,
        @Field("incltype") inclType: String? = null,
        @Field("qtychange") qtyChange: String? = null,
        @Field("qtypin") qtyPin: String? = null,
        @Field("allowadditional") allowAdditional: String? = null
    ): InstrArrNextStepResponse

    @FormUrlEncoded
    @POST("json/getcatsfrominstrarr")
    suspend fun getCatsFromInstrArr(
        @Field("data") data: String,
        @Field("incltype") inclType: String?,
        @Field("allowadditional") allowAdditional: String?
    ): List<String>

    @FormUrlEncoded
    @POST("json/searchinstr")
    suspend fun searchInstrSuspend(
        @Field("args") args: String,
        @Field("incltype") inclType: String?
    ): List<String>

    /**
     * This is the Rx counterpart of searchInstrSuspend on the same path, and here incltype may be
     * omitted.
     */
    @FormUrlEncoded
    @POST("json/searchinstr")
    fun searchInstrRx(
        @Field("args") args: String,
        @Field("incltype") inclType: String? = null
    ): Single<List<String>>

    @FormUrlEncoded
    @POST("json/getadvancedfilter")
    suspend fun getAdvancedFilter(
        @Field("categories") categories: String?,
        @Field("composercategories") composerCategories: String?,
        @Field("firstpubyears") firstPubYears: String?
    ): List<Long>


                  // --------------- NAVIGATION --------------- //

    @Streaming
    @Headers("X-Force-Prod: 1")
    @GET("json/getapinavpagecounters/API_KEY/1")
    suspend fun getApiNavPageCounters(): ResponseBody

    @Streaming
    @Headers("X-Force-Prod: 1")
    @GET("json/getapinavcache/API_KEY/{revision}/1")
    suspend fun getApiNavCache(@Path("revision") revision: Int): ResponseBody
}
