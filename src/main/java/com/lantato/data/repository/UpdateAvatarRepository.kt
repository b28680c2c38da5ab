/*
 * Prepares avatar images and sends them to the API. Each load method builds a Glide bitmap request
 * for a Uri, File or URL and passes it to loadBitmapSingle. That method decodes the image on the
 * IO scheduler, overwrites one fixed PNG in the save directory and emits the file and bitmap on
 * the main thread. The emitted file can then go to uploadAvatar, while clearAvatar sends a null
 * avatar.
 */
package com.lantato.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.system.AppSchedulers
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.util.concurrent.Future
import javax.inject.Inject

class UpdateAvatarRepository
@Inject
constructor(
    @ApplicationContext private val context: Context,
    private val lantatoApiRepository: LantatoApiRepository,
    private val appSchedulers: AppSchedulers,
    private val settingsRepository: SettingsRepository
) {

    /** Loads the bitmap, saves it as PNG into the upload file and emits both. **/
    private fun loadBitmapSingle(requestBuilder: RequestBuilder<Bitmap>): Single<Pair<File, Bitmap>> =
        Single.fromCallable {
            // override(500) asks for a 500×500 target for downsampling. skipMemoryCache forces a
            // new decode, while disk caching stays on.
            val futureTarget: Future<Bitmap> =
                requestBuilder
                    .apply(
                        RequestOptions()
                            .downsample(DownsampleStrategy.DEFAULT)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .clone()
                            .override(500)
                    )
                    .submit()
            // get() blocks the IO thread until Glide finishes. If the load fails, the exception
            // thrown here reaches subscribers as onError.
            val glideAvatar = futureTarget.get()

            val outputFile = getUploadFile()
            // Deleting the old file and then creating it again means the PNG is written into an
            // empty file. Every load writes to this one path.
            if (outputFile.exists()) outputFile.delete()
            if (isLoggable(Log.DEBUG, TAG))
                logMultiline(Log.DEBUG, TAG, "start to save image originalUrl : ${outputFile.path}")
            outputFile.createNewFile()
            // PNG is lossless, so the compressor ignores the quality value of 90.
            outputFile.outputStream().use { fos ->
                glideAvatar.compress(Bitmap.CompressFormat.PNG, 90, fos)
                fos.flush()
            }

            Pair(outputFile, glideAvatar)
        }
            .subscribeOn(appSchedulers.ioScheduler)
            .observeOn(appSchedulers.mainThread)

    fun loadFromUri(uri: Uri) =
        loadBitmapSingle(Glide.with(context).asBitmap().load(uri))

    fun loadFromFile(file: File) = loadBitmapSingle(Glide.with(context).asBitmap().load(file))

    fun loadFromUrl(url: String) = loadBitmapSingle(Glide.with(context).asBitmap().load(url))

    fun getCapturedFile(): File {
        // Plain string concatenation, so dirForSaving must end with a path separator.
        return File(settingsRepository.dirForSaving + "captured.png")
    }

    fun getUploadFile(): File {
        return File(settingsRepository.dirForSaving + "toUpload.png")
    }

    // ignoreElement drops the API's result, so callers only see completion or an error.
    fun clearAvatar(): Completable = lantatoApiRepository.updateUserAvatarRx(null).ignoreElement()

    fun uploadAvatar(file: File) = lantatoApiRepository.updateUserAvatarRx(file)

    companion object {
        private const val TAG = "TAG"
    }
}
