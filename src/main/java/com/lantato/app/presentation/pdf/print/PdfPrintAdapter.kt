/*
 * Prints a stored file by copying its bytes unchanged into the print output, with no rendering
 * step. setLocalFile must run before printing, because onLayout names the job from that file and
 * onWrite fails without it.
 */
package com.lantato.app.presentation.pdf.print

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import com.lantato.data.db.LocalFile
import com.lantato.data.repository.SettingsRepository
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Hands the PDF of the file set by setLocalFile to the print system as it is.
 */
class PdfPrintAdapter @Inject constructor(
    private val settingsRepository: SettingsRepository
) : PrintDocumentAdapter() {

    /**
     * Both print callbacks read this field, and it stays null until setLocalFile is called.
     */
    private var localFile: LocalFile? = null

    fun setLocalFile(localFile: LocalFile) {
        this.localFile = localFile
    }

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        // Without a file, the job is named "document.pdf". No page count is set.
        val info = PrintDocumentInfo.Builder(localFile?.buildFileName() ?: "document.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .build()
        // Passes true only when the attributes changed, which asks the print system for a new
        // write.
        callback.onLayoutFinished(info, oldAttributes != newAttributes)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        // A local copy keeps the null check below valid for the whole write.
        val file = localFile
        if (file == null) {
            callback.onWriteFailed(null)
            return
        }
        try {
            // The requested pages are ignored and the whole file is copied. The use calls close
            // both streams even when the copy throws.
            file.getFileIn(settingsRepository.dirForSaving).inputStream().use { input ->
                FileOutputStream(destination.fileDescriptor).use { output -> input.copyTo(output) }
            }
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            // Any read or write exception is reported with its message, which may be null.
            callback.onWriteFailed(e.message)
        }
    }
}
