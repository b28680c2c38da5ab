/*
 * Uses the same picker launch as GetContents2 but sets EXTRA_ALLOW_MULTIPLE, so the picks may
 * arrive as the intent's data Uri, as its ClipData items, or as both. getUris merges these into
 * one list, and parseResult returns an empty list rather than null when the pick fails or is
 * cancelled.
 */
package com.lantato.app.domain.activityresult

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.CallSuper

/**
 * Similar to [GetContents2], but allows the user to select multiple items
 */
class GetMultipleContents2 : ActivityResultContract<Array<out String>, List<Uri>>() {
    companion object {
        fun getUris(intent: Intent): List<Uri> {
            // A LinkedHashSet drops a Uri that appears both as data and in the clip list while
            // keeping first-seen order; for example, data A plus clips A and B gives [A, B].
            val uris = LinkedHashSet<Uri>()
            intent.data?.let { uris.add(it) }
            intent.clipData?.let { clipData ->
                for (i in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(i).uri
                    // A clip item may hold text or an intent instead of a Uri, and such items are
                    // skipped.
                    if (uri != null) {
                        uris.add(uri)
                    }
                }
            }
            return ArrayList(uris)
        }
    }

    @CallSuper
    override fun createIntent(context: Context, input: Array<out String>): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            .setType("*/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            .putExtra(Intent.EXTRA_MIME_TYPES, input)

    override fun getSynchronousResult(context: Context, input: Array<out String>): SynchronousResult<List<Uri>>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
        intent
            .takeIf { resultCode == RESULT_OK }
            ?.let(GetMultipleContents2::getUris)
            .orEmpty()
}
