/*
 * Each mutating method is synchronized, edits the private map, and then pushes a fresh copy, so
 * subscribers never hold the live map. Set list copies go only to setListsSubject. Download copies
 * go through emitDownloads to both a BehaviorSubject and a StateFlow, so a late subscriber on
 * either gets the latest snapshot at once. updateDownload and publishSetListState simply forward
 * to the matching publish overload.
 */
package com.lantato.data.publisher

import com.lantato.data.entity.Download
import com.lantato.data.entity.SimpleDownload
import com.lantato.data.entity.composition.SetListState
import com.lantato.data.system.AppSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the state of each running download under its [Download.fileName] and of each set list
 * under its block hash, and publishes every change as a new map.
 */
@Singleton
class DownloadProgressPublisher @Inject constructor(
    private val appSchedulers: AppSchedulers
) {
    /**
     * Insertion order is kept, so snapshots list downloads in the order first published, and
     * republishing a key keeps its place.
     */
    private val downloads = LinkedHashMap<String, Download>()
    private val setLists = HashMap<String, SetListState>()

    /**
     * It starts with an empty map so that a new observer gets an emission at once.
     */
    private val downloadsSubject = BehaviorSubject.createDefault<Map<String, Download>>(emptyMap())
    private val downloadsFlow = MutableStateFlow<Map<String, Download>>(emptyMap())

    val setListsSubject: BehaviorSubject<HashMap<String, SetListState>> = BehaviorSubject.createDefault(HashMap())

    val downloadsSharedFlow: StateFlow<Map<String, Download>>
        get() = downloadsFlow

    fun observeDownloads(): Observable<Map<String, Download>> =
        downloadsSubject.subscribeOn(appSchedulers.io)

    /**
     * This stream emits only while the key is present, so removing a download sends this observer
     * nothing.
     */
    fun observeDownload(fileName: String): Observable<Download> =
        observeDownloads().filter { it.containsKey(fileName) }.map { it.getValue(fileName) }

    @Synchronized
    fun publish(download: Download) {
        // A download without a file name is dropped without any emission.
        val key = download.fileName ?: return
        downloads[key] = SimpleDownload.copyInto(download)
        emitDownloads()
    }

    fun updateDownload(download: Download) = publish(download)

    @Synchronized
    fun removeDownload(fileName: String?) {
        // It emits only when an entry was really removed; a null or unknown name changes nothing.
        if (downloads.remove(fileName) != null) emitDownloads()
    }

    @Synchronized
    fun clear() {
        downloads.clear()
        emitDownloads()
    }

    @Synchronized
    fun publish(blockHash: String, state: SetListState) {
        setLists[blockHash] = state
        setListsSubject.onNext(HashMap(setLists))
    }

    fun publishSetListState(blockHash: String, state: SetListState) = publish(blockHash, state)

    private fun emitDownloads() {
        // A single copy is shared by both streams, so Rx and Flow subscribers see the same
        // snapshot.
        val snapshot = LinkedHashMap(downloads)
        downloadsSubject.onNext(snapshot)
        downloadsFlow.value = snapshot
    }
}
