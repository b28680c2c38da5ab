/*
 * Coordinates subscription status for the logged-in user. Activation queries the optional billing
 * repository. Status reads combine a store availability check, a cached membership with time
 * thresholds, and a server fetch. A websocket stream writes pushed memberships into the
 * subscription repository. When a subscribed or active state is seen, sync mode becomes ALL:
 * through settingsRepository on activation and through syncModeInteractor on pushed updates. The
 * suspend methods have rxSingle wrappers for RxJava callers.
 */
package com.lantato.app.domain.subscription

import com.google.gson.Gson
import com.lantato.app.domain.StoreFlavor
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.entity.DoNothing
import com.lantato.app.domain.exception.RegistrationRequiredException
import com.lantato.app.domain.exception.StoreSubscriptionException
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.SyncMode
import com.lantato.data.entity.Membership
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.repository.subscription.BillingRepository
import com.lantato.data.repository.subscription.SubscriptionAvailability
import com.lantato.data.repository.subscription.SubscriptionRepository
import com.lantato.data.repository.subscription.SubscriptionSource
import com.lantato.data.repository.subscription.SubscriptionState
import com.lantato.data.system.AppSchedulers
import com.lantato.data.ws.WebSocketConnection
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxSingle

/**
 * billingRepository may be null: getCurrentSubscriptionState then treats availability as
 * AVAILABLE, while activateMonthlySubscription fails in requireNotNull.
 */
