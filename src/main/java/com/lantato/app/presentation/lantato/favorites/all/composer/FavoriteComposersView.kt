/*
 * Declares the favorite-composers screen: BaseView's calls plus setItems, whose replay keeps only
 * the latest list.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.FavoriteComposer
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface FavoriteComposersView : BaseView {
    fun setItems(items: List<FavoriteComposer>)
}
