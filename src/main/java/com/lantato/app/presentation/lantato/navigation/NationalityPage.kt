/*
 * Serializable page configuration that holds a single nationality id and no other state.
 */
package com.lantato.app.presentation.lantato.navigation

class NationalityPage(val nationalityId: Long) : LantatoViewConfig()
