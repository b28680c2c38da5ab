/*
 * Shows a server-hosted subscription page for the current user in a WebView and reports when the
 * page signals completion. Moxy creates the presenter through createPresenter, which takes it from
 * the injected Lazy. On first view attach the presenter calls startSubscription, which loads a URL
 * built from the server base URL, the device language and the username. The clients set up in
 * onViewCreated copy load progress into a progress bar. They also catch the completion URL, pop
 * the child back stack and pass success to the presenter.
 */
package com.lantato.app.presentation.auth.subscription.site

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.lantato.app.R
import com.lantato.core.ext.android.currentLocale
import com.lantato.data.entity.User
import com.lantato.data.repository.CurrentServerRepository
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SiteSubscriptionFragment: Hilt_SiteSubscriptionFragment(),
    SiteSubscriptionView {

    @InjectPresenter
    lateinit var presenter: SiteSubscriptionPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<SiteSubscriptionPresenter>

    @ProvidePresenter
    fun createPresenter(): SiteSubscriptionPresenter {
        return daggerPresenter.get()
    }

    @Inject
    lateinit var currentServerRepository: CurrentServerRepository

    private val layoutId: Int = R.layout.fragment_site_subscription

    override fun getLayoutResId(): Int = layoutId

    /**
     * The presenter calls this on first view attach, and requireView throws if the fragment has no
     * view at that moment.
     */
    override fun startSubscription(user: User) {
        val webView = requireView().findViewById<WebView>(R.id.subscriptionWebView)

        val baseUrl = currentServerRepository.getBaseUrl(true)
        // A null language becomes empty, so the segment reads "all-"; with language de and
        // username u1 the URL ends in /wiki/Special:AppSub/init/all-de/u1.
        val locale = currentLocale().language ?: ""

        webView.loadUrl("$baseUrl/wiki/Special:AppSub/init/all-$locale/${user.username}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = requireView().findViewById<WebView>(R.id.subscriptionWebView)

        with(webView) {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // The fragment's view may already be gone, so the progress bar is looked up null-safely
                    if (newProgress < 100 && this@SiteSubscriptionFragment.view?.findViewById<ProgressBar>(R.id.webPageLoadingProgressBar)?.visibility == View.GONE) {
                        this@SiteSubscriptionFragment.view?.findViewById<ProgressBar>(R.id.webPageLoadingProgressBar)?.visibility =
                            View.VISIBLE
                    }

                    this@SiteSubscriptionFragment.view?.findViewById<ProgressBar>(R.id.webPageLoadingProgressBar)?.progress = newProgress

                    // At 100 the bar is hidden and stays hidden until a later report below 100.
                    if (newProgress == 100) {
                        this@SiteSubscriptionFragment.view?.findViewById<ProgressBar>(R.id.webPageLoadingProgressBar)?.visibility =
                            View.GONE
                    }
                }
            }

            webViewClient = object : WebViewClient() {
                // Matches the done marker anywhere in the URL, ignoring case; returning true
                // cancels that navigation, while false lets the WebView load the URL itself.
                private fun handleUrl(url: String): Boolean {
                    if (url.contains("Special:AppSub/done", ignoreCase = true)) {
                        popChildBackStack()
                        presenter.publishSubscribed(true)

                        return true
                    }

                    return false
                }

                // Both overloads go through handleUrl because the WebView calls the String version
                // on older API levels and the WebResourceRequest version on newer ones.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return handleUrl(url)
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return handleUrl(request.url.toString())
                }
            }
        }
    }

    companion object {

    }
}
