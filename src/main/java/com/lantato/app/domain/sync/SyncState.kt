/*
 * Lists the three states the sync publisher can emit.
 */
package com.lantato.app.domain.sync

enum class SyncState {
    STANDBY, IN_PROGRESS, FAILED
}
