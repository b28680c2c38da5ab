package com.lantato.data.repository.annotation

/**
 * We have two types of actions:
 *  - [UNDO]: the action needs to be undone
 *  - [REDO]: the action needs to be redone
 */
enum class ActionType(val id: Int, val isAscOrder: Boolean) {
    /**
     * UNDO and REDO name each other as opposite, so calling getOpposite twice returns the starting
     * value.
     */
    UNDO(0, false) {
        override fun getOpposite(): ActionType = REDO
    },
    REDO(1, true) {
        override fun getOpposite(): ActionType = UNDO
    };

    abstract fun getOpposite(): ActionType
}
