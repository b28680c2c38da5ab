/*
 * Intercepts WebView navigations to catch the sign-in redirect, checks its state and code query
 * parameters against the config, and reports a success or failure result through the callback.
 * Both shouldOverrideUrlLoading overloads log the URL and delegate to handleRedirectUri. Returning
 * true stops the WebView from loading the redirect, and returning false lets other pages load
 * normally.
 */
package com.lantato.core.auth.apple

import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class AppleSignInWebViewClient(
    private val config: AppleSignInConfig,
    private val onRedirectUrlReceived: (AppleSignInResult) -> Unit,
) : WebViewClient() {
    companion object {
        private const val TAG = "ASIWebViewClient"
    }

    private fun handleRedirectUri(view: WebView?, url: Uri?): Boolean {
        val urlString = url?.toString()
        // The match is a plain prefix test against config.redirectUrl. A null URL or any
        // non-matching page returns false so the WebView loads it itself.
        if (url == null || urlString == null || !urlString.startsWith(config.redirectUrl)) {
            return false
        }
        val state = url.getQueryParameter("state")
        val code = url.getQueryParameter("code")

        val result: AppleSignInResult = when {
            // State is checked before code, so a redirect with a valid code but a mismatched state
            // still yields a Failure.
            state != config.state -> {
                AppleSignInResult.Failure(IllegalStateException("state not consistent"))
            }
            code === null -> {
                AppleSignInResult.Failure(IllegalStateException("code is null"))
            }
            else -> {
                AppleSignInResult.Success(code)
            }
        }

        // The callback runs synchronously for each matching navigation.
        this.onRedirectUrlReceived(result)

        // WebViewClient.shouldOverrideUrlLoading
        return true
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Log.d(TAG, "shouldOverrideUrlLoading(): $url")
        return handleRedirectUri(view, Uri.parse(url))
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Log.d(TAG, "shouldOverrideUrlLoading(): [${request?.method}] ${request?.url}")
        return handleRedirectUri(view, request?.url)
    }
}
