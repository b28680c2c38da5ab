package com.lantato.app.jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.material.button.MaterialButtonToggleGroup
import com.lantato.app.R
import com.lantato.app.StandInServer
import com.lantato.app.presentation.main.MainActivity
import com.lantato.app.presentation.settings.about.AboutAppFragment
import com.lantato.app.presentation.settings.downloads.DownloadsListFragment
import com.lantato.app.presentation.settings.language.LanguageFragment
import com.lantato.app.presentation.settings.licenses.AttributionLicensesInDialog
import com.lantato.app.presentation.settings.mainsettings.MainSettingsFragment
import com.lantato.app.presentation.settings.navigation.SettingsNavigationFragment
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.app.presentation.view.menu.NavigationBarItem
import com.lantato.app.startFromLauncher
import com.lantato.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Settings jobs from the launcher → Settings tab, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @get:Rule
    val server = StandInServer()

    @After
    fun resetProcessWide() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    @Test
    fun downloadsScreenOpensFromSettingsWithItsLabelledRows() {
        val main = openSettings()
        val nav = waitFor { main.find<SettingsNavigationFragment>()?.view }
        val labels = listOf(R.id.tvMainSettings, R.id.tvLanguage, R.id.tvDownloads, R.id.tvAboutApp)
            .map { nav.findViewById<TextView>(it) }
        assertTrue(labels.all { it.isShown && it.width > 0 && it.text.isNotBlank() })
        nav.findViewById<View>(R.id.tvDownloads).performClick()
        val downloads = waitFor { main.find<DownloadsListFragment>()?.view?.takeIf { it.isShown } }
        waitFor { downloads.findViewById<View>(R.id.placeholder).takeIf { it.isShown } }
        assertEquals(main.getString(R.string.files_pending_downloads), downloads.findViewById<TextView>(R.id.textPlaceholder).text.toString())
    }

    @Test
    fun languagePickedIsStoredAndKeptOnRecreate() {
        val main = openSettings()
        waitFor { main.find<SettingsNavigationFragment>()?.view }!!.findViewById<View>(R.id.tvLanguage).performClick()
        val list = waitFor { main.find<LanguageFragment>()?.view?.findViewById<RecyclerView>(R.id.languagesRecyclerView)?.takeIf { it.childCount > 3 } }
        rowWithText(list, "Deutsch").performClick()
        waitFor { AppCompatDelegate.getApplicationLocales().toLanguageTags().takeIf { it == "de" } }

        main.recreate()
        val again = resumed<MainActivity>()
        val relist = waitFor { again.find<LanguageFragment>()?.view?.findViewById<RecyclerView>(R.id.languagesRecyclerView)?.takeIf { it.childCount > 3 } }
        assertEquals(main.getColor(R.color.color_text_blue), rowWithText(relist, "Deutsch").currentTextColor)
        assertEquals(main.getColor(R.color.color_text_black), rowWithText(relist, "English").currentTextColor)
    }

    @Test
    fun appearanceSwitchesDarkAndBackWithOneChoiceAndResetGoesToDefault() {
        val main = openSettings()
        waitFor { main.find<SettingsNavigationFragment>()?.view }!!.findViewById<View>(R.id.tvMainSettings).performClick()
        waitFor { main.find<MainSettingsFragment>()?.view }!!.findViewById<View>(R.id.appearanceDarkButton).performClick()

        val dark = waitFor { resumed<MainActivity>().takeIf { it !== main } }
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        waitFor { dark.find<MainSettingsFragment>()?.view }!!.findViewById<View>(R.id.appearanceLightButton).performClick()

        val light = waitFor { resumed<MainActivity>().takeIf { it !== dark } }
        assertEquals(Configuration.UI_MODE_NIGHT_NO, light.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        val settings = waitFor { light.find<MainSettingsFragment>()?.view }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("no further recreate", resumed<MainActivity>() === light)
        val group = settings.findViewById<MaterialButtonToggleGroup>(R.id.appearanceToggleGroup)
        assertEquals(listOf(R.id.appearanceLightButton), group.checkedButtonIds)

        settings.findViewById<View>(R.id.resetAllSettingsTextView).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { group.checkedButtonIds.takeIf { it == listOf(R.id.appearanceDefaultButton) } }
    }

    @Test
    fun aboutShowsTheVersionAndTheLicences() {
        val main = openSettings()
        waitFor { main.find<SettingsNavigationFragment>()?.view }!!.findViewById<View>(R.id.tvAboutApp).performClick()
        val about = waitFor { main.find<AboutAppFragment>()?.view?.takeIf { it.isShown } }
        assertTrue(about.findViewById<TextView>(R.id.tvVersionApp).text.startsWith("3.4.0"))
        about.findViewById<View>(R.id.tvAttributionLicenses).performClick()
        val list = waitFor { main.find<AttributionLicensesInDialog>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 2 } }
        assertTrue(texts(list).any { it.contains("Apache License 2.0") })
    }

    private fun openSettings(): MainActivity {
        val main = startFromLauncher()
        val bar = main.findViewById<NavigationBar>(R.id.navigationBar)
        (bar.getChildAt(0) as ViewGroup).children.filterIsInstance<NavigationBarItem>()
            .elementAt(NavigationBar.Tab.SETTINGS.ordinal).performClick()
        return main
    }

    private inline fun <reified T : Fragment> FragmentActivity.find(): T? = T::class.java.cast(findIn(supportFragmentManager.fragments, T::class.java))

    private fun findIn(fragments: List<Fragment>, type: Class<*>): Fragment? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) it else findIn(it.childFragmentManager.fragments, type) }

    private inline fun <reified T : Activity> resumed(): T = waitFor {
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<T>().lastOrNull()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    private fun rowWithText(list: RecyclerView, text: String): TextView =
        list.children.map { it.findViewById<TextView>(R.id.languageTextView) }.first { it.text.toString() == text }
}
