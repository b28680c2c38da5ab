/*
 * Hosts the recordings library inside a child fragment container. The fragment keeps a
 * LibraryViewConfig argument and hands it to its presenter in onCreate. On first view attach, the
 * presenter asks the fragment to replace the container with a LibraryFragment in recordings mode.
 * Later config changes go through applyConfigToLibrary, which reuses the existing library screen
 * instead of creating a new one.
 */
package com.lantato.app.presentation.recordings

import android.os.Bundle
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.runFragmentActions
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
class RecordingsContainerFragment : Hilt_RecordingsContainerFragment(), RecordingsContainerView {

    /**
     * Lazy, so the presenter is only built when Moxy calls providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<RecordingsContainerPresenter>

    @InjectPresenter
    lateinit var presenter: RecordingsContainerPresenter

    override fun getLayoutResId() = R.layout.fragment_container

    //region Arguments
    private var config: LibraryViewConfig by FragmentArg()
    //endregion

    // Pops the child back stack down to the library screen, then hands it the new config
    fun applyConfigToLibrary(newConfig: LibraryViewConfig) {
        // The loop stops once the library fragment is on top or the back stack is empty. If no
        // library fragment is found after that, the new config is silently dropped.
        while (childFragmentManager.backStackEntryCount > 0
            && childFragmentManager.findFragmentById(R.id.fragmentContainer) !is LibraryFragment
        ) childFragmentManager.popBackStackImmediate()
        (childFragmentManager.findFragmentById(R.id.fragmentContainer) as? LibraryFragment)?.applyViewConfig(newConfig)
    }

    //region Presenter
    @ProvidePresenter
    fun providePresenter(): RecordingsContainerPresenter = daggerPresenter.get()
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter reads this lateinit config in onFirstViewAttach and would throw if it had
        // never been set.
        presenter.config = config
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //region UI
    override fun showRecordings(config: LibraryViewConfig) {
        runFragmentActions(FragmentAction(
            actionId = R.id.fragmentContainer,
            fragment = LibraryFragment.create(
                config = config,
                mode = LibraryMode.RECORDINGS
            ),
            replace = true
        ))
    }
    //endregion

    companion object {
        fun newInstance(
            config: LibraryViewConfig = LibraryViewConfig.Default,
        ) = RecordingsContainerFragment()
            .apply {
                this.config = config
            }
    }

}
