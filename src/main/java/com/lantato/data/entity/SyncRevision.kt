/*
 * Three revision counters; describe() prints them like toString but without the class name.
 */
package com.lantato.data.entity

data class SyncRevision(
    val position: Int,
    val major: Int,
    val requested: Int,
) {
    fun describe(): String = "(position=$position, major=$major, requested=$requested)"
}
