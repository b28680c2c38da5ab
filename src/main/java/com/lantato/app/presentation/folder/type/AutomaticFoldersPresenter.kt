/*
 * Backs a dialog that edits the grouping rules of an automatic folder. Once folderPath is set,
 * doNothing loads the folder's attributes, fills empty rules from an ancestor, and pushes the rule
 * list and add-button state to the view. The edit methods change folderAttributes.rules in place
 * and recompute which rules can still be offered. saveAttributes stores the result and closes the
 * dialog.
 */
package com.lantato.app.presentation.folder.type

import com.lantato.app.domain.folder.FolderAttributesInteractor
import com.lantato.app.domain.library.LibraryInteractor
import com.lantato.app.domain.library.LibraryState
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.FeatureFlags
import com.lantato.data.ItemType
import com.lantato.data.db.LocalFile
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.db.automaticfolder.util.FolderNode
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.db.automaticfolder.util.FolderRule
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class AutomaticFoldersPresenter @Inject constructor(
		private val libraryState: LibraryState,
		private val libraryInteractor: LibraryInteractor,
		private val folderAttributesInteractor: FolderAttributesInteractor
) : BasePresenter<AutomaticFoldersView>() {

	/**
	 * Must be assigned before doNothing runs, because folderNode and every rule lookup read it.
	 */
	lateinit var folderPath: FolderPath

	private lateinit var folderAttributes: FolderAttributes

	/**
	 * Rules taken from the ancestors, computed once on first use; availableRules excludes them
	 * from what is offered.
	 */
	private val defaultRules by lazy {
		collectParentRules()
	}

	private val folderNode by lazy {
		// Called for its side effect only; the returned value is not used.
		libraryInteractor.getRootPath(folderPath.itemType)

		libraryState
				.getTabState(folderPath.itemType)
				.getFolderNode(folderPath)
	}

	/**
	 * Climbs from this folder's parent. It returns the attributes of the first automatic ancestor
	 * with non-empty rules, or those of the first root or non-automatic ancestor reached, or null
	 * when the chain of parents ends.
	 */
	private fun findAttributesInParents(): FolderAttributes? {
		var parentNode = folderNode?.parent
		while (true) {
			val attributes = parentNode?.path?.let { path ->
				libraryState.getTabState(path.itemType).getFolderAttributes(path)
			}
			when {
				parentNode == null || parentNode.isRoot || !parentNode.isAutomatic -> {
					return attributes
				}
				attributes?.rules.isNullOrEmpty() -> {
					parentNode = parentNode.parent
					continue
				}
				else -> {
					return attributes
				}
			}
		}
	}

	private fun collectParentRules(): List<FolderRule> {
		val result = mutableListOf<FolderRule>()

		// Moves up before adding, so this folder's own rule is skipped. The stopping ancestor's
		// rule is still added if it has one, even when that ancestor is the root or is
		// non-automatic.
		var parent: FolderNode<LocalFile>? = folderNode
		while (true) {
			if (parent == null || parent.isRoot || !parent.isAutomatic) {
				break
			}
			parent = parent.parent
			parent?.rule?.let { result.add(it) }
		}

		return result
	}

	private fun availableRules(): List<FolderRule> {
		// Example: for score items where ancestors use rule A and this folder uses B, the result
		// is scoreRules minus A and B.
		return mutableListOf<FolderRule>()
				.apply {
					addAll(defaultRules)
					addAll(folderAttributes.rules)
				}
				.toSet()
				.let { usedRules ->
					(if (folderPath.itemType == ItemType.SCORE) FolderRule.scoreRules else FolderRule.recordingRules)
							.filter { it !in usedRules }
				}
	}

	private fun inheritRulesFromParent() {
		if (folderAttributes.rules.isEmpty()) {
			folderNode?.rule?.let { rule ->
				findAttributesInParents()?.rules?.let { rules ->
					val lastIndex = rules.indexOf(rule)
					// Keeps the ancestor's rules from this folder's own rule onward, so ancestor
					// rules [A, B, C] with node rule B give [B, C].
					if (lastIndex != -1) {
						folderAttributes.rules = rules.subList(lastIndex, rules.size)
					}
				}
			}
		}
	}

	private fun loadRules(
			onLoaded: (List<FolderRule>) -> Unit = {}
	) {
		val rules = availableRules()
		// The callback runs only when at least one rule remains.
		if (rules.isNotEmpty()) {
			viewState.setAddButtonEnabled(true)
			onLoaded(rules)
		} else {
			viewState.setAddButtonEnabled(false)
		}
	}

	override suspend fun doNothing() {
		super.doNothing()

		// folderAttributes is lateinit, so every other method depends on this assignment having
		// run first.
		folderAttributes = folderAttributesInteractor.findAttributes(folderPath)
		inheritRulesFromParent()

		loadRules()
		viewState.setItems(folderAttributes.rules)

		viewState.initDoNotGroupExistingFolders(
				doNotGroup = FeatureFlags.disableDontGroupExistingFolders.not(),
				groupExisting = folderAttributes.isGroupExistingFolders.not()
		)
	}

	fun saveAttributes(): Job = launch {
		folderAttributesInteractor.pushFolderAttributes(folderAttributes)
		viewState.closeDialog()
	}

	fun setDoNotGroupExistingFolders(value: Boolean) {
		if (FeatureFlags.disableDontGroupExistingFolders.not()) {
			// Stored inverted: turning on the view's "do not group" option sets
			// isGroupExistingFolders to false.
			folderAttributes.isGroupExistingFolders = value.not()
		}
	}

	fun updateRules(rules: List<FolderRule>) {
		folderAttributes.rules.clear()
		folderAttributes.rules.addAll(rules)

		viewState.setItems(folderAttributes.rules)
		loadRules()
	}

	fun addRule(rule: FolderRule) {
		// Nothing here checks for duplicates. The popup avoids offering repeats only because
		// availableRules filters out rules already in use.
		folderAttributes.rules.add(rule)

		loadRules()
		viewState.setItems(folderAttributes.rules)
	}

	fun showRules() {
		loadRules { rulesToDisplay ->
			viewState.showFolderRulesPopup(rulesToDisplay)
		}
	}

	fun close() {
		viewState.closeDialog()
	}

}
