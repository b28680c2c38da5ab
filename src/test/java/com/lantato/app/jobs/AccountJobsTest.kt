/*
 * Account flows run end to end. MainActivity is started from the launcher under Robolectric, and
 * its dialogs and fragments are driven by tapping and typing against the server held by the
 * StandInServer rule. Accounts are often created or checked outside the app by posting JSON
 * commands straight to the server named by the lantato.server system property. Each step waits
 * with waitFor for the next fragment, dialog or value. Activities the app starts (Apple, Google,
 * gallery, crop) are answered through Robolectric's shadow with a result intent. The helpers at
 * the end open Settings, sign in, apply the sync mode, read views and confirm dialogs for any test
 * in this package.
 */
package com.lantato.app.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lantato.app.R
import com.lantato.app.StandInServer
import com.lantato.app.AppGraph
import com.lantato.app.domain.MergeUserInteractor
import com.lantato.app.domain.sync.SyncServiceInteractor
import com.lantato.data.entity.User
import com.lantato.data.repository.UserRepository
import com.lantato.standin.ServerStandIn
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import com.lantato.app.await
import com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthFragmentInDialog
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordFragmentInDialog
import com.lantato.app.presentation.auth.resetpasswordsuccess.ResetPasswordSuccessFragmentInDialog
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog
import com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorFragmentInDialog
import com.lantato.app.presentation.auth.terms.SignUpTermsOfServiceFragmentIdDialog
import com.lantato.app.presentation.auth.terms.under16.Under16FragmentInDialog
import com.lantato.app.presentation.main.MainActivity
import com.lantato.app.presentation.settings.myprofile.MyProfileFragment
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditFragment
import com.lantato.app.presentation.settings.navigation.SettingsNavigationFragment
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.app.shown
import com.lantato.app.shownText
import com.lantato.app.startFromLauncher
import com.lantato.app.tap
import com.lantato.app.waitFor
import com.lantato.core.auth.apple.AppleSignInActivity
import com.lantato.core.auth.apple.AppleSignInConfig
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.lantato.app.domain.StoreFlavor
import com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionFragment
import android.webkit.WebView
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import java.io.File
import java.util.Base64
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Sign in, sign up, reset password, profile, social sign-in and log out, from the launcher → Settings. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Rule holding the server for each test; standInPost sends its commands to the address in
     * lantato.server.
     */
    @get:Rule
    val server = StandInServer()

    @Test
    fun signInWithEmail() {
        // The account exists on the server before the app starts, so only the app's sign-in is
        // exercised.
        register("ann@example.org", "secret1")
        val main = startFromLauncher()
        val nav = main.settings()
        nav.tap(R.id.tvLogIn)
        val signIn = main.await<SignInFragmentInDialog>()
        // An empty form: the test waits for the login field's error before typing anything.
        signIn.tap(R.id.signInButton)
        waitFor { signIn.error(R.id.loginTextInputLayout) }
        signIn.type(R.id.loginEditText, "ann@example.org")
        signIn.type(R.id.passwordEditText, "wrong1")
        signIn.tap(R.id.signInButton)
        // A wrong password gives an error containing "Incorrect" on the login field.
        waitFor { signIn.error(R.id.loginTextInputLayout)?.takeIf { "Incorrect" in it } }
        signIn.type(R.id.passwordEditText, "secret1")
        signIn.tap(R.id.signInButton)
        // Sign-in continues into the sync-mode selector; applySyncMode applies it and waits for it
        // to close.
        main.applySyncMode()
        // The log-out row being shown marks a signed-in session.
        assertTrue(nav.view(R.id.tvLogOut).isShown)
        nav.tap(R.id.tvMyProfile)
        val profile = main.await<MyProfileFragment>()
        // Polled, since the profile may fill its fields after it opens. The username then shows
        // the e-mail too.
        waitFor { profile.text(R.id.tvEmail).takeIf { it == "ann@example.org" } }
        assertEquals("ann@example.org", profile.text(R.id.tvUsername))
    }

    @Test
    fun signUpWithTermsAndProfile() {
        val main = startFromLauncher()
        main.settings().tap(R.id.tvLogIn)
        main.await<SignInFragmentInDialog>().tap(R.id.signUpButton)
        var signUp = main.await<SignUpFragmentInDialog>()
        // The wrong forms come first: an empty one, then one whose passwords do not match.
        signUp.tap(R.id.signUpButton)
        waitFor { signUp.error(R.id.loginTextInputLayout) }
        signUp.type(R.id.loginEditText, "bob@example.org")
        signUp.type(R.id.passwordEditText, "secret1")
        signUp.type(R.id.confirmPasswordEditText, "secret2")
        signUp.tap(R.id.signUpButton)
        waitFor { signUp.error(R.id.confirmPasswordTextInputLayout) }
        signUp.type(R.id.confirmPasswordEditText, "secret1")
        signUp.tap(R.id.signUpButton)
        // The stand-in locates the user in Europe: the terms come first; under 16 leads back to sign-up
        var terms = main.await<SignUpTermsOfServiceFragmentIdDialog>()
        assertFalse(terms.view(R.id.under16Button).isEnabled)
        // The switch is set directly. The under-16 button was disabled before it was turned on.
        terms.requireView().findViewById<CompoundButton>(R.id.agreeTermsSwitch).isChecked = true
        terms.tap(R.id.under16Button)
        main.await<Under16FragmentInDialog>().tap(R.id.backToSignupButton)
        // Going back gives a new sign-up fragment, told apart from the old one by identity. It
        // still holds the e-mail.
        signUp = waitFor { main.shown<SignUpFragmentInDialog>()?.takeIf { it != signUp } }
        assertEquals("bob@example.org", signUp.text(R.id.loginEditText))
        signUp.type(R.id.passwordEditText, "secret1")
        signUp.type(R.id.confirmPasswordEditText, "secret1")
        signUp.tap(R.id.signUpButton)
        terms = main.await<SignUpTermsOfServiceFragmentIdDialog>()
        terms.requireView().findViewById<CompoundButton>(R.id.agreeTermsSwitch).isChecked = true
        // Over 16 continues to the sync-mode selector and then to the profile form.
        terms.tap(R.id.above16Button)
        main.applySyncMode()
        val update = main.await<UpdateProfileFragmentInDialog>()
        update.type(R.id.firstNameEditText, "Bob")
        update.type(R.id.lastNameEditText, "Baker")
        update.tap(R.id.save)
        // Save closes the profile form, and the profile then shows the first name.
        waitFor { main.shown<UpdateProfileFragmentInDialog>() == null }
        main.settings().tap(R.id.tvMyProfile)
        val profile = main.await<MyProfileFragment>()
        waitFor { profile.text(R.id.tvFirstName).takeIf { it == "Bob" } }
        assertEquals("bob@example.org", profile.text(R.id.tvEmail))
    }

    @Test
    fun resetPassword() {
        register("ann@example.org", "secret1")
        val main = startFromLauncher()
        main.settings().tap(R.id.tvLogIn)
        val signIn = main.await<SignInFragmentInDialog>()
        signIn.type(R.id.loginEditText, "nobody@example.org")
        signIn.tap(R.id.forgotPasswordButton)
        val reset = main.await<ResetPasswordFragmentInDialog>()
        // The address typed at sign-in carries into the reset form.
        assertEquals("nobody@example.org", reset.text(R.id.loginEditText))
        reset.tap(R.id.resetPassword)
        // An unknown address is refused with an error containing "No registered user".
        waitFor { reset.error(R.id.loginTextInputLayout)?.takeIf { "No registered user" in it } }
        reset.type(R.id.loginEditText, "ann@example.org")
        reset.tap(R.id.resetPassword)
        val success = main.await<ResetPasswordSuccessFragmentInDialog>()
        success.tap(R.id.closeButton)
        // Closing the success screen closes the sign-in dialog under it as well.
        waitFor { main.shown<ResetPasswordSuccessFragmentInDialog>() == null && main.shown<SignInFragmentInDialog>() == null }
    }

    @Test
    fun editProfileNamePasswordAndAvatar() {
        register("ann@example.org", "secret1")
        val main = startFromLauncher()
        val nav = main.signIn("ann@example.org", "secret1")
        nav.tap(R.id.tvMyProfile)
        main.await<MyProfileFragment>().tap(R.id.tvEdit)
        val edit = main.await<MyProfileEditFragment>()
        edit.type(R.id.firstNameEditText, "Robert")
        // Name and password are saved together. A wrong current password makes the save show a
        // message.
        edit.type(R.id.currentPasswordEditText, "wrong1")
        edit.type(R.id.newPasswordEditText, "secret2")
        edit.type(R.id.confirmPasswordEditText, "secret2")
        edit.tap(R.id.tvSave)
        // Requires a view with this text that has width and a visible rectangle, not one that is
        // merely present.
        val wrong = waitFor { main.shownText("The old password is wrong", exact = false)?.takeIf { it.width > 0 && it.getGlobalVisibleRect(android.graphics.Rect()) } }
        // the message lies over the screen's top (Back and Save): its row paints an opaque ground under its words
        assertEquals(PixelFormat.OPAQUE, (wrong.parent as View).background?.opacity)
        // With the right current password, the save returns to the profile.
        edit.type(R.id.currentPasswordEditText, "secret1")
        edit.tap(R.id.tvSave)
        val profile = waitFor { main.shown<MyProfileFragment>() }
        waitFor { profile.text(R.id.tvFirstName).takeIf { it == "Robert" } }
        // The new password is checked directly on the server; login fails the test if no
        // accessToken comes back.
        login("ann@example.org", "secret2")

        // The avatar: picked from the gallery, cropped, uploaded with user.upload and stored with the profile
        profile.tap(R.id.tvEdit)
        // A new edit fragment, distinct from the first one.
        val edit2 = waitFor { main.shown<MyProfileEditFragment>()?.takeIf { it != edit } }
        // Kept so the test can notice when the avatar is replaced.
        val before = (edit2.view(R.id.ivAvatar) as ImageView).drawable
        edit2.tap(R.id.ivAvatar)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Picks the gallery item by calling the popup's listener directly.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.choosePhoto))
        val pick = waitFor { shadowOf(main).nextStartedActivity }
        // A 64×48 PNG of one colour, written to the cache dir as the picked photo.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "face.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366AA.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The gallery answers with the file's URI.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The crop step (uCrop's activity) answers with the cropped file
        val cropIntent = waitFor { shadowOf(main).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val crop = Robolectric.buildActivity(Class.forName(cropIntent.component!!.className) as Class<Activity>, cropIntent).create().get()
        shadowOf(main).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The avatar drawable is compared by identity.
        waitFor { (edit2.view(R.id.ivAvatar) as ImageView).drawable.takeIf { it !== before } }
        edit2.tap(R.id.tvSave)
        waitFor { main.shown<MyProfileFragment>() }
        // Polls the server's login JSON until it contains an uploads/shared path, the avatar saved
        // with the profile.
        waitFor { login("ann@example.org", "secret2").takeIf { "/uploads/shared/" in it } }
    }

    @Test
    fun signInWithAppleAndGoogle() {
        val main = startFromLauncher()
        val nav = main.settings()
        nav.tap(R.id.tvLogIn)
        main.await<SignInFragmentInDialog>().tap(R.id.appleButton)
        val started = waitFor { shadowOf(main).nextStartedActivity }
        // Apple sign-in runs in its own activity.
        assertEquals(AppleSignInActivity::class.java.name, started.component?.className)
        // The web page's part: Apple redirects to apple_redirect_url with the state and a code
        val apple = Robolectric.buildActivity(AppleSignInActivity::class.java, started).setup().get()
        // The config is whichever extra reads as an AppleSignInConfig.
        val config = started.extras!!.keySet().firstNotNullOf { started.getParcelableExtra<AppleSignInConfig>(it) }
        val webView = apple.window.decorView.findWebView()!!
        // The redirect URL uses the config's own redirect URL and state, with an arbitrary code.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "${config.redirectUrl}?state=${config.state}&code=apple-code-1")
        assertTrue(apple.isFinishing)
        // The Apple activity's result is handed back to the main activity.
        shadowOf(main).receiveResult(started, shadowOf(apple).resultCode, shadowOf(apple).resultIntent)
        main.applySyncMode()
        // The profile form is skipped.
        main.await<UpdateProfileFragmentInDialog>().tap(R.id.skip)

        // logged out, then Google: Play services' id token names the account (subject g1) and the time it was issued
        fun logOutAndSignInWithGoogle(issuedAt: Int) {
            waitFor { nav.view(R.id.tvLogOut).takeIf { it.isShown } }
            nav.tap(R.id.tvLogOut)
            // Confirms the log-out question.
            confirmLatestDialog()
            waitFor { nav.view(R.id.tvLogIn).takeIf { it.isShown } }
            nav.tap(R.id.tvLogIn)
            // The Google id stays the same on each call; only the token's iat changes.
            main.signInWithGoogle("g1", jwt("""{"sub":"g1","email":"gina@example.org","iat":$issuedAt}"""))
            main.applySyncMode()
        }
        // iat 1000: the first sign-in, which leads to the profile form.
        logOutAndSignInWithGoogle(1000)
        val update = main.await<UpdateProfileFragmentInDialog>()
        // The form's first name is filled from the account's display name.
        assertEquals("Gina", update.text(R.id.firstNameEditText))
        update.tap(R.id.save)
        nav.tap(R.id.tvMyProfile)
        val profile = waitFor { main.shown<MyProfileFragment>()?.takeIf { it.text(R.id.tvFirstName) == "Gina" } }

        // Play services hands a new id token at every sign-in: its subject is the same account, with its name
        profile.tap(R.id.ivBack)
        // A second sign-in with a new token (iat 2000). The new profile fragment shows the same
        // first name.
        logOutAndSignInWithGoogle(2000)
        nav.tap(R.id.tvMyProfile)
        waitFor { main.shown<MyProfileFragment>()?.takeIf { it != profile && it.text(R.id.tvFirstName) == "Gina" } }
    }

    @Test
    fun googleSignInToAnAccountWithAPassword() {
        register("gina@example.org", "secret1")
        val main = startFromLauncher()
        val nav = main.settings()
        nav.tap(R.id.tvLogIn)
        // Google's id token is a JWT whose payload holds the account's e-mail
        main.signInWithGoogle("g2", jwt("""{"email":"gina@example.org"}"""))
        // The token's e-mail belongs to an account with a password, so the app asks for that
        // password.
        val ask = main.await<NeedPasswordSocialAuthFragmentInDialog>()
        // Polled until the e-mail field is filled.
        waitFor { ask.text(R.id.emailEditText).takeIf { it == "gina@example.org" } }
        ask.type(R.id.passwordEditText, "wrong1")
        ask.tap(R.id.signInButton)
        val error = waitFor { ask.error(R.id.passwordTextInputLayout) }
        // The error text must also appear as a shown, visible view, not only as the layout's
        // error.
        waitFor { main.shownText(error)?.takeIf { it.width > 0 && it.getGlobalVisibleRect(android.graphics.Rect()) } }
        ask.type(R.id.passwordEditText, "secret1")
        ask.tap(R.id.signInButton)
        // There is no applySyncMode call in this flow; the profile form follows the password.
        main.await<UpdateProfileFragmentInDialog>().tap(R.id.skip)
        waitFor { nav.view(R.id.tvLogOut).takeIf { it.isShown } }
        nav.tap(R.id.tvMyProfile)
        waitFor { main.shown<MyProfileFragment>()?.takeIf { it.text(R.id.tvEmail) == "gina@example.org" } }
    }

    @Test
    fun siteSubscriptionInTheChinaStore() {
        register("ann@example.org", "secret1")
        // The CHINA store build: the store flavour its build config gives the app's singleton graph
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).generatedComponent()
        // Reflection replaces the component's storeFlavor provider with one returning CHINA. This
        // is done before startFromLauncher, so the activity is built with it.
        component.javaClass.getDeclaredField("storeFlavor").apply { isAccessible = true }.set(component, Provider { StoreFlavor.CHINA })
        val main = startFromLauncher()
        main.settings().tap(R.id.tvLogIn)
        val signIn = main.await<SignInFragmentInDialog>()
        signIn.type(R.id.loginEditText, "ann@example.org")
        signIn.type(R.id.passwordEditText, "secret1")
        signIn.tap(R.id.signInButton)
        // Full sync needs a membership: Subscribe leads to the website's subscription page
        main.applySyncMode(R.id.synconfly_local_files_toggle_group_button_extra_button_two, close = false)
        val site = main.await<SiteSubscriptionFragment>()
        val webView = site.view(R.id.subscriptionWebView) as WebView
        // Polled until the web view has loaded a URL.
        val url = waitFor { shadowOf(webView).lastLoadedUrl }
        // The URL's path ends with the account's e-mail.
        assertTrue(url, url.endsWith("/wiki/Special:AppSub/init/all-en/ann@example.org"))
        // The page's finish is simulated by navigating to the done path on the same host.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url.substringBefore("/wiki/") + "/wiki/Special:AppSub/done")
        waitFor { main.shown<SiteSubscriptionFragment>() == null }
    }

    @Test
    fun logOut() {
        register("ann@example.org", "secret1")
        val main = startFromLauncher()
        val nav = main.signIn("ann@example.org", "secret1")
        nav.tap(R.id.tvLogOut)
        // the library is empty, nothing is left unsynced: the plain question, not the one about an unfinished sync
        val question = waitFor { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("Logging out will lose unsynced data. Log out?",
            question.findViewById<TextView>(android.R.id.message).text.toString())
        confirmLatestDialog()
        waitFor { nav.view(R.id.tvLogIn).takeIf { it.isShown } }
        // The log-in row is shown and the log-out row hidden: signed out.
        assertFalse(nav.view(R.id.tvLogOut).isShown)
    }

    @Test
    fun aMergeThatFailsKeepsTheAnonymousAccountPending() {
        // Signed in on a device that was used anonymously; the line drops as the merge is sent
        val graph = AppGraph((RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).generatedComponent())
        val users = graph.get<UserRepository>()
        // The anonymous user is the server's answer to a user.login without credentials.
        users.anonUser = Gson().fromJson(standInPost("""{"command":"user.login"}"""), User::class.java)
        register("ann@example.org", "secret1")
        // The signed-in user and its access token come from a real login on the server.
        users.user = Gson().fromJson(login("ann@example.org", "secret1"), User::class.java)
        users.accessToken = users.user!!.accessToken
        // Stopping the server makes the merge request fail.
        ServerStandIn.stop()
        val merge = MergeUserInteractor(graph.get(), graph.get(), graph.get(), graph.get(), graph.get(), SyncServiceInteractor(RuntimeEnvironment.getApplication()),
            graph.get(), graph.get(), graph.get(), graph.get(), graph.get(), graph.get())
        // processPendingMerge throws.
        assertTrue(runCatching { runBlocking { merge.processPendingMerge() } }.isFailure)
        // The user is still signed in after the failed merge.
        assertTrue(merge.isSignedIn())
    }

    /**
     * Logs in directly on the server. It returns the raw JSON and fails the test unless that JSON
     * contains accessToken.
     */
    private fun login(email: String, password: String) = standInPost("""{"command":"user.login","username":"$email","password":"$password"}""")
        .also { assertTrue(it, "accessToken" in it) }
}

