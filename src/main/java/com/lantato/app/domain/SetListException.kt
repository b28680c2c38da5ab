/*
 * Common sealed root for set-list errors, making them unchecked IllegalStateException subclasses.
 */
package com.lantato.app.domain

sealed class SetListException: IllegalStateException()
