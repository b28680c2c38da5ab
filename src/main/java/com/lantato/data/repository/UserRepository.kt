/*
 * Keeps the signed-in user, an anonymous user, the access token, the auth provider and an install
 * id in SharedPreferences. Strings go through stringPref delegates, while both User objects are
 * stored as Gson JSON through the private delegates below. The derived getters combine the two
 * accounts, preferring the signed-in user and falling back to the anonymous one.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.core.ext.android.prefs.stringPref
import com.lantato.data.entity.User
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Singleton
class UserRepository @Inject constructor(
    private val prefs: SharedPreferences,
    gson: Gson
) {
    var installedAppId by prefs.stringPref(INSTALLED_APP_ID)
    var user: User? by UserJsonDelegate(prefs, KEY_USER, gson)
    var accessToken by prefs.stringPref(KEY_ACCESS_TOKEN)
    var authProvider by prefs.stringPref(KEY_AUTH_PROVIDER)
    var anonUser: User? by AnonUserJsonDelegate(prefs, KEY_ANON_USER, gson)

    /**
     * The signed-in token is used whenever accessToken is non-null; the anonymous user's token is
     * read only when it is null.
     */
    val authToken: String?
        get() = accessToken ?: anonUser?.accessToken
    /**
     * Falls back to the empty string when neither user is stored.
     */
    val userIdString: String
        get() = user?.userId?.toString() ?: anonUser?.userId?.toString() ?: ""

    /**
     * Always contains the empty string, so it has one to three entries; user 5 and anon 9 give
     * {"5", "9", ""}, and equal ids collapse into one entry.
     */
    val userIdSet: Set<String>
        get() = mutableSetOf<String>().apply {
            user?.run { add(userId.toString()) }
            anonUser?.run { add(userId.toString()) }
            add("")
        }.toSet()

    /**
     * Holds zero, one or two ids with the signed-in user first; unlike userIdSet, it has no
     * placeholder entry and keeps duplicates.
     */
    val allUserIds: LongArray
        get() = mutableListOf<Long>().apply {
            user?.run { add(userId) }
            anonUser?.run { add(userId) }
        }.toLongArray()

    /**
     * True when either account has a non-empty token.
     */
    fun isLoggedIn(): Boolean = hasAccessToken() || hasAnonUserAccount()

    fun hasAnonUserAccount(): Boolean = anonUser?.accessToken.isNullOrEmpty().not()

    fun hasAccessToken(): Boolean = accessToken.isNullOrEmpty().not()

    /**
     * commit = true writes synchronously before returning; the anonymous user and the install id
     * are kept, so isLoggedIn can still be true afterwards.
     */
    fun clearSession() {
        prefs.edit(commit = true) {
            remove(KEY_USER)
            remove(KEY_ACCESS_TOKEN)
            remove(KEY_AUTH_PROVIDER)
        }
    }

    /**
     * Each get parses the stored JSON again, so changes to a returned User are not saved until it
     * is assigned back. A null parse falls back to defaultValue, and assigning null stores Gson's
     * JSON null, which reads back as null.
     */
    private class AnonUserJsonDelegate(
        private val preferences: SharedPreferences,
        private val key: String,
        private val gson: Gson,
        private val defaultValue: User? = null
    ) : ReadWriteProperty<Any?, User?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): User? {
            val json = preferences.readString(key, "")
            return gson.fromJson<User>(json, object : TypeToken<User>() {}.type) ?: defaultValue
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: User?) {
            val json = gson.toJson(value, object : TypeToken<User>() {}.type)
            preferences.putString(key, json)
        }
    }

    /**
     * Uses the same read and write scheme as AnonUserJsonDelegate, under whichever key it is
     * given.
     */
    private class UserJsonDelegate(
        private val preferences: SharedPreferences,
        private val key: String,
        private val gson: Gson,
        private val defaultValue: User? = null
    ) : ReadWriteProperty<Any?, User?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): User? {
            val json = preferences.readString(key, "")
            return gson.fromJson<User>(json, object : TypeToken<User>() {}.type) ?: defaultValue
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: User?) {
            val json = gson.toJson(value, object : TypeToken<User>() {}.type)
            preferences.putString(key, json)
        }
    }

    companion object {
        private const val KEY_USER = "key_user"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_AUTH_PROVIDER = "auth_provider"
        private const val KEY_ANON_USER = "anon_user"
        private const val INSTALLED_APP_ID = "installed_app_uuid"
    }

}
