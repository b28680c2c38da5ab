/*
 * Page-list config that selects one section of one person.
 */
package com.lantato.app.presentation.lantato.pages

class LantatoPagesListPersonSection(
    val personId: Long,
    val sectionId: Long
) : LantatoPagesListConfig()
