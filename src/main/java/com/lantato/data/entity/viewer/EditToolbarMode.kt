package com.lantato.data.entity.viewer

/**
 * Model for different toolbar modes.
 **/
enum class EditToolbarMode {
    /**
     * These two are the only modes, so a when over them needs both branches.
     */
    ALL,
    ONLY_PINNED
}
