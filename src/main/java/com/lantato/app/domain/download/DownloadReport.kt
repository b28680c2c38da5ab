package com.lantato.app.domain.download

/**
 * One list per queue kind, each exposed read-only and empty by default.
 */
class DownloadReport(
    val downloads: List<Item> = mutableListOf(),
    val uploads: List<Item> = mutableListOf(),
    val converts: List<Item> = mutableListOf(),
    val pdfRenders: List<Item> = mutableListOf(),
    val retrieveHash: List<Item> = mutableListOf(),
    val createList: List<Item> = mutableListOf()
) {
    data class Item(
        val title: String,
        val downloadProgress: Int,
        val stateInQueue: StateInQueue
    )
}
