/*
 * Picks a config link by detected continent and selected server, loads the remote config, stores
 * it as the current server's remote config and as a cache, then maps it to an update mode. If
 * loading fails, the cached config is mapped instead, and each mapping also sets the global
 * coordinates version from the config's API version.
 */
package com.lantato.app.domain

import com.lantato.data.api.SelectedServer
import com.lantato.data.entity.AppConfigCache
import com.lantato.data.entity.Continent
import com.lantato.data.repository.AppConfigRepository
import com.lantato.data.repository.CurrentServerRepository
import com.lantato.data.repository.IpGeoLocationRepository
import com.lantato.data.sync.CoordinatesVersion
import com.lantato.data.sync.SyncConstants
import io.reactivex.Single
import javax.inject.Inject

class AppConfigInteractor @Inject constructor(private val appConfigRepository: AppConfigRepository,
                                              private val currentServerRepository: CurrentServerRepository,
                                              private val geoLocationRepository: IpGeoLocationRepository,
                                              private val storeFlavor: StoreFlavor) {

    fun checkAppConfig(): Single<UpdateMode> {
        // The China continent check wins over the pre-production server choice, and every other
        // case uses the default link.
        val configLink =
                if (geoLocationRepository.getContinent() == Continent.CN) {
                    storeFlavor.configLinkChina
                } else if (currentServerRepository.selectedServer == SelectedServer.PRE_PROD) {
                    storeFlavor.configLinkPreProd
                } else {
                    storeFlavor.configLink
                }
        // The fallback item is read from the cache when this chain is built, so a failed load
        // yields the cache left by an earlier call, not one written in this chain.
        return appConfigRepository.getAppConfig(configLink)
                .map {
                    currentServerRepository.remoteServerConfig = it
                    val versionCache = AppConfigCache(it.minimalVersion, it.recommendedVersion, it.storeUrl, it.apiVersion, it.sharingLevel)
                    appConfigRepository.appConfigCache = versionCache
                    versionCache
                }
                // Fall back to the cached config when loading fails
                .onErrorReturnItem(appConfigRepository.appConfigCache)
                .map(UpdateModeMapper)
    }

    /**
     * The minimal version is checked first: against 30400, minimal 30500 with recommended 31000
     * gives ForceUpdateOnly, minimal 30000 with recommended 31000 gives RecommendToUpdate, and
     * both at or below 30400 give NoUpdates.
     */
    private object UpdateModeMapper : Function1<AppConfigCache, UpdateMode> {
        override fun invoke(cache: AppConfigCache): UpdateMode {
            // This global side effect runs for fresh and cached configs alike.
            SyncConstants.currentVersion = CoordinatesVersion.fromNumber(cache.apiVersion)
            val actualVersion = 30400
            return when {
                cache.minimalVersion > actualVersion -> ForceUpdateOnly(cache.storeUrl)
                cache.recommendedVersion > actualVersion -> RecommendToUpdate(cache.storeUrl)
                else -> NoUpdates
            }
        }
    }
}
