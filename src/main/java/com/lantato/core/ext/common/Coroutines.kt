package com.lantato.core.ext.common

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

fun cancelIfActive(job: Job?) {
    // Null, completed and cancelled jobs are left alone.
    if (job?.isActive == true) job.cancel()
}

/** Runs [action] while holding the lock and returns true, or returns false without running it
 * if the Mutex is already locked. */
suspend inline fun Mutex.withTryLock(
    owner: Any? = null,
    action: suspend () -> Unit
): Boolean {
    // Fail if already locked.
    if (!tryLock(owner)) return false
    try {
        action()
    } finally {
        // Runs even if action throws or is cancelled; the exception still propagates.
        unlock(owner)
    }
    // Reached only when action finished normally.
    return true
}
