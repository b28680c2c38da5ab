/*
 * Request categories; getRequestValue returns the string sent for each.
 */
package com.lantato.app.domain

enum class UserRequestType(private val constValue: String) {

    SUPPORT_TYPE("support"),
    FEATURE_TYPE("feature"),
    REPORT_OFFENSIVE_CONTENT_TYPE("content");

    fun getRequestValue() = constValue
}
