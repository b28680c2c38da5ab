package com.lantato.core.ext.android

import android.graphics.Bitmap
import androidx.collection.LruCache

/**
 * LruCache that recycles bitmaps and calculates size in terms of bytes instead of simply number of
 * images in the cache
 */
class BitmapLruCache<T : Any>(maxSize: Int) : LruCache<T, Bitmap>(maxSize) {
    // Recycle bitmaps when they are removed
    override fun entryRemoved(evicted: Boolean, key: T, oldValue: Bitmap, newValue: Bitmap?) {
        super.entryRemoved(evicted, key, oldValue, newValue)
        // Every removal recycles the bitmap, including remove() and replacement by put(). Callers
        // must not use a bitmap after it leaves the cache. maxSize is in bytes.
        if (!oldValue.isRecycled) oldValue.recycle()
    }

    // Size in bytes instead of number of images
    override fun sizeOf(key: T, bitmap: Bitmap) = if (bitmap.isRecycled) 0 else bitmap.byteCount
}
