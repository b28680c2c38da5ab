/*
 * Categories of in-app notifications, each tied to a preference key string.
 */
package com.lantato.data.entity.notification

enum class InAppNotificationGroup(val prefsKey: String) {
    OTHERS("show_notification_others"),
    AFTER_JUMPS("show_notification_after_jump"),
    NEXT_TRACK("show_notification_on_next_track"),
    SCORE_CHANGE("show_notification_score_change")
}
