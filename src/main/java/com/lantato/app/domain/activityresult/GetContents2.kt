/*
 * Opens the system content picker for a single openable item and returns the chosen Uri. The
 * intent's own type is the wildcard, and the input MIME types are passed as EXTRA_MIME_TYPES to
 * narrow the choice. parseResult yields null unless the result is RESULT_OK and an intent is
 * present.
 */
package com.lantato.app.domain.activityresult

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.CallSuper

/**
 * 使用 [Intent.ACTION_GET_CONTENT] 以选择一项指定 MIME 类型的内容
 */
class GetContents2 : ActivityResultContract<Array<out String>, Uri?>() {
    @CallSuper
    override fun createIntent(context: Context, input: Array<out String>): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, input)

    /**
     * Returning null means every call launches the picker instead of answering immediately.
     */
    override fun getSynchronousResult(context: Context, input: Array<out String>): SynchronousResult<Uri?>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        (intent?.takeIf { resultCode == RESULT_OK })?.data
}
