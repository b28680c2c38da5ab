/*
 * Account data parsed from JSON with Gson; fields with private setters can only be filled by
 * deserialization, and the raw membership fields are turned into a Membership on demand.
 */
package com.lantato.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.concurrent.TimeUnit

class User {
    /**
     * Accepts either the "id" or the "userId" JSON key.
     */
    @SerializedName("id", alternate = ["userId"])
    var userId = 0L
        private set

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    /**
     * Reading this before the JSON supplies a username throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("username")
    lateinit var username: String

    @SerializedName("email")
    var email: String? = null

    @SerializedName("accessToken", alternate = ["loginToken"])
    var accessToken: String? = null
        private set

    @SerializedName("newUser")
    var isNewUser: Boolean? = null

    @SerializedName("memberDaysRemaining")
    private var memberDaysRemaining: Long? = null

    @SerializedName("memberSince")
    private var memberSince: Long? = null

    @SerializedName("memberIsRecurring")
    private var memberIsRecurring: Boolean? = null

    @SerializedName("memberSource")
    private var memberSource: String? = null

    @SerializedName("secretKey")
    var secretKey: String? = null
        private set

    @SerializedName("isAnon")
    var isAnon: Boolean? = null
        private set

    fun toMembership(): Membership? {
        // Returns null when memberDaysRemaining is absent; otherwise expiry is now plus that many
        // days (e.g. 3 adds 259,200,000 ms), and 0 or fewer counts as expired.
        return this.memberDaysRemaining?.let {
            Membership(
                expirationDate = Date(System.currentTimeMillis() + (it * TimeUnit.DAYS.toMillis(1))),
                isExpired = it <= 0,
                isRecurring = this.memberIsRecurring ?: false,
                source = this.memberSource ?: "",
            )
        }
    }

    /**
     * Falls back to defaultAvatar only when avatar is null.
     */
    fun getAvatarOrDefault(defaultAvatar: String?) = (avatar ?: defaultAvatar)

    val userIdString get() = userId.toString()
}
