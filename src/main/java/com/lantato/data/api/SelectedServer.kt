/*
 * Names three server environments, each holding a private title string.
 */
package com.lantato.data.api

enum class SelectedServer(private val title: String) {
    SANDBOX("sandbox"),
    PRE_PROD("preProd"),
    PROD("prod")
}
