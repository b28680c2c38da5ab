/*
 * Route to the set list with the given id.
 */
package com.lantato.app.presentation.main

class SetListRoute(val setListId: Long) : MainRoute()
