/*
 * Page-list config that opens pages from a cache id.
 */
package com.lantato.app.presentation.lantato.pages

class LantatoPagesListGroupByComposerCache(
    val cacheId: Long
) : LantatoPagesListConfig()
