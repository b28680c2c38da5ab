/*
 * Builds a folder tree from a flat item list by recursion. Each node takes manual subfolders from
 * the items' own paths, and automatic subfolders from grouping by its first rule, passing the
 * remaining rules down to those children. A node's rules and grouping order come from the
 * FolderAttributes stored under its path string, falling back to the caller's values. Items that
 * end up in no subfolder are added to the node itself.
 */
package com.lantato.data.db.automaticfolder.util

import com.lantato.core.FeatureFlags
import com.lantato.data.ItemType
import com.lantato.data.db.automaticfolder.FolderAttributes

fun <T: FolderItem> buildFolderNode(
    itemType: ItemType,
    incomingFiles: List<T>,
    folderAttributesMap: Map<String, FolderAttributes> = mapOf(),
    folderName: String = "",
    folderPath: FolderPath = FolderPath(itemType),
    areGroupsMutuallyExclusive: Boolean = false,
    incomingRules: List<FolderRule> = emptyList()
): FolderNode<T> {
    val folderNode = FolderNode<T>(folderName, folderPath).apply { invalidate() }
    val attr = folderAttributesMap[folderNode.path.pathString]
    // While the feature flag is set, manual folders always take their items before automatic
    // grouping runs.
    val groupsAreMutuallyExclusive = !FeatureFlags.disableDontGroupExistingFolders &&
            if (attr != null) attr.isGroupExistingFolders else areGroupsMutuallyExclusive
    // Stored rules for this path win when non-empty; otherwise the rules handed down by the parent
    // apply.
    val localRules = (attr?.rules ?: emptyList()).toList()
        .takeUnless { it.isEmpty() }
        ?: incomingRules

    if (localRules.isEmpty()) {
        // No grouping rules left: only manual folders become child nodes,
        // the remaining files are added to this node directly.
        val leftOverFiles = buildLeafNodes(itemType, incomingFiles, folderAttributesMap, folderNode)
        folderNode.addFiles(leftOverFiles)
        return folderNode
    }

    // Automatic groups take items first, and only items with no value for the rule fall through to
    // manual folders.
    if (groupsAreMutuallyExclusive) {
        val leftOverFiles = buildChildren(itemType, incomingFiles, folderAttributesMap, groupsAreMutuallyExclusive, localRules, folderNode)
        val leaves = buildLeafNodes(itemType, leftOverFiles, folderAttributesMap, folderNode)
        folderNode.addFiles(leaves)
        return folderNode
    }

    // Manual folders take items first, and only items outside them are grouped by the rule.
    val leaves = buildLeafNodes(itemType, incomingFiles, folderAttributesMap, folderNode)
    val leftOverFiles = buildChildren(itemType, leaves, folderAttributesMap, groupsAreMutuallyExclusive, localRules, folderNode)
    folderNode.addFiles(leftOverFiles)
    return folderNode
}

/**
 * Splits items by the first rule into automatic child nodes that inherit the remaining rules, and
 * returns the items that lack a value. For example, with [COMPOSER, PERFORMER], two "Bach" items
 * and one item with no composer, a "Bach" child is built with [PERFORMER] and the third item is
 * returned.
 */
private fun <T: FolderItem> buildChildren(
    itemType: ItemType,
    leftOverFiles: List<T>,
    folderAttributesMap: Map<String, FolderAttributes>,
    groupsAreMutuallyExclusive: Boolean,
    dividingRules: List<FolderRule>,
    parentFolderNode: FolderNode<T>
) : List<T> {
    val newLeftOverFiles = mutableListOf<T>()
    val dividingRule = dividingRules.first()
    val remainingRules = dividingRules.dropFirstElement()
    val rulesByFolderName = groupByRule(leftOverFiles, dividingRule)
    for ((key, files) in rulesByFolderName) {
        if (key.isEmpty()) {
            newLeftOverFiles.addAll(files)
            continue
        }
        val childNode = buildFolderNode(
            itemType,
            files,
            folderAttributesMap,
            key,
            parentFolderNode.path.appendElement(key, true),
            groupsAreMutuallyExclusive,
            remainingRules
        )
        parentFolderNode.addChild(childNode)
    }
    // The rule is recorded on the parent even when every item lacked a value and no child was
    // made.
    parentFolderNode.rule = dividingRule
    return newLeftOverFiles
}

private fun <T: FolderItem> groupByRule(
    files: List<T>,
    rule: FolderRule
): Map<String, MutableList<T>> {
    // mutableMapOf keeps insertion order, so children follow the order in which values are first
    // met; null and empty values share the "" key.
    val map = mutableMapOf<String, MutableList<T>>()
    when (rule) {
        FolderRule.COMPOSER -> for (item in files) {
            map.getOrPut(item.composer ?: "") { mutableListOf() }.add(item)
        }
        FolderRule.PERFORMER -> for (item in files) {
            map.getOrPut(item.performer ?: "") { mutableListOf() }.add(item)
        }
        FolderRule.WORK_PAGE_TITLE -> for (item in files) {
            map.getOrPut(item.workPageTitle ?: "") { mutableListOf() }.add(item)
        }
        FolderRule.SCORE_TYPE -> for (item in files) {
            map.getOrPut(item.scoreType ?: "") { mutableListOf() }.add(item)
        }
        FolderRule.RECORDING_TYPE -> for (item in files) {
            map.getOrPut(item.recordingType ?: "") { mutableListOf() }.add(item)
        }
    }
    return map
}

/**
 * Makes a child for each manual folder, built with default grouping and no inherited rules, so
 * only that folder's stored attributes set its rules. Returns the items that sit in no manual
 * folder.
 */
private fun <T: FolderItem> buildLeafNodes(
    itemType: ItemType,
    incomingFiles: List<T>,
    folderAttributesMap: Map<String, FolderAttributes>,
    parentFolderNode: FolderNode<T>
): MutableList<T> {
    val newLeftOverFiles = mutableListOf<T>()
    val filesByManualFolderName = groupByPathElement(incomingFiles, parentFolderNode.path)
    for ((manualFolderName, files) in filesByManualFolderName) {
        if (manualFolderName.isEmpty()) {
            newLeftOverFiles.addAll(files)
            continue
        }
        val childNode = buildFolderNode(
            itemType,
            files,
            folderAttributesMap,
            manualFolderName,
            parentFolderNode.path.appendElement(manualFolderName, false)
        )
        parentFolderNode.addChild(childNode)
    }
    return newLeftOverFiles
}

private fun <T> List<T>.dropFirstElement(): List<T> {
    // subList gives a view of this list, not a copy.
    return if (size > 1) this.subList(1, this.size) else emptyList()
}

private fun <T: FolderItem> groupByPathElement(
    files: List<T>, parentPath: FolderPath): Map<String, List<T>> {
    // Automatic elements are removed so that items still match by manual path inside an automatic
    // folder; an item with no element after that path gets the "" key.
    val parentManualPath = parentPath.withoutAutomaticElements()
    return files.groupBy {
        it.toFolderPath()
            .findElementAfter(parentManualPath)
            ?.name
            ?: ""
    }
}
