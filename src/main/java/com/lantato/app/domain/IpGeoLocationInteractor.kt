/*
 * Exposes the user's continent and a China-location simulation flag from the repository. It
 * refetches IP geo info on the IO dispatcher when the cached data is over twelve hours old or the
 * simulation is on.
 */
package com.lantato.app.domain

import com.lantato.data.api.entity.response.IpGeoInfo
import com.lantato.data.entity.Continent
import com.lantato.data.repository.IpGeoLocationRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IpGeoLocationInteractor @Inject constructor(private val ipGeoLocationRepository: IpGeoLocationRepository) {
    companion object {
        private val cacheDurationMillis = TimeUnit.HOURS.toMillis(12)
    }

    /**
     * Read from the repository on every access, so the value reflects the latest fetch.
     */
    val userContinent: Continent get() = ipGeoLocationRepository.getContinent()

    /**
     * Get and set delegate to the repository property, so the flag has no storage here.
     */
    var simulateChinaLocation: Boolean by ipGeoLocationRepository::simulateChinaLocation

    // Refetches the geo info when the cached one is stale or a China location is simulated
    suspend fun refreshIfStale() = withContext(Dispatchers.IO) {
        // Example: a last update 13 hours ago gives a difference above 43,200,000 ms, so the data
        // counts as stale.
        val isStale = System.currentTimeMillis() - ipGeoLocationRepository.geoIpLastUpdate.time > cacheDurationMillis
        if (isStale || simulateChinaLocation) {
            ipGeoLocationRepository.fetchIpGeoInfo()
        }
    }

    suspend fun fetchIpGeoInfo(): IpGeoInfo? = withContext(Dispatchers.IO) {
        ipGeoLocationRepository.fetchIpGeoInfo()
    }
}
