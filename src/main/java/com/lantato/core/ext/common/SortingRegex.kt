/*
 * Builds regexes anchored at the start of a string. One finds a lowercase article from the list,
 * the other a run of digits followed by a space.
 */
package com.lantato.core.ext.common

object SortingRegex {
    private val articlesPattern = listOf(
        "the ",
        "la ",
        "les ",
        "le ",
        "el ",
        "gli ",
        "die ",
        "des ",
        "der ",
        "il ",
        "lo ",
        "l'",
        "das ",
        "a "
    ).joinToString(separator = "|", prefix = "(", postfix = ")")
    /**
     * Matches lowercase only, so callers lowercase the text first.
     */
    val leadingArticleRegex = "^$articlesPattern".toRegex()
    val numericPrefixRegex = "^([0-9]+ )".toRegex()
}
