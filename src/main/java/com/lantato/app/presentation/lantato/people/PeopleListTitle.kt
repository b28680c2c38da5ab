/*
 * Sealed base for people-list titles, so a when over its subclasses can be exhaustive.
 */
package com.lantato.app.presentation.lantato.people

sealed class PeopleListTitle
