/*
 * Shows a dialog screen for editing one recipient's three individual permissions, each as a
 * three-state toggle of on, off or default. The accept id and current values arrive as fragment
 * arguments set by newInstance. onCreate hands the id to the presenter as shareId, and
 * onViewCreated preselects the toggles from the arguments. Save reads the checked buttons back as
 * Boolean? values and passes them to the presenter. Cancel and closeDialog pop the child back
 * stack.
 */
package com.lantato.app.presentation.sharing.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.lantato.app.R
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.delegates.OptionalFragmentArg
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ShareRecipientIndividualPermissionFragmentInDialog :
    com.lantato.app.presentation.sharing.dialog.Hilt_ShareRecipientIndividualPermissionFragmentInDialog(),
    ShareRecipientIndividualPermissionDialogView {

    override fun getLayoutResId() = R.layout.fragment_dialog_share_recipient_individual_permission

    /**
     * Required argument, copied into presenter.shareId in onCreate, so it must be set through
     * newInstance before the fragment is created.
     */
    private var acceptId by FragmentArg<Long>()
    /**
     * Optional arguments that hold each permission as true, false or null, where null selects the
     * matching Default button.
     */
    private var canCopy by OptionalFragmentArg<Boolean>()
    private var canAnnotate by OptionalFragmentArg<Boolean>()
    private var canStartShareback by OptionalFragmentArg<Boolean>()

    override fun closeDialog() {
        popChildBackStack()
    }

    /**
     * Moxy fills this field with the instance that createPresenter returns.
     */
    @InjectPresenter
    lateinit var presenter: ShareRecipientIndividualPermissionDialogPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<ShareRecipientIndividualPermissionDialogPresenter>

    @ProvidePresenter
    fun createPresenter(): ShareRecipientIndividualPermissionDialogPresenter {
        // Dagger's Lazy builds the presenter on the first get() and returns that same instance
        // afterwards, so Hilt supplies its dependencies.
        return daggerPresenter.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the presenter the recipient's acceptId as its shareId before any save can call
        // updatePermissions.
        presenter.shareId = acceptId
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.cancelButton).setOnClickListener {
            closeDialog()
        }

        // Value of each toggle button; the "default" buttons stand for no explicit value
        val buttonValues = mapOf<Int, Boolean?>(
            R.id.canStartSharebackOn to true,
            R.id.canStartSharebackOff to false,
            R.id.canStartSharebackDefault to null,

            R.id.canAnnotateOn to true,
            R.id.canAnnotateOff to false,
            R.id.canAnnotateDefault to null,

            R.id.canCopyOn to true,
            R.id.canCopyOff to false,
            R.id.canCopyDefault to null,
        )

        // Each group's checked id is looked up in buttonValues, so a Default button yields null.
        // If no button is checked, checkedButtonId is View.NO_ID, which is not a key, so the
        // lookup also yields null. Example: with canCopyOff checked, showCapturedImages is false.
        requireView().findViewById<TextView>(R.id.saveButton).setOnClickListener {
            presenter.updatePermissions(
                showNotes =
                buttonValues[requireView().findViewById<MaterialButtonToggleGroup>(R.id.canStartSharebackToggleGroup).checkedButtonId],
                showSourceOriginals =
                buttonValues[requireView().findViewById<MaterialButtonToggleGroup>(R.id.canAnnotateToggleGroup).checkedButtonId],
                showCapturedImages =
                buttonValues[requireView().findViewById<MaterialButtonToggleGroup>(R.id.canCopyToggleGroup).checkedButtonId]
            )
        }

        // Preselects each group from its argument, so saving without changes sends the original
        // values back. For example, canStartShareback = null checks canStartSharebackDefault.
        requireView().findViewById<MaterialButtonToggleGroup>(R.id.canStartSharebackToggleGroup).check(
            when (canStartShareback) {
                true -> R.id.canStartSharebackOn
                false -> R.id.canStartSharebackOff
                null -> R.id.canStartSharebackDefault
            }
        )

        requireView().findViewById<MaterialButtonToggleGroup>(R.id.canAnnotateToggleGroup).check(
            when (canAnnotate) {
                true -> R.id.canAnnotateOn
                false -> R.id.canAnnotateOff
                null -> R.id.canAnnotateDefault
            }
        )

        requireView().findViewById<MaterialButtonToggleGroup>(R.id.canCopyToggleGroup).check(
            when (canCopy) {
                true -> R.id.canCopyOn
                false -> R.id.canCopyOff
                null -> R.id.canCopyDefault
            }
        )
    }

    companion object {
        /**
         * Sets the arguments through the delegates. acceptId is required, while each permission
         * may be null to mean no individual value.
         */
        fun newInstance(
            acceptId: Long,
            canCopy: Boolean?,
            canAnnotate: Boolean?,
            canStartShareback: Boolean?
        ) = ShareRecipientIndividualPermissionFragmentInDialog().apply {
            this.acceptId = acceptId
            this.canCopy = canCopy
            this.canAnnotate = canAnnotate
            this.canStartShareback = canStartShareback
        }
    }
}
