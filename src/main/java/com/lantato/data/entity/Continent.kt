package com.lantato.data.entity

/**
 * Lists three region codes, and each code equals its constant's name.
 */
enum class Continent(
    val code: String
) {
    EU("EU"),
    US("US"),
    CN("CN")
}
