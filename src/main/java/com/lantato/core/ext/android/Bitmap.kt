package com.lantato.core.ext.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.util.Size
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import kotlin.random.Random

/**
 * Fill the canvas with a random color.
 */
fun Canvas.drawRandomColor(random: Random) =
    drawColor(randomColor(random = random))

/**
 * Get a bitmap of this view, using all available APIs for type of screen and Android version
 */
fun View.captureBitmap(window: Window, callback: (Bitmap?) -> Unit) {
    // Get a bitmap using either the old method or newer one
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) captureWindowBitmap(window, callback)
    else callback(captureDrawingCache())
}

fun View.captureDrawingCache() : Bitmap? {
    // This draws the drawing cache to a new bitmap
    setDrawingCacheEnabled(true)
    // Saved so that the view's own setting is restored once the capture is done.
    val willNotCacheDrawing = willNotCacheDrawing()
    setWillNotCacheDrawing(false)
    drawingCacheQuality =  View.DRAWING_CACHE_QUALITY_HIGH
    buildDrawingCache(true)
    // Taken before destroyDrawingCache() discards the cache.
    val bitmap = drawingCache?.let { Bitmap.createBitmap(it) }
    destroyDrawingCache()
    setWillNotCacheDrawing(willNotCacheDrawing)
    setDrawingCacheEnabled(false)
    return bitmap
}

/**
 * Use Android Oreo's PixelCopy to get a bitmap from the rendered window
 */
@RequiresApi(Build.VERSION_CODES.O)
fun View.captureWindowBitmap(window: Window, callback: (Bitmap?) -> Unit) {
    // Set up creating a copy based on the window's pixel data
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val location = intArrayOf(0, 0)
    // PixelCopy takes a rect in window coordinates, not the view's own coordinates.
    getLocationInWindow(location)
    val rect = Rect(
        location[0],
        location[1],
        location[0] + width,
        location[1] + height
    )

    // Call it, returning null if it fails
    try {
        // Handler() needs a Looper on the calling thread, and the callback runs on that thread.
        PixelCopy.request(window, rect, bitmap,
            { result -> if (result == PixelCopy.SUCCESS) callback(bitmap) else callback(null)
        }, Handler())
    } catch (e: IllegalArgumentException) {
        // An exception is also reported as null, so the caller still gets a callback.
        callback(null)
        e.printStackTrace()
    }
}

fun Bitmap.getSize() = Size(width, height)