/**
 * Opens the Settings tab. The bar's first child holds one view per tab in NavigationBar.Tab order,
 * so the ordinal is the index.
 */
internal fun MainActivity.settings(): SettingsNavigationFragment {
    val bar = findViewById<ViewGroup>(R.id.navigationBar).getChildAt(0) as ViewGroup
    bar.getChildAt(NavigationBar.Tab.SETTINGS.ordinal).tap()
    // await returns the shown settings fragment.
    return await()
}

/**
 * Taps Google on the shown sign-in dialog; Play services' part is the sign-in result intent with the account it signed in
 * (Gina Green, gina@example.org, id [id], id token [token]).
 */
private fun MainActivity.signInWithGoogle(id: String, token: String) {
    await<SignInFragmentInDialog>().tap(R.id.googleButton)
    // The activity started by the Google button.
    val google = waitFor { shadowOf(this).nextStartedActivity }
    // The account is made with zab from JSON. Its expirationTime is one hour from now in seconds.
    val account = GoogleSignInAccount.zab("""{"id":"$id","tokenId":"$token","email":"gina@example.org","displayName":"Gina Green",
        "expirationTime":${System.currentTimeMillis() / 1000 + 3600},"obfuscatedIdentifier":"$id","grantedScopes":[]}""")
    // The result carries the account and a success status.
    shadowOf(this).receiveResult(google, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
}

/** A Google id token: a JWT with the [payload] given. */
private fun jwt(payload: String) = listOf("""{"alg":"RS256"}""", payload, "sig")
    .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

/** Signs in through the Settings' log-in row and the sign-in dialog, keeping the stored sync mode. */
internal fun MainActivity.signIn(email: String, password: String): SettingsNavigationFragment {
    val nav = settings()
    nav.tap(R.id.tvLogIn)
    val signIn = await<SignInFragmentInDialog>()
    signIn.type(R.id.loginEditText, email)
    signIn.type(R.id.passwordEditText, password)
    signIn.tap(R.id.signInButton)
    applySyncMode()
    return nav
}

/** The sync-mode selector that ends a sign-in: the mode tapped, if given, and Apply, once the presenter has loaded. */
internal fun MainActivity.applySyncMode(mode: Int? = null, close: Boolean = true) {
    val selector = await<SyncModeSelectorFragmentInDialog>()
    // Apply is awaited until enabled, and only then is a mode tapped.
    val apply = waitFor { selector.view(R.id.applyButton).takeIf { it.isEnabled } }
    mode?.let { selector.tap(it) }
    apply.tap()
    // With close, the test waits until the selector is gone.
    if (close) waitFor { shown<SyncModeSelectorFragmentInDialog>() == null }
}

internal fun Fragment.view(id: Int): View = requireView().findViewById(id)

internal fun Fragment.tap(id: Int) {
    view(id).tap()
}

internal fun Fragment.type(id: Int, text: String) = (view(id) as EditText).setText(text)

internal fun Fragment.text(id: Int) = (view(id) as TextView).text.toString()

/**
 * Returns null for a missing or an empty error, so takeIf chains treat both as no error.
 */
internal fun Fragment.error(id: Int) = (view(id) as TextInputLayout).error?.toString()?.takeIf { it.isNotEmpty() }

/**
 * Depth-first search returning the first WebView met, or null.
 */
internal fun View.findWebView(): android.webkit.WebView? = this as? android.webkit.WebView
    ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findWebView() } }

