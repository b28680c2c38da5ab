/*
 * Shows a popup of actions for one set list and forwards each tap to SetListOptionsPresenter. A
 * companion factory stores the list id and four switches as fragment arguments, and onCreate hands
 * the id to the presenter. The view interface then calls initView with a SetList, and each
 * button's visibility there combines those switches with the list's own state. The presenter
 * drives the rest back through SetListOptionsView: confirmation and message dialogs, the
 * add-to-list popup, the share dialog and file sharing. The presenter instance comes from Hilt
 * through a lazy provider that Moxy reaches via providePresenter.
 */
package com.lantato.app.presentation.localFile.setList.navigation.popup

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.removePopupFragmentFromFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment
import com.lantato.app.presentation.sharing.dialog.ShareItemFragmentInDialog
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.shareFile
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds
import com.lantato.data.ItemType
import com.lantato.data.db.SetList
import dagger.hilt.android.AndroidEntryPoint
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.OneExecution
import javax.inject.Inject

@AndroidEntryPoint
class SetListOptionsPopupFragment : Hilt_SetListOptionsPopupFragment(), SetListOptionsView {

    override fun getLayoutResId() = R.layout.fragment_popup_set_list_option

    /**
     * Lateinit, so reading it before Moxy binds it throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: SetListOptionsPresenter

    /**
     * dagger.Lazy defers building the presenter until providePresenter calls get(), and it returns
     * the same instance on later calls.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<SetListOptionsPresenter>

    @ProvidePresenter
    fun providePresenter(): SetListOptionsPresenter = daggerPresenter.get()

    /**
     * Each companion factory assigns all five of these arguments before the fragment is shown.
     */
    private var setListId: Long by FragmentArg()
    private var isViewListEnabled : Boolean by FragmentArg()
    private var isDeleteEnabled : Boolean by FragmentArg()
    private var isShareEnabled  : Boolean by FragmentArg()
    private var isShowShareOptionEnabled : Boolean by FragmentArg()

    private fun onViewListClick(view: View){
       presenter.navigateToItem()
    }

    private fun onOpenFromStartClick(view: View){
        presenter.openSetListById(setListId)
    }

    /**
     * Calls popChildBackStack and does not reach the presenter.
     */
    private fun onShowShareOptionsClick(view: View){
        popChildBackStack()
    }

    private fun onOpenFromLastOpenedClick(view: View){
        presenter.openSetListAsync()
    }
    private fun onAddToListClick(view: View){
        presenter.showDetails()
    }
    private fun onExportClick(view: View){
        presenter.exportSetList()
    }
    private fun onShareClick(view: View){
        presenter.share()
    }
    /**
     * Only the OK button reaches the presenter, and the list's type picks the confirmation message
     * text; Cancel leaves everything unchanged.
     */
    private fun onDeleteClick(setListId: SetList, view: View){

        val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)

