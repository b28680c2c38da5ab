/*
 * Hosts the library screen as a child fragment and passes it a view config. The config arrives as
 * a fragment argument and is copied to the presenter in onCreate. The presenter then calls
 * showLibrary on its first view attach, which puts a LibraryFragment in the child container.
 * Later, updateLibraryConfig pushes a new config into that LibraryFragment instead of creating a
 * new one.
 */
package com.lantato.app.presentation.library

import android.os.Bundle
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.NoFragmentAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions as runFragmentAction
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class LibraryContainerFragment : Hilt_LibraryContainerFragment(), LibraryContainerView {

	override fun getLayoutResId() = R.layout.fragment_container

	@Inject lateinit var daggerPresenter: Lazy<LibraryContainerPresenter>
	/**
	 * Moxy fills this through providePresenter, which reads the Lazy, so the injected presenter is
	 * only built when Moxy asks for one.
	 */
	@InjectPresenter lateinit var presenter: LibraryContainerPresenter

	@ProvidePresenter fun providePresenter() = daggerPresenter.get()

	private var config: LibraryViewConfig by FragmentArg()

	/**
	 * The loop also stops once the back stack is empty, so the top fragment may still not be a
	 * LibraryFragment; the as? cast then gives null and the config is dropped.
	 */
	fun updateLibraryConfig(config: LibraryViewConfig){
		// pop child fragments until the library fragment is on top
		while (
			childFragmentManager.backStackEntryCount > 0
			&& childFragmentManager.findFragmentById(R.id.fragmentContainer) !is LibraryFragment) {
			childFragmentManager.popBackStackImmediate()
		}

		(childFragmentManager.findFragmentById(R.id.fragmentContainer) as? LibraryFragment)
			?.applyViewConfig(config)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The presenter's lateinit config must be set here, before its first view attach reads it.
		presenter.config = config
	}

	//region LibraryContainerView

	override fun showLibrary(config: LibraryViewConfig) {
		runFragmentAction(
			FragmentAction(
				R.id.fragmentContainer,
				LibraryFragment.create(config, LibraryMode.LIBRARY),
				NoFragmentAnimation,
				false,
				true,
				true
			)
		)
	}

	//endregion

	companion object {

		/**
		 * With no argument, the screen opens with LibraryViewConfig.Default.
		 */
		fun newInstance(config: LibraryViewConfig = LibraryViewConfig.Default): LibraryContainerFragment {
			val fragment = LibraryContainerFragment()
			fragment.config = config
			return fragment
		}
	}
}
