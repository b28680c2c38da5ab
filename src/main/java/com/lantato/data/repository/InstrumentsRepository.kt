/*
 * Wraps an Rx search API: instrument searches pass straight through, while page searches turn each
 * returned page id into the matching LantatoPage from the local ObjectBox store.
 */
package com.lantato.data.repository

import com.lantato.data.api.OldLANTATOApi
import com.lantato.data.db.LantatoPage
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.reactivex.Single
import javax.inject.Inject

internal class InstrumentsRepository @Inject constructor(
    private val oldApi: OldLANTATOApi,
    private val boxStore: BoxStore,
) {
    fun searchInstruments(query: String): Single<List<String>> {
        return oldApi.searchInstrRx(args = query)
    }

    fun searchPagesByInstrument(query: String): Single<List<LantatoPage>> {
        // Results that have no page id, or whose id has no object in the local box, are dropped by
        // mapNotNull instead of failing the Single.
        return oldApi.listCategoryWorksRx(args = query)
            .map { foundPagesList ->
                foundPagesList.mapNotNull { foundPage ->
                    foundPage.pageId?.let { boxStore.boxFor<LantatoPage>().get(it.toLong()) }
                }
            }
    }
}
