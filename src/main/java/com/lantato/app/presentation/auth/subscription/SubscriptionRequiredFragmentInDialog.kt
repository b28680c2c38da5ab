/*
 * Shows a dialog saying a subscription is needed and passes its clicks on to a presenter. The post
 * action comes in through newInstance as a fragment argument. onCreate copies it onto the
 * presenter, and it is also passed on to the update-profile dialog. Moxy gets the presenter
 * through providePresenter, which takes it from the Dagger Lazy. The presenter then updates the
 * view through the price, login-layout and update-profile callbacks. Closing, cancelling and the
 * continue-registration back step all end in refreshViewState.
 */
package com.lantato.app.presentation.auth.subscription

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.domain.entity.ContinueRegistrationLoginFlow
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.subscription.buildFeaturesText
import com.lantato.app.domain.subscription.buildFooterText
import com.lantato.app.domain.subscription.buildSubscriptionText
import com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog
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
class SubscriptionRequiredFragmentInDialog : Hilt_SubscriptionRequiredFragmentInDialog(),
    SubscriptionRequiredView {

    override fun getLayoutResId(): Int = R.layout.fragment_dialog_subscription_required

    /**
     * The Lazy means the presenter is built only when providePresenter first calls get.
     */
    @field:Inject
    lateinit var daggerPresenter: Lazy<SubscriptionRequiredPresenter>

    @InjectPresenter
    lateinit var presenter: SubscriptionRequiredPresenter

    private var postAction: DialogPostAction by FragmentArg()

    companion object {

        // Sets postAction before the fragment is shown, because onCreate reads it to configure the
        // presenter.
        fun newInstance(postAction: DialogPostAction): SubscriptionRequiredFragmentInDialog {
            val fragment = SubscriptionRequiredFragmentInDialog()
            fragment.postAction = postAction
            return fragment
        }
    }

    /**
     * Handles the pop only in the continue-registration flow, where it refreshes the presenter's
     * view state and returns true. Any other post action returns false.
     */
    override fun popChildBackStack(): Boolean {
        if (postAction == ContinueRegistrationLoginFlow) {
            presenter.refreshViewState()
            return true
        }
        return false
    }

    /**
     * Uses requireView, so it throws IllegalStateException if called while the fragment has no
     * view.
     */
    override fun setLoginLayoutVisibility(isLoginLayoutVisible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.loginLayout).isVisible =
            isLoginLayoutVisible
    }

    @ProvidePresenter
    fun providePresenter(): SubscriptionRequiredPresenter = daggerPresenter.get()

    /**
     * The view lookups are null-checked, so a call that arrives while there is no view changes
     * nothing.
     */
    override fun setSubscriptionPrice(monthlyPrice: String) {
        view?.findViewById<Button>(R.id.subscribeButton)?.text =
            getString(R.string.subscribe_time, monthlyPrice, getString(R.string.month))
        view?.findViewById<TextView>(R.id.subscribeButton)?.text =
            getString(R.string.subscribe_time, monthlyPrice, getString(R.string.month))
    }

    override fun showUpdateProfileDialog() {
        showDialogFragmentFromFragment(UpdateProfileFragmentInDialog.newInstance(postAction))
    }

    override fun onCancel(dialog: DialogInterface?) {
        presenter.refreshViewState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, because the lateinit presenter throws if it is read before
        // Moxy binds it.
        presenter.postAction = postAction
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tablets and portrait screens show the whole subscription text in one view. Other layouts
        // split it into features and footer.
        if (isTablet() || isPortrait) {
            requireView().findViewById<TextView>(R.id.benefitsListTextView).text =
                context?.buildSubscriptionText()
        } else {
            requireView().findViewById<TextView>(R.id.benefitsListTextView).text =
                context?.buildFeaturesText()
            // Looked up as nullable, so a layout without the right-hand view simply skips the
            // footer.
            requireView().findViewById<TextView?>(R.id.benefitsListRightTextView)?.text =
                context?.buildFooterText()
        }

        requireView().findViewById<Button>(R.id.subscribeButton).setOnClickListener { onSubscribeClick(it) }
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener { onCloseClick(it) }
        requireView().findViewById<TextView>(R.id.startLoginTextView).setOnClickListener { onStartLoginClick(it) }
    }

    private fun onSubscribeClick(view: View) {
        presenter.observeSubscriptionChanges()
    }

    private fun onCloseClick(view: View) {
        presenter.refreshViewState()
    }

    private fun onStartLoginClick(view: View) {
        // The sign-in dialog gets no post action, unlike the update-profile dialog.
        showDialogFragmentFromFragment(SignInFragmentInDialog.newInstance())
    }
}
