/*
 * Picks the billing backend once per application from the store flavor and Play services
 * availability, and starts a subscription refresh on the chosen backend.
 */
package com.lantato.app.di

import android.content.Context
import com.lantato.app.domain.StoreFlavor
import com.lantato.app.domain.subscription.isPlayServicesAvailable
import com.lantato.data.repository.subscription.AmazonBillingRepository
import com.lantato.data.repository.subscription.BillingRepository
import com.lantato.data.repository.subscription.GoogleBillingRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object BillingModule {

    @Provides
    @Singleton
    fun provideBillingRepository(
        storeFlavor: StoreFlavor,
        @ApplicationContext context: Context,
        google: GoogleBillingRepository,
        amazon: AmazonBillingRepository
    ): BillingRepository? {
        // Google billing needs both the GOOGLE flavor and Play services, and the AMAZON flavor
        // always gets Amazon. Any other case, such as GOOGLE without Play services, yields null,
        // so consumers must handle a missing repository.
        val billingRepository = when {
            storeFlavor == StoreFlavor.GOOGLE && context.isPlayServicesAvailable() -> google
            storeFlavor == StoreFlavor.AMAZON -> amazon
            else -> null
        }
        // refreshSubscription runs only when a repository was chosen, and only once, when the
        // singleton is first provided.
        return billingRepository?.apply {
            refreshSubscription()
        }
    }
}
