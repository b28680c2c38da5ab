/*
 * Declares the licenses screen's view contract; the AddToEndSingleStrategy default makes
 * reattached views receive only the latest attachLicenses list.
 */
package com.lantato.app.presentation.settings.licenses

import com.lantato.app.domain.AttributionLicenseModel
import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AttributionLicensesView : BaseView {

    fun attachLicenses(models: List<AttributionLicenseModel>)
}
