/*
 * Shows one composer's page with a Moxy presenter built through Dagger. The presenter gets
 * personId in onCreate and then calls back through the ComposerPageView methods to fill in the
 * photo, names, dates, links, favourite star and section list. Section clicks go back to the
 * presenter, which answers with showPersonWorksByRole to open a works list, in the right pane on
 * tablets and in place of the left pane on phones.
 */
package com.lantato.app.presentation.lantato.composer

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.openLink
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment
import com.lantato.core.ext.android.currentLocale
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.isTablet
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Person
import com.lantato.data.db.PersonSection
import com.lantato.data.db.articleUrl
import com.lantato.data.utils.InfoStringBuilder
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_composer_page.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ComposerPageFragment : Hilt_ComposerPageFragment(), ComposerPageView {

    /**
     * Wrapped in Lazy, so the presenter is only built when Moxy calls createPresenter.
     */
    @Inject lateinit var daggerPresenter: Lazy<ComposerPagePresenter>

    @InjectPresenter
    lateinit var presenter: ComposerPagePresenter

    @ProvidePresenter
    fun createPresenter(): ComposerPagePresenter {
        return daggerPresenter.get()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_composer_page
    }

    private var personId: Long by FragmentArg()

    private val linkersAdapter = PagePersonSectionLinkersAdapter()

    /**
     * Turns a "last, first" title into natural order and adds the localized title for the current
     * language on a second line. Example: "Doe, Jane" splits to ["Doe", " Jane"], reverses to "[
     * Jane, Doe]", and loses its commas and brackets, giving " Jane Doe" with the leading space
     * kept. A null title contributes an empty string, and commas inside any part are removed as
     * well.
     */
    private fun buildSubtitle(person: Person): String {
        val localizedTitle = person.localizedTitles.find { it.locale == currentLocale().language }
        return (person.title?.split(",")?.reversed()?.toString()?.replace(",", "")
            ?.replace("[", "")?.replace("]", "") ?: "") + ((localizedTitle?.let { "\n(${it.localizedTitle})" }) ?: "")
    }

    override fun setFavoriteEnabled(isEnabled: Boolean) {
        favoriteImageView.isEnabled = isEnabled
    }

    override fun showPersonInfo(person: Person) {
        // Skipped when the fragment has no activity; the default avatar stands in while loading
        // and when the link is missing or fails.
        activity?.applicationContext?.let {
            Glide.with(it)
                .load(person.pictureLink)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .circleCrop()
                        .placeholder(R.drawable.def_pic_user_avatar)
                        .error(R.drawable.def_pic_user_avatar)
                )
                .into(composerPhotoImageView)
        }

        composerNameTextView.text = buildSubtitle(person)

        if (person.dates != null) {
            totalDateTextView.text = person.dates
        } else {
            totalDateTextView.visibility = View.GONE
        }

        // Combines nationality and time period through InfoStringBuilder when both exist, uses
        // whichever one is present otherwise, and falls back to empty, which hides the view below.
        val info: CharSequence? = when {
            person.nationality != null && person.timePeriod != null -> {
                InfoStringBuilder(person.nationality)
                    .appendString(person.timePeriod)
                    .build()
            }
            person.nationality != null -> {
                person.nationality
            }
            person.timePeriod != null -> {
                person.timePeriod
            }
            else -> {
                ""
            }
        }
        if (info?.isNotEmpty() == true) {
            nationalityAndTimePeriodTextView.text = info
        } else {
            nationalityAndTimePeriodTextView.visibility = View.GONE
        }

        // The Wikipedia row is hidden when the person has no link; otherwise tapping it opens that
        // link.
        person.wikipediaLink?.let { wiki ->
            wikipediaTextView.setDefaultTagListener {
                openLink(wiki)
            }
        } ?: run { wikipediaTextView.visibility = View.GONE }

        lantatoTextView.setDefaultTagListener {
            // Uses the fragment argument personId rather than the loaded person, so this link only
            // depends on the id the page was opened with.
            openLink(articleUrl(personId.toString()))
        }
    }

    override fun updateFavoriteIcon(isFavorite: Boolean) {
        favoriteImageView.setImageResource(if (isFavorite) R.drawable.lantato_ic_bigstar else R.drawable.lantato_ic_bigstar_stroke)
    }

    override fun setPersonSectionsList(sections: List<Pair<PersonSection, List<LantatoPage>>>) {
        linkersAdapter.updateSections(sections)
        // Phones pass true as the second argument and tablets pass false, so the presenter can
        // tell the two layouts apart.
        linkersAdapter.onSectionClick = {
            presenter.selectSection(it, !isTablet())
        }
    }

    override fun showPersonWorksByRole(personId: Long, role: Long) {
        val fragment = LantatoPagesListFragment.Factory.createWithPersonSection(personId, role)
        // Tablets show the list beside this page without a back stack entry; phones replace the
        // left pane with a slide animation and add a back stack entry so Back returns here.
        val action = when (isTablet()) {
            true -> FragmentAction(
                R.id.rightContentLayout,
                fragment,
                addToBackStack = false
            )
            else -> FragmentAction(
                R.id.leftContentLayout,
                fragment,
                MiddleFragmentSlideAnimation,
                addToBackStack = true
            )
        }
        // Nothing opens if this fragment has no parent fragment.
        parentFragment?.runFragmentActions(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate; reading the lateinit presenter before Moxy fills it in
        // would throw.
        presenter.composerId = personId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a field that outlives the view, so its click lambda and its link to the
        // old RecyclerView are cleared here.
        linkersAdapter.onSectionClick = NoOpPersonIdAction.instance
        composerWorksRecyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton.setOnClickListener { activity?.onBackPressed() }
        composerWorksRecyclerView.adapter = linkersAdapter
        favoriteImageView.setOnClickListener{
            presenter.toggleFavorite()
        }
    }

    override fun setSelected(sectionId: Long) {
        // Only tablets highlight the chosen section, because only there does the list stay visible
        // next to its content.
        if(isTablet()) {
            linkersAdapter.setSelectedSectionId(sectionId)
        }
    }

    private class NoOpPersonIdAction : (Long) -> Unit {

        override fun invoke(personId: Long) = Unit

        companion object {
            val instance = NoOpPersonIdAction()
        }
    }

    companion object {

        fun newInstance(personId: Long): ComposerPageFragment {
            return ComposerPageFragment().apply {
                this.personId = personId
            }
        }
    }
}
