/*
 * Represents one named step of a FolderPath, flagged as automatic or not; equality and hashing use
 * both the name and the flag.
 */
package com.lantato.data.db.automaticfolder.util

import java.io.Serializable

class FolderPathElement(
    val name: String,
    val isAutomatic: Boolean,
) : Serializable {
    val markedName: String
        get() = "${if (isAutomatic) "\u2401" else ""}$name"

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is FolderPathElement -> return false
            name != other.name -> return false
            isAutomatic != other.isAutomatic -> return false
        }
        return true
    }

    /**
     * Combines the same two fields that equals compares.
     */
    override fun hashCode(): Int = 31 * name.hashCode() + if (isAutomatic) 1 else 0

    override fun toString(): String {
        return "FolderPathElement(name=$name, isAutomatic=$isAutomatic)"
    }
}
