/*
 * Maps a LocalFile to its localState; DownloadableViewHolder uses it as a distinctUntilChanged
 * key.
 */
package com.lantato.app.presentation.omnisearch.adapter

import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState

object LocalFileStateSelector : (LocalFile) -> LocalFileState {
    override fun invoke(newLocalFile: LocalFile): LocalFileState = newLocalFile.localState
}
