package com.lantato.data.entity

import com.lantato.data.ItemType
import com.lantato.data.db.Metadata
import java.io.File
import java.io.Serializable

/**
 * Bundles one import's hash, names, temp file, metadata and type. Java serialization also needs
 * Metadata and ItemType to be serializable.
 */
data class FileImportModel(
    val fileHash: String,
    val srcFileName: String,
    val tempFile: File,
    val filePath: String?,
    val metadata: Metadata,
    val itemType: ItemType
) : Serializable
