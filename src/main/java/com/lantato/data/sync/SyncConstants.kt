/*
 * Holds the coordinates version for sync, which defaults to V2 and can be reassigned.
 */
package com.lantato.data.sync

object SyncConstants {

    val defaultVersion = CoordinatesVersion.V2

    var currentVersion = defaultVersion
}
