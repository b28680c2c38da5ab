/*
 * Lists a node and all its descendants in pre-order, writing each node's depth as it goes.
 */
package com.lantato.app.presentation.folder.popup.tree

fun PathTreeNode.flattenTree(depth: Int = 0): List<PathTreeNode> {
    val flattenedList = mutableListOf<PathTreeNode>()
    this.depth = depth
    flattenedList.add(this)
    children.forEach { flattenedList.addAll(it.flattenTree(depth + 1)) }
    return flattenedList.toList()
}
