/*
 * Deletes all stored ScorePageDTO and ScorePageDataDTO entities from the ObjectBox store through
 * clearAll; the class is marked deprecated.
 */
package com.lantato.data.repository

import com.lantato.data.db.ScorePageDTO
import com.lantato.data.db.ScorePageDataDTO
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import javax.inject.Inject

@Deprecated(message = "this repository not required anymore")
class PdfPagesRepository @Inject constructor(private val boxStore: BoxStore) {

    fun clearAll() {
        with (boxStore) {
            boxFor<ScorePageDTO>().removeAll()
            boxFor<ScorePageDataDTO>().removeAll()
        }
    }
}
