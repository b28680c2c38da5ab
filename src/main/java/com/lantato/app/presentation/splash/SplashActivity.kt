package com.lantato.app.presentation.splash

import android.content.Intent
import com.lantato.app.R
import com.lantato.app.presentation.main.MainActivity
import com.lantato.app.presentation.view.notification.InAppNotificationRecyclerView
import com.lantato.app.presentation.view.notification.InAppNotificationView
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The launcher. It shows the splash while its presenter deploys the database and migrates, then opens
 * the main screen with the launch intent, so that links reach it.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), SplashView {
    @Inject
    lateinit var presenter: Lazy<SplashPresenter>

    @InjectPresenter
    lateinit var splashPresenter: SplashPresenter

    @ProvidePresenter
    fun providePresenter(): SplashPresenter = presenter.get()

    override fun getLayoutResId() = R.layout.activity_splash

    override fun getNotificationView(): InAppNotificationView =
        findViewById<InAppNotificationRecyclerView>(R.id.notificationsView)

    override fun showMainScreen() {
        startActivity(Intent(intent).setClass(this, MainActivity::class.java))
        finish()
    }

    override fun showAskInternetForDatabaseDialog() {
        showAlertDialogRes(R.string.no_internet_connection, R.string.ok, { _, _ -> splashPresenter.initDatabase() })
    }
}
