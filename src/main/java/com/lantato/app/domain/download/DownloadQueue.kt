package com.lantato.app.domain.download

/**
 * Returns true for an empty list, because all() holds vacuously.
 */
private fun <T, Q : QueueEntity<T>> List<Q>.areAllDone() = all { it.state == StateInQueue.DONE }
