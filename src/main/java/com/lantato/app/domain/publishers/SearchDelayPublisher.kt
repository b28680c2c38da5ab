/*
 * Passes search query strings from emitSearchQuery to observers on the mainThread scheduler.
 * Nothing is buffered or delayed here, so queries emitted before subscribing are lost.
 */
package com.lantato.app.domain.publishers

import com.lantato.data.system.AppSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchDelayPublisher @Inject constructor(
    private val appSchedulers: AppSchedulers
) {

    private val searchQuerySubject = PublishSubject.create<String>()

    fun emitSearchQuery(searchQuery: String) {
        searchQuerySubject.onNext(searchQuery)
    }

    fun observeSearchQuery(): Observable<String> = searchQuerySubject.observeOn(appSchedulers.mainThread)

}
