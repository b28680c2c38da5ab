/*
 * Destinations that create passes on to SettingsFragment; NONE is the default when no route is
 * given.
 */
package com.lantato.app.presentation.settings

enum class SettingsRoute {
    NONE,
    MAIN_SETTINGS,
    LANGUAGE_SETTINGS,
    DOWNLOADS,
    MY_PROFILE,
    FEATURE_REQUEST,
    HELP_SUPPORT_REQUEST,
    ABOUT_APP
}
