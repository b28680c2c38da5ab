/*
 * Stages an avatar change, then applies it to the server and to the cached user. Loading from a
 * URI or a URL records the loaded file as pending, and resetPendingFile stages a removal instead.
 * sendAvatarUpdate reads that shared pending state, so a load or reset has to come first for it to
 * do any work.
 */
package com.lantato.app.domain

import android.graphics.Bitmap
import android.net.Uri
import com.lantato.data.repository.UpdateAvatarRepository
import com.lantato.data.repository.UserRepository
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class AvatarInteractor @Inject constructor(
    private val updateAvatarRepository: UpdateAvatarRepository,
    private val userRepository: UserRepository
) {

    /**
     * Null means nothing is staged, and the update then completes without making any call.
     */
    private var pendingFile: File? = null
    // Marker meaning the avatar is to be removed on the next update
    private val deletedFile: File =  File("deleted")

    /**
     * Stages a removal. sendAvatarUpdate recognises the marker by object identity, not by its
     * path.
     */
    fun resetPendingFile() {
        pendingFile = deletedFile
    }
    fun getAvatarCacheFile()  = updateAvatarRepository.getCapturedFile()

    /**
     * Both loaders overwrite any staged removal or earlier file with the newly loaded one.
     */
    fun saveAvatarLocally(uri: Uri): Single<Bitmap> =
        updateAvatarRepository
            .loadFromUri(uri)
            .map { (file, bitmap) ->
                pendingFile = file
                bitmap
            }

    fun downloadAvatar(url: String): Single<Bitmap> =
        updateAvatarRepository
            .loadFromUrl(url)
            .map { (file, bitmap) ->
                pendingFile = file
                bitmap
            }

    /**
     * Checks for the marker by reference first, so a different File that is also named deleted is
     * still uploaded. Otherwise the pending file is reloaded and uploaded, and the avatar it
     * returns is stored on the cached user.
     */
    fun sendAvatarUpdate(): Completable =
        pendingFile
            ?.takeIf { it === deletedFile }
            ?.let {
                updateAvatarRepository
                    .clearAvatar()
                    .doOnComplete { userRepository.user?.let { u ->
                        u.avatar = null
                        // The user is assigned back so that the repository's setter receives the
                        // modified user.
                        userRepository.user = u
                    } }
            }
            ?: pendingFile
                ?.let(updateAvatarRepository::loadFromFile)
                ?.flatMapCompletable { (file, _) ->
                    updateAvatarRepository
                        .uploadAvatar(file)
                        .doOnSuccess {
                            userRepository.user?.let { user ->
                                user.avatar = it
                                userRepository.user = user
                            }
                        }.ignoreElement()
                }
            ?: Completable.complete()

}
