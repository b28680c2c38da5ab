/*
 * Picks the regional Continent the app should use, preferring a cached IP geolocation result over
 * the device locale. fetchIpGeoInfo calls the geolocation API on the IO dispatcher, then stores
 * the fetch time and the result, as Gson JSON, in shared preferences. getContinent reads that
 * cached result again on each call. A boolean kept in the same preferences can force the China
 * region ahead of every other rule.
 */
package com.lantato.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.currentLocale
import com.lantato.core.ext.android.isSimplifiedChinese
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.booleanPref
import com.lantato.core.ext.android.prefs.datePref
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.api.IpGeoLocationApi
import com.lantato.data.api.entity.response.IpGeoInfo
import com.lantato.data.entity.Continent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IpGeoLocationRepository @Inject constructor(
    private val ipGeoLocationApi: IpGeoLocationApi,
    @ApplicationContext private val context: Context,
    sharedPreferences: SharedPreferences,
    gson: Gson
) {
    companion object {
        private const val IP_GEO_LAST_UPDATE_KEY = "IP_GEO_LAST_CHECK"
        private const val IP_GEO_INFO_KEY = "IP_GEO_INFO_KEY"
        private const val KEY_SIMULATE_CHINA_LOCATION = "simulate_china_location"
    }

    // Stored as JSON in the shared preferences
    private var ipGeoInfo: IpGeoInfo? by object : ReadWriteProperty<Any?, IpGeoInfo?> {
        // Parses the stored JSON on every read, so each access goes back to shared preferences
        // instead of a field in memory.
        override fun getValue(thisRef: Any?, property: KProperty<*>): IpGeoInfo? {
            return gson.fromJson(
                sharedPreferences.readString(IP_GEO_INFO_KEY, ""),
                object : TypeToken<IpGeoInfo>() {}.type
            )
        }

        // Each assignment serializes the whole object again and overwrites the previous entry
        // under the same key.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: IpGeoInfo?) {
            sharedPreferences.putString(
                IP_GEO_INFO_KEY,
                gson.toJson(value, object : TypeToken<IpGeoInfo>() {}.type)
            )
        }
    }

    /**
     * Defaults to the epoch, Date(0), until the first successful fetch, so a state that was never
     * fetched reads as the oldest possible time.
     */
    var geoIpLastUpdate: Date by sharedPreferences.datePref(IP_GEO_LAST_UPDATE_KEY, Date(0))

    var simulateChinaLocation: Boolean by sharedPreferences.booleanPref(KEY_SIMULATE_CHINA_LOCATION, false)

    suspend fun fetchIpGeoInfo(): IpGeoInfo {
        return withContext(Dispatchers.IO) {
            val info = ipGeoLocationApi.getIpGeoInfo()
            // The timestamp and the cached info are written only after the API call returns; if
            // the call throws, both keep their previous values.
            geoIpLastUpdate = Date()
            ipGeoInfo = info
            info
        }
    }

    /**
     * The first match wins. The order is the simulate flag, then cached codes for US, EU and CN,
     * then the locale. With no cached info, a Simplified Chinese locale gives CN, Locale.GERMANY
     * gives EU, and any other locale falls through to US.
     */
    fun getContinent(): Continent {
        return when {
            simulateChinaLocation -> Continent.CN
            // The same Continent code is compared against both the continent and the country
            // field, and either one matching is enough.
            ipGeoInfo?.continentCode == Continent.US.code || ipGeoInfo?.countryCode == Continent.US.code -> Continent.US
            ipGeoInfo?.continentCode == Continent.EU.code || ipGeoInfo?.countryCode == Continent.EU.code -> Continent.EU
            ipGeoInfo?.continentCode == Continent.CN.code || ipGeoInfo?.countryCode == Continent.CN.code -> Continent.CN
            currentLocale().isSimplifiedChinese() -> Continent.CN
            currentLocale() in listOf(Locale.UK, Locale.FRANCE, Locale.GERMANY, Locale.ITALY) -> Continent.EU
            else -> Continent.US
        }
    }
}
