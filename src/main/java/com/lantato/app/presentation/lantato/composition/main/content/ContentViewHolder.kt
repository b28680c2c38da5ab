/*
 * Base for content-row holders: it passes parent and layout straight to ViewHolder and adds only
 * the Model type parameter.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.view.ViewGroup
import com.lantato.app.presentation.view.ViewHolder

abstract class ContentViewHolder<Model>(parent: ViewGroup, layoutId: Int) :
    ViewHolder(parent, layoutId)
