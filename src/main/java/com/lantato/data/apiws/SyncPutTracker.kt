/*
 * Builds the tracker sent with a sync upload. Each item is reduced to its id and type, and the
 * list is then stored in the request's tracker field.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

internal class SyncPutTracker(
    @SerializedName("items")
    val items: List<Item>
) : ApiWsTracker() {

    companion object {
        /**
         * Copies only itemId and type from each com.lantato.data.Item. Order and duplicates are
         * preserved.
         */
        fun fromItems(items: List<com.lantato.data.Item>): SyncPutTracker =
            SyncPutTracker(items.map(Item::fromItem))
    }

    /**
     * This is a two-field copy of a data Item, kept separate so the tracker carries nothing else.
     */
    class Item(
        @SerializedName("itemId")
        val itemId: String,
        @SerializedName("type")
        val type: Int
    ) {

        companion object {
            fun fromItem(item: com.lantato.data.Item): Item =
                Item(item.itemId, item.type)
        }
    }
}
