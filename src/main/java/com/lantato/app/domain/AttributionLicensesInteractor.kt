/*
 * Flattens the loaded attribution licenses into one list of row models on the IO scheduler. The
 * authors row comes first, then each material category header with its items, then each terms
 * category header with its term entries.
 */
package com.lantato.app.domain

import com.lantato.data.repository.AttributionLicensesRepository
import com.lantato.data.system.AppSchedulers
import io.reactivex.Single
import javax.inject.Inject

class AttributionLicensesInteractor @Inject constructor(private val attributionLicensesRepository: AttributionLicensesRepository,
                                                        private val appSchedulers: AppSchedulers) {

    fun fetchAttributionLicenses(): Single<List<AttributionLicenseModel>> {
        // The load runs on each subscription inside fromCallable, so a repository exception
        // becomes an error of the Single.
        return Single.fromCallable<List<AttributionLicenseModel>> {
            val result = arrayListOf<AttributionLicenseModel>()
            val licenses = attributionLicensesRepository.loadLicenses()
            result.add(AuthorAttributionLicenseModel(licenses.authors))
            licenses.materials.forEach { (category, data) ->
                result.add(CategoryAttributionLicenseModel(category))
                data.forEach {
                    result.add(ItemAttributionLicenseModel(it.name, it.copyright, it.holder, it.type))
                }
            }
            // Terms come after all materials, and an empty category still adds its header row.
            licenses.terms.forEach { (category, data) ->
                result.add(CategoryAttributionLicenseModel(category))
                data.forEach {
                    result.add(TermsAttributionLicenseModel(it.name, it.link))
                }
            }
            result
        }.subscribeOn(appSchedulers.io)
    }
}
