/*
 * Declares the view contract through which a presenter sets the checked state of five notification
 * toggles.
 */
package com.lantato.app.presentation.settings.notifications

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Moxy keeps only the latest call of each method and replays it when the view reattaches.
 */
@AddToEndSingle
interface NotificationsView : BaseView {
    fun setDeviceNotificationsChecked(checked: Boolean)
    fun setNotificationOthersChecked(checked: Boolean)
    fun setNotificationNextTrackChecked(checked: Boolean)
    fun setNotificationScoreChangeChecked(checked: Boolean)
    fun setNotificationAfterJumpChecked(checked: Boolean)
}
