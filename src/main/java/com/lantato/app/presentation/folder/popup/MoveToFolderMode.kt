/*
 * Lists the two modes, MOVE and CREATE, of moving to a folder.
 */
package com.lantato.app.presentation.folder.popup

enum class MoveToFolderMode {
    MOVE,
    CREATE;
}
