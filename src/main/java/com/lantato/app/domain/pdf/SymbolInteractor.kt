/*
 * Keeps the stored symbol annotations in line with the symbol table and exposes repository
 * operations as Rx streams. Defaults are built with one symbol per table entry and written in a
 * single batch, and the first one is then set as the selected symbol in each symbol config. This
 * happens when the store reports no symbols and after a full clear. Most public calls deliver
 * their results on the main thread through observeOn.
 */
package com.lantato.app.domain.pdf

import android.util.Log
import com.lantato.core.SymbolSvgPathTable
import com.lantato.core.logging.logWithTag
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.repository.SymbolRepository
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import com.lantato.data.system.AppSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class SymbolInteractor @Inject constructor(
    private val symbolRepository: SymbolRepository,
    private val annotationConfigRepository: AnnotationConfigRepository,
    private val appSchedulers: AppSchedulers
) {

    companion object {
        private const val TAG = "SymbolInteractor"
    }

    // one symbol per table entry; the first one becomes the selected symbol
    private fun createDefaultSymbols(): Completable {
        // svgType runs from 1 up to the table count, and position starts at 0. With 3 entries this
        // gives types 1, 2, 3 at positions 0, 1, 2.
        val symbols = (1..SymbolSvgPathTable.countOfSymbols())
            .map {
                SymbolAnnotation(
                    svgType = it,
                    position = it - 1
                )
            }
            .toList()
        return symbolRepository.saveSymbols(symbols)
            .doOnComplete {
                annotationConfigRepository.symbolConfigs.updateEachConfig {
                    it.selectedId = symbols[0].id
                }
                logWithTag(Log.INFO, TAG, "Default symbols save in data base")
            }
    }

    /**
     * Logs whether symbols exist and builds the defaults only when the answer is false. There is
     * no observeOn here, so the result arrives on the repository's thread.
     */
    fun checkDefaultSymbolsExisting(): Completable =
        symbolRepository
            .hasSymbols()
            .doOnSuccess { logWithTag(Log.INFO, TAG, it.toString()) }
            .flatMapCompletable { areSymbolsSaved: Boolean ->
                if (!areSymbolsSaved) createDefaultSymbols()
                else Completable.complete()
            }

    fun removeSymbol(symbolAnnotation: SymbolAnnotation): Single<SymbolAnnotation> =
        symbolRepository
            .deleteSymbol(symbolAnnotation)
            .observeOn(appSchedulers.mainThread)

    fun resetSymbol(symbolAnnotation: SymbolAnnotation) =
        symbolRepository
            .resetSymbol(symbolAnnotation)
            .observeOn(appSchedulers.mainThread)

    fun resetAllSymbols(): Completable =
        symbolRepository.clearSymbols()
            .andThen(createDefaultSymbols())
            .observeOn(appSchedulers.mainThread)

    fun saveSymbol(symbolAnnotation: SymbolAnnotation) =
        symbolAnnotation.apply {
            // A position of -1 means append: with 5 stored symbols, the new one gets position 5.
            // The passed object is changed in place, and count runs on the calling thread before
            // the save stream is built.
            if (position == -1) position = symbolRepository.count().toInt()
        }.let {
            symbolRepository
                .saveSymbol(it)
                .observeOn(appSchedulers.mainThread)
        }


    fun observeSymbols(): Observable<List<SymbolAnnotation>> =
        symbolRepository
            .subscribeOnSymbolsUpdates()
            .observeOn(appSchedulers.mainThread)


    /**
     * Unlike the single-symbol save, this does not switch to the main thread.
     */
    fun saveSymbols(symbolAnnotations: List<SymbolAnnotation>) =
        symbolRepository.saveSymbols(symbolAnnotations)
}
