/*
 * Connects the notification settings view to SettingsRepository. On every view attach, it pushes
 * the current system notification state and four stored in-app flags to the view. Each setter
 * writes one flag straight to the repository and sends nothing back to the view, because the
 * switch already shows the new state.
 */
package com.lantato.app.presentation.settings.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.repository.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class NotificationsPresenter @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val settingsRepository: SettingsRepository
) : BasePresenter<NotificationsView>() {

    override fun attachView(view: NotificationsView?) {
        super.attachView(view)
        // This value is read from the system through NotificationManagerCompat at attach time, not
        // from the repository, and no setter here writes it.
        viewState.setDeviceNotificationsChecked(NotificationManagerCompat.from(context).areNotificationsEnabled())
        viewState.setNotificationOthersChecked(settingsRepository.showInAppNotificationOthers)
        // AfterJumps backs the jumps switch, and NextTrack on the next line backs the recordings
        // switch.
        viewState.setNotificationAfterJumpChecked(settingsRepository.showInAppNotificationAfterJumps)
        viewState.setNotificationNextTrackChecked(settingsRepository.showInAppNotificationNextTrack)
        viewState.setNotificationScoreChangeChecked(settingsRepository.showInAppNotificationScoreChange)
     }

    fun setOthersAppNotificationsEnabled(enabled: Boolean) {
        settingsRepository.showInAppNotificationOthers = enabled
    }
    fun setJumpsNotificationsEnabled(enabled: Boolean) {
        settingsRepository.showInAppNotificationAfterJumps =enabled
    }
    fun setScoreNotificationsEnabled(enabled: Boolean) {
        settingsRepository.showInAppNotificationScoreChange = enabled
    }

    fun setRecordingsNotificationsEnabled(enabled: Boolean) {
        settingsRepository.showInAppNotificationNextTrack = enabled
    }

}
