/*
 * Shows the subscription settings screen as a Moxy view that SubscriptionPresenter drives. The
 * fragment only switches the expired, active and unavailable layouts, the subscribe and cancel
 * buttons, and the texts on them. Taps go back to the presenter: subscribe calls
 * refreshSubscription and cancel calls manageSubscription, which then calls
 * showGooglePlaySubscriptions or showSubscriptionSource. Call order matters, because
 * setMonthlySubscriptionState always hides the cancel button, so setCancelButtonState has to come
 * after it.
 */
package com.lantato.app.presentation.settings.subscription

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.domain.subscription.buildSubscriptionText
import com.lantato.app.presentation.base.extension.openLink
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.settings.subscription.managed.SubscriptionManagedStoreFragmentInDialog
import com.lantato.data.repository.subscription.SubscriptionSource
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_subscription.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment(), SubscriptionView {
    /**
     * Held as Lazy so the presenter is built only when createPresenter asks for it.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SubscriptionPresenter>

    @InjectPresenter
    lateinit var presenter: SubscriptionPresenter

    /**
     * Moxy calls this to fill presenter, so the instance Moxy keeps is the one Dagger built.
     */
    @ProvidePresenter
    fun createPresenter(): SubscriptionPresenter = daggerPresenter.get()

    override fun getLayoutResId(): Int = R.layout.fragment_subscription

    /**
     * Example: active=true shows the active layout and hides the expired one. Both the unavailable
     * layout and the cancel button end up hidden either way.
     */
    override fun setMonthlySubscriptionState(active: Boolean) {
        expiredSubscriptionLayout.isGone = active
        activeSubscriptionLayout.isVisible = active
        unavailableSubscriptionLayout.isGone = true
        cancelSubscriptionButton.isGone = true
    }

    /**
     * The two buttons exclude each other: visible=true shows cancel and hides subscribe, and
     * visible=false does the reverse.
     */
    override fun setCancelButtonState(visible: Boolean) {
        cancelSubscriptionButton.isVisible = visible
        subscribeButton.isGone = visible
    }

    override fun showSubscriptionSource(subscriptionSource: SubscriptionSource) {
        showDialogFragmentFromFragment(
                SubscriptionManagedStoreFragmentInDialog.newInstance(subscriptionSource)
        )
    }

    /**
     * This hides both buttons, and only a later setCancelButtonState(false) shows subscribeButton
     * again.
     */
    override fun setSubscriptionUnavailable(@StringRes reasonRes: Int) {
        unavailableSubscriptionLayout.isVisible = true
        expiredSubscriptionLayout.isVisible = false
        activeSubscriptionLayout.isVisible = false
        cancelSubscriptionButton.isGone = true
        subscribeButton.isGone = true
        unavailableSubscriptionReason.setText(reasonRes)
    }

    /**
     * Opens the link stored on the GOOGLE entry of SubscriptionSource.
     */
    override fun showGooglePlaySubscriptions() = openLink(
            SubscriptionSource.GOOGLE.link
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment has no context, the safe call gives null and the text is set to null.
        benefitsListTextView.text = context?.buildSubscriptionText()
        subscribeButton.setOnClickListener {
            presenter.refreshSubscription()
        }
        cancelSubscriptionButton.setOnClickListener {
            presenter.manageSubscription()
        }
    }

    override fun setSubscriptionPrice(monthlyPrice: String) {
        // The format string takes the price and the localized word for month.
        subscribeButton.text =
                getString(R.string.subscribe_time, monthlyPrice, getString(R.string.month))
    }

    @SuppressLint("SimpleDateFormat")
    override fun subscriptionDaysLeft(daysLeft: Long, annual: Boolean) {
        // Example with daysLeft=12: annual puts the fixed annual title above the 12-day text,
        // while non-annual puts the 12-day text in the title and clears the subtitle.
        if (annual) {
            activeTitleText.setText(R.string.you_annual_subscription)
            activeSubtitleText.text = getString(R.string.subscription_expire_days, daysLeft)
        } else {
            activeTitleText.text = getString(R.string.subscription_expire_days, daysLeft)
            activeSubtitleText.text = ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
