/*
 * Queue entry wrapping a LocalFile, with an optional priority that otherwise defaults to LOW.
 */
package com.lantato.app.domain.download

import com.lantato.data.db.LocalFile

/**
 * LocalFileを処理するためのQueue要素.
 */
class LocalFileQueueEntity(localFile: LocalFile) : QueueEntity<LocalFile>(localFile) {
    constructor(localFile: LocalFile, priority: DownloadPriority) : this(localFile) {
        this.priority = priority
    }
}
