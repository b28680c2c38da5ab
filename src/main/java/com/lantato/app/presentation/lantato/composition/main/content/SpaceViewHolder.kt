/*
 * A holder with no bind method, typed with OtherLevelTitleModel; it adds no members to
 * ContentViewHolder.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.view.ViewGroup
import com.lantato.data.entity.composition.OtherLevelTitleModel

class SpaceViewHolder(parent: ViewGroup, viewType: Int)
    : ContentViewHolder<OtherLevelTitleModel>(parent, viewType)
