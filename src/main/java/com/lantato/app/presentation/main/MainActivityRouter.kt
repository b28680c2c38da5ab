/*
 * Relays routes from presenters to subscribers through one shared hot stream; a route sent while
 * nothing is subscribed is dropped.
 */
package com.lantato.app.presentation.main

import com.lantato.data.system.AppSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Routes special requests to the [MainActivity].
 */
@Singleton
class MainActivityRouter @Inject constructor(appSchedulers: AppSchedulers) {

    private val subject: PublishSubject<MainRoute> = PublishSubject.create()
    /**
     * The subscription is made on the main-thread scheduler.
     */
    val routes: Observable<MainRoute> = subject.subscribeOn(appSchedulers.mainThread)

    fun navigate(route: MainRoute) {
        subject.onNext(route)
    }
}
