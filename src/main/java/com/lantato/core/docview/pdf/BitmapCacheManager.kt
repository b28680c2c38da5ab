/*
 * Keeps rendered page bitmaps in memory and serves them per page, putting parts without bounds in
 * a thumbnail cache and the rest in a region cache. put stores the first bitmap given for a key
 * and, when the dump flag is on, also writes it out as a PNG. The lookups read copies of the
 * caches. Both caches get one size budget set at start-up, and clear, evictPage and trimToHalf
 * shrink them.
 */
package com.lantato.core.docview.pdf

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Environment
import android.util.Log
import androidx.collection.LruCache
import com.lantato.core.FeatureFlags
import com.lantato.core.docview.parts.DocPart
import com.lantato.core.docview.parts.DocPartSource
import com.lantato.core.docview.parts.PartZoomLevel
import com.lantato.core.ext.android.BitmapLruCache
import com.lantato.core.ext.android.toHexString
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logWithException
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

object BitmapCacheManager : DocPartSource {
    private val cacheDir = Environment.getExternalStorageDirectory().absolutePath + "/lantato"
    private val partCache: BitmapLruCache<DocPart>
    private val thumbnailCache: BitmapLruCache<DocPart>

    /**
     * Each cache gets the whole budget, so the two together can hold twice it: a 512 MiB heap
     * gives 64 MiB each, while a 100 MiB heap is raised to the 20 MiB floor.
     */
    init {
        // An eighth of the heap, kept between 20 MiB and 400 MiB
        val alottedSize = (Runtime.getRuntime().maxMemory() / 8)
            .coerceIn(20L * 1024 * 1024, 400L * 1024 * 1024)
            .toInt()
        partCache = BitmapLruCache(alottedSize)
        thumbnailCache = BitmapLruCache(alottedSize)
    }

    private fun cacheFor(part: DocPart) = if (part.hasNoBounds()) thumbnailCache else partCache

    /**
     * snapshot() returns a copy, so other calls that change the cache don't disturb the filtering;
     * the default filter keeps every part of the page.
     */
    private fun LruCache<DocPart, Bitmap>.filterSnapshot(
        page: Int,
        filter: (DocPart) -> Boolean = { true }
    ): List<Pair<DocPart, Bitmap>> = snapshot().asSequence()
        .filter { it.key.page == page && filter(it.key) }
        .map { it.key to it.value }
        .toList()

    override fun partsForPage(page: Int): List<Pair<DocPart, Bitmap>> =
        thumbnailCache.filterSnapshot(page)

    override fun partsForRegion(page: Int, zoom: PartZoomLevel): List<Pair<DocPart, Bitmap>> =
        partCache.filterSnapshot(page) { it.zoom == zoom }

    @Throws(FileNotFoundException::class)
    fun put(part: DocPart, bitmap: Bitmap) {
        if (!bitmap.isRecycled) {
            if (FeatureFlags.Pdf.dumpBitmapCache) {
                // The file is named from the page in hex and the bounds at two decimals, or
                // "thumbnail" when the bounds are null.
                val saveName = buildString {
                    append(cacheDir)
                    append(File.separatorChar)
                    append(part.page.toHexString())
                    append('-')
                    append(
                        part.bounds?.run {
                            "(%7.2f, %7.2f, %7.2f, %7.2f; %7.2f, %7.2f)".format(
                                left,
                                top,
                                right,
                                bottom,
                                width(),
                                height()
                            )
                        } ?: "thumbnail"
                    )
                    append(".png")
                }
                if (isLoggable(Log.DEBUG, "docview")) {
                    logMultiline(Log.DEBUG, "docview", "Saving part to $saveName")
                }
                File(cacheDir).mkdirs()
                FileOutputStream(File(saveName)).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
            }
            cacheFor(part).run {
                // An existing entry is kept, so the first bitmap for a key wins; the dump above
                // still runs for duplicates.
                if (get(part) == null) {
                    put(part, bitmap)
                }
            }
        }
    }

    /**
     * Only region parts are removed, and the page's thumbnail stays; looping over a snapshot lets
     * remove run without altering the map being looped over.
     */
    fun evictPage(page: Int) =
        partCache.snapshot().forEach { (part, _) ->
            if (part.page == page) partCache.remove(part)
        }


    fun contains(page: Int, zoom: PartZoomLevel?, rect: RectF?): Boolean {
        // A null zoom or a null rect means a thumbnail lookup, and a recycled bitmap counts as
        // absent.
        val query = if (rect == null || zoom == null) {
            thumbnailCache[DocPart(page, null, null)]
        } else {
            partCache[DocPart(page, zoom, rect)]
        }
        return query != null && !query.isRecycled
    }

    fun clear() {
        File(cacheDir).deleteRecursively()
        @Suppress("TooGenericExceptionCaught")
        try {
            partCache.evictAll()
            thumbnailCache.evictAll()
        } catch (e: Exception) {
            logWithException(Log.ERROR, "docview", "Exception during cache recycle happened", e)
        }
    }

    fun trimToHalf() {
        // maxSize is unchanged, so the caches can refill to their full budget.
        partCache.trimToSize(partCache.maxSize() / 2)
        thumbnailCache.trimToSize(thumbnailCache.maxSize() / 2)
    }
}
