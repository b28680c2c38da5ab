package com.lantato.core.ext.android

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.LocaleManagerCompat
import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * Returns the current locale the application is using.
 *
 * Resolution order:
 * 1. AppCompat application locales
 * 2. [LocaleListCompat]
 * 3. [Locale.getDefault]
 */
public fun currentLocale(): Locale =
    AppCompatDelegate
        .getApplicationLocales()[0]
        ?: LocaleListCompat
            .getDefault()[0]
        ?: Locale.getDefault()

/**
 * Returns [Resources] configured with the app's current locale.
 */
public fun Context.getLocalizedResources(): Resources = createLocalizedResources(currentLocale())

/**
 * Returns the first locale reported by [LocaleManagerCompat] for [context].
 *
 * Falls back to [currentLocale] if no locale is available.
 */
public fun getSystemLocale(context: Context): Locale =
    LocaleManagerCompat
        .getSystemLocales(context)[0] ?: currentLocale()

/**
 * Returns [Resources] configured for [desiredLocale].
 */
public fun Context.createLocalizedResources(desiredLocale: Locale): Resources {
    // Works on a copy so the receiver's own resources configuration is not changed.
    val config = Configuration(resources.configuration)
    config.setLocale(desiredLocale)
    // Each call creates a new context and a new Resources object; the receiver context keeps its
    // locale.
    return createConfigurationContext(config).resources
}

/**
 * Returns `true` when [this] should be treated as simplified Chinese.
 */
public fun Locale.prefersSimplifiedChinese(): Boolean = isSimplifiedChinese()

/**
 * Returns `true` when [this] is a simplified Chinese locale.
 */
public fun Locale.isSimplifiedChinese(): Boolean =
    (language == Locale.SIMPLIFIED_CHINESE.language) &&
        ((country == Locale.SIMPLIFIED_CHINESE.country) || (script == "Hans"))

/**
 * Returns `true` when [this] is a traditional Chinese locale.
 */
public fun Locale.isTraditionalChinese(): Boolean =
    (language == Locale.TRADITIONAL_CHINESE.language) &&
        ((country == Locale.TRADITIONAL_CHINESE.country) || (script == "Hant"))
