/*
 * Title for a pages list that shows pages for one instrument string.
 */
package com.lantato.app.presentation.lantato.pages

class InstrumentTitle(
    val instrument: String
) : PagesListTitle()
