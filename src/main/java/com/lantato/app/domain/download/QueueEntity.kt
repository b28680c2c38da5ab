/*
 * Base queue entry holding a model plus its Job, state and priority; only job and state have
 * synchronized accessors.
 */
package com.lantato.app.domain.download

import kotlinx.coroutines.Job

/**
 * ファイルダウンロード処理に要するパラメータの親クラス.
 */
abstract class QueueEntity<T>(val model: T) {
    @set:Synchronized
    @get:Synchronized
    var job: Job? = null
    @set:Synchronized
    @get:Synchronized
    var state: StateInQueue = StateInQueue.PENDING
    var priority: DownloadPriority = DownloadPriority.LOW
}
