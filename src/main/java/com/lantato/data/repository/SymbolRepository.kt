/*
 * Stores symbol annotations as SymbolCore entities in an ObjectBox box, converting each way
 * through toAnnotation and toCore. The Rx methods do their box work on appSchedulers.io, and only
 * once the returned Single, Completable or Observable is subscribed. getSortedSymbols and count
 * are not wrapped in Rx and run on the caller's thread. The only state the methods share is
 * boxStore.
 */
package com.lantato.data.repository

import android.util.Log
import com.lantato.core.logging.logWithTag
import com.lantato.data.db.SymbolCore
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.system.AppSchedulers
import com.lantato.data.utils.toObservable
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class SymbolRepository @Inject constructor(
    private val boxStore: BoxStore,
    private val appSchedulers: AppSchedulers
) {

    /**
     * Loads every stored SymbolCore just to test whether the list is non-empty.
     */
    fun hasSymbols(): Single<Boolean> {
        return Single.fromCallable { boxStore.boxFor<SymbolCore>().all.isNotEmpty() }
            .subscribeOn(appSchedulers.io)
    }

    /**
     * Sorts after conversion, by ascending position. sortedBy is stable, so symbols with equal
     * positions keep the order the box returned.
     */
    fun getSortedSymbols(): List<SymbolAnnotation> {
        return boxStore.boxFor<SymbolCore>().all
            .map(::toAnnotation)
            .sortedBy(SymbolAnnotation::position)
    }

    fun count(): Long {
        return boxStore.boxFor<SymbolCore>().count()
    }

    fun clearSymbols(): Completable {
        return Completable.fromAction { boxStore.boxFor<SymbolCore>().removeAll() }
            .subscribeOn(appSchedulers.io)
    }

    /**
     * Emits the same annotation object it was given, so callers can chain on the removed item.
     */
    fun deleteSymbol(symbolAnnotation: SymbolAnnotation): Single<SymbolAnnotation> {
        return Single.fromCallable {
            boxStore.boxFor<SymbolCore>().remove(symbolAnnotation.id)
            symbolAnnotation
        }.subscribeOn(appSchedulers.io)
    }

    /**
     * The log line sits in doOnSuccess, so it runs only after resetCore returns. The emitted value
     * is the rebuilt annotation with empty sublines, not the caller's object.
     */
    fun resetSymbol(symbolAnnotation: SymbolAnnotation): Single<SymbolAnnotation> {
        return Single.fromCallable { resetCore(symbolAnnotation) }
            .doOnSuccess { annotation ->
                logWithTag(Log.INFO, TAG, "SymbolCore with id ${annotation.id} reset to default state")
            }
            .subscribeOn(appSchedulers.io)
    }

    /**
     * Goes through saveSymbols, so single and bulk saves share one write path.
     */
    fun saveSymbol(symbolAnnotation: SymbolAnnotation): Completable {
        return saveSymbols(listOf(symbolAnnotation))
    }

    fun saveSymbols(symbolAnnotations: List<SymbolAnnotation>): Completable {
        return Completable.fromAction { saveAll(symbolAnnotations) }
            .subscribeOn(appSchedulers.io)
    }

    /**
     * Builds a query over every SymbolCore, ordered by position with an in-memory comparator. Each
     * list the query observable emits is mapped to annotations in that order.
     */
    fun subscribeOnSymbolsUpdates(): Observable<List<SymbolAnnotation>> {
        val box = boxStore.boxFor<SymbolCore>()

        val query = box.query()
            .sort(compareBy { it.position })
            .build()
        return query
            .toObservable()
            .map { symbolCores -> symbolCores.map(::toAnnotation) }
            .subscribeOn(appSchedulers.io)
    }

    /**
     * Converts the whole list first, then writes it with a single put call.
     */
    private fun saveAll(symbolAnnotations: List<SymbolAnnotation>) {
        val cores = symbolAnnotations.map(::toCore)
        boxStore.boxFor<SymbolCore>().put(cores)
    }

    // Clears the sublines of the stored symbol and writes it back
    private fun resetCore(symbolAnnotation: SymbolAnnotation): SymbolAnnotation {
        val symbol = boxStore.boxFor<SymbolCore>().get(symbolAnnotation.id)
        // Rebuilds from the stored entity, so the caller's annotation is used only for its id and
        // is left unchanged.
        val annotation = toAnnotation(symbol)
        annotation.sublines.clear()
        // Keeps the same id, so the put overwrites the existing entity instead of adding one.
        boxStore.boxFor<SymbolCore>().put(toCore(annotation))
        return annotation
    }

    /**
     * Copies the entity's sublines into the annotation's own list with addAll. Clearing that list
     * in resetCore therefore leaves core.sublineAnnotations untouched.
     */
    private fun toAnnotation(core: SymbolCore): SymbolAnnotation {
        return SymbolAnnotation().apply {
            svgType = core.svgType
            sublines.addAll(core.sublineAnnotations)
            position = core.position
            id = core.id
        }
    }

    /**
     * Assigns the annotation's sublines reference directly rather than copying the elements,
     * unlike toAnnotation.
     */
    private fun toCore(annotation: SymbolAnnotation): SymbolCore {
        return SymbolCore().apply {
            svgType = annotation.svgType
            sublineAnnotations = annotation.sublines
            position = annotation.position
            id = annotation.id
        }
    }

    companion object {
        private const val TAG = "SymbolRepository"
    }
}
