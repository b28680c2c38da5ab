/*
 * Launches the uCrop screen to crop an avatar and returns the Uri where the cropped image was
 * saved. The input array carries the source image first and the output destination second.
 * parseResult returns uCrop's output Uri on RESULT_OK; otherwise it logs any error uCrop attached
 * and returns null.
 */
package com.lantato.app.domain.activityresult

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import androidx.activity.result.contract.ActivityResultContract
import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.logging.printException
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio

class CropAvatar : ActivityResultContract<Array<Uri>, Uri?>() {
    /**
     * Only the first two elements are read, and an array with fewer than two throws
     * ArrayIndexOutOfBoundsException before any intent is built.
     */
    override fun createIntent(context: Context, input: Array<Uri>): Intent =
        UCrop.of(input[0], input[1])
            .withOptions(
                UCrop.Options().apply {
                    setToolbarColor(context.contextColor(R.color.color_primary_dark))
                    setStatusBarColor(context.contextColor(R.color.color_primary_dark))
                    setToolbarTitle(context.getString(R.string.move_scale))
                    withMaxResultSize(500, 500)
                    setCircleDimmedLayer(true)
                    setHideBottomControls(true)
                    setFreeStyleCropEnabled(true)
                    setDimmedLayerColor(Color.BLACK)
                    setAllowedGestures(3, 3, 3)
                    setAspectRatioOptions(0, AspectRatio("1:1", 1f, 1f))
                }
            )
            .getIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (intent != null && resultCode == RESULT_OK)
            UCrop.getOutput(intent)
        else intent?.let {
            // With no intent, a failed or cancelled crop returns null without logging; with an
            // intent, something is logged only if uCrop stored an error in it.
            UCrop.getError(it)?.let { e -> printException(Log.ERROR, e) }
            null
        }
}
