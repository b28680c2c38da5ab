/*
 * Groups the default, CN and CNMembers URL sets and flattens them into one list in exactly that
 * order.
 */
package com.lantato.data.api

import com.google.gson.annotations.SerializedName

open class ServerConfig(
    @SerializedName("servers") open val servers: ServerBaseUrls,
    @SerializedName("serversCN") open val serversCN: ServerBaseUrls,
    @SerializedName("serversCNMembers") open val serversCNMembers: ServerBaseUrls,
) {
    fun getAllServerUrls(): List<String>  {
        return servers.allUrls + serversCN.allUrls + serversCNMembers.allUrls
    }
}
