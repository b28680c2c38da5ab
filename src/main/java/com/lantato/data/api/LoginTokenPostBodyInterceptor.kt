/*
 * Injects the user's current token into outgoing JSON-object POST bodies, with the token read from
 * UserRepository on every request. A request with no token, a non-POST request, a multipart or
 * form body, or JSON that is not an object passes through untouched.
 */
package com.lantato.data.api

import com.google.gson.JsonParser
import com.lantato.core.ext.bodyToString
import com.lantato.data.repository.UserRepository
import java.io.IOException
import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.Response

// Adds the current login token to JSON POST bodies.
class LoginTokenPostBodyInterceptor @Inject constructor(
    private val userRepository: UserRepository
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        val loginToken = userRepository.authToken
        if (loginToken.isNullOrEmpty()) {
            return chain.proceed(request)
        }

        // Multipart and form bodies are not JSON text, so they are never parsed.
        return if (request.method == "POST" &&
            body != null &&
            body !is MultipartBody &&
            body !is FormBody
        ) {
            // Malformed JSON text makes parseString throw out of intercept, and the request is not
            // sent.
            val json = JsonParser.parseString(body.bodyToString())
            if (json.isJsonObject) {
                // addProperty overwrites any loginToken already present. For example, {"a":1} with
                // token T becomes {"a":1,"loginToken":"T"}, and the original content type is kept.
                json.asJsonObject.addProperty("loginToken", loginToken)
                val newBody = RequestBody.create(body.contentType(), json.toString())
                chain.proceed(request.newBuilder().post(newBody).build())
            } else {
                chain.proceed(request)
            }
        } else {
            chain.proceed(request)
        }
    }
}
