/*
 * Models one share recipient as read from JSON by Gson: acceptance id and time, user name, avatar,
 * anonymity, a shareback code and three optional per-recipient permission codes. Setters are
 * private, so after construction only reflection writes the fields. equals, hashCode and toString
 * are written by hand over all nine fields, so two instances with equal values compare equal and
 * hash alike.
 */
package com.lantato.data.entity

import com.google.gson.annotations.SerializedName

class Recipient {
    @SerializedName("acceptId") var acceptId = 0L ; private set
    @SerializedName("username") var username: String? = null; private set
    @SerializedName("avatar") var avatar: String? = null; private set
    @SerializedName("isAnon") var isAnon = false; private set

    @SerializedName("acceptTimestamp") var acceptTimestamp: Long = 0; private set

    @SerializedName("shareback") var shareback: Int = 0; private set

    /**
     * Null means no individual value came in the JSON, whereas shareback falls back to 0.
     */
    @SerializedName("recipientCanCopyIndividual") var recipientCanCopyIndividual: Int? = null; private set
    @SerializedName("recipientCanAnnotateIndividual") var recipientCanAnnotateIndividual: Int? = null; private set
    @SerializedName("recipientCanStartSharebackIndividual") var recipientCanStartSharebackIndividual: Int? = null; private set

    /**
     * Compares all nine fields in order and returns false at the first difference. Only another
     * Recipient can match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Recipient) return false

        if (acceptId != other.acceptId) return false
        if (username != other.username) return false
        if (avatar != other.avatar) return false
        if (isAnon != other.isAnon) return false
        if (acceptTimestamp != other.acceptTimestamp) return false
        if (shareback != other.shareback) return false
        if (recipientCanCopyIndividual != other.recipientCanCopyIndividual) return false
        if (recipientCanAnnotateIndividual != other.recipientCanAnnotateIndividual) return false
        if (recipientCanStartSharebackIndividual != other.recipientCanStartSharebackIndividual) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31. A null field adds 0 and isAnon
     * adds 1 or 0, so equal objects under equals give equal hashes.
     */
    override fun hashCode(): Int {
        var result = acceptId.hashCode()
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (if (isAnon) 1 else 0)
        result = 31 * result + acceptTimestamp.hashCode()
        result = 31 * result + shareback
        result = 31 * result + (recipientCanCopyIndividual?.hashCode() ?: 0)
        result = 31 * result + (recipientCanAnnotateIndividual?.hashCode() ?: 0)
        result = 31 * result + (recipientCanStartSharebackIndividual?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Recipient(acceptId=$acceptId, username=$username, avatar=$avatar, isAnon=$isAnon, acceptTimestamp=$acceptTimestamp, shareback=$shareback, recipientCanCopyIndividual=$recipientCanCopyIndividual, recipientCanAnnotateIndividual=$recipientCanAnnotateIndividual, recipientCanStartSharebackIndividual=$recipientCanStartSharebackIndividual)"
    }
}
