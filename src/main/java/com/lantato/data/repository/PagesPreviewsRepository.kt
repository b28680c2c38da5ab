/*
 * Renders each page of a local PDF into a WebP preview file inside the file's preview directory,
 * on the dispatcher from AppSchedulers, through makePreviews, which only delegates to
 * runPreviewJob. The job opens a read-only descriptor and a PdfRenderer. For each page it sizes a
 * bitmap, renders into it and writes the file unless one already exists. Finally blocks release
 * the renderer, pages and bitmaps, and cancellation is checked around each write so no
 * half-written preview stays on disk.
 */
package com.lantato.data.repository

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.Size
import android.util.SizeF
import com.lantato.core.ext.android.geometry.scaleToFit
import com.lantato.core.ext.android.identityHashCodeHexString
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.system.AppSchedulers
import io.objectbox.BoxStore
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Renders the pages of a local PDF file into preview images.
 */
class PagesPreviewsRepository @Inject constructor(
        private val settingsRepository: SettingsRepository,
        private val appSchedulers: AppSchedulers,
        private val boxStore: BoxStore) {

    companion object {
        private const val TAG_PAGES = "pages"
        private const val TAG = "PagesPreviewsRepository"
        private val DEFAULT_PAGE_SIZE = SizeF(420f, 594f)
    }

    /**
     * withContext switches to the app dispatcher, so isActive below reads this coroutine's
     * cancellation state; exceptions reach the caller only after the open resources are closed.
     */
    private suspend fun runPreviewJob(file: LocalFile) = withContext(appSchedulers.dispatcher) {
        val previewDir = file.getPreviewFile(dirForSaving = settingsRepository.dirForSaving)
        if (!previewDir.exists()) {
            previewDir.mkdirs()
        }
        if (isLoggable(Log.DEBUG, TAG_PAGES)) {
            logMultiline(Log.DEBUG, TAG_PAGES, "Making previews for ${file.identityHashCodeHexString()} #${file.fileUrl} \"${file.getWorkTitleOrTitle()}\"")
        }

        // open the file
        val fd = ParcelFileDescriptor.open(File(file.getFileIn(settingsRepository.dirForSaving).absolutePath), ParcelFileDescriptor.MODE_READ_ONLY)
        // PdfRenderer takes ownership of fd and closes it along with itself, so fd is closed here
        // only when the constructor throws.
        val renderer = try { PdfRenderer(fd) } catch (e: Throwable) { fd.close(); throw e }

        try {
            // read scores by pages
            for (i in 0 until renderer.pageCount) {
                val page = renderer.openPage(i)
                val pageSize = SizeF(page.width.toFloat(), page.height.toFloat())
                // Pixel size comes from scaleToFit against 420x594, truncated by toInt; for
                // example, a width of 419.7 becomes 419.
                val bitmapSize/*px*/ = pageSize.scaleToFit(DEFAULT_PAGE_SIZE).run {
                    Size(width.toInt(), height.toInt())
                }

                val bitmap = Bitmap.createBitmap(bitmapSize.width, bitmapSize.height, Bitmap.Config.ARGB_8888).also { bitmap ->
                    val canvas = Canvas(bitmap)
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(bitmap, 0f, 0f, null)
                }

                try {
                    val matrix = Matrix().apply {
                        // Maps page points to bitmap pixels on each axis; a page 595 points wide
                        // drawn into a 420-pixel bitmap scales by about 0.706.
                        setScale(bitmapSize.width / (page.width.toFloat()), bitmapSize.height / (page.height.toFloat()))
                    }

                    val previewPageFile = file.getPreviewFileForPage(previewDir, i)
                    if (previewPageFile.exists()) {
                        if (isLoggable(Log.INFO, TAG)) {
                            logMultiline(Log.INFO, TAG, "preview for page #$i already exists; size :${previewPageFile.length() / 1024L}.${previewPageFile.length() % 1024L}kb")
                        }
                    } else {
                        val time = System.currentTimeMillis()
                        // The file is created before rendering, so every failure or cancellation
                        // path below deletes it; otherwise the existence check above would skip an
                        // empty or partial preview on the next run.
                        previewPageFile.createNewFile()

                        try {
                            page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                            // a cancelled job drops the unfinished preview and moves on to the next page
                            if (isActive) {
                                FileOutputStream(previewPageFile).use { ostream ->
                                    bitmap.compress(Bitmap.CompressFormat.WEBP, 30, ostream)
                                    ostream.flush()
                                }
                            }
                            else {
                                previewPageFile.delete()
                                continue
                            }
                        } catch (e: Throwable) {
                            previewPageFile.delete()
                            throw e
                        }
                        // This second check catches a cancellation that arrived during compression
                        // and removes the file that was just written.
                        if (!isActive) {
                            previewPageFile.delete()
                            continue
                        }

                        val elapsed = System.currentTimeMillis() - time
                        if (isLoggable(Log.INFO, TAG)) {
                            logMultiline(Log.INFO, TAG, "preview for page #$i made in $elapsed ms; size :${previewPageFile.length() / 1024L}.${previewPageFile.length() % 1024L}kb")
                        }
                    }
                }
                finally {
                    // Runs on every path, including continue and rethrow. It frees the bitmap
                    // memory and closes the page before the next openPage, since PdfRenderer
                    // allows only one open page at a time.
                    bitmap.recycle()
                    page.close()
                }
            }

            // Frees ObjectBox resources cached for this dispatcher thread; it is reached only when
            // the page loop finishes without throwing.
            boxStore.closeThreadResources()
        } finally {
            renderer.close()
        }
    }

    /**
     * @see runPreviewJob
     */
    suspend fun makePreviews(file: LocalFile) = runPreviewJob(file)
}
