/*
 * Mixin for RecyclerView view holders that turns download-progress and local-file streams into
 * partial item refreshes. Each bind call first clears its earlier observation, then subscribes and
 * calls notifyItemChanged on the holder's binding adapter with the emitted object as payload.
 * Implementers own both disposable fields and define the clear methods.
 */
package com.lantato.app.presentation.omnisearch.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.Download
import com.lantato.data.publisher.DownloadProgressPublisher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

interface DownloadableViewHolder {
    var downloadDisposable: Disposable?
    var localFileDisposable: Disposable?

    fun clearDownloadObservation()
    fun clearLocalFileObservation()

    fun bindDownloadProgress(
        downloadProgressPublisher: DownloadProgressPublisher,
        download: Download,
        viewHolder: RecyclerView.ViewHolder
    ) {
        clearDownloadObservation()
        // A null file name leaves no subscription, so the field becomes null.
        downloadDisposable = download.fileName?.let { fileName ->
            downloadProgressPublisher.observeDownload(fileName).subscribe { dl ->
                viewHolder.bindingAdapter?.notifyItemChanged(viewHolder.bindingAdapterPosition, dl)
            }
        }
    }

    fun bindLocalFileState(
        localFileInteractor: LocalFileInteractor,
        localFile: LocalFile,
        viewHolder: RecyclerView.ViewHolder
    ) {
        clearLocalFileObservation()
        // Updates that keep the same localState are dropped, so only state changes cause a
        // refresh, and they arrive on the main thread.
        localFileDisposable = localFileInteractor.observeLocalFile(localFile.itemId)
            .distinctUntilChanged(LocalFileStateSelector::invoke)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { lf ->
                viewHolder.bindingAdapter?.notifyItemChanged(viewHolder.bindingAdapterPosition, lf)
            }
    }

    fun disposeDownloadSubscription() {
        downloadDisposable?.dispose()
    }

    fun disposeLocalFileSubscription() {
        localFileDisposable?.dispose()
    }
}
