package com.lantato.app.domain.migration

import com.lantato.data.repository.LocalFileRepository

import javax.inject.Inject

class Migration12To13 @Inject constructor(
    private val localFileRepository: LocalFileRepository,
) : Migration(12, 13) {

    override suspend fun migrate() {
        // Loads every local file and saves it back unchanged.
        val localFiles = localFileRepository.findAll(null)

        // Writing through saveAll lets whatever it applies on save reach every existing file.
        localFileRepository.saveAll(localFiles)
    }
}
