/*
 * Relays subscription status booleans through a PublishSubject, delivered on
 * appSchedulers.mainThread. Subscribers receive only values published after they subscribe, and
 * nothing is replayed.
 */
package com.lantato.data.repository.subscription

import com.lantato.data.system.AppSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SiteSubscriptionPublisher @Inject constructor(private val appSchedulers: AppSchedulers) {
    private val subscriptionPublisher: PublishSubject<Boolean> = PublishSubject.create()

    fun observeSubscriptions(): Observable<Boolean> = subscriptionPublisher.observeOn(appSchedulers.mainThread)
    fun publishState(subscribed: Boolean) {
        subscriptionPublisher.onNext(subscribed)
    }
}
