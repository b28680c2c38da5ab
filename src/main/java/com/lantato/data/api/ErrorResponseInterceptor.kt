/*
 * Turns 4xx and 5xx HTTP responses into a thrown ErrorResponseException instead of returning them.
 * For a 4xx it reads the code and message from the JSON body, maps the code to a localized string,
 * records the exception with analytics and then throws. For a 5xx it closes the response and
 * throws a connection-problem error with code 1100. Any other status returns the response
 * unchanged.
 */
package com.lantato.data.api

import android.content.Context
import androidx.annotation.StringRes
import com.lantato.core.analytics.Analytics
import com.lantato.core.ext.android.getLocalizedResources
import com.lantato.data.R
import com.lantato.data.publisher.InAppNotificationPublisher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * Analyzes error response and throws exception with a corresponding message.
 */
class ErrorResponseInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val publisher: InAppNotificationPublisher,
    private val analytics: Analytics,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val code = response.code
        if (code in 400..499) {
            var apiCode = 0
            var apiMessage: String
            try {
                // Reading the body here consumes its stream. When a key is missing, optInt gives 0
                // and optString gives an empty string. A null body becomes the text "null", which
                // JSONObject rejects, so control moves to the catch block.
                JSONObject(response.body?.string().toString()).apply {
                    apiCode = optInt("code")
                    apiMessage = optString("message")
                }
            } catch (e: Exception) {
                // The body may already have been read, so reading it again can fail. runCatching
                // turns that failure into diagnostic text instead of a second exception.
                val url = runCatching { response.request.url }
                    .getOrElse { "Url parsing failed. ${it.message}" }
                val body = runCatching { response.body?.string() }
                    .getOrElse { "Body parsing failed. ${it.message}" }
                // errorMessageFor has no mapping for this code, so it falls to the generic
                // server-error text and also publishes a notification.
                apiCode = 123456
                apiMessage = "Url: $url, Body: $body"
            }
            // userMessage holds the localized mapping, while details keeps the raw server message
            // or the diagnostic text.
            val exception = ErrorResponseException(
                apiCode = apiCode,
                httpCode = code,
                userMessage = errorMessageFor(apiCode),
                details = apiMessage
            )
            // Every 4xx is recorded, including those whose codes map to a specific message.
            analytics.recordException(exception)
            throw exception
        }

        if (code in 500..599) {
            // The body is never read for a 5xx, so the response is closed here before the throw to
            // release it.
            response.close()
            throw ErrorResponseException(
                apiCode = 1100,
                httpCode = code,
                userMessage = localizedString(R.string.connection_problem_action)
            )
        }

        return response
    }

    /*
        Mapping of server error codes to corresponding in-app messages
     */
    private fun errorMessageFor(errorCode: Int): String {
        // Several codes share one message; for example, 2703, 2706, 102703 and 102706 all give the
        // group-name-taken text.
        return when (errorCode) {
            1100, 101100 ->
                localizedString(R.string.connection_problem_action)

            2101 ->
                localizedString(R.string.incorrect_email_username)

            2209 ->
                localizedString(R.string.account_exists)

            2211 ->
                localizedString(R.string.invalid_data_entered)

            2213 ->
                localizedString(R.string.no_registered_user_for_email_address)

            2216 ->
                localizedString(R.string.password_different_username)

            2301 ->
                localizedString(R.string.send_one_email)

            2703, 2706, 102703, 102706 ->
                localizedString(R.string.group_name_taken)

            2710 ->
                localizedString(R.string.group_name_characters)

            2901 ->
                localizedString(R.string.lantato_page_invalid)

            3502, 103502 ->
                localizedString(R.string.send_one_invitation)

            else -> localizedString(R.string.server_error_try_later, errorCode).also {
                // Only unmapped codes reach this branch, so only they trigger an in-app
                // notification. For example, code 9999 yields the server_error_try_later text
                // formatted with 9999.
                publisher.publishMessage(it)
            }
        }
    }

    /**
     * Resolves the string through getLocalizedResources rather than calling context.getString, and
     * fills in the given format arguments.
     */
    private fun localizedString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return context.getLocalizedResources().getString(resId, *formatArgs)
    }

    companion object
}
