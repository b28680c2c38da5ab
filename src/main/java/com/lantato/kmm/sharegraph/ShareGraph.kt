/*
 * Keeps an in-memory graph of item nodes keyed by id. Share items name root items, and shareable
 * items supply child and sibling ids that become links. Each share id spreads from the share's
 * root members along those links for at most five same-type or reverse hops, and sibling hops add
 * no depth. computeSync applies a batch in list order, removes nodes that no share reaches, and
 * compares the typed, reachable nodes before and after; computeLocal and computeServer build their
 * results from that comparison. State stays between calls until clear, and nodes still lacking a
 * type come back as next-round items.
 */
package com.lantato.kmm.sharegraph

import com.lantato.kmm.constants.SyncType

/**
 * ShareGraph tracks shared items and the links between them to determine which items
 * require sync and which do not, per share id.
 */
class ShareGraph {

    /**
     * Equality and hash use only itemId, so the sets and maps below hold at most one node per id.
     */
    private class Node(
        val itemId: String,
    ) {
        /**
         * -1 means the type is not known yet; only updateNode sets it.
         */
        var type: Int = -1
        var deleted: Boolean = false

        /**
         * Share ids that reached this node through propagateShare, not only the shares that name
         * it as a root.
         */
        val shareIds: MutableSet<Long> = mutableSetOf()
        val sameTypeLinks: MutableSet<Node> = mutableSetOf()
        /**
         * Children whose self-shared status differs from this node; propagation follows them, but
         * the reachability walks do not.
         */
        val linksFrom: MutableSet<Node> = mutableSetOf()
        /**
         * Sibling links; propagation crosses them without adding depth.
         */
        val crossTypeLinks: MutableSet<Node> = mutableSetOf()

        fun clearLinks() {
            sameTypeLinks.clear()
            linksFrom.clear()
            crossTypeLinks.clear()
        }

        /**
         * A node is self-shared when its id carries the U+2402 marker that normalizeItemId can
         * strip.
         */
        fun isSelfShared(): Boolean {
            return itemId.contains("\u2402") // ␂ - U+2402
        }

        fun hasNoShares(): Boolean = shareIds.isEmpty()

        /**
         * Shared and not deleted, but untyped; updateNode reports such children as next-round
         * items.
         */
        fun isSyncRoot(): Boolean {
            return hasNoType() && !hasNoShares() && !deleted
        }

        fun isSyncable(): Boolean {
            return !hasNoShares() && !deleted
        }

        /**
         * Stricter than isSyncable because it also needs a type; it gates availability and the
         * sync diff.
         */
        fun isShareable(): Boolean {
            return !hasNoType() && !hasNoShares() && !deleted
        }

        fun hasNoType() = type == -1

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false
            return itemId == other.itemId
        }

        override fun hashCode(): Int = itemId.hashCode()

