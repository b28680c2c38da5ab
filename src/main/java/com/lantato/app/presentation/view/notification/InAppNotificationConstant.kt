/*
 * Time, in milliseconds, that an in-app notification stays shown: 3000.
 */
package com.lantato.app.presentation.view.notification

import java.util.concurrent.TimeUnit

object InAppNotificationConstant {
    val displayDurationMillis = TimeUnit.SECONDS.toMillis(3)
}
