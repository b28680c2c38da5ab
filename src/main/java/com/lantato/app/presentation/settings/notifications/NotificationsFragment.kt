/*
 * Runs the notification settings screen: one switch shows whether the system allows this app's
 * notifications, and four switches toggle in-app notification types. Moxy owns the presenter,
 * which Hilt builds through providePresenter. The presenter fills the switches through the
 * set...Checked methods. Changes to the four in-app switches go back to the presenter. The device
 * switch only displays a value and has no listener.
 */
package com.lantato.app.presentation.settings.notifications

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.core.ext.android.keyboard.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_notifications.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment(), NotificationsView {
    private val layoutId = R.layout.fragment_notifications

    override fun getLayoutResId() = layoutId

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<NotificationsPresenter>

    @InjectPresenter
    lateinit var presenter: NotificationsPresenter

    @ProvidePresenter
    fun providePresenter(): NotificationsPresenter {
        return daggerPresenter.get()
    }

    override fun setDeviceNotificationsChecked(checked: Boolean) {
        showDeviceNotificationsSwitch.isChecked = checked
    }

    override fun setNotificationOthersChecked(checked: Boolean) {
        showOthersAppNotificationSwitch.isChecked = checked
    }

    override fun setNotificationNextTrackChecked(checked: Boolean) {
        showRecordingsNotificationsSwitch.isChecked = checked
    }

    override fun setNotificationScoreChangeChecked(checked: Boolean) {
        showScoreNotificationsSwitch.isChecked = checked
    }

    override fun setNotificationAfterJumpChecked(checked: Boolean) {
        showJumpsNotificationsSwitch.isChecked = checked
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe calls cover a layout without backButton and a fragment that is no longer attached
        // to an activity.
        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        // Tapping the device-notifications row only hides the keyboard; no code here changes the
        // system setting.
        showDeviceNotificationsLayout.setOnClickListener {
            requireActivity().hideKeyboard()
        }

        // Each listener sends the new state straight to the matching presenter setter. Note that
        // recordings maps to NextTrack and jumps maps to AfterJumps in the repository.
        showOthersAppNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.setOthersAppNotificationsEnabled(isChecked)
        }
        showJumpsNotificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.setJumpsNotificationsEnabled(isChecked)
        }
        showRecordingsNotificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.setRecordingsNotificationsEnabled(isChecked)
        }
        showScoreNotificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.setScoreNotificationsEnabled(isChecked)
        }
    }
}