        override fun toString(): String = "Node(itemId=$itemId)"
    }

    private val nodesById = mutableMapOf<String, Node>()
    /**
     * Share id mapped to the root nodes the share names directly; nodes reached only by
     * propagation are not stored here.
     */
    private val shareNodes = mutableMapOf<Long, MutableSet<Node>>()
    /**
     * Share ids last added with SHARE sync type; normalizeItemId strips only these suffixes.
     * unshareIds holds ids added with any other sync type.
     */
    private val shareIds = mutableSetOf<Long>()
    private val unshareIds = mutableSetOf<Long>()

    fun clear() {
        nodesById.clear()
        shareNodes.clear()
        shareIds.clear()
        unshareIds.clear()
    }

    /**
     * Returns a next-round item carrying the share item's type when the root node is still
     * untyped.
     */
    private fun addShare(item: ShareGraphShareItem): ShareGraphNextRoundItem? {
        val node = nodesById.getOrPut(item.rootItemId) { Node(item.rootItemId) }
        val share = shareNodes.getOrPut(item.shareId) { mutableSetOf() }
        if (item.syncType == SyncType.SHARE) {
            shareIds += item.shareId
        } else {
            unshareIds += item.shareId
        }
        // Propagates only when the root is added for the first time, so a repeated share item does
        // not walk the graph again.
        if (share.add(node)) {
            propagateShare(node, item.shareId, 1)
        }
        return if (node.hasNoType()) {
            ShareGraphNextRoundItem(node.itemId, item.type)
        } else {
            null
        }
    }

    private fun removeNode(node: Node) {
        // Share members stay in the graph so a restored item is found again.
        if (shareNodes.values.any { node in it }) return
        nodesById.remove(node.itemId)
        node.clearLinks()
    }

    /**
     * Unknown share ids are ignored. The SHARE sync type drops the whole share, and any other sync
     * type removes only self-shared members.
     */
    private fun removeShare(item: ShareGraphShareItem) {
        val share = shareNodes[item.shareId] ?: return
        if (item.syncType == SyncType.SHARE) {
            // remove all
            shareNodes.remove(item.shareId)
            shareIds -= item.shareId
            unshareIds -= item.shareId
            share.forEach { revokeShare(it, item.shareId, 1) }
            share.clear()
        } else {
            // remove self share only
            unshareIds -= item.shareId
            // Copied into a separate list first, so the set is not changed while it is being
            // iterated.
            val selfShared = share.filter(Node::isSelfShared)
            selfShared.forEach { share.remove(it) }
            selfShared.forEach { revokeShare(it, item.shareId, 1) }
            // revokeShare strips the id from every node it reaches, including nodes the remaining
            // members also reach, so the remaining members propagate again to restore them.
            share.forEach { propagateShare(it, item.shareId, 1) }
            if (share.isEmpty()) {
                shareNodes.remove(item.shareId)
            }
        }
    }

    /**
     * Only sets a flag: links and shares stay, a later non-deleted update clears it, and unknown
     * ids are ignored.
     */
    private fun markDeleted(item: ShareGraphShareableItem) {
        val node = nodesById[item.itemId] ?: return
        node.deleted = true
    }

    private fun allNodes(): Set<Node> = nodesById.values.toSet()

    /**
     * Collects every syncable node reachable from any share member over same-type and sibling
     * links, not only the root nodes.
     */
    private fun collectSyncRoots(): Set<Node> {
        return buildSet {
            shareNodes.values.forEach { nodes ->
                nodes.forEach { node ->
                    collectSyncable(node, this)
                }
            }
        }
    }

    /**
     * Depth-first. A node that is unshared or deleted ends the walk at that point, and visited.add
     * stops cycles.
     */
    private fun collectSyncable(node: Node, visited: MutableSet<Node>) {
        if (!node.isSyncable())
            return
        if (visited.add(node)) {
            node.sameTypeLinks.forEach { collectSyncable(it, visited) }
            node.crossTypeLinks.forEach { collectSyncable(it, visited) }
        }
    }

    private fun collectAvailableRoots(): Set<Node> {
        return buildSet {
            shareNodes.values.forEach { nodes ->
                nodes.forEach { node ->
                    collectAvailable(node, this)
                }
            }
        }
    }

    /**
     * Same walk as collectSyncable, but untyped nodes also end it.
     */
    private fun collectAvailable(node: Node, visited: MutableSet<Node>) {
        if (!node.isShareable()) return
        if (visited.add(node)) {
            node.sameTypeLinks.forEach { collectAvailable(it, visited) }
            node.crossTypeLinks.forEach { collectAvailable(it, visited) }
        }
    }

    /**
     * computeSync removes these nodes from the graph.
     */
    private fun unsharedNodes(): Set<Node> {
        val roots = collectSyncRoots()
        return allNodes() - roots
    }

    /**
     * Share items always apply; an other item applies if either its own id or its file item id is
     * available.
     */
    private fun isItemApplicable(item: ShareGraphItem): Boolean {
        return when (item) {
            is ShareGraphShareableItem -> isAvailable(item.itemId)
            is ShareGraphShareItem -> true
            is ShareGraphListItem -> isAvailable(item.itemId)
            is ShareGraphOtherItem -> {
                isAvailable(item.itemId) ||
                        isAvailable(item.fileItemId)
            }
        }
    }

    private fun processShare(item: ShareGraphShareItem): ShareGraphNextRoundItem? {
        return if (item.isDel) {
            removeShare(item)
            null
        } else {
            addShare(item)
        }
    }


    private fun processShareable(item: ShareGraphShareableItem): Set<ShareGraphNextRoundItem> {
        return if (item.isDel) {
            markDeleted(item)
            setOf()
        } else {
            updateNode(item)
        }
    }

    /**
     * Each call starts with a new seen map, so separate propagations do not share depth records.
     */
    private fun propagateShare(root: Node, shareId: Long, depth: Int) {
        propagateShare(root, shareId, depth, mutableMapOf())
    }

    private fun propagateShare(root: Node, shareId: Long, depth: Int, seen: MutableMap<Node, Int>) {
        if (depth > 5) {
            return
        }
        // A node is visited again only if it is reached at a smaller depth. Trace: the root is at
        // 1 and same-type children are at 2, so a node five same-type hops below the root (depth
        // 6) is not reached. A sibling cycle stops because its depth stays equal.
        if ((seen[root] ?: Int.MAX_VALUE) <= depth) return
        seen[root] = depth
        root.shareIds += shareId
        root.sameTypeLinks.forEach { propagateShare(it, shareId, depth + 1, seen) }
        root.linksFrom.forEach { propagateShare(it, shareId, depth + 1, seen) }
        root.crossTypeLinks.forEach { propagateShare(it, shareId, depth, seen) }
    }

    private fun revokeShare(root: Node, shareId: Long, depth: Int) {
        revokeShare(root, shareId, depth, mutableMapOf())
    }

    /**
     * Mirrors propagateShare with the same depth rules. It removes the id even where another
     * member of the same share also reaches the node.
     */
    private fun revokeShare(root: Node, shareId: Long, depth: Int, seen: MutableMap<Node, Int>) {
        if (depth > 5) {
            return
        }
        if ((seen[root] ?: Int.MAX_VALUE) <= depth) return
        seen[root] = depth
        root.shareIds -= shareId
        root.sameTypeLinks.forEach { revokeShare(it, shareId, depth + 1, seen) }
        root.linksFrom.forEach { revokeShare(it, shareId, depth + 1, seen) }
        root.crossTypeLinks.forEach { revokeShare(it, shareId, depth, seen) }
    }

    private fun updateNode(item: ShareGraphShareableItem): Set<ShareGraphNextRoundItem> {
        // Ids never created by a share, child or sibling link are ignored and return no next-round
        // items.
        val node = nodesById[item.itemId] ?: return setOf()

        // Type and undeletion apply even to items whose links stay unchanged below.
        node.type = item.type
        node.deleted = false

        // Score or recording items keep their links unchanged.
        if (item.syncType?.isScoreOrRecording() == true) return setOf()

        // partial unshare self links
        val updateShare = shareNodes.filter {
            // filter builds a new map, capturing this node's shares before revokeShare empties
            // node.shareIds.
            it.key in node.shareIds
        }
        // Revoking from every member now and propagating again after the links are rebuilt drops
        // the ids from nodes reached only through old links and keeps them on nodes still
        // reachable.
        updateShare.forEach { (shareId, nodes) ->
            nodes.forEach { revokeShare(it, shareId, 1) }
        }

        // update self links
        node.sameTypeLinks.clear()
        node.linksFrom.clear()

        // Only shares currently in SHARE state normalize child ids.
        val selfShareIds = getShareIds()
        // Example: with share 42 in SHARE state, the child "doc" + U+2402 + "42" becomes "doc",
        // while a suffix of 7 keeps the full, self-shared id.
        item.children?.map { normalizeItemId(it, selfShareIds) }?.forEach { childId ->
            val child = nodesById.getOrPut(childId) {
                Node(
                    itemId = childId,
                )
            }
            // Compared after normalization, so a stripped child of a plain node goes into
            // sameTypeLinks.
            if (node.isSelfShared() != child.isSelfShared()) {
                node.linksFrom.add(child)
            } else {
                node.sameTypeLinks.add(child)
            }
        }

        // resolve cross type links
        node.crossTypeLinks.clear()
        // Sibling ids are used as given, without normalization.
        item.sibling?.forEach { childId ->
            node.crossTypeLinks.add(
                nodesById.getOrPut(childId) {
                    Node(
                        itemId = childId,
                    )
                }
            )
        }

        // partial add self links back
        updateShare.forEach { (shareId, nodes) ->
            nodes.forEach { propagateShare(it, shareId, 1) }
        }

        // Children in linksFrom are left out. Each result carries this node's type, not the
        // child's own type.
        val childNodes = node.sameTypeLinks + node.crossTypeLinks
        return childNodes
            .filter { it.isSyncRoot() }
            .map { ShareGraphNextRoundItem(it.itemId, node.type) }
            .toSet()
    }

    /**
     * Returns the backing set itself, so its contents change with later calls.
     */
    fun getShareIds(): Set<Long> {
        return shareIds
    }

    fun getAvailableItemIds(): List<String> {
        return collectAvailableRoots().map { it.itemId }
    }

    fun getAvailableSyncItems(): List<ShareGraphSyncItem> {
        return collectAvailableRoots().map {
            ShareGraphSyncItem(it.itemId, it.type)
        }
    }

    /**
     * Find all share ids that contains the root item.
     * @param rootItemId root item id.
     * @return share ids that contains the root item.
     */
    fun findSharesContaining(rootItemId: String): Set<Long> {
        // Matches only shares that name the id as a direct root, not nodes that got the share id
        // by propagation.
        val shareIds = mutableMapOf<Long, MutableSet<Node>>()
        shareNodes.forEach { (shareId, nodes) ->
            if (nodes.any {
                    it.itemId == rootItemId
                }
            ) {
                shareIds[shareId] = nodes
            }
        }
        return shareIds.keys
    }

    /**
     * False for null, unknown, untyped, unshared or deleted ids.
     */
    fun isAvailable(itemId: String?): Boolean {
        itemId ?: return false
        return nodesById[itemId]?.isShareable() == true
    }

    fun normalizeItemId(itemId: String, selfShareIds: Set<Long>): String {
        // Without the marker, substringAfter and substringBefore both return the whole id, so an
        // unmarked id is never changed.
        return if (selfShareIds.contains(itemId.substringAfter("\u2402").toLongOrNull())) {
            itemId.substringBefore("\u2402")
        } else {
            itemId
        }
    }

    fun computeSync(
        items: List<ShareGraphItem>
    ): ShareGraphResult {
        // Taken before any change, so the final comparison covers this batch only.
        val availableBefore = getAvailableSyncItems().toSet()

        // items to be processed in the next round.
        val redistributeRoots = mutableSetOf<ShareGraphNextRoundItem>()

        // An item whose sync type is null makes checkNotNull throw before any graph change; items
        // that are not syncable are skipped.
        val syncItems = mutableListOf<ShareGraphItem>()

        // filter out all non-syncable items.
        items.forEach { item ->
            checkNotNull(item.syncType) { "Item's type must large or equal than 0 ($item)" }.also { type ->
                if (type.isSyncable()) {
                    syncItems.add(item)
                }
            }
        }

        // Items apply in list order, so later items see the changes made by earlier ones.
        syncItems.forEach { item ->
            when (item) {
                is ShareGraphShareItem -> {
                    val nextRoundItem = processShare(item)
                    if (nextRoundItem != null) {
                        redistributeRoots.add(nextRoundItem)
                    }
                }

                is ShareGraphShareableItem -> {
                    redistributeRoots.addAll(processShareable(item))
                }

                is ShareGraphListItem -> {
                    redistributeRoots.addAll(processShareable(item.toShareableItem()))
                }

                is ShareGraphOtherItem -> {
                    redistributeRoots.addAll(processShareable(item.toShareableItem()))
                }
            }
        }

        // Drops next-round items whose node was typed by a later item in the batch. This runs
        // before the removal of unreachable nodes below.
        val nextRoundItems = redistributeRoots.filter { item ->
            val node = nodesById[item.itemId]
            node?.hasNoType() == true
        }.toSet()

        // drop nodes that are no longer reachable from any share
        unsharedNodes().forEach { removeNode(it) }

        val availableAfter = getAvailableSyncItems().toSet()

        // Example: typed item X is reachable before but deleted now, so it is in noSyncRequired;
        // newly reachable typed Y is in syncRequired; items present in both sets are in neither.
        val noSyncRequiredItems = (availableBefore - availableAfter)
        val syncRequiredItems = availableAfter - availableBefore

        return ShareGraphResult(
            noSyncRequiredItems = noSyncRequiredItems,
            syncRequiredItems = syncRequiredItems,
            nextRoundItems = nextRoundItems
        )
    }

    /**
     * Computes the sync items for local data share graph.
     *
     * @param items The list of ShareItems to process.
     * @return ShareGraphLocalResult containing sets of sync and no-sync items.
     */
    fun computeLocal(items: List<ShareGraphItem>): ShareGraphLocalResult {
        // need to include ShareItems for share or unshare action.
        val applicableItemsBefore = items.filter {
            // Measured against the graph before the batch changes it.
            isItemApplicable(it)
        }.map {
            ShareGraphSyncItem(
                itemId = it.itemId,
                type = it.type
            )
        }.toSet()

        val result = computeSync(items)

        // need to include ShareItems for share or unshare action.
        val applicableItemsAfter = items.filter {
            isItemApplicable(it)
        }.map {
            ShareGraphSyncItem(
                itemId = it.itemId,
                type = it.type
            )
        }.toSet()

        val noSyncRequiredItems = result.noSyncRequiredItems
        // An input item applicable before or after the batch, including one that has just become
        // unavailable, needs sync; noSyncRequired still comes from computeSync's comparison.
        val syncRequiredItems = applicableItemsBefore + applicableItemsAfter

        return ShareGraphLocalResult(
            noSyncRequiredItems = noSyncRequiredItems,
            syncRequiredItems = syncRequiredItems,
            nextRoundItems = result.nextRoundItems
        )
    }

    /**
     * Computes the sync items for server data share graph.
     *
     * This function is used to determine which items need to be synchronized based on the server data share graph.
     * It processes the given list of ShareItems and returns a ShareGraphServerResult containing the items that need to be
     * synchronized, the items that do not require synchronization and the next round items.
     *
     * @param items A list of ShareItems to be processed.
     * @return ShareGraphServerResult containing the items that need to be synchronized and the items that do not require synchronization.
     */
    fun computeServer(items: List<ShareGraphItem>): ShareGraphServerResult {
        // Returns computeSync's three sets unchanged.
        val result = computeSync(items)
        return ShareGraphServerResult(
            noSyncRequiredItems = result.noSyncRequiredItems,
            syncRequiredItems = result.syncRequiredItems,
            nextRoundItems = result.nextRoundItems,
        )
    }
}
