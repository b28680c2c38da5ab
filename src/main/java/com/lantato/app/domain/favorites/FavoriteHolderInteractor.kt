/*
 * Injectable holder for the composer and work favorite interactors, exposing nothing beyond an
 * empty companion object.
 */
package com.lantato.app.domain.favorites

import com.lantato.app.domain.favorites.composer.FavoriteComposerInteractor
import com.lantato.app.domain.favorites.work.FavoriteWorkInteractor
import javax.inject.Inject

class FavoriteHolderInteractor @Inject constructor(
    private val favoriteComposerInteractor: FavoriteComposerInteractor,
    private val favoriteWorkInteractor: FavoriteWorkInteractor
) {

    companion object

}
