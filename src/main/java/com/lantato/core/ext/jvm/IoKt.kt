/*
 * Stream and file helpers on java.io and OkHttp; the copy helpers close the streams they use,
 * copyToFile and its callers return the byte count, and createEmptyFile and ensureDirectory return
 * the File for chaining.
 */
package com.lantato.core.ext.jvm

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.URLConnection
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.ResponseBody

// Copies this stream into output, reporting the running byte total after each chunk; closes both streams.
suspend fun InputStream.copyToSuspend(output: OutputStream, onProgress: suspend (totalBytes: Long) -> Unit) {
    use { input ->
        output.use { output ->
            var total = 0L
            val bytes = ByteArray(1024 * 8)
            var count = input.read(bytes)
            while (count >= 0) {
                // Checking before each write and again after onProgress lets cancellation stop the
                // copy mid-transfer with a CancellationException.
                coroutineContext.ensureActive()
                output.write(bytes, 0, count)
                total += count
                onProgress(total)
                coroutineContext.ensureActive()
                count = input.read(bytes)
            }
        }
    }
}

fun File.guessMimeType(): String = URLConnection.guessContentTypeFromName(name) ?: "*/*"

fun File.copyFileTo(destFile: File) = inputStream().copyToFile(destFile)
fun File.copyTo(outputStream: OutputStream) = inputStream().use { input ->
    outputStream.use {
        input.copyTo(outputStream)
    }
}

/**
 * Returns the number of bytes copied; both streams are closed even if copying throws.
 */
fun InputStream.copyToFile(outputFile: File): Long = use { input ->
    outputFile
        .outputStream()
        .use { input.copyTo(it) }
}
fun ResponseBody.writeBodyTo(output: File): Long = this
    .use { it.byteStream().copyToFile(output) }

/**
 * Deletes any existing file so the result starts empty; the results of delete and createNewFile
 * are ignored.
 */
fun File.createEmptyFile() = apply {
    if (exists()) {
        delete()
    }
    createNewFile()
}

fun File.ensureDirectory() = apply {
    mkdirs()
}

/**
 * Unlike guessMimeType, an unrecognised name falls back to application/ plus the extension, so
 * a.xyz gives application/xyz.
 */
val File.mimeType get() = URLConnection
    .guessContentTypeFromName(name) ?: "application/$extension"
