/*
 * Migration 14→15 sets the file item id to an empty string on every local file returned by
 * findAll. It does the same to the db file item id on every set list, and saves each repository's
 * list in one call.
 */
package com.lantato.app.domain.migration

import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SetListRepository

import javax.inject.Inject

class Migration14To15 @Inject constructor(
    private val localFileRepository: LocalFileRepository,
    private val setListRepository: SetListRepository,
) : Migration(14, 15) {

    override suspend fun migrate() {
        val localFiles = localFileRepository.findAll(null)
        localFiles.forEach {
            it.fileItemId = ""
        }
        localFileRepository.saveAll(localFiles)

        val setLists = setListRepository.findAll(null)
        setLists.forEach {
            it.dbFileItemId = ""
        }
        setListRepository.saveAll(setLists)
    }
}
