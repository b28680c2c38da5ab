/*
 * Provides singleton Apple and Google sign-in clients, each built from the application context and
 * the IDs stored in string resources. Each client is created once, when it is first injected.
 */
package com.lantato.data.inject

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lantato.core.auth.apple.AppleSignInClient
import com.lantato.core.auth.apple.AppleSignInConfig
import com.lantato.data.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object AuthModule {
  @Provides
  @Singleton
  fun provideAppleSignInClient(
    @ApplicationContext context: Context
  ): AppleSignInClient {
    // Both values come from resources, so they follow the build's resource configuration.
    val serviceId = context.getString(R.string.apple_service_id)
    val redirectUrl = context.getString(R.string.apple_redirect_url)
    val config = AppleSignInConfig(serviceId, redirectUrl)
    return AppleSignInClient(context, config)
  }

  @Provides
  @Singleton
  fun provideGoogleSignInClient(@ApplicationContext context: Context): GoogleSignInClient =
    GoogleSignIn.getClient(
      context,
      GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(context.getString(R.string.server_client_id))
        .requestEmail()
        .requestProfile()
        .build()
    )
}
