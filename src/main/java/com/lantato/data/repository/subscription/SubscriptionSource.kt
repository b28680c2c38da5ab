/*
 * Lists the stores a subscription can come from, each with the source string stored in
 * memberships, a display name and a link. findBySource returns the matching entry, or null for
 * null or unknown strings; GOOGLE matches "firebase".
 */
package com.lantato.data.repository.subscription

enum class SubscriptionSource(val source: String, val storeName: String, val link: String) {
    SITE("site", "Example Website", "https://library.example/wiki/Special:MembershipStatus"),
    GOOGLE("firebase", "Google Play", "https://play.google.com/store/account/subscriptions?sku=example_monthly_subscription&package=com.example.app"),
    AMAZON("amazon", "Amazon Appstore", "http://www.amazon.com/gp/mas/your-account/myapps/yoursubscriptions"),
    APPLE("apple", "Apple App Store", "https://finance-app.itunes.apple.com/account/subscriptions?=000010"),;

    companion object {
        private val values = enumValues<SubscriptionSource>()
        fun findBySource(source: String?) = values.find { value -> value.source == source }
    }
}
