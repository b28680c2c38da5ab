/*
 * Shows the page settings popup: the layout mode for each orientation, the page-turn animation,
 * page-number display and the first-page-right switch. It is a Moxy view whose presenter is built
 * by Hilt through a Lazy. Each click calls a presenter setter first and then reports a
 * PageSettingPopupAction through actionListener. The PageSettingsView overrides near the end only
 * set checked states from the values passed in. onResume and onHiddenChanged call updateViewState
 * each time the popup becomes visible. The current orientation decides which option group is shown
 * and which animation setter a click or update uses.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pagesettings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.LandscapeViewerMode
import com.lantato.core.docview.PortraitViewerMode
import com.lantato.core.ext.android.isLandscape
import com.lantato.core.ext.android.isPortrait
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_popup_page_settings.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Page Settings
 */
@AndroidEntryPoint
class PageSettingsPopupFragment : Hilt_PageSettingsPopupFragment(), PageSettingsView {
    private val layoutId = R.layout.fragment_popup_page_settings

    /**
     * The default is a no-op, so until a host assigns a listener, clicks only reach the presenter.
     * It is called after the presenter setter for that click.
     */
    var actionListener: (PageSettingPopupAction) -> Unit = {}

    /**
     * Lazy keeps the presenter from being built until Moxy asks for it through createPresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<PageSettingsPresenter>

    @InjectPresenter
    lateinit var presenter: PageSettingsPresenter

    /**
     * Moxy calls this to get the instance it stores in presenter, so the presenter comes from the
     * Hilt graph.
     */
    @ProvidePresenter
    fun createPresenter(): PageSettingsPresenter = daggerPresenter.get()

    override fun getLayoutResId() = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button is hidden when isSingleBackStackEntry returns true.
        backButton.isVisible = !isSingleBackStackEntry()
        backButton.setOnClickListener { popChildBackStack() }
        // Mode
        setupLandscapeModeOptions()
        setupPortraitModeOptions()
        setupAnimationOptions()
        //Page numbers
        bindToggle(PageSettingPopupAction.SHOW_PAGE_NUMBERS_CHANGED, showPageNumbersView, showPageNumbersSwitch) {
            presenter.setShowPageNumbers(showPageNumbersSwitch.isChecked)
        }

