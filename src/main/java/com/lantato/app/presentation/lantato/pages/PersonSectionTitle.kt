/*
 * Title for a pages list that belongs to a person section.
 */
package com.lantato.app.presentation.lantato.pages

import com.lantato.data.db.PersonSection

class PersonSectionTitle(val personSection: PersonSection) : PagesListTitle()
