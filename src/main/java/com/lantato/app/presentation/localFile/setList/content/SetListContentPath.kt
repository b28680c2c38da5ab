/*
 * Tracks the chain of nested set lists navigated into, from the root to the shown list. Each node
 * pairs a list with a count saying which occurrence inside its parent was entered, so repeated
 * children stay distinct. updateFromList refreshes nodes from new data, and trimToValid cuts stale
 * levels.
 */
package com.lantato.app.presentation.localFile.setList.content

import com.lantato.data.SetListInvalidItem
import com.lantato.data.db.SetList
import kotlin.math.min

class SetListContentPath {

    private var nodes: MutableList<PathNode> = mutableListOf()

    /**
     * count is 1-based: 2 means the second occurrence of this list among its parent's items.
     */
    fun add(count: Int, setList: SetList) {
        nodes.add(PathNode(count, setList))
    }

    fun getFirstSetList(): SetList {
        return nodes.first().setList
    }

    fun getLastSetList(): SetList {
        return nodes.last().setList
    }

    // Removes the last node and returns its set list
    fun getTailSetList(): SetList {
        return nodes.removeLast().setList
    }

    fun getTitles(): List<String> {
        return nodes.map { it.setList.name }
    }

    fun getIds(): List<Long> {
        return nodes.map { it.setList.id }
    }

    fun getSize(): Int {
        return nodes.size
    }

    fun isEmpty(): Boolean {
        return nodes.isEmpty()
    }

    fun isNotEmpty(): Boolean {
        return nodes.isNotEmpty()
    }

    fun isValidPath(): Boolean {
        return nodes.all { it.count > 0 && !it.setList.isDeleted }
    }

    // Number of playable items that precede the path's position, summed over each parent/child pair
    fun getOffset(): Int {
        var previousDepth = 1
        // Walks the parent's items up to the count-th occurrence of the child, counting each
        // non-invalid item once and each nested list by its score count. For example, parent
        // [score, sub with 3 scores, child] with count 1 gives 1 + 3 = 4.
        return nodes.windowed(2) { (currentNode, nextNode) ->
            var offset = 0
            var occurrence = 0
            for (item in currentNode.setList.resolveItems()) {
                if (item is SetList) {
                    if (item.id == nextNode.setList.id) {
                        occurrence++
                        if (occurrence == nextNode.count) {
                            break
                        }
                    }
                    offset += item.getScores(previousDepth + 1).size
                    continue
                }
                if (item !is SetListInvalidItem) {
                    offset++
                }
            }
            previousDepth++
            offset
        }.sum()
    }

    /**
     * Drops the first node with a non-positive count or a deleted list, plus every node after it.
     * An invalid root empties the path.
     */
    fun trimToValid() {
        var splitIndex = -1
        for ((index, node) in nodes.withIndex()) {
            if (node.count <= 0 || node.setList.isDeleted) {
                splitIndex = index
                break
            }
        }
        if (splitIndex >= 0) {
            nodes = nodes.subList(0, splitIndex)
        }
    }

    fun updateFromList(setLists: List<SetList>) {
        if (nodes.isEmpty() || setLists.isEmpty()) {
            return
        }

        val setListMap = setLists.associateBy { it.id }
        for (index in 0..nodes.lastIndex) {
            val node = nodes[index]
            node.setList = setListMap[node.setList.id] ?: node.setList

            if (index > 0) {
                val previousNode = nodes[index - 1]
                // Clamps count to how often the child still appears in the refreshed parent. A
                // removed duplicate lowers it, and a removed child drops it to 0 for trimToValid
                // to cut.
                node.count = min(previousNode.setList.resolveSetLists().count { it.itemId == node.setList.itemId }, node.count)
            }
        }
    }

    fun replaceLast(setList: SetList) {
        nodes.last().setList = setList
    }

    private class PathNode(
        var count: Int,
        var setList: SetList,
    )

}
