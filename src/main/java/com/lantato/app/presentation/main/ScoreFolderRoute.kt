/*
 * Route to a score folder, given by its path and id.
 */
package com.lantato.app.presentation.main

class ScoreFolderRoute(
    val folderPath: String,
    val folderId: Long = -777
) : MainRoute()
