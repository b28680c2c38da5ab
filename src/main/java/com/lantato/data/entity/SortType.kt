/*
 * Six sort orders: title and composer each both ways, and two recency orders.
 */
package com.lantato.data.entity

enum class SortType {
    TITLE_AZ,
    TITLE_ZA,
    COMPOSER_AZ,
    COMPOSER_ZA,
    RECENTLY_USED,
    RECENTLY_ADDED,
}
