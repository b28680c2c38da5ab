/*
 * Lets the user edit the metadata of several import models one at a time and then import them all.
 * The presenter keeps `index` on the current model and holds a working copy of its metadata in
 * `fields`. Each edit writes copies back to the model. After each update or removal, the save
 * button is re-enabled only when every work title field across all models validates.
 */
package com.lantato.app.presentation.library.fileimport

import com.lantato.app.R
import com.lantato.app.domain.ImportInteractor
import com.lantato.app.domain.NameFieldInteractor
import com.lantato.app.domain.ResourceInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.MetadataField
import com.lantato.data.entity.FileImportModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class ImportMetadataEditPresenter @Inject constructor(
    private val nameFieldInteractor: NameFieldInteractor,
    private val importInteractor: ImportInteractor,
    private val resourcesInteractor: ResourceInteractor
) : BasePresenter<ImportMetadataEditView>() {

    /**
     * Must be set before the view first attaches, because `onFirstViewAttach` reads it right away.
     */
    lateinit var models: List<FileImportModel>
    private var index: Int = 0
    /**
     * Holds element copies of the current model's metadata, so the view's list and the model never
     * share field instances.
     */
    private val fields: MutableList<MetadataField> = mutableListOf()

    // Writes copies of the edited fields back into the current model
    private fun syncFieldsToModel() {
        models[index].metadata.clear()
        models[index].metadata.addAll(fields.map { it.copy() })
    }

    private fun refreshView() {
        viewState.updateCounterView(index + 1, models.size)
        // For example, with 3 models at index 1 the counter reads 2/3 and both navigation buttons
        // are enabled.
        viewState.setNextButtonEnabled(index < models.size - 1)
        viewState.setPrevButtonEnabled(index > 0)

        fields.clear()
        fields.addAll(models[index].metadata.map { it.copy() })
        viewState.updateList(fields)
    }

    // True when every work title field of every model passes name validation
    private fun validateFields(): Boolean {
        // Checks all models, not only the current one, so an invalid title in another file keeps
        // saving disabled; with no title fields at all, `all` returns true.
        return models
            .flatMap { it.metadata }
            .filter { it.isWorkTitle() }
            .map { nameFieldInteractor.validateName(it.value) }
            .all { it == NameFieldInteractor.ValidationState.VALID }
    }

    fun moveToPrevious() {
        index = (index - 1).coerceAtLeast(0)
        refreshView()
    }

    /**
     * Here `index` is the parameter, a position in `fields`; an out-of-range position changes
     * nothing but still syncs and revalidates.
     */
    fun updateField(index: Int, field: MetadataField) {
        fields.getOrNull(index)?.let {
            it.key = field.key
            it.value = field.value
        }
        syncFieldsToModel()
        viewState.setSaveButtonEnabled(validateFields())
    }

    fun removeField(index: Int, field: MetadataField) {
        // Unlike `updateField`, an out-of-range position makes `removeAt` throw.
        fields.removeAt(index)
        viewState.updateList(fields)
        syncFieldsToModel()
        viewState.setSaveButtonEnabled(validateFields())
    }

    fun startSaving(): Job = launch {
        if (!validateFields()) {
            viewState.setSaveButtonEnabled(false)
            return@launch
        }

        viewState.setLoading(true)
        // Syncs before importing, so the latest edits of the current model are included.
        syncFieldsToModel()
        importInteractor.importFiles(models)
        viewState.setLoading(false)
        viewState.closeDialog()
    }

    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        // Clears the loading state after an error, because a throw inside the launched job skips
        // its own `setLoading(false)`.
        viewState.setLoading(false)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The navigation controls are requested only when there is more than one model.
        viewState.updateControls(models.size > 1)
        refreshView()
        viewState.setSaveButtonEnabled(validateFields())
    }

    fun addField() {
        // A new field starts with a localized placeholder key.
        val field = MetadataField.create(
            key = resourcesInteractor.getString(R.string.new_field)
        )
        fields.add(field)
        viewState.updateList(fields)
        syncFieldsToModel()
    }

    fun startLoading(): Job = launch {
        viewState.setLoading(true)
        importInteractor.isStorageAvailable()
        viewState.setLoading(false)
        viewState.closeDialog()
    }

    fun moveToNext() {
        index = (index + 1).coerceAtMost(models.size - 1)
        refreshView()
    }
}
