// Stand-in for uCrop's crop screen: crops without user interaction and returns at once
// (RESULT_OK with the output Uri, or RESULT_FIRST_USER with the error).
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import com.yalantis.ucrop.model.AspectRatio
import java.io.IOException

class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val output = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        try {
            val input = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!
            // The whole source is read before writing, as input and output may be the same file.
            val source = contentResolver.openInputStream(input).use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("Cannot decode $input")
            val cropped = crop(source, intent.getSerializableExtra(UCrop.EXTRA_ASPECT_RATIO) as AspectRatio?)
            val result = scaleInto(cropped, intent.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0), intent.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0))
            contentResolver.openOutputStream(output!!).use { result.compress(Bitmap.CompressFormat.JPEG, 90, it!!) }
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        } catch (e: Exception) {
            setResult(RESULT_FIRST_USER, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }

    /** The largest centred part of the given ratio; the whole image without one. */
    private fun crop(bitmap: Bitmap, ratio: AspectRatio?): Bitmap {
        if (ratio == null) return bitmap
        val width = minOf(bitmap.width, (bitmap.height * ratio.x / ratio.y).toInt())
        val height = minOf(bitmap.height, (bitmap.width * ratio.y / ratio.x).toInt())
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }

    /** Scaled down, keeping its ratio, to fit the maximum size when one is set. */
    private fun scaleInto(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        if (maxWidth <= 0 || maxHeight <= 0 || (bitmap.width <= maxWidth && bitmap.height <= maxHeight)) return bitmap
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }
}
