/*
 * Groups the channels for one item type. The four StateFlows start at null and skip values equal
 * to the current one, so a repeated Unit notifies only once. The three BehaviorSubjects start
 * empty and replay their latest value to each new subscriber.
 */
package com.lantato.app.domain.library

import com.lantato.data.ItemType
import com.lantato.data.db.automaticfolder.util.FolderPath
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow

class LibraryTabStatePublisher(private val itemType: ItemType) {
    val folderPathFlow = MutableStateFlow<FolderPath?>(null)
    val reloadFlow = MutableStateFlow<Unit?>(null)
    val invalidateFlow = MutableStateFlow<Unit?>(null)
    val itemIdFlow = MutableStateFlow<Long?>(null)

    var lastItemId = -777L
    val idSubject: BehaviorSubject<Long> = BehaviorSubject.create()

     val stateSubject: BehaviorSubject<LibraryTabState> =
        BehaviorSubject.create()

     val resultSubject: BehaviorSubject<LibraryTabState> =
        BehaviorSubject.create()
}
