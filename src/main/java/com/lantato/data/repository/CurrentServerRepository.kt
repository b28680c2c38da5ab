/*
 * Picks server URLs from three inputs: a server choice and a server config, both kept in
 * SharedPreferences, and whether geolocation puts the device in China. Secure base URLs ignore the
 * choice and use production. The web, stream, search and image getters first pick a config from
 * the selected server, then a server group: China members, China, or default. Nothing is cached,
 * so every call reads preferences, geolocation and subscription state again.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.lantato.core.ext.android.prefs.enum
import com.lantato.core.ext.android.prefs.json
import com.lantato.data.api.OldApiBaseUrl
import com.lantato.data.api.SelectedServer
import com.lantato.data.api.ServerConfig
import com.lantato.data.api.preProdServerConfig
import com.lantato.data.api.prodServerConfig
import com.lantato.data.api.sandboxServerConfig
import com.lantato.data.entity.Continent
import com.lantato.data.repository.subscription.SubscriptionRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CurrentServerRepository @Inject constructor(
    private val ipGeoLocationRepository: IpGeoLocationRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val prefs: SharedPreferences,
    gson: Gson
) {

    /**
     * Saved as an enum under "selected_server", with PROD when nothing is stored; assigning it
     * writes to preferences, so the choice survives restarts.
     */
    var selectedServer: SelectedServer
            by prefs.enum("selected_server", SelectedServer.PROD)

    /**
     * Server config stored as JSON, with prodServerConfig when nothing is stored; only the PROD
     * selection reads it.
     */
    var remoteServerConfig: ServerConfig
            by prefs.json("current_server_config", gson, prodServerConfig)

    /**
     * With secure true the selection is ignored: CHINESE_PROD in China, else PROD; with secure
     * false, selectedServer and location choose one of six URLs.
     */
    fun getBaseUrl(secure: Boolean): String = when {
        secure && isChina() -> OldApiBaseUrl.CHINESE_PROD
        secure -> OldApiBaseUrl.PROD
        else -> getSelectedBaseUrl()
    }.url

    /**
     * Base URL of the selected server, the Chinese variant when located in China.
     */
    private fun getSelectedBaseUrl(): OldApiBaseUrl = when {
        isChina() -> when (selectedServer) {
            SelectedServer.SANDBOX -> OldApiBaseUrl.CHINESE_SANDBOX
            SelectedServer.PRE_PROD -> OldApiBaseUrl.CHINESE_PRE_PROD
            SelectedServer.PROD -> OldApiBaseUrl.CHINESE_PROD
        }
        else -> when (selectedServer) {
            SelectedServer.SANDBOX -> OldApiBaseUrl.SANDBOX
            SelectedServer.PRE_PROD -> OldApiBaseUrl.PRE_PROD
            SelectedServer.PROD -> OldApiBaseUrl.PROD
        }
    }

    /**
     * Remote config URLs come first, then the three built-in configs; duplicates are kept, so with
     * the default remote config the prod URLs appear twice.
     */
    fun getAllServerUrls(): List<String> = mutableListOf<String>()
        .apply {
            addAll(remoteServerConfig.getAllServerUrls())

            addAll(prodServerConfig.getAllServerUrls())
            addAll(sandboxServerConfig.getAllServerUrls())
            addAll(preProdServerConfig.getAllServerUrls())

        }

    /**
     *  Get the appropriate ServerConfig based on current selected server type.
     */
    private fun getServerConfig(): ServerConfig = when (selectedServer) {
        // SANDBOX and PRE_PROD use the built-in configs, so a saved remote config affects only
        // PROD.
        SelectedServer.SANDBOX -> sandboxServerConfig
        SelectedServer.PRE_PROD -> preProdServerConfig
        SelectedServer.PROD -> remoteServerConfig
    }

    /**
     * Determine whether to use China servers based on location.
     */
    private fun isChina(): Boolean =
        ipGeoLocationRepository.getContinent() == Continent.CN

    /**
     * China servers for members: located in China and subscribed.
     */
    private fun isChinaMember(): Boolean =
        isChina() && subscriptionRepository.hasActiveSubscription()

    /**
     * The member check must come first, because a China member also passes isChina and would
     * otherwise never reach serversCNMembers; the other three getters keep this order.
     */
    fun getWebUrl(): String {
        return if (isChinaMember()) {
            getServerConfig().serversCNMembers.convertUrl
        } else if (isChina()){
            getServerConfig().serversCN.convertUrl
        } else {
            getServerConfig().servers.convertUrl
        }

    }

    fun getStreamUrl(): String {
        return if (isChinaMember()) {
            getServerConfig().serversCNMembers.rest2Url
        } else if (isChina()) {
            getServerConfig().serversCN.rest2Url
        } else {
            getServerConfig().servers.rest2Url
        }
    }

    fun getSearchUrl(): String {
        return if (isChinaMember()) {
            getServerConfig().serversCNMembers.storageUrl
        } else if (isChina()) {
            getServerConfig().serversCN.storageUrl
        } else {
            getServerConfig().servers.storageUrl
        }
    }

    fun getImageUrl(): String {
        return if (isChinaMember()) {
            getServerConfig().serversCNMembers.wsUrl
        } else if (isChina()) {
            getServerConfig().serversCN.wsUrl
        } else {
            getServerConfig().servers.wsUrl
        }
    }

}
