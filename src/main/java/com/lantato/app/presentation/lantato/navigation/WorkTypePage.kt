/*
 * Serializable page configuration that holds one work type id and adds no behavior.
 */
package com.lantato.app.presentation.lantato.navigation

class WorkTypePage(val workTypeId: Long) : LantatoViewConfig()
