/*
 * Sealed root of the routes below, allowing exhaustive when checks.
 */
package com.lantato.app.presentation.main

sealed class MainRoute
