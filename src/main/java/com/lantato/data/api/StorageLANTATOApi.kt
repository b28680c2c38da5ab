/*
 * Downloads a file from any full URL and streams the unbuffered body, which the caller must close.
 */
package com.lantato.data.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface StorageLANTATOApi {
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}
