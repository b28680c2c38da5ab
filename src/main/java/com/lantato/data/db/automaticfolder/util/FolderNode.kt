/*
 * Builds an in-memory folder tree whose nodes hold typed files and child nodes, each identified by
 * a FolderPath. Children are attached through addChild, which links the parent, rejects duplicate
 * paths and keeps children ordered. Lookups always start from the root reached through parent
 * links: findByPath walks one path element per level, findExactFolder ignores automatic elements,
 * and findByFile searches by file content. distributeItems swaps every node's files for matching
 * instances from a fresh item list. The searchable and display fields are filled only by
 * invalidate.
 */
package com.lantato.data.db.automaticfolder.util

import android.content.Context
import com.lantato.core.ext.common.stripDiacritics
import com.lantato.data.ItemType
import com.lantato.data.R
import com.lantato.data.Searchable
import com.lantato.data.Selectable
import com.lantato.data.utils.buildInfoString
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Transient

class FolderNode<T : FolderItem>(
    val name: String,
    val path: FolderPath,
) : Searchable, Selectable {
    @Transient
    override var isSelected: Boolean = false

    val children: MutableList<FolderNode<T>> = mutableListOf()

    fun addChild(folder: FolderNode<T>) {
        folder.parent = this
        // Two children may not share a path (item type included); a duplicate throws
        // IllegalStateException.
        check(children.all { it.path != folder.path }) {
            "Such folder already exists!"
        }
        // The child's count is added once, when it is attached, so files added to the child later
        // do not reach this node's count.
        fileCount += folder.fileCount
        children.add(folder)
        // Non-automatic folders first, then by name
        children.sortWith(compareBy({ !it.isAutomatic }, { it.name }))
    }

    val files: MutableList<T> = mutableListOf()

    /**
     * Own files are added unsorted, and fileCount grows by the same number.
     */
    fun addFiles(newFiles: Collection<T>) {
        files += newFiles
        fileCount += newFiles.size
    }

    /**
     * Checks this node's own files first, then each child's subtree depth-first in child order;
     * null when no file anywhere matches.
     */
    fun findByFile(predicate: (T) -> Boolean): FolderNode<T>? =
        files.firstOrNull(predicate)?.let { this } ?: children.firstNotNullOfOrNull {
            it.findByFile(predicate)
        }

    /** Files of this folder followed by the files of all its subfolders. */
    val allFiles: List<T>
        get() = files + children.flatMap { it.allFiles }

    fun replaceFiles(newFiles: List<T>) {
        // Sizes must match, otherwise IllegalArgumentException is thrown before anything is
        // cleared.
        require(files.size == newFiles.size)
        files.clear()
        files.addAll(newFiles)
    }

    val itemType: ItemType
        get() = path.itemType

    var fileCount: Int = 0
        private set

    /**
     * Always searches from the root, whichever node it is called on, and returns the root itself
     * when no node matches.
     */
    fun findByPath(path: FolderPath): FolderNode<T> = root.findDescendant(0, path)

    fun findExactFolder(
        path: FolderPath,
    ): FolderNode<T>? {
        // Automatic elements are dropped on both sides, so a node at A, automatic X, B matches a
        // search for A, B; the first match in depth-first order wins.
        val search = path.withoutAutomaticElements()
        return root.findFirst { it.path.withoutAutomaticElements() == search }
    }

    fun distributeItems(allItems: List<T>) {
        // Items are keyed by itemId; when an id repeats, the last item wins.
        val all = allItems.associateBy { it.itemId }
        attachItems(this.root, all)
    }

    private fun attachItems(node: FolderNode<T>, all: Map<String, T>) {
        // Each node's file must have its id in the map; a missing id shrinks the list and makes
        // the size check in replaceFiles throw.
        val files = node.files.mapNotNull { all[it.itemId] }
        node.replaceFiles(files)
        for (child in node.children) {
            attachItems(child, all)
        }
    }

    val isAutomatic
        get() = path.isAutomatic

    private fun findFirst(predicate: (FolderNode<T>) -> Boolean): FolderNode<T>? {
        if (predicate(this)) {
            return this
        }
        for (child in this.children) {
            // A null result from this child moves on to the next child instead of returning.
            return child.findFirst(predicate = predicate) ?: continue
        }
        return null
    }

    // Walks down one path element per level; falls back to the root when no match is found
    private fun findDescendant(offset: Int, path: FolderPath): FolderNode<T> {
        if (this.path == path) {
            return this
        }

        // Once every element is used up without an exact match, the search gives up at the root.
        if (offset >= path.elements.size) return this.root

        // Prefix of the first offset + 1 elements; for target A, B, C at offset 0 this is A, and
        // the child at A continues at offset 1 with A, B.
        var parent = path.slice(endExclusive = offset + 1)

        val child = this.children.firstOrNull { it.path == parent }
        if (child != null) {
            return child.findDescendant(offset = offset + 1, path = path)
        }

        return this.root
    }

    /**
     * Follows parent links upward, so the cost grows with depth.
     */
    val root: FolderNode<T>
        get() = parent?.root ?: this

    /**
     * Only addChild sets this; a node that was never attached counts as a root.
     */
    var parent: FolderNode<T>? = null
        private set

    var rule: FolderRule? = null

    val isRoot: Boolean
        get() = parent == null

    @DefaultValue("")
    override var searchField: String = ""

    @DefaultValue("")
    var displayText: String = ""

    override fun getPageName(index: Int): String = buildInfoString {
        // The index is zero-based; index 0 is shown as #1.
        appendString("#${index + 1}")
        appendString(path.pathString)
    }

    override fun invalidate() {
        // searchField and displayText change only here, so invalidate must be called before
        // searching or displaying a node.
        searchField = name.stripDiacritics().lowercase()
        displayText = toString()
    }

    override fun getDisplayName(context: Context): String = this.name

    override fun getDescription(context: Context): String = buildInfoString {
        appendString(context.getString(R.string.folder))
        parent?.let {
            val parentName = when {
                // Direct children of the root show the score or recording label instead of the
                // root's name.
                it.isRoot && itemType == ItemType.SCORE -> context.getString(R.string.score)
                it.isRoot && itemType == ItemType.RECORDING -> context.getString(R.string.recording)
                else -> it.name
            }
            appendString("$parentName")
        }
        appendString("$fileCount ${context.getString(R.string.files)}")

    }

    override fun toString(): String {
        return "$path [ $name ] ${itemType.name}"
    }

    /**
     * Derived from the toString hash, so nodes with equal path, name and item type get the same
     * id.
     */
    override val stableId: Long
        get() = this.toString().hashCode().toLong()
}
