/*
 * A local-file adapter base that turns stable item ids off at construction.
 */
package com.lantato.app.presentation.localFile.recycler

abstract class BaseSetListAdapter<VH : BaseScoreLikeViewHolder> : BaseLocalFileAdapter<VH>() {
    init {
        setHasStableIds(false)
    }
}
