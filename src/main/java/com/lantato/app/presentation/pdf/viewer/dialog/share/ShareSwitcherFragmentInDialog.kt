/*
 * Fragment shown inside a dialog that lists shares in a RecyclerView and forwards taps to a Moxy
 * presenter. Moxy builds the presenter through providePresenter from a Hilt-injected Lazy
 * provider. While the view is started, each value of presenter.uiState is pushed into the adapter.
 * The presenter can also ask this view to show a frozen-share warning or to close by popping the
 * child back stack.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.databinding.FragmentDialogShareSwitcherBinding
import com.lantato.core.ui.dialog.DontShowAgainAlertDialogBuilder
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ShareSwitcherFragmentInDialog : Hilt_ShareSwitcherFragmentInDialog(), ShareSwitcherDialogView {

    /**
     * Holds the view binding only between inflateLayout and onDestroyView and is null at other
     * times.
     */
    private var _binding: FragmentDialogShareSwitcherBinding? = null

    @InjectPresenter
    lateinit var presenter: ShareSwitcherDialogPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<ShareSwitcherDialogPresenter>

    private val adapter = ShareSwitcherDialogAdapter()

    private val layoutRes: Int = 0

    /**
     * Throws if read before inflateLayout or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun showShareFrozenWarningDialog(shareId: Long) {
        val builder = DontShowAgainAlertDialogBuilder(
            requireContext()
        )
        builder.setMessage(R.string.share_frozen_warning_message)
        // Only OK selects the share; checkbox changes go to setSharingEnabled on their own, apart
        // from either button.
        builder.setPositiveButton(R.string.ok) { _, _ ->
            presenter.selectShare(shareId)
        }
        builder.setNegativeButton(R.string.cancel) { _, _ ->
        }
        builder.setCheckboxListener { _, isChecked ->
            presenter.setSharingEnabled(isChecked)
        }
        builder.show()
    }

    override fun getLayoutResId(): Int = layoutRes
    override fun closePopup() {
        popChildBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from keeping the destroyed view hierarchy
        // alive.
        _binding = null
        viewLifecycleOwner.lifecycleScope.cancel()
    }

    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogShareSwitcherBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // PREVENT_WHEN_EMPTY holds back restoring the list's scroll position until the adapter has
        // items, so an empty first state does not consume it.
        adapter.stateRestorationPolicy = stateRestorationPolicy
        adapter.setItemClickListener { position ->
            presenter.onItemSelected(position.toInt())
        }
        binding.list.apply {
            setHasFixedSize(false)
            itemAnimator = DefaultItemAnimator()
            this.adapter = this@ShareSwitcherFragmentInDialog.adapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // adapter gets the current state without updating a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.uiState.collect { adapter.submitUiState(it) }
            }
        }
    }

    @ProvidePresenter
    fun providePresenter(): ShareSwitcherDialogPresenter = daggerPresenter.get()

    companion object {

        fun newInstance(): ShareSwitcherFragmentInDialog =
            ShareSwitcherFragmentInDialog()
    }
}