class SubscriptionInteractor @Inject constructor(
    private val userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val lantatoApiRepository: LantatoApiRepository,
    private val billingRepository: BillingRepository?,
    private val syncModeInteractor: SyncModeInteractor,
    private val settingsRepository: SettingsRepository,
    private val storeFlavor: StoreFlavor,
    private val webSocketConnection: WebSocketConnection,
    private val appSchedulers: AppSchedulers,
) {
    /**
     * Reads and writes go straight to subscriptionRepository.debugSubscriptionEnabled, so the flag
     * is kept by the repository, not by this instance.
     */
    private var debugSubscription by subscriptionRepository::debugSubscriptionEnabled

    suspend fun activateMonthlySubscription(
        postAction: DialogPostAction = DoNothing,
    ): SubscriptionState {
        // Runs on Dispatchers.IO. A logged-out user gets RegistrationRequiredException before the
        // CHINA flavor check is reached, and billing is only queried after both checks pass.
        return withContext(Dispatchers.IO) {
            val userLoggedIn = isUserLoggedIn()
            if (userLoggedIn.not()) {
                //registration required
                throw RegistrationRequiredException()
            }

            if (storeFlavor == StoreFlavor.CHINA) {
                throw StoreSubscriptionException(postAction)
            }

            // Throws IllegalArgumentException when no billing repository was injected.
            val subscriptionState = requireNotNull(billingRepository).queryState()
            if (subscriptionState.subscribed) {
                // automatically change settings to "ALL" if we have a valid subscription
                settingsRepository.syncMode = SyncMode.ALL
            }

            if (isLoggable(3, "subscription")) {
                logMultiline(3, "subscription", "activate Monthly Subscription - return $subscriptionState")
            }

            subscriptionState
        }
    }

    fun activateMonthlySubscriptionSingle(
        postAction: DialogPostAction = DoNothing,
    ): Single<SubscriptionState> {
        // The Single emits the returned state, or errors with any exception thrown by the suspend
        // call.
        return rxSingle {
            activateMonthlySubscription(postAction)
        }
    }

    suspend fun getCurrentSubscriptionState(
        forceRefresh: Boolean = false,
    ): SubscriptionState {
        // A missing billing repository or a failing availability query both count as AVAILABLE, so
        // the method falls through to the membership checks instead of failing.
        val availability = try {
            billingRepository?.queryAvailability() ?: SubscriptionAvailability.AVAILABLE
        } catch (ignored: Exception) {
            SubscriptionAvailability.AVAILABLE
        }
        if (availability.isAvailable.not()) {
            // The returned state carries only the availability; login and membership are not
            // consulted.
            return SubscriptionState(availability)
        }

        val isUserLoggedIn = isUserLoggedIn()
        if (isUserLoggedIn.not()) {
            return SubscriptionState()
        }

        val currentMembership = subscriptionRepository.membership
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a cached membership expiring in 12 hours gives shouldRefreshMembership true.
        // Without forceRefresh, subscriptionValid is then true and the cached result is returned
        // without a server call. With no cached membership and a last check in the past, the
        // second flag is false, its negation is true, and the cached result is also returned. A
        // fetch happens when forceRefresh is set. It also happens when the membership is missing
        // or expires later than one day ahead and the last check lies more than 3 hours after now.
        val shouldRefreshMembership =
            currentMembership != null && currentMembership.expirationDate.time - currentTimeMillis <= EXPIRY_THRESHOLD_MILLIS
        val shouldRefreshSubscriptionLastCheck =
            subscriptionRepository.subscriptionLastCheck.time - currentTimeMillis > REFRESH_THRESHOLD_MILLIS
        val subscriptionValid =
            (shouldRefreshMembership || shouldRefreshSubscriptionLastCheck.not()) && forceRefresh.not()
        if (subscriptionValid) {
            return SubscriptionState(subscribed = subscriptionRepository.hasActiveSubscription())
        }

        if (isLoggable(3, "subscription")) {
            logMultiline(3, "subscription", "get Current Subscription State - start")
        }

        //first request the membership state from lantato servers
        val membership = lantatoApiRepository.fetchMembership()

        // The isLoggable guard keeps the Gson serialization off the path when debug logging is
        // off.
        if (isLoggable(3, "subscription")) {
            logMultiline(
                3,
                "subscription",
                "get Current Subscription State - success; membership ${Gson().toJson(membership)}"
            )
        }

        return SubscriptionState(subscribed = subscriptionRepository.hasActiveSubscription())
    }

    fun getCurrentSubscriptionStateSingle(
        forceRefresh: Boolean,
    ): Single<SubscriptionState> {
        return rxSingle {
            getCurrentSubscriptionState(forceRefresh)
        }
    }

    fun getDaysRemaining(): Long {
        // With no membership or expiration date, both sides use the current time and the result is
        // 0. A past expiry gives a negative count. toDays truncates, so 36 hours left yields 1.
        val membership = subscriptionRepository.membership?.expirationDate?.time
            ?: System.currentTimeMillis()
        return TimeUnit.MILLISECONDS.toDays(membership - System.currentTimeMillis())
    }

    fun isDebugSubscriptionEnabled() = debugSubscription

    fun getSubscriptionProductId() = subscriptionRepository.monthlyPrice

    fun isMembershipActive() = subscriptionRepository.hasActiveSubscription()

    fun isSubscriptionRenewable() = subscriptionRepository.hasExternalSubscription

    fun getSubscriptionSource(): SubscriptionSource? {
        // When no membership is cached, null is passed to findBySource.
        val source = subscriptionRepository.membership?.source
        return SubscriptionSource.findBySource(source)
    }

    fun isUserLoggedIn() = userRepository.hasAccessToken()

    fun observeSubscriptionChanges(): Observable<Membership> {
        return webSocketConnection
            .observeSubscription(appSchedulers.ioScheduler)
            .doOnNext { membership ->
                subscriptionRepository.membership = membership
                // The pushed membership is stored before isMembershipActive reads the repository,
                // so the check sees the new value. An inactive membership leaves sync mode
                // unchanged.
                val isActive = isMembershipActive()
                if (isActive) {
                    syncModeInteractor.updateSyncMode(SyncMode.ALL)
                }
            }
    }

    fun setDebugSubscriptionEnabled(value: Boolean) {
        debugSubscription = value
    }

    companion object {
        /**
         * Compared against how far subscriptionLastCheck lies after the current time.
         */
        private val REFRESH_THRESHOLD_MILLIS = TimeUnit.HOURS.toMillis(3)
        /**
         * A cached membership within one day of expiry, or already expired, sets
         * shouldRefreshMembership.
         */
        private val EXPIRY_THRESHOLD_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}
