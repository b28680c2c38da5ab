/*
 * Opens the system content picker limited to openable images and returns the chosen item's Uri, or
 * null when the result is not RESULT_OK or no intent comes back.
 */
package com.lantato.app.domain.activityresult

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class GetContentImage: ActivityResultContract<Void?, Uri?>() {
    override fun createIntent(context: Context, input: Void?): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        (intent?.takeIf { resultCode == RESULT_OK })?.data
}
