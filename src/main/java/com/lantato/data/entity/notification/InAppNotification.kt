package com.lantato.data.entity.notification

import kotlin.random.Random

/**
 * Model for in-app notifications.
 **/
data class InAppNotification(
    val message: String,
    val group: InAppNotificationGroup = InAppNotificationGroup.OTHERS,
    val id: Long = Random.nextLong()
)
