/*
 * List configuration that selects pages by the id of one stored filter.
 */
package com.lantato.app.presentation.lantato.pages

class LantatoPagesListAdvancedFilter(val filterId: Long) : LantatoPagesListConfig()
