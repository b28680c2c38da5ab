/*
 * Row kinds for set-list contents; only file-backed kinds are downloadable.
 */
package com.lantato.app.presentation.localFile.setList.content

enum class SetListContentItemUiType(val isDownloadable: Boolean) {

    SCORE(true),
    RECORDING(true),
    BOOKMARK(true),
    SETLIST(false),
    PLAYLIST(false),
    INVALID(false),

}
