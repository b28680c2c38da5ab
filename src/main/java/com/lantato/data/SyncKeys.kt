/*
 * Declares an empty singleton object named SyncKeys that has no members.
 */
package com.lantato.data

object SyncKeys
