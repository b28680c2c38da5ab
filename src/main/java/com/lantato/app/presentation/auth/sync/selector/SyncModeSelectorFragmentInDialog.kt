/*
 * Shows a dialog in which the user picks a sync mode, what happens to local files and whether
 * unsynced files are deleted, then asks the presenter to apply the choice. Each toggle group and
 * the switch forward the user's picks to presenter setters. The presenter's UI state flow is
 * collected while the view is started, and renderState writes each state back into the controls:
 * it shows or hides sections, and it disables the controls while loading or applying. Choices that
 * delete files need a confirmation alert before applyChanges runs. Cancelling or pressing back
 * resets the controls and the presenter and then applies.
 */
package com.lantato.app.presentation.auth.sync.selector

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lantato.app.R
import com.lantato.app.databinding.FragmentDialogSyncModeSelectorBinding
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.SyncMode
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.cancel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SyncModeSelectorFragmentInDialog :
    Hilt_SyncModeSelectorFragmentInDialog(),
    SyncModeSelectorView {

    companion object {
        /**
         * The postAction set here is handed to the presenter in onCreate and passed on to
         * UpdateProfileFragmentInDialog by showUpdateProfileDialog.
         */
        fun newInstance(
            postAction: DialogPostAction
        ) : SyncModeSelectorFragmentInDialog {
            val fragment = SyncModeSelectorFragmentInDialog()
            fragment.postAction = postAction
            return fragment
        }
    }

    /**
     * Moxy fills this through createPresenter, which reads daggerPresenter, so Hilt injection must
     * have happened before Moxy asks for the presenter.
     */
    @InjectPresenter
    lateinit var presenter: SyncModeSelectorPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<SyncModeSelectorPresenter>

    private var _binding: FragmentDialogSyncModeSelectorBinding? = null
    /**
     * Valid only between inflateLayout and onDestroyView; any access outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private var postAction by FragmentArg<DialogPostAction>()

    override fun getLayoutResId(): Int = 0

    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogSyncModeSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    @ProvidePresenter
    fun createPresenter() : SyncModeSelectorPresenter {
        return daggerPresenter.get()
    }

    override fun showUpdateProfileDialog() {
        showDialogFragmentFromFragment(
            UpdateProfileFragmentInDialog.newInstance(postAction),
            true
        )
    }

    /**
     * The controls are checked back to none, keep all and switch off before the presenter is
     * reset, then the result is applied, so dismissing the dialog still commits a selection.
     */
    override fun onCancel(dialog: DialogInterface?) {
        resetControls()
        presenter.reset()
        presenter.applyChanges()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so a recreated presenter also receives the action.
        presenter.postAction = postAction
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stops the state collection started in onViewCreated, so renderState never touches a
        // cleared binding.
        viewLifecycleOwner.lifecycleScope.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Programmatic check() calls from renderState and resetControls also reach this
            // listener, so rendered states are echoed back to the presenter. Unchecks are dropped,
            // and so is every event while the group is hidden.
            syncModeToggleGroup.addOnButtonCheckedListener(  { group, checkedId, isChecked ->
                if (group.visibility == View.GONE || !isChecked) {
                    return@addOnButtonCheckedListener
                }
                when (checkedId) {
                    R.id.noneButton -> {
                        presenter.setSyncMode(SyncMode.NONE)
                    }
                    R.id.synconfly_local_files_toggle_group_button_extra_button_one -> {
                        presenter.setSyncMode(SyncMode.SHARE_ONLY)
                    }
                    R.id.synconfly_local_files_toggle_group_button_extra_button_two -> {
                        presenter.setSyncMode(SyncMode.ALL)
                    }

                    else -> {
                        // ignore
                    }
                }
            })
            // The share-only button appears only when the sharing flag is on.
            extraButtonOne.visibility = if (FeatureFlags.enableSharing) View.VISIBLE else View.GONE

            // A hidden group forwards nothing. When renderState hides it for a null
            // localFilesOption, resetControls' check of keep all is not passed to the presenter.
            localFilesToggleGroup.addOnButtonCheckedListener(  { group, checkedId, isChecked ->
                if (group.visibility == View.GONE || !isChecked) {
                    return@addOnButtonCheckedListener
                }
                when (checkedId) {
                    R.id.keepAllButton -> {
                        presenter.setLocalFilesOption(LocalFilesOption.KEEP_ALL)
                    }
                    R.id.keepSharedButton -> {
                        presenter.setLocalFilesOption(LocalFilesOption.KEEP_SHARED)
                    }
                    R.id.extra_button -> {
                        presenter.setLocalFilesOption(LocalFilesOption.DELETE_ALL)
                    }
                    else -> {
                        // ignore
                    }
                }
            })
            // Forwards both on and off, except while the switch is hidden.
            deleteUnsyncdFilesSwitch.setOnCheckedChangeListener { checkbox, isChecked ->
                if (checkbox.visibility == View.GONE) {
                    return@setOnCheckedChangeListener
                }
                presenter.setDeleteUnsyncedFilesChecked(isChecked)
            }

            // If the switch is on or delete all is picked, the user must confirm irrevocable
            // deletion. If keep shared is picked, the user must confirm deletion of the rest. Keep
            // all with the switch off applies at once. Cancel in either alert does nothing and
            // leaves the dialog as it was.
            applyButton.setOnClickListener {
                if (
                    deleteUnsyncdFilesSwitch.isChecked ||
                    localFilesToggleGroup.checkedButtonId == R.id.extra_button
                ) {
                    val alert = MaterialAlertDialogBuilder(requireContext())
                    alert.setMessage(R.string.confirm_irrevocable_deletion)
                    alert.setPositiveButton(R.string.delete, { di, i ->
                        presenter.applyChanges()
                    })
                    alert.setNegativeButton(R.string.cancel, { di, i ->

                    })
                    alert.show()
                } else if (localFilesToggleGroup.checkedButtonId == R.id.keepSharedButton) {
                    val alert = MaterialAlertDialogBuilder(requireContext())
                    alert.setMessage(R.string.confirm_irrevocable_share_deletion)
                    alert.setPositiveButton(R.string.delete, { di, i ->
                        presenter.applyChanges()
                    })
                    alert.setNegativeButton(R.string.cancel, { di, i ->

                    })
                    alert.show()
                } else {
                    presenter.applyChanges()
                }
            }
        }

        // Collects only while the view is at least started, and renders each emitted state in
        // turn.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.getUiState().collect { renderState(it) }
        }
    }

    /**
     * check() fires the toggle listeners, so these defaults also reach the presenter unless the
     * groups are hidden.
     */
    private fun resetControls() {
        binding.apply {
            syncModeToggleGroup.check(R.id.noneButton)
            localFilesToggleGroup.check(R.id.keepAllButton)
            deleteUnsyncdFilesSwitch.isChecked = false
        }
    }

    /**
     * The group and each of its buttons are set one by one, so no button stays clickable while the
     * dialog is busy.
     */
    private fun setControlsEnabled(enabled: Boolean) {
        binding.apply {
            syncModeToggleGroup.setEnabled(enabled)
            extraButtonTwo.isEnabled = enabled
            extraButtonOne.isEnabled = enabled
            noneButton.isEnabled = enabled

            localFilesToggleGroup.isEnabled = enabled
            keepAllButton.isEnabled = enabled
            keepSharedButton.isEnabled = enabled
            extraButton.isEnabled = enabled

            deleteUnsyncdFilesSwitch.isEnabled = enabled

            applyButton.isEnabled = enabled
        }
    }

    /**
     * A null text hides both the label and the indicator. Any other text, even an empty one, shows
     * both.
     */
    private fun showApplyingProgress(progressText: String?) {
        if (progressText == null) {
            binding.applyingProgressText.visibility = View.GONE
            binding.applyingProgressIndicator.visibility = View.GONE
        } else {
            binding.applyingProgressText.visibility = View.VISIBLE
            binding.applyingProgressText.text = progressText
            binding.applyingProgressIndicator.visibility = View.VISIBLE
        }
    }

    /**
     * Back is handled the same way as onCancel: reset, then apply.
     */
    override fun popChildBackStack(): Boolean {
        resetControls()
        presenter.reset()
        presenter.applyChanges()
        return true
    }

    private fun renderState(uiState: SyncModeSelectorUiState) {
        // Loading and Applying both disable the controls, and only Applying shows progress.
        // Selecting enables them and mirrors each field.
        if (uiState == SyncModeSelectorUiState.Loading) {
            setControlsEnabled(false)
            showApplyingProgress(null)
        } else if (uiState is SyncModeSelectorUiState.Selecting) {
            setControlsEnabled(true)
            showApplyingProgress(null)

            // Any other sync mode leaves the current checked button as it is.
            when (uiState.syncMode) {
                SyncMode.ALL -> binding.syncModeToggleGroup.check(R.id.synconfly_local_files_toggle_group_button_extra_button_two)
                SyncMode.SHARE_ONLY -> binding.syncModeToggleGroup.check(R.id.synconfly_local_files_toggle_group_button_extra_button_one)
                SyncMode.NONE -> binding.syncModeToggleGroup.check(R.id.noneButton)
                else -> {
                    // continue
                }
            }

            // A null option hides both the label and the group, and the when below checks nothing.
            binding.localFilesLabel.visibility = if (uiState.localFilesOption != null) View.VISIBLE else View.GONE
            binding.localFilesToggleGroup.visibility = if (uiState.localFilesOption != null) View.VISIBLE else View.GONE
            when (uiState.localFilesOption) {
                LocalFilesOption.KEEP_ALL -> binding.localFilesToggleGroup.check(R.id.keepAllButton)
                LocalFilesOption.KEEP_SHARED -> binding.localFilesToggleGroup.check(R.id.keepSharedButton)
                LocalFilesOption.DELETE_ALL -> binding.localFilesToggleGroup.check(R.id.extra_button)
                null -> {
                    // ignore
                }
            }

            // Visibility is set before isChecked. For a null value the switch is already gone when
            // it is unchecked, so its listener does not send false to the presenter.
            binding.deleteUnsyncdFilesSwitch.visibility = if (uiState.isDeleteUnsyncedFilesChecked != null) View.VISIBLE else View.GONE
            binding.deleteUnsyncdFilesSwitch.isChecked = uiState.isDeleteUnsyncedFilesChecked ?: false

            // The text is assigned even when it is null, which leaves the hidden view empty.
            binding.warningText.visibility = if (uiState.warningText == null) View.GONE else View.VISIBLE
            binding.warningText.text = uiState.warningText

            binding.applyButton.text = uiState.applyText
        } else if (uiState is SyncModeSelectorUiState.Applying) {
            setControlsEnabled(false)
            showApplyingProgress(uiState.applyingProgressText)
        }
    }
}
