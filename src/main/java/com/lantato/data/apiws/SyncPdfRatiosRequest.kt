/*
 * Request that asks for PDF ratios for a list of file hashes.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

internal class SyncPdfRatiosRequest(
    @SerializedName("fileHashes")
    private val fileHashes: List<String>
) : ApiWsRequest(ApiWsCommand.SYNC_PDF_RATIOS)
