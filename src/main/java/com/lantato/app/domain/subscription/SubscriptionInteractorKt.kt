/*
 * Builds the multi-line subscription benefits text from string resources. buildSubscriptionText
 * joins the features block and the footer block with one newline. Both blocks check whether the
 * current locale is Simplified Chinese. For that locale a fast-download line leads, and the
 * no-waiting-download line moves from the features block to the start of the footer. Every
 * resource is trimmed, so lines are separated only by the inserted newlines.
 */
@file:JvmName("SubscriptionInteractorKt")

package com.lantato.app.domain.subscription

import android.content.Context
import com.lantato.app.R
import com.lantato.core.ext.android.currentLocale
import com.lantato.core.ext.android.isSimplifiedChinese

fun Context.buildSubscriptionText(): String {
    val builder = StringBuilder()
    builder.append(buildFeaturesText())
    builder.append('\n')
    builder.append(buildFooterText())

    return builder.toString()
}

fun Context.buildFeaturesText(): String {
    val builder = StringBuilder()
    // Chinese gives fast download, full access and all features; other locales give full access,
    // all features and no waiting.
    if (currentLocale().isSimplifiedChinese()) {
        builder.append(getString(R.string.chinese_fast_download).trim())
        builder.append('\n')
        builder.append(getString(R.string.full_access_recordings).trim())
        builder.append('\n')
        builder.append(getString(R.string.access_all_features2).trim())
    } else {
        builder.append(getString(R.string.full_access_recordings).trim())
        builder.append('\n')
        builder.append(getString(R.string.access_all_features2).trim())
        builder.append('\n')
        builder.append(getString(R.string.no_waiting_download).trim())
    }

    return builder.toString()
}

fun Context.buildFooterText(): String {
    val builder = StringBuilder()
    // Only Simplified Chinese adds the no-waiting line here, since other locales already end their
    // features block with it.
    if (currentLocale().isSimplifiedChinese()) {
        builder.append(getString(R.string.no_waiting_download).trim())
        builder.append('\n')
    }
    builder.append(getString(R.string.access_new_uploads).trim())
    builder.append('\n')
    builder.append(getString(R.string.knowing_you_helped).trim())

    return builder.toString()
}
