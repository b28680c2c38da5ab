/*
 * Application entry point that Hilt injects, then sets up process-wide state in onCreate before
 * any activity runs. onCreate gives the injected Gson to each database converter and sets the
 * sharing feature flag from cached config. It then registers the two activity lifecycle callbacks,
 * starts Firebase analytics, loads the PDF library license and sets the default night mode.
 * WorkManager gets its configuration from getWorkManagerConfiguration, which sends worker creation
 * through the Hilt worker factory. On low memory the shared bitmap cache is trimmed.
 */
package com.lantato.app

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.lantato.app.domain.subscription.isPlayServicesAvailable
import com.lantato.app.presentation.debug.DebugOverlayCallback
import com.lantato.core.FeatureFlags
import com.lantato.core.analytics.Analytics
import com.lantato.core.docview.pdf.BitmapCacheManager
import com.lantato.core.logging.logError
import com.lantato.data.getAppLocaleLanguage
import com.lantato.data.db.converter.ChamberGroupListPropertyConverter
import com.lantato.data.db.converter.FolderRuleListConverter
import com.lantato.data.db.converter.IntListPropertyConverter
import com.lantato.data.db.converter.IntSortedListPropertyConverter
import com.lantato.data.db.converter.MetadataConverter
import com.lantato.data.db.converter.PageRelatedInfoConverter
import com.lantato.data.db.converter.PageSettingsPropertyConverter
import com.lantato.data.db.converter.StringListPropertyConverter
import com.lantato.data.db.converter.StringNestedListPropertyConverter
import com.lantato.data.db.converter.StringSetPropertyConverter
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.repository.AppConfigRepository
import com.lantato.data.repository.AppearanceRepository
import com.lantato.data.repository.ForegroundActivityRepository
import com.radaee.pdf.Global
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var foregroundActivityRepository: ForegroundActivityRepository

    @Inject
    lateinit var appearanceRepository: AppearanceRepository

    @Inject
    lateinit var debugOverlayCallback: DebugOverlayCallback

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var hiltWorkerFactory: HiltWorkerFactory

    @Inject
    lateinit var appConfigRepository: AppConfigRepository

    private fun updateSharingFlag() {
        // Sharing is enabled only when the cached sharing level is 3 or higher, so level 2 leaves
        // it false; it is evaluated once in onCreate, from whatever config is cached at that
        // moment.
        FeatureFlags.enableSharing = appConfigRepository.appConfigCache.sharingLevel >= 3
    }

    private fun initAnalytics() {
        // Firebase is initialized before the analytics calls below, which set collection flags and
        // the custom keys attached to reports.
        FirebaseApp.initializeApp(applicationContext)
        analytics.setDataCollectionEnabled(
            analyticsEnabled = true,
            crashlyticsEnabled = true
        )
        analytics.setCustomBoolean("is-prod", true)
        analytics.setCustomString("store-flavor", "google")
        analytics.setCustomBoolean(
            "google-services-available",
            this.isPlayServicesAvailable()
        )
        analytics.setCustomString("language", getAppLocaleLanguage().lang)
    }

    private fun registerConverters() {
        // Each converter's static gson field is set from the injected instance; this is the first
        // step after super.onCreate(), so the fields are assigned before the later setup steps.
        MetadataConverter.gson = gson
        StringListPropertyConverter.gson = gson
        PageRelatedInfoConverter.gson = gson
        StringNestedListPropertyConverter.gson = gson
        StringSetPropertyConverter.gson = gson
        IntSortedListPropertyConverter.gson = gson
        ChamberGroupListPropertyConverter.gson = gson
        IntListPropertyConverter.gson = gson
        FolderRuleListConverter.gson = gson
        PageSettingsPropertyConverter.gson = gson
    }

    private fun initRadaeeLicense() {
        try {
            // The three license strings are read from string resources and assigned before
            // Global.a(this) is called with this context.
            Global.a = getString(R.string.radaee_license_company)
            Global.b = getString(R.string.radaee_license_email)
            Global.c = getString(R.string.radaee_license_key)
            Global.a(this)
        } catch (ex: UnsatisfiedLinkError) {
            // Tolerated only when running under Robolectric
            if ("robolectric" != Build.FINGERPRINT) {
                throw ex
            }
        }
    }

    /**
     * WorkManager reads this provider, so every worker is constructed by the Hilt factory, which
     * can inject the worker's dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(hiltWorkerFactory)
            .build()
    }

    override fun onCreate() {
        // Must come first: in a Hilt application the generated super.onCreate() performs member
        // injection, so every lateinit field used below is unset before it.
        super.onCreate()
        registerConverters()
        updateSharingFlag()
        applyProdFlavor()
        applyReleaseBuildType()
        // Registered here, the callbacks see every activity created later in the process.
        registerActivityLifecycleCallbacks(foregroundActivityRepository)
        registerActivityLifecycleCallbacks(debugOverlayCallback)
        initAnalytics()
        initRadaeeLicense()
        DefaultAnnotationConfig.initDefaults(this)
        // Sends errors that reach RxJava's global handler to the log instead of the default
        // handling, which passes undeliverable errors to the thread's uncaught exception handler
        // and crashes the app.
        RxJavaPlugins.setErrorHandler { logError("RxJava", it.stackTraceToString()) }
        AppCompatDelegate.setDefaultNightMode(appearanceRepository.appearance.mode)
    }

    @Suppress("MagicNumber")
    override fun onLowMemory() {
        super.onLowMemory()
        // Called on a system low-memory notice, freeing part of the memory held by the shared PDF
        // bitmap cache.
        BitmapCacheManager.trimToHalf()
    }
}
