package com.lantato.data.publisher

import com.lantato.data.system.AppSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the main screen that the files-corrupted dialog is up; delivered on the main thread.
 */
@Singleton
class FilesCorruptedDialogPublisher @Inject constructor(
    private val appSchedulers: AppSchedulers
) {
    private val corruptedDialog = PublishSubject.create<Unit>()

    fun observeCorruptedDialog(): Observable<Unit> =
        corruptedDialog.observeOn(appSchedulers.mainThread)
}
