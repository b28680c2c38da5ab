/*
 * Dialog fragment that shows the attribution licenses list and forwards the presenter's result to
 * the adapter. Hilt injects the presenter and the adapter. Moxy obtains the presenter through
 * createPresenter, which reads the Dagger Lazy. The view binds the adapter to the RecyclerView,
 * and the presenter later calls attachLicenses.
 */
package com.lantato.app.presentation.settings.licenses

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.domain.AttributionLicenseModel
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_attribution_licenses.recyclerView
import kotlinx.android.synthetic.main.fragment_dialog_attribution_licenses.tvCloseAttributionLicenses
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AttributionLicensesInDialog : Hilt_AttributionLicensesInDialog(), AttributionLicensesView {

    /**
     * Lazy holds off building the presenter until Moxy asks for it through createPresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<AttributionLicensesPresenter>

    @InjectPresenter
    lateinit var presenter: AttributionLicensesPresenter

    /**
     * Moxy calls this instead of constructing the presenter itself, so the presenter gets its
     * injected dependencies.
     */
    @ProvidePresenter
    fun createPresenter(): AttributionLicensesPresenter = daggerPresenter.get()

    @Inject
    lateinit var attributionLicensesAdapter: AttributionLicensesAdapter

    override fun getLayoutResId(): Int = R.layout.fragment_dialog_attribution_licenses

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is injected rather than created here, so attachLicenses can update it
        // whether or not the view has been laid out.
        recyclerView.adapter = attributionLicensesAdapter
        // Closing dismisses the enclosing dialog container rather than only this fragment.
        tvCloseAttributionLicenses.setOnClickListener { dismissDialogContainerFromFragment() }
    }

    override fun attachLicenses(licenses: List<AttributionLicenseModel>) {
        attributionLicensesAdapter.updateLicenses(licenses)
    }
}
