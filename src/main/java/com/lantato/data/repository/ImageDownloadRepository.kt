/*
 * Downloads an image through Glide as a full-size bitmap, bypassing Glide's memory and disk
 * caches, and writes it as a PNG to the given file. It returns both the file and the bitmap.
 * downloadImage wraps the blocking work in a Single on the io scheduler, because submit().get()
 * blocks the calling thread until the load ends.
 */
package com.lantato.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.system.AppSchedulers
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class ImageDownloadRepository @Inject constructor(
  @ApplicationContext private val context: Context,
  private val appSchedulers: AppSchedulers
) {

  private fun downloadAndSaveBitmap(originalUrl: String, saveDir: File): Pair<File, Bitmap> {
    val glideEngine = Glide.with(context)

    // DownsampleStrategy.NONE keeps the source pixel size, and no caching means every call fetches
    // the URL again. get() throws on load failure, which becomes the Single's error.
    val bitmap = glideEngine.asBitmap()
      .load(originalUrl)
      .apply(
        RequestOptions()
          .downsample(DownsampleStrategy.NONE)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .skipMemoryCache(true))
      .submit()
      .get()

    // Any file already at the target path is removed and recreated, so content from an earlier
    // save is not kept.
    if (saveDir.exists()) {
      saveDir.delete()
    }

    if (isLoggable(Log.DEBUG, "TAG")) {
      logMultiline(Log.DEBUG, "TAG", "start to save image originalUrl : ${saveDir.path}")
    }

    saveDir.createNewFile()
    FileOutputStream(saveDir).use {
      // PNG is lossless, so Android ignores the quality value of 90 here.
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, it)
      it.flush()
    }

    return Pair(saveDir, bitmap)
  }

  fun downloadImage(url: String, file: File): Single<Pair<File, Bitmap>> {
    // Nothing runs until subscription, and each subscription downloads and writes again.
    return Single.fromCallable { downloadAndSaveBitmap(url, file) }
      .subscribeOn(appSchedulers.io)
  }
}
