/*
 * Shows a popup for renaming a folder. newInstance stores the FolderPath, and onCreate passes it
 * to a Moxy presenter supplied by Dagger. Typing and save clicks go to the presenter. The
 * presenter calls back through RenameFolderView to fill in the current name, enable or disable the
 * save button and close the popup. The path must reach the presenter in onCreate, because the
 * presenter's onFirstViewAttach reads its lateinit folderPath.
 */
package com.lantato.app.presentation.folder.popup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.lantato.app.R
import com.lantato.app.presentation.base.extension.resetHostActivity
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.db.automaticfolder.util.FolderPath

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_popup_folder_rename.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
internal class RenameFolderPopupFragment : Hilt_RenameFolderPopupFragment(), RenameFolderView {

    companion object {
        /**
         * The path goes through the FragmentArg delegate, and onCreate reads it back from there.
         */
        fun newInstance(folderPath: FolderPath): RenameFolderPopupFragment {
            return RenameFolderPopupFragment().apply {
                this.folderPath = folderPath
            }
        }
    }

    //region Fields
    @Inject
    internal lateinit var daggerPresenter: Lazy<RenameFolderPresenter>

    /**
     * Moxy gets this instance from providePresenter, which unwraps the Dagger Lazy.
     */
    @InjectPresenter
    internal lateinit var presenter: RenameFolderPresenter

    override fun getLayoutResId() = R.layout.fragment_popup_folder_rename

    var folderPath by FragmentArg<FolderPath>()
    //endregion

    //region On Click Listeners
    private fun onBackClicked(view: View) {
        popChildBackStack()
    }

    private fun onSaveClicked(view: View) {
        // The raw text is sent as typed, and blank names are held back only by the save button
        // that updateSaveState disables.
        presenter.renameFolder(folderName = folderNameEditText.text.toString())
    }
    //endregion

    //region Moxy
    @ProvidePresenter
    fun providePresenter(): RenameFolderPresenter {
        return daggerPresenter.get()
    }
    //endregion

    //region Extensions
    override fun closePopup() {
        // Unlike the back button, which pops the child back stack, a finished rename resets the
        // host activity.
        resetHostActivity()
    }
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.folderPath = folderPath
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton.setOnClickListener(::onBackClicked)
        folderNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit re-checks the save state, and so does the presenter's initial
                // setText.
                presenter.updateSaveState(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        saveFolderTextView.setOnClickListener(::onSaveClicked)
    }
    //endregion

    //region Presenter Listener
    override fun setFolderName(folderName: String) {
        // setText fires the TextWatcher, so the pre-filled name also sets the button: an empty
        // path gives "" and leaves save disabled.
        folderNameEditText.setText(folderName)
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        saveFolderTextView.isEnabled = isEnabled
    }
    //endregion
}
