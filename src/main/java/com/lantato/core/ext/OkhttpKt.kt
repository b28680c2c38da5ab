/*
 * Helpers for OkHttp bodies: they turn a request body into text, read the start of a response body
 * without consuming it, and wrap a file as a multipart form part.
 */
@file:JvmName("OkhttpKt")

package com.lantato.core.ext

import java.io.File
import java.nio.charset.StandardCharsets
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import okio.Buffer

fun RequestBody?.bodyToString(): String {
    this ?: return ""
    // The whole body is written into memory and decoded as UTF-8, whatever charset it declares.
    val buffer = Buffer()
    writeTo(buffer)
    return buffer.readUtf8()
}

fun ResponseBody.peekBodyString(byteCount: Long): String {
    // Peeking reads ahead without consuming the source, so the response can still be read normally
    // afterwards. If the body is shorter than requested, only the buffered bytes are copied, so a
    // 300-byte body gives 300 of a requested 1024.
    val peek = source().peek()
    peek.request(byteCount)
    val rev = Buffer()
    rev.write(peek, minOf(byteCount, peek.buffer.size))
    return rev.readString(contentType()?.charset(StandardCharsets.UTF_8)
        ?: StandardCharsets.UTF_8)
}

fun File.createFilePart(name: String = "file",
    fileName: String? = getName(),
    mediaType: String? = null): MultipartBody.Part = MultipartBody.Part.createFormData(
    name,
    fileName,
    asRequestBody(mediaType?.toMediaTypeOrNull())
)
