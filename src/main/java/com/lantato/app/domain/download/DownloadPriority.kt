/*
 * Two priority levels; all lists them in declaration order, HIGH first.
 */
package com.lantato.app.domain.download

enum class DownloadPriority(private val sortKey: Int) {
    HIGH(0),
    LOW(1);

    companion object {
        val all: List<DownloadPriority> = values().toList()
    }
}
