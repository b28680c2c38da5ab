/*
 * Describes one toolbar entry with a type, a position and pin and visibility flags, serialised
 * under Gson names and passed between Android components as a Parcelable. A new item gets a random
 * id unless one is given.
 */
package com.lantato.data.entity.viewer

import android.os.Parcelable
import androidx.annotation.IdRes
import com.google.gson.annotations.SerializedName
import kotlin.random.Random
import kotlinx.android.parcel.Parcelize

/**
 * Model for a toolbar item.
 **/
@Parcelize
data class EditToolbarItem(
    @SerializedName("id") @IdRes val id: Int = randomId(),
    @SerializedName("type") val type: EditToolbarItemType,
    @SerializedName("order") var order: Int,
    @SerializedName("priority") val priority: Int = 5,
    @SerializedName("isEditable") val isEditable: Boolean = true,
    @SerializedName("isPinnable") val isPinnable: Boolean = true,
    @SerializedName("isPin") var isPin: Boolean = false,
    @SerializedName("isVisible") var isVisible: Boolean = true,
    @SerializedName("isVisibleOnlyHasHiddenItem") var isVisibleOnlyHasHiddenItem: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Draws from 1 up to but not including Int.MAX_VALUE, so an id is never zero or negative.
         */
        fun randomId(): Int = Random.nextInt(1, Int.MAX_VALUE)
    }

    val isHidden: Boolean get() = !isVisible
    val hasNoType: Boolean get() = type == null
}
