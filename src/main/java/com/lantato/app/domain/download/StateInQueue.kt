package com.lantato.app.domain.download

/**
 * この列挙型は, [QueueEntity] の処理状況を表す.
 */
enum class StateInQueue {
    /**
     * Every QueueEntity starts in PENDING.
     */
    PENDING,
    PROCESSING,
    DONE
}
