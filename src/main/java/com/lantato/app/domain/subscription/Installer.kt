/*
 * Lists installer sources, each holding a private package name string.
 */
package com.lantato.app.domain.subscription

internal enum class Installer(private val packageName: String) {

    PLAY_MARKET("com.android.vending"),
    AMAZON_APP_STORE("com.amazon"),
    OTHER("");
}
