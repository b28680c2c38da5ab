/*
 * Immutable pair of flags telling whether undo and redo are available, compared by value like a
 * data class.
 */
package com.lantato.data.entity

class UndoRedoState(
    val isUndoEnable: Boolean,
    val isRedoEnable: Boolean,
) {
    override fun toString(): String {
        return "UndoRedoState(isUndoEnable=$isUndoEnable, isRedoEnable=$isRedoEnable)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UndoRedoState) return false
        if (isUndoEnable != other.isUndoEnable) return false
        if (isRedoEnable != other.isRedoEnable) return false
        return true
    }

    override fun hashCode(): Int {
        // Gives 0, 1, 31 or 32: undo only gives 31, redo only 1, both 32, neither 0.
        var result = if (isUndoEnable) 1 else 0
        result = 31 * result + if (isRedoEnable) 1 else 0
        return result
    }
}
