/*
 * Page-list config that selects pages by an instrument name string.
 */
package com.lantato.app.presentation.lantato.pages

class LantatoPagesListInstrument(val instrument: String) : LantatoPagesListConfig()
