/*
 * A single stateless PeopleListTitle instance, shared across every use in the app.
 */
package com.lantato.app.presentation.lantato.people

object ByPerformerNameTitle : PeopleListTitle()
