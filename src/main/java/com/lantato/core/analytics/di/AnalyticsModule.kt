/*
 * Hilt module that binds Analytics in the singleton component to an AnalyticsImpl built on the
 * application context.
 */
package com.lantato.core.analytics.di

import android.content.Context
import com.lantato.core.analytics.Analytics
import com.lantato.core.analytics.AnalyticsImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {
  /**
   * Unscoped, so each injection point gets a new instance.
   */
  @Provides
  fun provideAnalytics(@ApplicationContext context: Context): Analytics = AnalyticsImpl(context)
}
