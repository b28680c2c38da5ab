/*
 * Relays dialog post-actions from any publisher to subscribers on the mainThread scheduler. The
 * subject replays nothing, so an action published by publishPostAction reaches only subscribers
 * already attached.
 */
package com.lantato.app.domain.publishers

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.system.AppSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DialogPostActionPublisher @Inject constructor(
    private val appSchedulers: AppSchedulers
) {

    private val postActionSubject = PublishSubject.create<DialogPostAction>()

    val postActions: Observable<DialogPostAction> get() =
        postActionSubject.observeOn(appSchedulers.mainThread)

    fun publishPostAction(postAction: DialogPostAction) {
        postActionSubject.onNext(postAction)
    }

}
