/*
 * Fetches the app configuration from a caller-supplied URL and keeps a cached copy in shared
 * preferences as Gson-serialised JSON. The network call and the cache are independent: nothing
 * here writes the fetched config into appConfigCache, so callers must assign it themselves.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.api.LANTATOApi2
import com.lantato.data.api.entity.response.AppConfig
import com.lantato.data.entity.AppConfigCache
import io.reactivex.Single
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AppConfigRepository @Inject internal constructor(
    private val lantatoApi2: LANTATOApi2,
    prefs: SharedPreferences,
    gson: Gson
) {
    fun getAppConfig(url: String): Single<AppConfig> = lantatoApi2.getAppConfig(url)

    /**
     * Reading with nothing stored returns one AppConfigCache created when the repository is built,
     * so repeated reads give back that same object.
     */
    var appConfigCache: AppConfigCache by JsonPrefsDelegate(prefs,
        "app_config_cache",
        gson,
        AppConfigCache())
}

// Stores the value in preferences as JSON; falls back to default when nothing can be read.
private inline fun <reified T> JsonPrefsDelegate(
    preferences: SharedPreferences,
    key: String,
    gson: Gson,
    default: T
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        preferences.putString(key, gson.toJson(value, object : TypeToken<T>() {}.type))
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Gson rebuilds the value using the reified type captured by the TypeToken.
        return gson.fromJson<T>(preferences.readString(key), object : TypeToken<T>() {}.type) ?: default
    }
}
