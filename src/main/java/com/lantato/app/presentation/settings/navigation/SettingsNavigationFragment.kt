/*
 * Shows the settings menu and opens the page for each tapped row, deciding between a two-pane
 * tablet layout and a single-pane phone layout. Row taps call the open methods directly, and the
 * profile tap goes through the presenter first. On tablets each page replaces the right pane and
 * the tapped row's id goes to the presenter. On phones the page replaces the left pane and joins
 * the back stack. Auth state is refreshed on every resume and on every unhide, and the presenter
 * answers through setLogOutButtonVisibility.
 */
package com.lantato.app.presentation.settings.navigation

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.domain.entity.DoNothing
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.settings.SettingsRoute
import com.lantato.app.presentation.settings.about.AboutAppFragment
import com.lantato.app.presentation.settings.downloads.DownloadsListFragment
import com.lantato.app.presentation.settings.featurerequest.FeatureRequestFragment
import com.lantato.app.presentation.settings.helpsupport.HelpSupportContainerFragment
import com.lantato.app.presentation.settings.language.LanguageFragment
import com.lantato.app.presentation.settings.mainsettings.MainSettingsFragment
import com.lantato.app.presentation.settings.myprofile.MyProfileFragment
import com.lantato.app.presentation.settings.notifications.NotificationsFragment
import com.lantato.app.presentation.settings.subscription.SubscriptionFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.setBackgroundColorRes
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SettingsNavigationFragment : Hilt_SettingsNavigationFragment(),
    SettingsNavigationView {

    /**
     * Lazy so the presenter is built only when Moxy asks for it through providePresenter, not when
     * Hilt injects the fragment.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SettingsNavigationPresenter>

    /**
     * Filled by Moxy using providePresenter; every click handler and lifecycle hook below talks to
     * the presenter through this field.
     */
    @InjectPresenter
    lateinit var presenter: SettingsNavigationPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_settings_navigation

    /**
     * Set by create before the fragment is attached and read in onCreate to tell the presenter
     * which route to open.
     */
    private var settingsRoute by FragmentArg<SettingsRoute>()

    companion object {
        // Use this instead of the bare constructor, since onCreate expects settingsRoute to have
        // been set.
        fun create(settingsRoute: SettingsRoute) =
            SettingsNavigationFragment().apply {
                this.settingsRoute = settingsRoute
            }
    }

    /**
     * Clears the old row's highlight, then paints the new one. If both ids are equal the row ends
     * up highlighted, because the second call wins. With no view yet, both calls are skipped by
     * the safe calls.
     */
    override fun changeSelection(previousSelectedId: Int, selectedId: Int) {
        view?.findViewById<View>(previousSelectedId)?.setBackgroundColor(Color.TRANSPARENT)
        view?.findViewById<View>(selectedId)
                ?.setBackgroundColorRes(R.color.color_background_selected)
    }

    /**
     * Reached through the presenter after presenter.onProfileClicked, not from a direct click
     * handler.
     */
    override fun openMyProfile() {
        // On tablets the profile opens in the left pane and the subscription in the right one
        if (isTablet()) {
            // On tablets the profile fills the left pane without a back stack entry. Only the
            // subscription page in the right pane is pushed, so Back drops the subscription page
            // first.
            parentFragment?.runFragmentActions(
                FragmentAction(
                    R.id.leftContentLayout,
                    MyProfileFragment(),
                    MiddleFragmentSlideAnimation,
                    false
                ),
                FragmentAction(R.id.rightContentLayout, SubscriptionFragment(), addToBackStack = true)
            )
        } else {
            // On phones only the profile is shown, and it is pushed so Back returns to this menu.
            parentFragment?.runFragmentActions(
                FragmentAction(
                    R.id.leftContentLayout,
                    MyProfileFragment(),
                    MiddleFragmentSlideAnimation,
                    true
                )
            )
        }
    }

    /**
     * Every open method below follows the same pattern: on tablets it swaps the right pane with no
     * back stack entry, so switching rows does not pile up history; on phones it slides the page
     * into the left pane and pushes it.
     */
    override fun openMainSettings() {
        if (isTablet()) {
            parentFragment?.runFragmentActions(
                FragmentAction(R.id.rightContentLayout, MainSettingsFragment(), addToBackStack = false),
            )
            // Hands the tapped row's id to the presenter, which keeps track of the selected row
            // for the tablet highlight.
            presenter.updateSelectedIndex(R.id.tvMainSettings)
        } else {
            parentFragment?.runFragmentActions(
                FragmentAction(
                    R.id.leftContentLayout,
                    MainSettingsFragment(),
                    MiddleFragmentSlideAnimation,
                    true
                )
            )
        }
    }

    override fun openNotifications() {
        if (isTablet()) {
            parentFragment?.runFragmentActions(
                FragmentAction(R.id.rightContentLayout, NotificationsFragment(), addToBackStack = false),
            )
            presenter.updateSelectedIndex(R.id.tvNotifications)
        } else {
            parentFragment?.runFragmentActions(
                FragmentAction(
                    R.id.leftContentLayout,
                    NotificationsFragment(),
                    MiddleFragmentSlideAnimation,
                    true
                )
            )
        }
    }

    override fun openLanguageSettings() {
        if (isTablet()) {
            parentFragment?.runFragmentActions(
                FragmentAction(R.id.rightContentLayout, LanguageFragment(), addToBackStack = false),
            )

            // Same tablet selection update as the other rows, keyed by this row's view id.
            presenter.updateSelectedIndex(R.id.tvLanguage)
        } else {
            parentFragment?.runFragmentActions(
                FragmentAction(
                    R.id.leftContentLayout,
                    LanguageFragment(),
                    MiddleFragmentSlideAnimation,
                    true
                )
            )
        }
    }

    override fun openDownloads() {
        if (isTablet()) {
            parentFragment?.runFragmentActions(
                FragmentAction(R.id.rightContentLayout, DownloadsListFragment(), addToBackStack = false),
            )
            presenter.updateSelectedIndex(R.id.tvDownloads)
        } else {
            parentFragment?.runFragmentActions(
                FragmentAction(
                    R.id.leftContentLayout,
                    DownloadsListFragment(),
                    MiddleFragmentSlideAnimation,
                    true
                )
            )
        }
    }

    override fun showAboutApp() {
        if (isTablet()) {
            parentFragment?.runFragmentActions(
                FragmentAction(R.id.rightContentLayout, AboutAppFragment(), addToBackStack = false),
            )
            presenter.updateSelectedIndex(R.id.tvAboutApp)
        } else {
            parentFragment?.runFragmentActions(
                FragmentAction(
                    R.id.leftContentLayout,
                    AboutAppFragment(),
                    MiddleFragmentSlideAnimation,
                    true
                )
            )
        }
    }

    override fun openHelpSupport() {
        // The instance is created once before the branch and goes to whichever pane the device
        // uses.
        val fragment = HelpSupportContainerFragment.newInstance()
        if (isTablet()) {
            parentFragment?.runFragmentActions(
                FragmentAction(R.id.rightContentLayout, fragment, addToBackStack = false),
            )
            presenter.updateSelectedIndex(R.id.tvHelpSupport)
        } else {
            parentFragment?.runFragmentActions(
                FragmentAction(
                    R.id.leftContentLayout,
                    fragment,
                    MiddleFragmentSlideAnimation,
                    true
                )
            )
        }
    }

    override fun openFeatureRequest() {
        if (isTablet()) {
            parentFragment?.runFragmentActions(
                FragmentAction(R.id.rightContentLayout, FeatureRequestFragment(), addToBackStack = false),
            )
            presenter.updateSelectedIndex(R.id.tvFeatureRequest)
        } else {
            parentFragment?.runFragmentActions(
                FragmentAction(
                    R.id.leftContentLayout,
                    FeatureRequestFragment(),
                    MiddleFragmentSlideAnimation,
                    true
                )
            )
        }
    }

    /**
     * Keeps exactly one of the two auth rows visible: log out when visible is true, log in
     * otherwise. It calls requireView, so it must only run while the view exists.
     */
    override fun setLogOutButtonVisibility(visible: Boolean) {
        requireView().findViewById<TextView>(R.id.tvLogOut).apply {
            isVisible = visible
        }
        requireView().findViewById<TextView>(R.id.tvLogIn).apply {
            isVisible = !visible
        }
    }

    /**
     * Moxy calls this to build the presenter, so the Hilt-injected Lazy must already be populated
     * by then.
     */
    @ProvidePresenter
    fun providePresenter(): SettingsNavigationPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the route on each creation of the fragment, after the base class has run its own
        // onCreate.
        presenter.setRoute(settingsRoute)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each menu row opens its page straight from the view. Only the profile row asks the
        // presenter, which then calls back into openMyProfile.
        requireView().findViewById<TextView>(R.id.tvMainSettings).setOnClickListener {
            openMainSettings()
        }
        requireView().findViewById<TextView>(R.id.tvNotifications).setOnClickListener {
            openNotifications()
        }
        requireView().findViewById<TextView>(R.id.tvLanguage).setOnClickListener {
            openLanguageSettings()
        }
        requireView().findViewById<TextView>(R.id.tvDownloads).setOnClickListener {
            openDownloads()
        }
        requireView().findViewById<TextView>(R.id.tvMyProfile).setOnClickListener {
            presenter.onProfileClicked()
        }
        requireView().findViewById<TextView>(R.id.tvFeatureRequest).setOnClickListener {
            openFeatureRequest()
        }
        requireView().findViewById<TextView>(R.id.tvHelpSupport).setOnClickListener {
            openHelpSupport()
        }
        requireView().findViewById<TextView>(R.id.tvAboutApp).setOnClickListener {
            showAboutApp()
        }
        // Opens a fixed community web address in whatever app handles ACTION_VIEW.
        requireView().findViewById<FrameLayout>(R.id.forumsWrapper).setOnClickListener {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("http://community.example"))
            startActivity(browserIntent)
        }
        requireView().findViewById<TextView>(R.id.tvLogIn).setOnClickListener {
            // DoNothing is passed as the action to run after the login dialog.
            showLoginDialog(DoNothing)
        }
        requireView().findViewById<TextView>(R.id.tvLogOut).setOnClickListener {
            // The message warns that logout is unavailable while a sync runs, and warns about loss
            // otherwise.
            val textToShow =
                if (presenter.isSyncRunning())
                    R.string.log_out_unavailable_feature
                else
                    R.string.log_out_loose
            // Both messages share the same buttons: OK calls presenter.logOut in either case, and
            // Cancel only closes the dialog.
            AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setMessage(textToShow)
                .setPositiveButton(R.string.ok) { _, _ ->
                    presenter.logOut()
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                }
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fragments shown again through hide/show transactions do not get onResume, so auth state is
     * also refreshed here whenever the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.onUserAuthChanged()
        }
    }

    /**
     * Covers returning from another screen or activity, where onHiddenChanged is not called, so
     * the presenter can update the login and logout rows.
     */
    override fun onResume() {
        super.onResume()
        presenter.onUserAuthChanged()
    }
}
