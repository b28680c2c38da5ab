package com.lantato.data.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ConvertLANTATOApi {

    /**
     * Converts PDF file to any other format using online service.
     * @param ext extension of the target file (eg. 'doc')
     *
     * @return a stream of data of the new file
     */
    @Multipart
    @POST("pdfconvert.php")
    @Streaming
    suspend fun convertPdf(
        @Query("ext") ext: String,
        @Part pdfFilePart: MultipartBody.Part,
    ): ResponseBody?
}
