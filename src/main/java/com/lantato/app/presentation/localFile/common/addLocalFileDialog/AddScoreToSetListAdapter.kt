/*
 * Turns the ScoreLike items held by BaseLocalFileAdapter into rows. It picks a score or a bookmark
 * row layout by view type and passes SettingsRepository to every holder it creates.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog

import android.view.ViewGroup

import com.lantato.app.R
import com.lantato.app.presentation.localFile.recycler.BaseLocalFileAdapter
import com.lantato.app.presentation.localFile.recycler.BaseScoreLikeViewHolder
import com.lantato.core.ext.android.inflateView
import com.lantato.data.repository.SettingsRepository

import javax.inject.Inject

class AddScoreToSetListAdapter @Inject constructor(
        private val settingsRepository: SettingsRepository
) : BaseLocalFileAdapter<BaseScoreLikeViewHolder>() {

    init {
        // Stable ids let RecyclerView keep row views matched to items across updates. For that,
        // getItemId must return a distinct id that does not change for each item.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The item's id is widened to Long, for example id 42 gives 42L. Two items sharing an id
        // would break the stable-id rule.
        return getScoreLikes()[position].id.toLong()
    }

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): BaseScoreLikeViewHolder {
        // View type 0 builds a score row and view type 1 builds a bookmark row. Any other value
        // throws IllegalStateException, so a new kind of item needs its own branch here.
        return when (viewType) {
            0 -> {
                val itemView = parentView.inflateView(R.layout.item_score_add_to_set_list)
                ScoreForAddViewHolder(itemView, settingsRepository)
            }
            1 -> {
                val itemView = parentView.inflateView(R.layout.item_bookmark_add_to_set_list)
                BookmarkForAddViewHolder(itemView, settingsRepository)
            }
            else -> throw IllegalStateException("Unsupported Item View Type $viewType")
        }
    }

}
