/*
 * The four dialog modes are encoded as two flags. isList and isRecording are their negations, so
 * SETLIST counts as list and score.
 */
package com.lantato.app.presentation.sharing.dialog

enum class ShareAcceptItemDialogUiMode(
    val isFile: Boolean,
    val isScore: Boolean,
) {
    SCORE(true, true),
    RECORDING(true, false),
    SETLIST(false, true),
    PLAYLIST(false, false),
    ;

    val isList: Boolean = !isFile
    val isRecording: Boolean = !isScore

    companion object {
        val DEFAULT = SCORE
    }
}
