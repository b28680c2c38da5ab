package com.lantato.app.domain

import javax.inject.Inject

class NameFieldInteractor @Inject constructor() {

    enum class ValidationState {
        VALID, BLANK, MIN_LENGTH, MAX_LENGTH
    }

    companion object {
        private val suffixPattern = Regex("""\(\d+\)$""")
        private val digitsPattern = Regex("""\d+""")
    }

    /**
     * Finds a taken name that conflicts with the desired one, i.e. equals the trimmed
     * desired name or is the trimmed desired name followed by ` (N)`.
     *
     * @param existedNames all names already taken; may be unordered
     * @return the conflicting name as-is, or null if no conflict
     */
    fun findConflictingName(desiredName: String, existedNames: List<String>): String? {
        val trimmed = trimName(desiredName)
        // Escaping keeps regex characters in the name literal. "Score" matches "Score" and "Score
        // (3)", but not "Score(3)".
        val escaped = Regex.escape(trimmed)
        val pattern = Regex("^${escaped} \\(\\d+\\)$")
        // The match with the highest number is returned, so the next number is free.
        return existedNames.filter { name ->
            name == trimmed || pattern.matches(name)
        }.maxByOrNull { suffixPattern.find(it)?.value?.let(digitsPattern::find)?.value?.toIntOrNull() ?: 0 }
    }

    /**
     * Computes the name to use, given the conflicting name.
     *
     * Returns the trimmed desired name if there is no conflict. Otherwise appends ` (1)`
     * to it, or ` (N+1)` if the conflicting name ends with `(N)`.
     *
     * @param desiredName the user-provided name string
     * @param adjacentAnswer the conflicting name returned by [findConflictingName]
     * @return the name that can be used verbatim
     */
    fun nextFreeName(desiredName: String, adjacentAnswer: String?): String {
        val trimmed = trimName(desiredName)
        if (adjacentAnswer == null || !adjacentAnswer.startsWith(trimmed)) {
            return trimmed
        }

        // The suffix is kept and a new one appended: "Score" gives "Score (1)", and "Score (2)"
        // gives "Score (2) (3)".
        val suffixMatch = suffixPattern.find(adjacentAnswer)
            ?: return trimmed.formatNumbered(1)

        val digitMatch = digitsPattern.find(suffixMatch.value) ?: return trimmed

        val num = digitMatch.value
        // A digit run beyond Int range makes toInt throw NumberFormatException.
        return trimmed.formatNumbered(num.toInt() + 1)
    }

    /**
     * Convenience: compose [findConflictingName] and [nextFreeName]
     */
    fun uniqueName(desiredName: String, existedNames: List<String>): String {
        // Single pass: the result is not checked again against existedNames.
        val conflict = findConflictingName(desiredName, existedNames)
        return nextFreeName(desiredName, conflict)
    }

    /** Trims leading/trailing whitespace from the name. */
    fun trimName(name: String): String {
        return name.trim()
    }

    fun validateName(name: String): ValidationState {
        // The name is measured as given, untrimmed. Exactly 255 chars is still VALID.
        return when {
            name.isBlank() -> ValidationState.BLANK
            name.length < 1 -> ValidationState.MIN_LENGTH
            name.length > 255 -> ValidationState.MAX_LENGTH
            else -> ValidationState.VALID
        }
    }

    private fun String.formatNumbered(number: Int): String =
        "${trimName(this)} ($number)"
}
