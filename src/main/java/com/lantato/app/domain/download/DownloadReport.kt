/*
 * Groups queue items into six mutable lists, one per kind of work; each Item holds a title, an
 * integer progress and its StateInQueue.
 */
package com.lantato.app.domain.download

class DownloadReport(
    val downloads: MutableList<Item> = mutableListOf(),
    val uploads: MutableList<Item> = mutableListOf(),
    val converts: MutableList<Item> = mutableListOf(),
    val pdfRenders: MutableList<Item> = mutableListOf(),
    val retrieveHash: MutableList<Item> = mutableListOf(),
    val createList: MutableList<Item> = mutableListOf()
) {
    data class Item(
        val title: String,
        val downloadProgress: Int,
        val stateInQueue: StateInQueue
    )
}
