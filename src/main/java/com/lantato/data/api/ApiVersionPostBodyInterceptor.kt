/*
 * Rewrites outgoing POST bodies in an OkHttp chain so that every JSON-object body carries an
 * apiVersion field of 3. Every other request is passed on unchanged.
 */
package com.lantato.data.api

import com.google.gson.JsonParser
import com.lantato.core.ext.bodyToString
import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Adds "apiVersion" to the JSON post body for all requests that have JSON POST body.
 */
class ApiVersionPostBodyInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body: RequestBody? = request.body
        // Multipart and form bodies are skipped because they are not JSON text and could not be
        // parsed as JSON.
        if (request.method != "POST" || body == null
            || body is MultipartBody || body is FormBody
        ) {
            return chain.proceed(request)
        } else {
            // The whole body is read into a string first. Gson's parser throws on malformed JSON,
            // and that exception leaves intercept without being caught.
            val jsonBody = body.bodyToString().run {
                JsonParser.parseString(this)
            }

            // JSON arrays and primitives are forwarded with their original, unmodified body.
            if (!jsonBody.isJsonObject) {
                return chain.proceed(request)
            }

            val jsonObject = jsonBody.asJsonObject
            // addProperty replaces any existing key, so a body of {"apiVersion":2} is sent as
            // {"apiVersion":3}.
            jsonObject.addProperty("apiVersion", 3)

            // The new body keeps the original media type.
            val newBody = jsonObject.toString().toRequestBody(body.contentType())

            // newBuilder().post swaps only the method and the body; the URL and the headers carry
            // over.
            return chain.proceed(
                request.newBuilder()
                    .post(newBody)
                    .build()
            )
        }
    }
}
