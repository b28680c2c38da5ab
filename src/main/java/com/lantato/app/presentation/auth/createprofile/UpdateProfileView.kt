/*
 * Declares the profile form's view contract on top of BaseView and sets each method's Moxy
 * strategy. The interface default, AddToEndSingleStrategy, keeps the latest avatar for replay,
 * while the four methods marked OneExecutionStateStrategy reach a view once.
 */
package com.lantato.app.presentation.auth.createprofile

import android.graphics.Bitmap
import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.SocialProfile
import com.lantato.data.entity.User
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface UpdateProfileView : BaseView {

    fun loadAvatarIntoView(bitmap: Bitmap)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun fillFromSocialProfile(profile: SocialProfile)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun fillFromExistingUser(user: User)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCameraPermissionDeclined()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGalleryPermissionDeclined()

}
