/*
 * SyncNode subtype for tracks; it carries only the inherited mutable status.
 */
package com.lantato.data.repository

internal class TrackSyncNode : SyncNode()