        builder.setMessage(setListId.listType.deleteSetListTitle)
            .setPositiveButton(R.string.ok) { di, i -> onDeleteConfirmed(di,i) }
            .setNegativeButton(R.string.cancel){ di, i -> onDeleteCancelled(di,i)}
            .show()

    }
    private fun onDeleteConfirmed(di: DialogInterface, i: Int){
        presenter.syncSetList()
    }
    private fun onDeleteCancelled(di: DialogInterface, i: Int){}

    private fun onUnacceptClick(view: View){
        presenter.unshare()
    }

    /**
     * With OneExecution, Moxy runs this command once and does not replay it when the view
     * reattaches; the body is the interface's default implementation.
     */
    @OneExecution
    override fun showDownloadOrThisFileDialog(
        setList: SetList,
        numberOfSelectedItem: Int,
        positiveCallback: () -> Unit,
        negativeCallback: () -> Unit,
    )  = super<SetListOptionsView>.showDownloadOrThisFileDialog(setList, numberOfSelectedItem,positiveCallback, negativeCallback)


    @OneExecution
    override fun showDownloadOrOpenFileDialog(
        setList: SetList,
        numberOfSelectedItem: Int,
        positiveCallback: () -> Unit,
        negativeCallback: () -> Unit,
    ) = super<SetListOptionsView>.showDownloadOrOpenFileDialog(setList, numberOfSelectedItem, positiveCallback, negativeCallback)

    /**
     * Each button is shown or hidden on its own, so several can appear together. For example,
     * createForOwnedList with a shared, shareable list hides View List, hides Delete and shows
     * Unaccept. If sharing is enabled in FeatureFlags, it also shows Share.
     */
    override fun initView(setList: SetList) {
        requireView().findViewById<Button>(R.id.viewListButton).apply {
            visibility = if (isViewListEnabled) {View.VISIBLE}
                         else { View.GONE }
            setDrawablesRelativeWithIntrinsicBounds(setList.listType.listIcon)
            setOnClickListener {onViewListClick(it) }
        }

        // Hidden unless the list has scores, so the presenter is only asked to open lists that
        // have content.
        requireView().findViewById<Button>(R.id.openListFromStartButton).apply {
            visibility = if (setList.hasScores()) {View.VISIBLE}
            else {View.GONE }
            setDrawablesRelativeWithIntrinsicBounds(setList.listType.listIcon)
            setText(setList.listType.openFromStart)
            setOnClickListener {onOpenFromStartClick(it) }
        }

        requireView().findViewById<Button>(R.id.openListFromLastOpenedButton).apply {
            visibility = if (setList.hasLastOpened) {View.VISIBLE}
            else {View.GONE }
            setDrawablesRelativeWithIntrinsicBounds(setList.listType.listIcon)
            setText(setList.listType.openFromLastPosition)
            setOnClickListener {onOpenFromLastOpenedClick(it) }
        }

        requireView().findViewById<Button>(R.id.AddToListButton).apply {
            visibility = if (setList.isVisible) {View.VISIBLE}
                         else { View.GONE }
            setDrawablesRelativeWithIntrinsicBounds(setList.listType.addToListIcon)
            setText(setList.listType.addToTitleId)
            setOnClickListener {onAddToListClick(it) }
        }

        // Export is offered only when every file of the list reports ready.
        requireView().findViewById<Button>(R.id.exportButton).apply {
            visibility = if (setList.allFilesReady()) {View.VISIBLE}
                         else { View.GONE }
            setOnClickListener {onExportClick(it) }
        }

        // All three must hold: the factory's share switch, the list's own shareable flag and the
        // global sharing feature flag.
        requireView().findViewById<Button>(R.id.shareListButton).apply {
            visibility = if (isShareEnabled && setList.isShareable && FeatureFlags.enableSharing) {View.VISIBLE}
                         else { View.GONE }
            setOnClickListener { onShareClick(it) }
        }

        // Delete and Unaccept both need isDeleteEnabled, and isShared decides between them, so at
        // most one of the two is visible.
        requireView().findViewById<Button>(R.id.deleteListButton).apply {
            visibility = if (isDeleteEnabled && ! setList.isShared) {View.VISIBLE}
                         else { View.GONE }
            setOnClickListener { onDeleteClick(setList, it) }
        }

        requireView().findViewById<Button>(R.id.unacceptListButton).apply {
            visibility = if (isDeleteEnabled && setList.isShared) {View.VISIBLE}
            else {View.GONE }
            setOnClickListener { onUnacceptClick(it) }
        }

        // Of the three factories, only createForUnaccept turns this button on.
        requireView().findViewById<Button>(R.id.showShareOptions).apply {
            visibility = if (isShowShareOptionEnabled) { View.VISIBLE}
                         else { View.GONE }
            setOnClickListener { onShowShareOptionsClick(it) }
        }

    }

    override fun showAddToListPopup(setList: SetList) {
        // Builds the add-to-list popup from the list's type and id.
        removePopupFragmentFromFragment(AddToListPopupFragment.createForList(setList.listType, setList.id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, because the presenter is read here and has to be bound
        // first.
        presenter.setSetListId(setListId)
    }

    /**
     * Shares the file and then closes the open dialogs, so the popup does not stay on screen
     * behind the share sheet.
     */
    override fun sharePlayList(playlistName: String, path: String) {
        shareFile(playlistName, path)
        dismissAllDialogs()
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * The message dialog needs a positive-button handler, but pressing OK only lets the dialog
     * close.
     */
    private fun onMessageOk(di: DialogInterface, i: Int){}

    override fun showAlertDialog(messageId: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(messageId)
            .setPositiveButton(R.string.ok) { di, i -> onMessageOk(di,i) }
            .show()
    }

    override fun showShareDialog(setList: SetList) {
        // Because the when is used as an expression, it must cover every ItemType value. Scores
        // open the setlist sharing flow and recordings open the playlist flow, both keyed by the
        // list's itemId.
        val dialog = when(setList.listType){
            ItemType.SCORE -> ShareItemFragmentInDialog.newCreateSetlistInstance(setList.itemId)
            ItemType.RECORDING -> ShareItemFragmentInDialog.newCreatePlaylistInstance(setList.itemId)
        }
        showDialogFragmentFromFragment(dialog)
    }

    /**
     * Presets for the three places the popup is opened from. The default preset allows viewing and
     * sharing. The owned-list preset swaps viewing for delete or unaccept. The unaccept preset
     * allows viewing and the share-options button but not sharing.
     */
    companion object{
        fun createDefault(listId: Long) = SetListOptionsPopupFragment().apply {
            setListId = listId
            isViewListEnabled = true
            isDeleteEnabled = false
            isShareEnabled = true
            isShowShareOptionEnabled = false
        }

        fun createForOwnedList(listId: Long) = SetListOptionsPopupFragment().apply {
            setListId = listId
            isViewListEnabled = false
            isDeleteEnabled = true
            isShareEnabled = true
            isShowShareOptionEnabled = false
        }

        fun createForUnaccept(listId: Long) = SetListOptionsPopupFragment().apply {
            setListId = listId
            isViewListEnabled = true
            isDeleteEnabled = false
            isShareEnabled =  false
            isShowShareOptionEnabled = true
        }
    }

}
