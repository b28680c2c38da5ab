/*
 * Merges live queries over the LocalFile, AnnotationDTO and JumpButton boxes into one Observable
 * of Item lists.
 */
package com.lantato.data.repository

import com.lantato.data.Item
import com.lantato.data.db.AnnotationDTO
import com.lantato.data.db.JumpButton
import com.lantato.data.db.LocalFile
import com.lantato.data.utils.toObservable
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ItemObserverRepository @Inject constructor(
    private val boxStore: BoxStore,
) {
    fun observeItems(): Observable<List<Item>> {
        // merge interleaves the emissions, so each list comes from only one of the three queries.
        // It is not a combined list of all three types.
        return Observable.merge(
            boxStore.boxFor<LocalFile>().query().build().toObservable(),
            boxStore.boxFor<AnnotationDTO>().query().build().toObservable(),
            boxStore.boxFor<JumpButton>().query().build().toObservable(),
        )
    }
}
