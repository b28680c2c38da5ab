/*
 * Hosts the set-list screen for one item type by swapping child fragments in a left pane and, on
 * tablets, a right pane. It keeps itemType and config as fragment arguments and passes them to its
 * Moxy presenter in onCreate. After that it carries out the presenter's commands: show navigation,
 * content or the create form, clear content, and toggle a placeholder. On phones, content and the
 * create form stack over the navigation with back-stack entries, while tablets show them beside
 * it.
 */
package com.lantato.app.presentation.localFile.setList.container

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.RootFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.library.LibraryViewConfig
import com.lantato.app.presentation.localFile.setList.content.SetListContentFragment
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListFragment
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationFragment
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.loadDrawable
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.ItemType
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_setlist.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SetListContainerFragment : Hilt_SetListContainerFragment(), SetListContainerView {

    /**
     * Lazy defers building the presenter until Moxy asks for one through createPresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SetListContainerPresenter>

    @InjectPresenter
    lateinit var presenter: SetListContainerPresenter

    override fun getLayoutResId() = R.layout.fragment_setlist

    @ProvidePresenter
    fun createPresenter(): SetListContainerPresenter {
        return daggerPresenter.get()
    }

    override fun clearSetListContent() {
        // Does nothing on tablets. On phones the fragment is built only to read its screen name,
        // and popBackStack with flag 1 (inclusive) removes the entry with that name and every
        // entry above it.
        takeIf { !isTablet() }?.let {
            // -777 stands for "no set list selected"
            val fragment =
                SetListContentFragment.newInstance(
                    itemType = itemType,
                    setListId = -777L
                )
            childFragmentManager.popBackStack(fragment.getScreenName(), 1)
        }
    }

    override fun showSetListContent(id: Long) {
        val fragment = SetListContentFragment.newInstance(
            itemType = itemType,
            setListId = id
        )
        // Tablets put the content into the right pane with no back-stack entry; phones slide it
        // over the navigation in the left pane and record it, so clearSetListContent can pop it
        // later.
        if (isTablet()) {
            runFragmentActions(
                FragmentAction(
                    actionId = R.id.rightContentLayout,
                    fragment = fragment
                )
            )
        } else {
            runFragmentActions(
                FragmentAction(
                    actionId = R.id.leftContentLayout,
                    fragment = fragment,
                    animation = MiddleFragmentSlideAnimation,
                    addToBackStack = true
                )
            )
        }
    }

    override fun showSetListNavigation(setListId: Long) {
        runFragmentActions(
            FragmentAction(
                actionId = R.id.leftContentLayout,
                fragment = SetListNavigationFragment.newInstance(
                    itemType = itemType,
                    initSetListId = setListId
                ),
                animation = RootFragmentSlideAnimation
            )
        )
    }

    /**
     * Appending itemType.type keeps the screen names of containers for different item types apart.
     */
    override fun getScreenName() = super.getScreenName() + itemType.type

    /**
     * onCreate reads both to configure the presenter, so they must be set through newInstance
     * before the fragment is created.
     */
    var itemType: ItemType by FragmentArg()
    var config: LibraryViewConfig by FragmentArg()

    companion object {

        fun newInstance(itemType: ItemType, config: LibraryViewConfig) =
            SetListContainerFragment().apply {
                this.itemType = itemType
                this@apply.config = config
            }
    }

    override fun showCreateNewSetList() {
        val fragment = CreateNewListFragment.newInstance(
            itemType = itemType
        )
        // Both branches replace the pane's fragment and add a back-stack entry: the right pane on
        // tablets, the left pane with a slide on phones.
        if (isTablet()) {
            runFragmentActions(
                FragmentAction(
                    actionId = R.id.rightContentLayout,
                    addToBackStack = true,
                    fragment = fragment,
                    replace = true
                )
            )
        } else {
            runFragmentActions(
                FragmentAction(
                    actionId = R.id.leftContentLayout,
                    fragment = fragment,
                    animation = MiddleFragmentSlideAnimation,
                    addToBackStack = true,
                    replace = true
                )
            )
        }
    }

    override fun setPlaceHolderVisibility(isVisible: Boolean) {
        // While a child tagged with CreateNewListFragment's simple name exists, content stays
        // shown whatever isVisible says. Otherwise the views are exclusive: isVisible true shows
        // the placeholder and hides the content.
        val isEditMode = childFragmentManager.findFragmentByTag(CreateNewListFragment::class.java.simpleName) != null
        if (isEditMode) {
            contentLayout.visibility = View.VISIBLE
            placeholder.visibility = View.GONE
        } else {
            contentLayout.visibility = if (isVisible) View.GONE else View.VISIBLE
            placeholder.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This relies on super.onCreate having set presenter. The presenter's lateinit fields are
        // read in onFirstViewAttach, so they are assigned here, before the view attaches.
        presenter.itemType = itemType
        presenter.config = config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only SCORE and RECORDING get a placeholder image and text; other types keep the layout's
        // own.
        when (itemType) {
            ItemType.SCORE -> {
                Glide.with(view)
                    .load(context?.loadDrawable(R.drawable.setlists_pic_placeholder))
                    .apply(RequestOptions().centerCrop())
                    .into(imagePlaceholder)
                textPlaceholder.setText(R.string.youf_find_setlists)
            }
            ItemType.RECORDING -> {
                Glide.with(view)
                    .load(context?.loadDrawable(R.drawable.playlists_pic_placeholder))
                    .apply(RequestOptions().centerCrop())
                    .into(imagePlaceholder)
                textPlaceholder.setText(R.string.you_find_playlists)
            }
            else -> {}
        }
        textPlaceholderLink.apply {
            setText(R.string.trying_creating_one)
            // The link runs the same presenter path as an invalidation signal: hide the
            // placeholder and open the create form.
            setTagListener {
                presenter.updateContentVisibility()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