        // First page right
        bindToggle(PageSettingPopupAction.MODE_UPDATED, firstPageRightView, firstPageRightSwitch) {
            presenter.setDualPageMode(firstPageRightSwitch.isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view state is refreshed first, and then the option group for the current orientation
        // is shown and the other is hidden.
        presenter.updateViewState()
        if (isLandscape) {
            modeTitle.setText(R.string.landscape)
            setLandscapeOptionsVisible(true)
            setPortraitOptionsVisible(false)
        } else {
            modeTitle.setText(R.string.portrait)
            setLandscapeOptionsVisible(false)
            setPortraitOptionsVisible(true)
        }
    }

    /**
     * For a switch and its label row, before() runs and then the action is reported. A click on
     * the switch itself arrives with isChecked already flipped. A click on the label calls
     * toggle() first and then the same listener, so both paths see the same new state and report
     * the action once.
     */
    private fun bindToggle(
        action: PageSettingPopupAction,
        view: View,
        toggle: CompoundButton,
        before: () -> Unit
    ) {
        val listener = View.OnClickListener {
            before()
            actionListener(action)
        }
        toggle.setOnClickListener(listener)
        // Clicking the label flips the switch and then acts like a click on the switch
        view.setOnClickListener {
            toggle.toggle()
            listener.onClick(it)
        }
    }

    /**
     * before() always runs ahead of actionListener, so the presenter setter is called before the
     * host hears about the change.
     */
    private fun bindAction(action: PageSettingPopupAction, view: View, before: () -> Unit) {
        view.setOnClickListener {
            before()
            actionListener(action)
        }
    }

    private fun setupAnimationOptions() {
        //Animation
        val action = PageSettingPopupAction.ANIMATION_UPDATED
        // The orientation is read at click time, so the same three buttons feed the landscape
        // setting in landscape and the portrait setting in portrait.
        bindAction(action, animNone) {
            if (isLandscape)
                presenter.setLandscapeAnimation(AnimationMode.None)
            else
                presenter.setPortraitAnimation(AnimationMode.None)
        }
        bindAction(action, animCurl) {}
        bindAction(action, animStack) {
            if (isLandscape)
                presenter.setLandscapeAnimation(AnimationMode.Stack)
            else
                presenter.setPortraitAnimation(AnimationMode.Stack)
        }
        bindAction(action, animSlide) {
            if (isLandscape)
                presenter.setLandscapeAnimation(AnimationMode.Slide)
            else
                presenter.setPortraitAnimation(AnimationMode.Slide)
        }
    }

    private fun setupLandscapeModeOptions() {
        val action = PageSettingPopupAction.MODE_UPDATED
        bindAction(action, landscapeSingle) {
            presenter.setLandscapeMode(LandscapeViewerMode.Single)
        }
        bindAction(action, landscapeFitToWidth) {
            presenter.setLandscapeMode(LandscapeViewerMode.FitToWidth)
        }
        bindAction(action, landscapeHalf) {
            presenter.setLandscapeMode(LandscapeViewerMode.Half)
        }
        bindAction(action, landscapeDouble) {
            presenter.setLandscapeMode(LandscapeViewerMode.Double)
        }
        bindAction(action, landscapeDoubleInPlace) {
            presenter.setLandscapeMode(LandscapeViewerMode.DoubleInPlace)
        }
        bindAction(action, landscapeSinglePageTurn) {
            presenter.setLandscapeMode(LandscapeViewerMode.SinglePageTurn)
        }
    }

    private fun setupPortraitModeOptions() {
        val action = PageSettingPopupAction.MODE_UPDATED
        bindAction(action, portraitSingle) {
            presenter.setPortraitMode(PortraitViewerMode.Single)
        }
        bindAction(action, portraitFitToWidth) {
            presenter.setPortraitMode(PortraitViewerMode.FitToWidth)
        }
        bindAction(action, portraitHalf) {
            presenter.setPortraitMode(PortraitViewerMode.Half)
        }
        bindAction(action, portraitHalfInPlace) {
            presenter.setPortraitMode(PortraitViewerMode.HalfInPlace)
        }
    }

    /**
     * Only one of the two mode groups is visible at a time. onResume picks which one from the
     * orientation.
     */
    private fun setLandscapeOptionsVisible(visible: Boolean) {
        landscapeSingle.isVisible = visible
        landscapeFitToWidth.isVisible = visible
        landscapeHalf.isVisible = visible
        landscapeDouble.isVisible = visible
        landscapeDoubleInPlace.isVisible = visible
        landscapeSinglePageTurn.isVisible = visible
    }

    private fun setPortraitOptionsVisible(visible: Boolean) {
        portraitSingle.isVisible = visible
        portraitFitToWidth.isVisible = visible
        portraitHalf.isVisible = visible
        portraitHalfInPlace.isVisible = visible
    }

    /**
     * At most one button is checked: the one whose mode equals the argument. For example, Half
     * checks only landscapeHalf. Setting isChecked does not fire the click listeners above, so
     * these updates do not call the presenter again.
     */
    override fun setLandscapeMode(mode: LandscapeViewerMode) {
        landscapeSingle.isChecked = mode == LandscapeViewerMode.Single
        landscapeDouble.isChecked = mode == LandscapeViewerMode.Double
        landscapeDoubleInPlace.isChecked = mode == LandscapeViewerMode.DoubleInPlace
        landscapeSinglePageTurn.isChecked = mode == LandscapeViewerMode.SinglePageTurn
        landscapeHalf.isChecked = mode == LandscapeViewerMode.Half
        landscapeFitToWidth.isChecked = mode == LandscapeViewerMode.FitToWidth
    }

    override fun setPortraitMode(mode: PortraitViewerMode) {
        portraitSingle.isChecked = mode == PortraitViewerMode.Single
        portraitFitToWidth.isChecked = mode == PortraitViewerMode.FitToWidth
        portraitHalf.isChecked = mode == PortraitViewerMode.Half
        portraitHalfInPlace.isChecked = mode == PortraitViewerMode.HalfInPlace
    }

    /**
     * The animation buttons are shared by both orientations. This early return keeps the landscape
     * value from overwriting the checks while in portrait, and setPortraitAnimation does the
     * reverse.
     */
    override fun setLandscapeAnimation(animation: AnimationMode) {
        if (isPortrait) return
        animNone.isChecked = animation == AnimationMode.None
        animStack.isChecked = animation == AnimationMode.Stack
        animSlide.isChecked = animation == AnimationMode.Slide
    }

    override fun setFirstPageRight(enabled: Boolean) {
        firstPageRightSwitch.isChecked = enabled
    }

    override fun setPortraitAnimation(animation: AnimationMode) {
        if (isLandscape) return
        animNone.isChecked = animation == AnimationMode.None
        animStack.isChecked = animation == AnimationMode.Stack
        animSlide.isChecked = animation == AnimationMode.Slide
    }

    override fun setPageNumbersEnabled(enabled: Boolean) {
        showPageNumbersSwitch.isChecked = enabled
    }

    /**
     * Showing a hidden fragment does not call onResume, so the state is refreshed here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) presenter.updateViewState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
