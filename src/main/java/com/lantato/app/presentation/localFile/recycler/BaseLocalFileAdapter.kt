package com.lantato.app.presentation.localFile.recycler

import androidx.recyclerview.widget.RecyclerView
import com.lantato.data.ScoreLike

abstract class BaseLocalFileAdapter<VH : BaseScoreLikeViewHolder> : PlayableFilesListAdapter<VH>() {

    private var clickListener: (Int, ScoreLike) -> Unit = { _, _ -> }

    fun setClickListener(listener: (Int, ScoreLike) -> Unit) {
        clickListener = listener
    }

    fun getClickListener(): (Int, ScoreLike) -> Unit = clickListener

    /**
     * The listener is read at click time, so replacing it also affects rows already bound, and
     * each row reports its current adapter position.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val scoreLike = getScoreLikes()[position]
        holder.bind(scoreLike)

        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            clickListener(currentPosition, scoreLike)
        }
    }
}
