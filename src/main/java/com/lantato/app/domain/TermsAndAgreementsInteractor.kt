/*
 * Reports whether IP geolocation places the user in Europe and records terms acceptance for all
 * files through the repository.
 */
package com.lantato.app.domain

import com.lantato.data.entity.Continent
import com.lantato.data.repository.IpGeoLocationRepository
import com.lantato.data.repository.TermsAndAgreementsRepository
import javax.inject.Inject

class TermsAndAgreementsInteractor @Inject constructor(
    private val termsAndAgreementsRepository: TermsAndAgreementsRepository,
    private val ipGeoLocationRepository: IpGeoLocationRepository
) {

    /**
     * Any continent other than EU, including an unknown result, yields false.
     */
    fun isEuropeanUser(): Boolean = ipGeoLocationRepository.getContinent() == Continent.EU

    fun setAcceptedForAllFiles(isAccepted: Boolean) {
        termsAndAgreementsRepository.setAcceptedForAllFiles(isAccepted)
    }
}
