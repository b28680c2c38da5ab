/*
 * Orders for the pages list: title or composer, ascending or descending.
 */
package com.lantato.app.presentation.lantato.pages.filter

enum class PageSortType { TITLE_AZ, TITLE_ZA, COMPOSER_AZ, COMPOSER_ZA }
