/*
 * Selects which library content to show: the default view, a score or recording folder by path and
 * id, or a set list or play list by id. It is Serializable so it can go through Java
 * serialization.
 */
package com.lantato.app.presentation.library

import java.io.Serializable

sealed class LibraryViewConfig: Serializable {

    object Default : LibraryViewConfig()
    data class ScoreFolder(val folderPath: String, val scoreLikeId: Long) : LibraryViewConfig()
    data class RecordingFolder(val folderPath: String, val scoreLikeId: Long) : LibraryViewConfig()
    data class SetList(val setListId: Long) : LibraryViewConfig()
    data class PlayList(val playListId: Long) : LibraryViewConfig()

}
