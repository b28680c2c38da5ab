/*
 * Wraps a TimePeriod as a PeopleListTitle subtype.
 */
package com.lantato.app.presentation.lantato.people

import com.lantato.data.db.TimePeriod

class TimePeriodTitle(val timePeriod: TimePeriod): PeopleListTitle()
