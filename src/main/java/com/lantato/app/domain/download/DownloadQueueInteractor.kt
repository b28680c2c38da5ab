package com.lantato.app.domain.download

import com.lantato.data.db.LocalFile
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.FileDetailsModel

/**
 * Null properties appear in these log strings as the text null.
 */
private fun LocalFile.describeLocalFile() = "LocalFile($fileUrl, $serverId, $convertedFileHash)"

private fun FileBlockModel.describeFileBlock() = "FileBlockModel($blockHash)"

private fun FileDetailsModel.describeFileDetails() = "FileDetailsModel($fileUrl, $serverId, $fileHash2)"
