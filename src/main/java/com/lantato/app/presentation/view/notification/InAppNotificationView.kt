/*
 * Contract for a view that can display one in-app notification.
 */
package com.lantato.app.presentation.view.notification

import com.lantato.data.entity.notification.InAppNotification

interface InAppNotificationView {
    fun showNotification(notification: InAppNotification)
}
