/*
 * Settings screen that sends each user change on its toggle groups, switches and buttons to a Moxy
 * presenter, and applies the state the presenter pushes back through the MainSettingsView methods.
 * Hilt injects a lazy provider, and Moxy receives the presenter through providePresenter. Both
 * onResume and onHiddenChanged ask the presenter to refresh its view state. Reset, delete and
 * sign-out actions reach the presenter only after the user confirms a dialog.
 */
package com.lantato.app.presentation.settings.mainsettings

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.core.FeatureFlags
import com.lantato.data.SyncMode
import com.lantato.data.entity.Appearance
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_main_settings.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class MainSettingsFragment : Hilt_MainSettingsFragment(), MainSettingsView {

    override fun getLayoutResId(): Int = R.layout.fragment_main_settings

    /**
     * Wrapped in Lazy, so the presenter is built only when Moxy calls providePresenter.
     */
    @Inject lateinit var daggerPresenter: Lazy<MainSettingsPresenter>

    @InjectPresenter lateinit var presenter: MainSettingsPresenter

    @ProvidePresenter
    fun providePresenter(): MainSettingsPresenter = daggerPresenter.get()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A fragment shown again through a show/hide transaction gets this call instead of a new
     * onResume, so the state is refreshed here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.refreshViewState()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.refreshViewState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton?.setOnClickListener { activity?.onBackPressed() }

        // The listener also fires for the button being unchecked, so only the newly checked id
        // counts. Programmatic check() calls in setSyncMode and setSyncAllowed fire it too, which
        // sends that mode back to the presenter.
        syncModeToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.noneButton -> presenter.setSyncMode(SyncMode.NONE)
                    R.id.shareOnlyButton -> presenter.setSyncMode(SyncMode.SHARE_ONLY)
                    R.id.syncAllButton -> presenter.setSyncMode(SyncMode.ALL)
                }
            }
        }
        // With sharing disabled by the feature flag, only the none and sync-all buttons are shown.
        shareOnlyButton.visibility = if (FeatureFlags.enableSharing) View.VISIBLE else View.GONE

        // The checked state of this switch goes to setAutoSyncEnabled, not to a cellular-specific
        // setter.
        disableWhenCellularSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.setAutoSyncEnabled(isChecked)
        }
        syncFileDownloadAutomaticallySwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.setWifiOnly(isChecked)
        }
        // CompoundButton toggles before calling its click listener, so isChecked here is the new
        // state. Setting isChecked in setSyncFileDownloadAutomatically does not count as a click,
        // so it never opens the dialog.
        syncFileDownloadAutomaticallySwitch.setOnClickListener {
            if (syncFileDownloadAutomaticallySwitch.isChecked && presenter.hasSubscribedLocalFiles()) {
                showDownloadAllFilesNowDialog()
            }
        }

        // Appearance selector is only shown on Android 10+.
        appearanceLayout.visibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) View.VISIBLE else View.GONE
        appearanceToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // Reverse lookup from button id to Appearance. An id missing from the map is
                // ignored.
                appearanceButtonIds.entries.firstOrNull { it.value == checkedId }?.let {
                    presenter.setAppearance(it.key)
                }
            }
        }
        detectCurrentCountry.setOnClickListener { presenter.updateCountry() }

        resetAllSettingsTextView.setOnClickListener {
            showResetSettingsDialog()
        }
        // This button only asks the presenter for the cache size. Any later step is up to the
        // presenter.
        deleteAllBackedUpFile.setOnClickListener { presenter.calculateCacheSize() }
        deleteAllUserDataAndLogout.setOnClickListener {
            showDeleteUserDataAndLogoutDialog()
        }
        deleteAllUserData.setOnClickListener {
            showDeleteUserDataDialog()
        }
    }

    override fun setSyncFileDownloadAutomatically(setEnabled: Boolean) {
        syncFileDownloadAutomaticallySwitch.isChecked = setEnabled
    }

    override fun setSyncMode(syncMode: SyncMode) {
        when (syncMode) {
            SyncMode.NONE -> syncModeToggleGroup.check(R.id.noneButton)
            SyncMode.SHARE_ONLY -> syncModeToggleGroup.check(R.id.shareOnlyButton)
            SyncMode.ALL -> syncModeToggleGroup.check(R.id.syncAllButton)
        }
        // With sync mode NONE, the cellular and auto-download labels are disabled.
        disableCellularTextView.isEnabled = syncMode != SyncMode.NONE
        syncFileDownloadAutomaticallyTextView.isEnabled = syncMode != SyncMode.NONE
    }

    /**
     * If sync is disallowed while sync-all is selected, the selection moves to share-only. The
     * toggle listener then sends SHARE_ONLY to the presenter.
     */
    override fun setSyncAllowed(allowed: Boolean) {
        syncAllButton.isEnabled = allowed
        if (!allowed && syncModeToggleGroup.checkedButtonId == R.id.syncAllButton) {
            syncModeToggleGroup.check(R.id.shareOnlyButton)
        }
    }

    override fun setDisabledOnCellular(setChecked: Boolean) {
        disableWhenCellularSwitch.isChecked = setChecked
    }

    /**
     * An appearance with no entry in the map falls back to View.NO_ID.
     */
    override fun setAppearance(appearance: Appearance) =
        appearanceToggleGroup.check(appearanceButtonIds.getOrDefault(appearance, View.NO_ID))

    /**
     * Exactly one delete option is shown. For example, true shows delete-and-logout and hides
     * plain delete.
     */
    override fun setDeleteOptionsVisible(visible: Boolean) {
        deleteAllUserDataAndLogout.visibility = if (visible) View.VISIBLE else View.GONE
        deleteAllUserData.visibility = if (visible) View.GONE else View.VISIBLE
    }


    /**
     * Cancel has an empty handler, so it only dismisses the dialog.
     */
    private fun showResetSettingsDialog() {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(R.string.sure_reset_settings)
            .setPositiveButton(R.string.ok) { _, _ -> presenter.resetSettings() }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    private fun showDeleteUserDataDialog() {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(R.string.all_the_local_user_data_be_deleted)
            .setPositiveButton(R.string.ok) { _, _ -> presenter.clearCache() }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    /**
     * Shows the same message as the plain delete dialog, but confirming calls signOut instead of
     * clearCache.
     */
    private fun showDeleteUserDataAndLogoutDialog() {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(R.string.all_the_local_user_data_be_deleted)
            .setPositiveButton(R.string.ok) { _, _ -> presenter.signOut() }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    override fun showDownloadAllFilesNowDialog() {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(R.string.sure_download_all_now)
            .setPositiveButton(R.string.download_all) { _, _ -> presenter.downloadLocalFiles() }
            .setNegativeButton(R.string.not_now) { _, _ -> }
            .show()
    }

    /**
     * The map is read both ways: by key in setAppearance and by value in the appearance toggle
     * listener.
     */
    companion object {
        // Toggle button id for each appearance.
        private val appearanceButtonIds = mapOf(
            Appearance.DEFAULT to R.id.appearanceDefaultButton,
            Appearance.LIGHT to R.id.appearanceLightButton,
            Appearance.DARK to R.id.appearanceDarkButton
        )
    }
}
