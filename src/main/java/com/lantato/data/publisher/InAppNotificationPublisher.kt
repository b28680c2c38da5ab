/*
 * Relays each notification through a PublishSubject, and publishMessage wraps plain text first.
 * Nothing is replayed, so a notification published while no screen is subscribed is lost.
 */
package com.lantato.data.publisher

import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.system.AppSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Carries in-app notifications to the screen that shows them; delivered on the main thread.
 */
@Singleton
class InAppNotificationPublisher @Inject constructor(
    private val appSchedulers: AppSchedulers
) {
    private val notifications = PublishSubject.create<InAppNotification>()

    fun publishNotification(notification: InAppNotification) {
        notifications.onNext(notification)
    }

    fun publishMessage(message: String) {
        publishNotification(InAppNotification(message))
    }

    /**
     * The switch to the main thread happens per observer, so publishers may call from any thread.
     */
    fun observeNotifications(): Observable<InAppNotification> =
        notifications.observeOn(appSchedulers.mainThread)
}