/**
 * All TextView texts under a view, depth-first in child order.
 */
internal fun texts(v: android.view.View): List<String> = when (v) {
    is android.widget.TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

internal fun confirmLatestDialog() {
    // Accepts either AlertDialog class, but only while it is showing.
    val dialog = waitFor(5) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && (it is androidx.appcompat.app.AlertDialog || it is android.app.AlertDialog) }
    }
    // Taps the positive button.
    when (dialog) {
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).tap()
        is android.app.AlertDialog -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).tap()
        else -> throw AssertionError("no alert: $dialog")
    }
}

/**
 * Creates an account directly on the server and returns the raw response.
 */
internal fun register(email: String, password: String) = standInPost("""{"command":"user.register","email":"$email","password":"$password"}""")

/**
 * POSTs the JSON to the root of the server named by lantato.server and returns the body as a
 * string. body!! expects a body to come back.
 */
internal fun standInPost(json: String): String {
    val body = json.toRequestBody("application/json".toMediaType())
    return okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(System.getProperty("lantato.server") + "/").post(body).build())
        .execute().body!!.string()
}

/** The items the stand-in holds for the user (sync.get with the user's own login). */
internal fun serverItems(email: String, password: String): List<JsonObject> {
    // Logs in first to get the access token that sync.get needs.
    val token = JsonParser.parseString(standInPost("""{"command":"user.login","username":"$email","password":"$password"}""")).asJsonObject["accessToken"].asString
    // The response's items array, each element read as an object.
    return JsonParser.parseString(standInPost("""{"command":"sync.get","loginToken":"$token"}""")).asJsonObject["items"].asJsonArray.map { it.asJsonObject }
}
