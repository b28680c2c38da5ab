/*
 * Queue entry wrapping a FileDetailsModel; passing a priority to the secondary constructor
 * replaces the default LOW set in QueueEntity.
 */
package com.lantato.app.domain.download

import com.lantato.data.entity.composition.FileDetailsModel

/**
 * FileDetailsModelを処理するためのQueue要素.
 */
class FileDetailsModelQueueEntity(fileDetailsModel: FileDetailsModel) :
    QueueEntity<FileDetailsModel>(fileDetailsModel) {
    constructor(
        model: FileDetailsModel,
        priority: DownloadPriority
    ) : this(model) {
        this.priority = priority
    }
}
