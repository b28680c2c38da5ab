/*
 * Stores subscription data in SharedPreferences: the membership as Gson JSON, the monthly price,
 * the last check time and a debug flag that forces an active subscription. hasActiveSubscription
 * and hasExternalSubscription derive status from the stored membership, which is reparsed on each
 * access. clearSubscriptionData removes the stored values but keeps the debug flag.
 */
package com.lantato.data.repository.subscription

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.booleanPref
import com.lantato.core.ext.android.prefs.datePref
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.core.ext.android.prefs.stringPref
import com.lantato.data.entity.Membership
import com.lantato.data.repository.subscription.SubscriptionSource.AMAZON
import com.lantato.data.repository.subscription.SubscriptionSource.APPLE
import com.lantato.data.repository.subscription.SubscriptionSource.GOOGLE
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Singleton
class SubscriptionRepository @Inject constructor(private val preferences: SharedPreferences, gson: Gson) {
    var debugSubscriptionEnabled by preferences.booleanPref(KEY_DEBUG_SUBSCRIPTION_ENABLED, false)

    // The membership is stored in the preferences as JSON
    var membership by object : ReadWriteProperty<Any?, Membership?> {
        // Each read parses the stored JSON again, so every access of membership yields a
        // separately built object.
        override fun getValue(thisRef: Any?, property: KProperty<*>): Membership? =
            gson.fromJson<Membership>(preferences.readString(KEY_MEMBERSHIP, ""), object : TypeToken<Membership>() {}.type)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Membership?) {
            preferences.putString(KEY_MEMBERSHIP, gson.toJson(value, object : TypeToken<Membership>() {}.type))
        }
    }

    /**
     * Written by GoogleBillingRepository.queryAvailability with quotes removed.
     */
    var monthlyPrice: String by preferences.stringPref(KEY_MONTHLY_PRICE, "$2.99")

    var subscriptionLastCheck: Date by preferences.datePref(KEY_LAST_UPDATE, Date(0L))

    /**
     * True for a stored membership whose isExpired is false, or whenever the debug flag is set; a
     * membership whose isExpired is null counts as inactive.
     */
    fun hasActiveSubscription(): Boolean = (membership != null && membership?.isExpired == false) || debugSubscriptionEnabled

    /**
     * A membership counts as external when it is recurring or its source matches the AMAZON,
     * GOOGLE or APPLE source string; for example, a non-recurring membership with source "site"
     * gives false.
     */
    val hasExternalSubscription: Boolean
        get() = if (membership != null)
            membership?.isRecurring == true ||
                    membership?.source == AMAZON.source ||
                    membership?.source == GOOGLE.source ||
                    membership?.source == APPLE.source
        else
            false

    /**
     * The debug flag is left in place.
     */
    fun clearSubscriptionData() = preferences.edit {
        remove(KEY_MEMBERSHIP)
        remove(KEY_MONTHLY_PRICE)
        remove(KEY_LAST_UPDATE)
    }

    fun markSubscriptionChecked() {
        subscriptionLastCheck = Date()
    }

    companion object {
        private const val KEY_MEMBERSHIP = "KEY_MEMBERSHIP"
        private const val KEY_MONTHLY_PRICE = "KEY_MONTHLY_PRICE"
        private const val KEY_LAST_UPDATE = "KEY_LAST_UPDATE"
        private const val KEY_DEBUG_SUBSCRIPTION_ENABLED = "debug_subscription_enabled"
    }
}
