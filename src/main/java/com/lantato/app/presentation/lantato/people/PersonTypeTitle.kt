/*
 * Wraps a PersonType as a PeopleListTitle subtype.
 */
package com.lantato.app.presentation.lantato.people

import com.lantato.data.db.PersonType

class PersonTypeTitle(val personType: PersonType): PeopleListTitle()
