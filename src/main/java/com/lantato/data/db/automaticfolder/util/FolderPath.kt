/*
 * Represents a folder location as an item type plus an ordered list of elements, each of which may
 * be automatic. Methods that change elements work on a copy and return a new path, and slice
 * returns a subList view. joinElements and parse convert a path to and from one string: a
 * delimiter around every element and a mark before automatic names. The item type is not part of
 * that string, so parse takes it from its caller.
 */
package com.lantato.data.db.automaticfolder.util

import com.lantato.data.ItemType
import java.io.Serializable

@Suppress("MemberVisibilityCanBePrivate")
class FolderPath private constructor(
    val itemType: ItemType,
    private val mutableElements: MutableList<FolderPathElement>,
) : Serializable {
    /**
     * Creates an empty path, which is printed as a lone delimiter.
     */
    constructor(itemType: ItemType) : this(itemType, mutableListOf<FolderPathElement>())

    /** Snapshot copy of the path elements. */
    val elements: List<FolderPathElement>
        get() = mutableElements.toList()

    /**
     * The slice wraps a subList view backed by this path's list instead of a copy; an out-of-range
     * end throws IndexOutOfBoundsException.
     */
    fun slice(startIndex: Int = 0, endExclusive: Int = mutableElements.size): FolderPath =
        FolderPath(
            itemType = itemType,
            mutableElements = mutableElements.subList(startIndex, endExclusive)
        )

    /**
     * Compares elements only, not item type; A, B, C starts with A, B and with the empty path.
     */
    fun startsWith(other: FolderPath): Boolean {
        if (other.isEmpty) {
            return true
        }
        if (other.elements.size > elements.size) {
            return false
        }

        (0 until other.elements.size).forEach { index ->
            if (elements[index] != other.elements[index]) {
                return false
            }
        }
        return true
    }


    /**
     * The new list decouples the copy from this path's elements.
     */
    fun copy(): FolderPath = FolderPath(
        itemType = itemType,
        mutableElements = mutableElements.toMutableList()
    )

    /**
     * Keeps the automatic flag of the replaced element; on an empty path it returns an unchanged
     * copy.
     */
    fun renameLast(newName: String): FolderPath = copy().apply {
        mutableElements.lastOrNull()?.let {
            mutableElements.removeLast()
            mutableElements.add(
                FolderPathElement(
                    name = newName,
                    isAutomatic = it.isAutomatic,
                )
            )
        }
    }

    /**
     * Returns the element that follows the first occurrence of [other] inside this path,
     * or the first element when [other] does not occur.
     */
    fun findElementAfter(other: FolderPath): FolderPathElement? {
        // The empty path counts as found before the first element.
        if (other.isEmpty) {
            return elements.firstOrNull()
        }
        var startIndex = -1
        for (start in elements.indices) {
            if (elements[start] == other.elements.first()) {
                for (j in 0 until other.elements.size) {
                    val mainPathIndex = start + j
                    // Elements past the end are skipped without setting startIndex, so for this A,
                    // B and other B, C nothing matches and the result falls back to A.
                    if (mainPathIndex < elements.size) {
                        if (elements[mainPathIndex] != other.elements[j]) {
                            break
                        }
                        if (j == other.elements.size - 1) {
                            // For this A, B, C and other B, the match at start 1 gives index 2,
                            // which is C; a match at the very end gives an index past the end and
                            // a null result.
                            startIndex = start + other.elements.size
                        }
                    }
                }
            }
            if (startIndex >= 0) {
                break
            }
        }
        if (startIndex < 0) {
            startIndex = 0
        }
        return mutableElements.getOrNull(startIndex)
    }

    fun appendElement(name: String, isAutomatic: Boolean): FolderPath {
        return copy().apply {
            mutableElements += FolderPathElement(
                name = name,
                isAutomatic = isAutomatic,
            )
        }
    }

    /**
     * Elements A and B become delimiter, A, delimiter, B, delimiter; automatic elements use their
     * marked names.
     */
    fun joinElements(): String? = if (mutableElements.isEmpty()) null else mutableElements.joinToString(
        ELEMENT_DELIMITER, ELEMENT_DELIMITER, ELEMENT_DELIMITER,
        transform = { it.markedName })


    override fun equals(other: Any?) = (other as? FolderPath)?.let {
        itemType == it.itemType && mutableElements == it.mutableElements
    } ?: false

    /**
     * Hashes elements only; paths that differ just in item type collide but stay unequal.
     */
    override fun hashCode(): Int = mutableElements.hashCode()

    fun withoutAutomaticElements(): FolderPath = FolderPath(
        itemType = itemType,
        mutableElements = mutableElements.filter { !it.isAutomatic }.toMutableList()
    )

    val isEmpty: Boolean
        get() = mutableElements.isEmpty()

    fun getParentPath(): FolderPath {
        val parentPath = this.copy()
        // Throws NoSuchElementException on an empty path.
        parentPath.mutableElements.removeLast()
        return parentPath
    }

    val isAutomatic
        get() = isEmpty || mutableElements.last().isAutomatic

    val pathString: String
        get() = joinElements() ?: ELEMENT_DELIMITER

    override fun toString(): String {
        return "FolderPath(${itemType.name}, $pathString)"
    }

    companion object {
        fun parse(value: String?, default: ItemType = ItemType.SCORE): FolderPath =
            if (value.isNullOrEmpty()) FolderPath(default)
            else
                FolderPath(
                    itemType = default,
                    mutableElements = value
                        .split(ELEMENT_DELIMITER)
                        .filter { it.isNotEmpty() }
                        .map { part ->
                            val isAutomatic = part.startsWith(AUTOMATIC_MARK)
                            // An element is automatic only when the mark leads, but every
                            // occurrence of the mark is removed from the name.
                            val cleanName = part.replace(AUTOMATIC_MARK, "")
                            FolderPathElement(
                                name = cleanName,
                                isAutomatic = isAutomatic
                            )
                        }.toMutableList(),
                )

        private const val ELEMENT_DELIMITER = "␀"
        private const val AUTOMATIC_MARK = "\u2401"
    }
}
