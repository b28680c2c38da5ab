/*
 * Lets DiffUtil compare the adapter's old and new lists. Rows match by itemId and count as
 * unchanged only when their whole state is equal. With no payload, a changed row is rebound in
 * full. The adapter must set both lists before each diff.
 */
package com.lantato.app.presentation.localFile.setList.content

import androidx.recyclerview.widget.DiffUtil

class SetListContentDiffUtilCallback : DiffUtil.Callback() {

    var oldItems: List<SetListContentItemUiState> = listOf()
    var newItems: List<SetListContentItemUiState> = listOf()

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldItems[oldItemPosition].itemId == newItems[newItemPosition].itemId

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun getChangePayload(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = null

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size
}
