/*
 * Renders text as a QR code bitmap with ZXing. encodeBitmap builds optional hints in
 * buildQrMatrix, encodes through MultiFormatWriter in encodeMatrix, then paints each matrix module
 * as one pixel in toBitmap. encodeMatrix and toBitmap can also be called directly for other
 * formats or matrices.
 */
package com.lantato.core.barcode.encode

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object BarcodeEncoder {
    fun toBitmap(matrix: BitMatrix, unsetColor: Int, setColor: Int): Bitmap {
        val width = matrix.width
        val height = matrix.height
        // Pixels are stored row by row, and offset equals y * width. With width 3, module (1, 2)
        // lands at index 2 * 3 + 1 = 7.
        val pixels = IntArray(width * height)
        var offset = 0
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) setColor else unsetColor
            }
            offset += width
        }
        // ARGB_8888 keeps the full alpha of both colours. setPixels uses width as the row stride,
        // which matches the layout above.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }

    fun encodeMatrix(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        return MultiFormatWriter().encode(contents, format, width, height, hints)
    }

    fun buildQrMatrix(
        contents: String,
        width: Int,
        height: Int,
        errorCorrection: ErrorCorrectionLevel?,
        margin: Int?
    ): BitMatrix {
        // A hint is added only for a non-null argument. With both arguments null the map is empty
        // but not null, so ZXing falls back to its own defaults.
        val hints = buildMap {
            errorCorrection?.let { put(EncodeHintType.ERROR_CORRECTION, it) }
            margin?.let { put(EncodeHintType.MARGIN, it) }
        }
        return encodeMatrix(
            contents = contents,
            format = BarcodeFormat.QR_CODE,
            width = width,
            height = height,
            hints = hints
        )
    }

    /**
     * Height defaults to width, so a call with only contents and width yields a square
     * black-on-white code.
     */
    fun encodeBitmap(
        contents: String,
        width: Int,
        height: Int = width,
        errorCorrection: ErrorCorrectionLevel? = null,
        margin: Int? = null,
        @ColorInt unsetColor: Int = Color.WHITE,
        @ColorInt setColor: Int = Color.BLACK
    ): Bitmap {
        val matrix = buildQrMatrix(
            contents = contents,
            width = width,
            height = height,
            errorCorrection = errorCorrection,
            margin = margin
        )
        return toBitmap(matrix, unsetColor, setColor)
    }

}
