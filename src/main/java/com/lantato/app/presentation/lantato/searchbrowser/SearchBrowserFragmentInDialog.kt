/*
 * Runs a dialog-hosted screen that offers either a subscription or a browser search for a query
 * passed in through newInstance. In onCreate the query is copied into the Moxy presenter, which
 * Moxy obtains through providePresenter from a lazily resolved Hilt provider. Clicks on the
 * subscribe, title, browser and login views go to the presenter. The presenter answers through the
 * SearchBrowserView methods, which set the price, retitle, toggle the login prompt, open a URL or
 * close the dialog container. The presenter's query must be set before any search click, so
 * onCreate must run first.
 */
package com.lantato.app.presentation.lantato.searchbrowser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.lantato.app.R
import com.lantato.app.domain.subscription.buildFeaturesText
import com.lantato.app.domain.subscription.buildFooterText
import com.lantato.app.domain.subscription.buildSubscriptionText
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.isPortrait
import com.lantato.core.ext.android.isTablet

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SearchBrowserFragmentInDialog : Hilt_SearchBrowserFragmentInDialog(), SearchBrowserView {

    override fun getLayoutResId() = R.layout.fragment_dialog_download_delay

    /**
     * Backed by the FragmentArg delegate, so newInstance assigns it before the fragment is
     * attached and onCreate reads it back.
     */
    private var searchQuery: String by FragmentArg()

    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var daggerPresenter: Lazy<SearchBrowserPresenter>
    @InjectPresenter
    lateinit var presenter: SearchBrowserPresenter

    companion object {

        fun newInstance(searchQuery: String): SearchBrowserFragmentInDialog {
            return SearchBrowserFragmentInDialog().apply {
                this.searchQuery = searchQuery
            }
        }
    }

    /**
     * Moxy calls this to create the presenter, and the Lazy resolves the injected instance only at
     * that moment rather than at injection time.
     */
    @ProvidePresenter
    fun providePresenter(): SearchBrowserPresenter = daggerPresenter.get()

    override fun setSubscriptionPrice(monthlyPrice: String) {
        // Uses requireView, so this view command can only be applied while the fragment's view
        // exists; the price is combined with the month string by the subscribe_time format.
        val subscribeBtn: Button = requireView().findViewById(R.id.subscribeButton)
        subscribeBtn.text = getString(R.string.subscribe_time, monthlyPrice, getString(R.string.month))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter's searchQuery is lateinit, and openBrowserSearch and onSearchClicked would
        // fail if they ran before this assignment.
        presenter.searchQuery = searchQuery
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the logged-in state on every resume rather than once at attach, so the prompt
        // can change after the user signs in elsewhere.
        presenter.updateLoginPrompt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a phone in landscape, the features and footer are split across two text views, and
        // the right-hand one is looked up as nullable. Tablets and portrait phones show the
        // combined subscription text in the single view instead.
        if (!isTablet() && !isPortrait) {
            val featuresTextView: TextView = requireView().findViewById(R.id.benefitsListTextView)
            featuresTextView.text = context?.buildFeaturesText()
            val footerTextView: TextView? = requireView().findViewById(R.id.benefitsListRightTextView)
            footerTextView?.text = context?.buildFooterText()
        } else {
            val subText: TextView = requireView().findViewById(R.id.benefitsListTextView)
            subText.text = context?.buildSubscriptionText()
        }
        requireView().findViewById<Button>(R.id.subscribeButton).setOnClickListener {
            // Starts observing subscription state, and the presenter retitles the dialog once a
            // non-expired state arrives.
            presenter.observeSubscription()
        }
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismissDialogContainerFromFragment()
        }
        requireView().findViewById<TextView>(R.id.startLoginTextView).setOnClickListener {
            showDialogFragmentFromFragment(SignInFragmentInDialog.newInstance())
        }
        val titleStr = getString(R.string.subscription_or_browser)
        val hightlight = getString(R.string.browser_search)
        // Underlines the browser_search text inside the title when it occurs. For example, a
        // highlight found at index 13 with length 6 gets a span from 13 to 19, with the end
        // exclusive. If the localized title lacks the substring, indexOf returns -1 and the title
        // is set without a span.
        val start = titleStr.indexOf(hightlight)

        if (start != -1) {
            val end = start + hightlight.length

            val spannable = SpannableString.valueOf(titleStr)
            spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            requireView().findViewById<TextView>(R.id.delayDownloadTitleTextView).text = spannable
        } else {
            requireView().findViewById<TextView>(R.id.delayDownloadTitleTextView).text = titleStr
        }
        // The title acts as the search trigger: the presenter either hands the query to members'
        // search flow or falls back to the browser.
        requireView().findViewById<TextView>(R.id.delayDownloadTitleTextView).setOnClickListener {
            presenter.onSearchClicked()
        }
        requireView().findViewById<TextView>(R.id.browserSearchButton).apply {
            // Forced visible here, whatever visibility the layout declares.
            isVisible = true
            setOnClickListener {
                presenter.openBrowserSearch()
            }
        }
    }

    override fun openSearchUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun dismissDialogContainer() {
        dismissDialogContainerFromFragment()
    }

    override fun changeTitleToTapToSearch() {
        // Replaces the underlined spannable with plain text, so the underline is lost, while the
        // click listener set in onViewCreated stays in place.
        requireView().findViewById<TextView>(R.id.delayDownloadTitleTextView).text = getString(R.string.tap_to_search)
    }

    override fun setLoginPromptVisibility(isVisible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.loginPromptLayout).isVisible = isVisible
    }
}
