/*
 * Ways to narrow scores, read by ScoresFilter when it filters files.
 */
package com.lantato.app.domain.library

enum class ScoreFilterType {
    ALL, NON_SETLIST
}
