/*
 * Chooses which navigation host fragment fills R.id.fragmentContainer, based on a Config value and
 * an id kept in the fragment's arguments. In onCreate the fragment copies both values into its
 * Moxy presenter. On the first view attach, the presenter calls back one of the show methods. Each
 * show method places a fragment built by LantatoNavigationHostFragment.Factory into the container.
 * showScreen lets callers switch screens later and adds the new screen to the back stack.
 */
package com.lantato.app.presentation.lantato

import android.os.Bundle
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class DiscoverContainerFragment : Hilt_DiscoverContainerFragment(), DiscoverContainerView {

    @InjectPresenter
    lateinit var presenter: DiscoverContainerPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<DiscoverContainerPresenter>

    /**
     * Moxy builds the presenter through this method, and the Lazy holder delays getting the
     * injected instance until that moment.
     */
    @ProvidePresenter
    fun providePresenter(): DiscoverContainerPresenter {
        return daggerPresenter.get()
    }

    override fun getLayoutResId() = R.layout.fragment_container

    /**
     * Both values live in the fragment arguments, so newInstance must assign them before the
     * fragment is attached.
     */
    private var config: Config by FragmentArg()
    private var id: Long by FragmentArg()

    fun showScreen(config: Config, id: Long) {
        // Both ROOT variants are added to the back stack, so Back returns to the previous screen.
        // DEFAULT instead goes through showDefaultFragment, with no back stack entry, and returns
        // early.
        val fragment = when (config) {
            Config.ROOT_AND_COMPOSITION -> LantatoNavigationHostFragment.Factory.createComposition(id)
            Config.ROOT_AND_PERSON -> LantatoNavigationHostFragment.Factory.createComposer(id)
            Config.DEFAULT -> {
                showDefaultFragment()
                return
            }
        }

        runFragmentActions(
            FragmentAction(R.id.fragmentContainer, fragment, addToBackStack = true)
        )
    }

    /**
     * For example, id 5 puts createRootAndComposer(5) in the container, with reorder set and no
     * back stack entry.
     */
    override fun showNavigationAndPerson(id: Long) {
        runFragmentActions(
            FragmentAction(R.id.fragmentContainer, LantatoNavigationHostFragment.Factory.createRootAndComposer(id), reorder = true)
        )
    }

    override fun showDefaultFragment() {
        runFragmentActions(
            FragmentAction(R.id.fragmentContainer, LantatoNavigationHostFragment.Factory.createDefault(), reorder = true)
        )
    }

    override fun showNavigationAndComposition(id: Long) {
        runFragmentActions(
            FragmentAction(R.id.fragmentContainer, LantatoNavigationHostFragment.Factory.createRootAndComposition(id), reorder = true)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These assignments must happen after super.onCreate and before the presenter's
        // onFirstViewAttach reads the lateinit config, which would otherwise throw.
        presenter.config = config
        presenter.id = id
    }

    companion object {
        /**
         * Called with no arguments, this gives Config.DEFAULT and an id of -777, the same default
         * as the presenter's id field.
         */
        fun newInstance(config: Config = Config.DEFAULT, id: Long = -777L): DiscoverContainerFragment {
            return DiscoverContainerFragment().apply {
                this.config = config
                this.id = id
            }
        }
    }

    enum class Config {
        DEFAULT, ROOT_AND_COMPOSITION, ROOT_AND_PERSON
    }

}
