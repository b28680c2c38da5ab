/*
 * Page-list config that selects pages by a genre id.
 */
package com.lantato.app.presentation.lantato.pages

class LantatoPagesListGenre(val genreId: Long) : LantatoPagesListConfig()
