/*
 * Serializable page configuration that holds one time period id and nothing else.
 */
package com.lantato.app.presentation.lantato.navigation

class TimePeriodPage(val timePeriodId: Long) : LantatoViewConfig()
