/*
 * Shows a dialog that tells the user sync is off and sends every user choice to
 * SyncDisabledDialogPresenter, which decides what to show and what happens next. The post action
 * comes in as a fragment argument and is handed to the presenter in onCreate, before any button
 * can be pressed. The presenter calls setUiState with the membership status to choose which
 * message and button to show. Every exit path ends in finishWithPostAction, including taps, cancel
 * and back. That call either opens the profile update dialog or dismisses the dialogs.
 */
package com.lantato.app.presentation.auth.sync.disabled

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.databinding.FragmentDialogSyncDisabledBinding
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SyncDisabledDialogFragmentInDialog :
    Hilt_SyncDisabledDialogFragmentInDialog(), SyncDisabledDialogView {

    companion object

    @InjectPresenter
    lateinit var presenter: SyncDisabledDialogPresenter

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<SyncDisabledDialogPresenter>

    @ProvidePresenter
    fun providePresenter(): SyncDisabledDialogPresenter = daggerPresenter.get()

    private var _binding: FragmentDialogSyncDisabledBinding? = null

    private val binding get() = _binding!!

    /**
     * Read from the fragment arguments; it is passed on both to the presenter and to the profile
     * update dialog, so both get the same action.
     */
    private var postAction: DialogPostAction by FragmentArg()

    private val layoutRes: Int = 0

    /**
     * Cancelling the dialog, for example by tapping outside it, ends the same way as the dismiss
     * button.
     */
    override fun onCancel(dialog: DialogInterface?) {
        presenter.finishWithPostAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any click or cancel, because the presenter's lateinit postAction is read
        // when finishWithPostAction publishes it.
        presenter.postAction = postAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener only forwards to the presenter, which decides whether sync is switched on,
        // a subscription is activated, or the dialog simply finishes.
        binding.turnOnButton.setOnClickListener { presenter.enableSyncAndProceed() }
        binding.secondaryButton.setOnClickListener { presenter.checkSubscriptionAndProceed() }
        binding.dismissButton.setOnClickListener { presenter.finishWithPostAction() }
        binding.icon.setOnClickListener { presenter.finishWithPostAction() }
    }

    /**
     * With active true, the subscription message and the turn-on button are shown. With false, the
     * plain message and the secondary button are shown instead, so only one of the two buttons is
     * visible.
     */
    override fun setUiState(active: Boolean) = binding.run {
        message.setText(getString(if (active) R.string.sync_turned_off_with_subscription else R.string.sync_turned_off))

        secondaryButton.isVisible = !active
        turnOnButton.isVisible = active
    }

    /**
     * Returning true tells the caller the back press was handled here, so it ends through the
     * presenter like a dismiss.
     */
    override fun popChildBackStack(): Boolean {
        presenter.finishWithPostAction()
        return true
    }

    override fun showUpdateProfileDialog() {
        // Passes the same postAction on so the profile dialog can finish the flow; backStack is
        // true.
        showDialogFragmentFromFragment(UpdateProfileFragmentInDialog.newInstance(postAction), backStack = true)
    }

    override fun getLayoutResId(): Int = layoutRes

    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogSyncDisabledBinding.inflate(inflater, container, false)
        return binding.root
    }
}
