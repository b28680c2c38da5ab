/*
 * Route by folder path; folderId defaults to -777L when omitted.
 */
package com.lantato.app.presentation.main

class RecordingFolderRoute(val folderPath: String, val folderId: Long = -777L) : MainRoute()
