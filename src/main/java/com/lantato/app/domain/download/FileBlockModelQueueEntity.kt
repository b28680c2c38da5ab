/*
 * Queue entry wrapping a FileBlockModel; the secondary constructor sets the priority, which
 * otherwise stays at the QueueEntity default of LOW.
 */
package com.lantato.app.domain.download

import com.lantato.data.entity.composition.FileBlockModel

/**
 * FileBlockModelを処理するためのQueue要素.
 */
class FileBlockModelQueueEntity(fileBlockModel: FileBlockModel) :
    QueueEntity<FileBlockModel>(fileBlockModel) {
    constructor(
        model: FileBlockModel,
        priority: DownloadPriority
    ) : this(model) {
        this.priority = priority
    }
}
