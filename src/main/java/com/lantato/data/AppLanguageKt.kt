/*
 * Reads and clears the saved language choice in the Context's preferences, and reads or sets the
 * app's locale through AppCompatDelegate. A saved choice is a language and country pair that
 * findByLanguageAndCountry resolves, and applying DeviceLanguage clears the app locale list.
 */
package com.lantato.data

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

fun Context.clearSavedLanguage() {
    val preferences = getPreferences()
    preferences.edit().apply {
        remove("KEY_CURRENT_LANGUAGE")
        remove("KEY_CURRENT_LANGUAGE_COUNTRY")
        apply()
    }
}

fun getAppLocaleLanguage(): AppLanguage {
    return AppLanguage.fromLanguageTags(AppCompatDelegate.getApplicationLocales().toLanguageTags())
}

fun Context.loadSavedLanguage(): AppLanguage {
    val language = getPreferences().getString("KEY_CURRENT_LANGUAGE", null)
    val country = getPreferences().getString("KEY_CURRENT_LANGUAGE_COUNTRY", null)
    return AppLanguage.findByLanguageAndCountry(language, country)
}

fun Context.hasSavedLanguage(): Boolean {
    // Only the language key is checked, so a choice counts as saved even when no country key is
    // stored.
    return getPreferences().contains("KEY_CURRENT_LANGUAGE")
}

fun applyLanguage(appLanguage: AppLanguage) {
    if (appLanguage == AppLanguage.DeviceLanguage) {
        // An empty list makes the app follow the system locales.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    } else {
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(appLanguage.languageTags)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }
}
