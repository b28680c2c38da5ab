/*
 * Broadcasts sign-in and sign-out events to subscribers on the mainThread scheduler. Each read of
 * authActions builds a fresh observeOn chain over one subject, and late subscribers miss earlier
 * events.
 */
package com.lantato.app.domain.publishers

import com.lantato.data.system.AppSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserAuthPublisher @Inject constructor(
    private val appSchedulers: AppSchedulers
) {

    private val authActionSubject = PublishSubject.create<UserAuthAction>()

    val authActions: Observable<UserAuthAction> get() =
        authActionSubject.observeOn(appSchedulers.mainThread)

    fun publishAuthAction(userAuthAction: UserAuthAction) {
        authActionSubject.onNext(userAuthAction)
    }

}
