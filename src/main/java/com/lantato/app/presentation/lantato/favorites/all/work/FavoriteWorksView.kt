/*
 * Declares the favorite-works view contract, and its class-level AddToEndSingleStrategy is the
 * default for calls that have no annotation of their own.
 */
package com.lantato.app.presentation.lantato.favorites.all.work

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.FavoriteWork
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface FavoriteWorksView : BaseView {
    fun setItems(items: List<FavoriteWork>)
}
