/*
 * Hosts the color picker popup for one annotation color config. The picker and reset button
 * forward to a Moxy presenter, which answers through updateView with the current config. The
 * config id travels as a fragment argument and is handed to the presenter in onCreate.
 */
package com.lantato.app.presentation.pdf.viewer.popups.color

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.entity.annotation.ColorAnnotationConfig
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_popup_color_config.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ColorConfigPopupFragment : Hilt_ColorConfigPopupFragment(), ColorConfigView {

    @InjectPresenter
    lateinit var presenter: ColorConfigPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<ColorConfigPresenter>

    override fun getLayoutResId(): Int = R.layout.fragment_popup_color_config

    private var configId: Int by FragmentArg()

    /**
     * Moxy calls this to create the presenter, taking the Hilt-injected instance from the Lazy.
     */
    @ProvidePresenter
    fun createPresenter(): ColorConfigPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the presenter's first view attach, because that is where configId is
        // read to load the config.
        presenter.setConfigId(configId)
    }

    override fun onResume() {
        super.onResume()
        chooseColorPanel.onColorChange = { presenter.updateColor(it) }
        resetToDefaultButton.setOnClickListener { onResetClicked(it) }
    }

    override fun updateView(colorConfig: ColorAnnotationConfig) {
        chooseColorPanel.setSelectColor(colorConfig.color)
    }

    private fun onResetClicked(view: View) {
        presenter.resetConfig()
    }

    companion object {
        fun newInstance(configId: Int) = ColorConfigPopupFragment().apply {
            this.configId = configId
        }
    }
}
