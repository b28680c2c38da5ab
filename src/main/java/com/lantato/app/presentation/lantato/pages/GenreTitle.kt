/*
 * Title for a pages list that shows the pages of one genre.
 */
package com.lantato.app.presentation.lantato.pages

import com.lantato.data.db.Genre

class GenreTitle(val genre: Genre) : PagesListTitle()
