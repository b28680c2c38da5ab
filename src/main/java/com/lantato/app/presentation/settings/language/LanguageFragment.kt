/*
 * Shows a list of app languages through an injected adapter: a tapped row goes to the presenter,
 * and the presenter answers through setSelectedLanguage, which marks that row. Moxy creates the
 * presenter through providePresenter, and the fragment reloads the current language on every
 * resume.
 */
package com.lantato.app.presentation.settings.language

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.data.AppLanguage
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_language.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class LanguageFragment : Hilt_LanguageFragment(), LanguageView {
	
	override fun getLayoutResId(): Int = R.layout.fragment_language
	
	@Inject
	lateinit var daggerPresenter: Lazy<LanguagePresenter>
	
	@Inject
	lateinit var adapter: LanguagesRecyclerViewAdapter
	
	@InjectPresenter
	lateinit var presenter: LanguagePresenter
	
	/**
	 * Moxy calls this to create the presenter, so the Lazy instance is built on this first get()
	 * rather than when Hilt injects the field.
	 */
	@ProvidePresenter
	fun providePresenter(): LanguagePresenter {
		return daggerPresenter.get()
	}
	
	override fun onResume() {
		super.onResume()
		presenter.loadCurrentLanguage()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		backButton?.setOnClickListener { handleBackClick() }
		
		// The row is not marked here; it changes only when the presenter echoes the choice back.
		adapter.onLanguageSelected = { language ->
			presenter.selectLanguage(language)
		}
		
		languagesRecyclerView.adapter = adapter
	}
	
	private fun handleBackClick() {
		activity?.onBackPressed()
	}
	
	override fun setSelectedLanguage(language: AppLanguage) {
		adapter.setSelectedLanguage(language)
	}

}
