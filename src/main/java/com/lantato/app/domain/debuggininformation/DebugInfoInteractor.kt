/*
 * Gathers a DebugInfo snapshot on the Default dispatcher. It fills the device section from Build,
 * configuration, locale and ActivityManager. It fills the app section from the subscription, user,
 * settings, web socket and sync revision repositories plus the process Runtime. It fills the
 * database section from the migration and item count interactors. Every repository and interactor
 * call here is synchronous and runs inside the one withContext block, so the caller suspends until
 * all sections are filled.
 */
package com.lantato.app.domain.debuggininformation

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.lantato.app.domain.ItemsCountInteractor
import com.lantato.app.domain.migration.MigrationInteractor
import com.lantato.core.ext.android.currentLocale
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.SyncRevisionRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.repository.subscription.SubscriptionRepository
import com.lantato.data.ws.WebSocketConnection
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DebugInfoInteractor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val migrationInteractor: MigrationInteractor,
    private val itemsCountInteractor: ItemsCountInteractor,
    private val subscriptionRepository: SubscriptionRepository,
    private val settingsRepository: SettingsRepository,
    private val webSocketConnection: WebSocketConnection,
    private val syncRevisionRepository: SyncRevisionRepository,
    private val userRepository: UserRepository,
) {
    /**
     * getMemoryInfo fills the object passed to it, so apply hands back the same MemoryInfo holding
     * system-wide figures in bytes.
     */
    private fun queryMemoryInfo(): ActivityManager.MemoryInfo {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return ActivityManager.MemoryInfo().apply {
            activityManager.getMemoryInfo(this)
        }
    }

    /**
     * Any value other than portrait or landscape, including an undefined orientation, is reported
     * as Undefined.
     */
    private fun orientationLabel(): String = when (context.resources.configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> "Portrait"
        Configuration.ORIENTATION_LANDSCAPE -> "Landscape"
        else -> "Undefined"
    }

    suspend fun collectDebugInfo(): DebugInfo = withContext(Dispatchers.Default) {
        DebugInfo().apply {
            deviceInfo.apply {
                //region device information
                brand = Build.BRAND
                model = Build.MODEL
                androidVersion = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
                orientation = orientationLabel()
                // Each value pairs the display name with its code, so a locale with language code
                // en and country US shows as English (en) and United States (US) when displayed in
                // English.
                currentLocale().let { locale ->
                    language = "${locale.displayLanguage} (${locale.language})"
                    country = "${locale.displayCountry} (${locale.country})"
                }
                //endregion

                //region memory information
                queryMemoryInfo().let { memory ->
                    memoryFreeMb = memory.availMem / 1048576L
                    // Integer division by 1048576 truncates toward zero, so 1,572,864 bytes is
                    // reported as 1.
                    memoryTotalMb = memory.totalMem / 1048576L
                    memoryIsLow = memory.lowMemory
                }
                //endregion
            }

            appInfo.apply {
                //region app information
                versionName = "3.4.0"
                versionCode = 30400
                flavor = "prodGoogle"

                isSubscribed = subscriptionRepository.hasActiveSubscription()
                hasAnon = userRepository.hasAnonUserAccount()
                syncMode = settingsRepository.syncMode.name
                isWebSocketConnected = webSocketConnection.isConnected()

                syncRevisionRepository.getRevision().let { revision ->
                    syncRevisionPosition = revision.position
                    syncRevisionMajor = revision.major
                    syncRevisionRequested = revision.requested
                }
                //endregion

                //region memory information
                Runtime.getRuntime().let { rt ->
                    memoryFreeMb = rt.freeMemory() / 1048576L
                    // These are the app's own heap figures. Free memory counts only space within
                    // the currently allocated totalMemory, and maxMemory is the ceiling the heap
                    // may grow to, unlike the system-wide values in deviceInfo.
                    memoryTotalMb = rt.totalMemory() / 1048576L
                    memoryMaxMb = rt.maxMemory() / 1048576L
                }
                //endregion
            }

            databaseInfo.apply {
                //region database information
                migrationInteractor.databaseVersion.let {
                    currentVersion = it
                    targetVersion = 16
                }
                // totalItemsCount is taken from the same report that is stored, so the two fields
                // always agree.
                itemsCountInteractor.collectCounts().let {
                    itemsCountReport = it
                    totalItemsCount = it.totalItemsCount
                }
                //endregion
            }
        }
    }
}
