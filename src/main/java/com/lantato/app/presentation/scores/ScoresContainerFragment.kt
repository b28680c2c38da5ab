/*
 * Hosts a LibraryFragment in scores mode inside fragmentContainer. newInstance stores the config
 * as a fragment argument, and onCreate passes it to the Moxy presenter. On first attach, the
 * presenter calls showScores, which puts a new LibraryFragment into the container in place of what
 * was there. Later, updateLibraryConfig pops child entries until a LibraryFragment is on top, then
 * applies the new config to it without building a new one.
 */
package com.lantato.app.presentation.scores

import android.os.Bundle
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.runFragmentActions as runFragmentAction
import com.lantato.app.presentation.library.LibraryFragment
import com.lantato.app.presentation.library.LibraryMode
import com.lantato.app.presentation.library.LibraryViewConfig
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ScoresContainerFragment :
    Hilt_ScoresContainerFragment(),
    ScoresContainerView {

    override fun getLayoutResId() = R.layout.fragment_container

    /**
     * Lazy, so the presenter is only built when Moxy asks for it through providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<ScoresContainerPresenter>

    @InjectPresenter
    lateinit var presenter: ScoresContainerPresenter

    @ProvidePresenter
    fun providePresenter(): ScoresContainerPresenter = daggerPresenter.get()

    /**
     * Kept in the fragment arguments, so the config is still there when the fragment is recreated.
     */
    private var config: LibraryViewConfig by FragmentArg()

    fun updateLibraryConfig(config: LibraryViewConfig) {
        // Pops one entry at a time, synchronously. For example, with two screens stacked above the
        // library, the loop runs twice. If the stack empties and no LibraryFragment is left, the
        // cast below gives null and the config is dropped.
        while (childFragmentManager.backStackEntryCount > 0 &&
            childFragmentManager.findFragmentById(R.id.fragmentContainer) !is LibraryFragment) {
            childFragmentManager.popBackStackImmediate()
        }

        (childFragmentManager.findFragmentById(R.id.fragmentContainer) as? LibraryFragment)?.applyViewConfig(config)
    }

    override fun showScores(config: LibraryViewConfig) {
        runFragmentAction(
            FragmentAction(
                R.id.fragmentContainer,
                LibraryFragment.create(config, LibraryMode.SCORES),
                replace = true
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter's lateinit config must be set here, before its onFirstViewAttach reads it
        // in showScores.
        presenter.config = config
    }

    companion object {
        fun newInstance(config: LibraryViewConfig = LibraryViewConfig.Default) = ScoresContainerFragment().apply {
            this.config = config
        }
    }
}
