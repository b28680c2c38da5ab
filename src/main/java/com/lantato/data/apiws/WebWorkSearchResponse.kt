/*
 * Search response holding lists of people ids and work ids and an estimated match count, all
 * mapped from JSON by their annotations; outside code can read only people and works.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

class WebWorkSearchResponse protected constructor() : ApiWsResponse() {
    @SerializedName("people")
    lateinit var people: List<Long>
        private set

    @SerializedName("works")
    lateinit var works: List<Long>
        private set

    /**
     * Starts at 0 and has no getter, so it is seen only through equals, hashCode and toString.
     */
    @SerializedName("totalEstimatedMatches")
    private var totalEstimatedMatches: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebWorkSearchResponse) return false

        if (people != other.people) return false
        if (works != other.works) return false
        return totalEstimatedMatches == other.totalEstimatedMatches
    }

    override fun hashCode(): Int {
        // Reading people or works before they are set throws, because both are lateinit.
        var result = people.hashCode()
        result = 31 * result + works.hashCode()
        result = 31 * result + totalEstimatedMatches
        return result
    }

    override fun toString(): String {
        return "WebWorkSearchResponse(people=$people, works=$works, totalEstimatedMatches=$totalEstimatedMatches)"
    }
}
