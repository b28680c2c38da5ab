/*
 * Hosts a WebView that loads the sign-in page for the config passed in its intent and returns an
 * AppleSignInResult to the caller. The web view client reports the outcome through a callback.
 * Back navigation either steps back in the page history or cancels.
 */
package com.lantato.core.auth.apple

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.lantato.core.auth.apple.AppleSignInConstants.KEY_CONFIG
import com.lantato.core.auth.apple.AppleSignInConstants.KEY_RESULT

class AppleSignInActivity : AppCompatActivity() {
  private lateinit var webView: WebView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initWebView()
    // The web view must exist before setContentView and before handleIntent assigns its client.
    setContentView(webView)
    handleIntent(intent)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    handleIntent(intent)
  }

  override fun onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack()
    } else {
      // Cancel is still returned with RESULT_OK, so callers read the outcome from the result
      // extra, not from the result code.
      finishWithResult(AppleSignInResult.Cancel)
    }
  }

  private fun initWebView() {
    webView = WebView(this).apply {
      settings.apply {
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
      }
    }
  }

  private fun handleIntent(intent: Intent?) {
    // Without a config in the extras, the intent is ignored and the current page stays.
    val config = intent?.extras?.getParcelable<AppleSignInConfig>(KEY_CONFIG) ?: return

    webView.webViewClient = AppleSignInWebViewClient(config) { result ->
      finishWithResult(result)
    }
    webView.loadUrl(config.authUrl)
  }

  private fun finishWithResult(result: AppleSignInResult) {
    val data = Intent().apply { putExtra(KEY_RESULT, result) }
    setResult(RESULT_OK, data)
    finish()
  }

  companion object
}
