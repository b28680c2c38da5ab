/*
 * Holds one folder in a path tree with its name, path, children and display state. Equality and
 * hash use only name and path, so depth, selection, expansion and children never affect them.
 */
package com.lantato.app.presentation.folder.popup.tree

import com.lantato.data.db.automaticfolder.util.FolderPath

class PathTreeNode(
        val name: String,
        val folderPath: FolderPath) {

    var depth = 0
    var isSelected = false

    var expanded = false
        set(newValue) {
            field = newValue
            children.forEach { it.expanded = newValue }
        }

    val children = mutableListOf<PathTreeNode>()

    override fun toString(): String {
        return "PathTreeNode(name=$name, folderPath=$folderPath)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PathTreeNode) return false

        if (name != other.name) return false
        if (folderPath != other.folderPath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + folderPath.hashCode()
        return result
    }
}
