package com.lantato.app.presentation.localFile.recycler

import com.lantato.data.ScoreLike

abstract class BaseLocalFileAdapter<VH : BaseScoreLikeViewHolder> : PlayableFilesListAdapter<VH>() {

    private var clickListener: (Int, ScoreLike) -> Unit = { _, _ -> }

    fun setClickListener(listener: (Int, ScoreLike) -> Unit) {
        clickListener = listener
    }

    fun getClickListener(): (Int, ScoreLike) -> Unit = clickListener

    /**
     * The listener is read at click time, so replacing it also affects rows already bound, but
     * each row keeps the position it was bound at.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val scoreLike = getScoreLikes()[position]
        holder.bind(scoreLike)

        holder.itemView.setOnClickListener {
            clickListener(position, scoreLike)
        }
    }
}
