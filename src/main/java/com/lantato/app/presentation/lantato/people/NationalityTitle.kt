/*
 * People-list title variant that carries a Nationality value.
 */
package com.lantato.app.presentation.lantato.people

import com.lantato.data.db.Nationality

class NationalityTitle(val nationality: Nationality): PeopleListTitle()
