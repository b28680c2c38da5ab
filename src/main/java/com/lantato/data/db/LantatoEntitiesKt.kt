/*
 * Reads and updates one DbRevision record stored under a fixed id, and adds a string hash and an
 * article URL builder.
 */
package com.lantato.data.db

import io.objectbox.BoxStore

const val ARTICLE_KEY = 777L

/**
 * When nothing is stored yet, this returns a new unsaved revision with the fixed id, so
 * updateRevision inserts it.
 */
fun BoxStore.getRevision() = boxFor(DbRevision::class.java).get(ARTICLE_KEY) ?: DbRevision(id = ARTICLE_KEY)

fun BoxStore.updateRevision(operation: (DbRevision) -> Unit) = getRevision()
    .apply(operation)
    .let { boxFor(DbRevision::class.java).put(it) }

// 64-bit polynomial string hash with a fixed seed
inline fun String.stringHash() = fold(1125899906842597L) { acc, c -> 31 * acc + c.code }

fun articleUrl(pageId: String) = "http://lantato.org/wiki/Special:ArticleIDRedirect/$pageId"
