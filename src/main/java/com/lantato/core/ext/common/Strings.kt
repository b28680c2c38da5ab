package com.lantato.core.ext.common

import android.util.Patterns
import java.net.URL
import java.text.Normalizer

fun String.addBulletPrefix() = "\u2022 $this"

fun StringBuilder.appendPadded(
    indentLevel: Int,
    str: String,
    padString: String = "    "
) = append(padString.repeat(indentLevel) + str)

fun StringBuilder.appendPaddedLine(
    indentLevel: Int,
    str: String,
    padString: String = "    "
) = appendLine(padString.repeat(indentLevel) + str)

/**
 * Needs at least three characters; each of the first three becomes a directory: "abcd.pdf" with S
 * gives S/uploads/shared/a/b/c/abcd.pdf.
 */
fun String.buildUploadUrl(storeServerUrl: String) =
    "$storeServerUrl/uploads/shared/${get(0)}/${get(1)}/${get(2)}/$this"

fun String?.or() = this ?: "<null>"

fun String.quote() = "\"$this\""

fun Boolean.yesNo() = if (this) "yes" else "no"

/** Returns whether this [String] is non-blank and matches [Patterns.WEB_URL]. */
val String?.isWebUrl: Boolean
    get() = this?.isNotBlank() == true &&
            Patterns.WEB_URL.matcher(this).matches()

private fun String.stripLeadingArticle() =
    moveMatchToSuffix(SortingRegex.leadingArticleRegex)

private fun String.stripNumericPrefix() =
    moveMatchToSuffix(SortingRegex.numericPrefixRegex)

/**
 * Moves the matched text to the end after "; ": "the ring" becomes "ring; the ".
 */
private fun String.moveMatchToSuffix(regex: Regex): String {
    val match = regex.find(this)
    return if (match != null) {
        "${replace(match.value, "")}; ${match.value}"
    } else {
        this
    }
}

private val diacriticsRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

/**
 * NFD splits accented letters into a base letter plus combining marks, which are then removed: "é"
 * becomes "e".
 */
fun String.stripDiacritics() = Normalizer
    .normalize(this, Normalizer.Form.NFD)
    .replace(diacriticsRegex, "")

/** Normalizes a string for sorting, moving leading articles and numeric prefixes to the end,
 * and ignoring diacritics and capitalization. */
fun String?.toSortKey() = (this ?: "")
    .lowercase()
    .stripLeadingArticle()
    .stripNumericPrefix()
    .stripDiacritics()
    .trim()

fun resolveStoreUrl(raw: String?, storeServerUrl: String?): String? = when {
    // Null or blank input is returned unchanged.
    raw.isNullOrBlank() -> raw
    raw.isWebUrl -> {
        val url = URL(raw)
        when {
            // When the path contains "//", only the part after the last "//" is kept and rebuilt
            // under the store server.
            url.path.contains("//") && storeServerUrl != null ->
                url.path.split("//").last().buildUploadUrl(storeServerUrl)
            else -> raw
        }
    }
    // Non-URL values of three or more characters are taken as file names on the store server.
    raw.length >= 3 && storeServerUrl != null -> raw.buildUploadUrl(storeServerUrl)
    else -> raw
}

/** Trims a string and splits it on whitespace; a blank string gives an empty list. */
fun String.splitWhitespace() =
    if (isBlank()) emptyList()
    else trim().split("\\s+".toRegex())

/** The hash put after the url, so the result can be opened to look the hash up. */
fun String.hashWithUrl(url: String?) = "$url$this"
