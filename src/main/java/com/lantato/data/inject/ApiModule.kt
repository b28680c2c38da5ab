/*
 * Provides the Retrofit API interfaces and the OkHttp clients beneath them to the Hilt singleton
 * component. Every client is made by buildOkHttpClient, which first applies the per-API
 * configuration lambda and then appends an interceptor that can send requests to another server.
 * The LANTATOApi2 and old API instances take qualified singleton clients (ApiClient2,
 * OldApiClient) and deliver results on the IO scheduler. The convert, storage and geolocation APIs
 * build their clients inline through configureClient. Logging and QA interceptors are added only
 * when their feature flags are on when a client is built.
 */
package com.lantato.data.inject

import android.util.Log
import com.google.gson.Gson
import com.lantato.core.FeatureFlags
import com.lantato.core.analytics.Analytics
import com.lantato.core.logging.logMultiline
import com.lantato.data.OldApiBaseUrlInterceptor
import com.lantato.data.api.ApiVersionPostBodyInterceptor
import com.lantato.data.api.BaseUrlReplaceInterceptor
import com.lantato.data.api.ConvertBaseUrlInterceptor
import com.lantato.data.api.ConvertLANTATOApi
import com.lantato.data.api.ErrorResponseInterceptor
import com.lantato.data.api.LANTATOApi2
import com.lantato.data.api.IpGeoLocationApi
import com.lantato.data.api.LoginTokenPostBodyInterceptor
import com.lantato.data.api.OldLANTATOApi
import com.lantato.data.api.StorageBaseUrlInterceptor
import com.lantato.data.api.StorageLANTATOApi
import com.lantato.data.api.converter.LantatoGsonConverterFactory
import com.lantato.data.api.prodServerConfig
import com.lantato.data.system.AppSchedulers
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal object ApiModule {
  /**
   * Reads FeatureFlags.loggingEnabled on first access only and reuses that value for every later
   * client, so a later change to the flag does not reach clients built afterwards.
   */
  private val loggingEnabledLazy = lazy { FeatureFlags.loggingEnabled }

  /**
   * This has no Singleton scope, so each injection builds a new Retrofit instance and a new
   * OkHttpClient.
   */
  @Provides
  fun provideConvertApi(
    gson: Gson,
    convertBaseUrlInterceptor: ConvertBaseUrlInterceptor
  ): ConvertLANTATOApi {
    val retrofit = Retrofit.Builder()
      .baseUrl(prodServerConfig.servers.convertUrl)
      .addConverterFactory(GsonConverterFactory.create(gson))
      .configureClient {
        addInterceptor(convertBaseUrlInterceptor)
        // The 30-minute read and write limits apply to each socket read or write, while a
        // connection that cannot open still fails after 20 seconds.
        readTimeout(30, TimeUnit.MINUTES)
        connectTimeout(20, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.MINUTES)
        // HEADERS logs request and response lines with their headers but no bodies.
        if (isLoggingEnabled) addInterceptor(getLoggingInterceptor(Level.HEADERS))
      }
      .build()
    return retrofit.create(ConvertLANTATOApi::class.java)
  }

  private val isLoggingEnabled: Boolean
    get() = loggingEnabledLazy.value

  /**
   * Builds a new logging interceptor on each call, passing each message to logMultiline at DEBUG
   * level under the tag "okhttp".
   */
  private fun getLoggingInterceptor(level: Level): Interceptor =
    HttpLoggingInterceptor { message ->
      logMultiline(Log.DEBUG, "okhttp", message)
    }.apply { this.level = level }

  /**
   * Retrofit uses the first converter factory that accepts a type, so the plain Gson factory only
   * handles types the LANTATO one declines. A null api2Url throws here, when the API is first
   * provided.
   */
  @Provides
  @Singleton
  fun provideLANTATOApi2(
    schedulersProvider: AppSchedulers,
    gson: Gson,
    @ApiClient2 okHttp: OkHttpClient,
    analytics: Analytics
  ): LANTATOApi2 = Retrofit.Builder()
    .baseUrl(prodServerConfig.servers.nonNullRest2Url!!)
    .addConverterFactory(LantatoGsonConverterFactory.create(gson, analytics))
    .addConverterFactory(GsonConverterFactory.create(gson))
    .addCallAdapterFactory(
      RxJava2CallAdapterFactory
        .createWithScheduler(schedulersProvider.ioScheduler)
    )
    .client(okHttp)
    .build()
    .create(LANTATOApi2::class.java)

  /**
   * Application interceptors run in the order they are added. The base URL replacement therefore
   * runs before the two body interceptors, and the BODY logger sees the request after all three
   * have changed it.
   */
  @ApiClient2
  @Provides
  @Singleton
  fun provideApiClient2(
    baseUrlReplaceInterceptor: BaseUrlReplaceInterceptor,
    errorResponseInterceptor: ErrorResponseInterceptor,
    apiVersionPostBodyInterceptor: ApiVersionPostBodyInterceptor,
    loginTokenPostBodyInterceptor: LoginTokenPostBodyInterceptor,
    @QaInterceptor qaInterceptor: Interceptor,
    @QaNetworkInterceptor qaNetworkInterceptor: Interceptor
  ): OkHttpClient = buildOkHttpClient {
    addInterceptor(baseUrlReplaceInterceptor)
    addInterceptor(apiVersionPostBodyInterceptor)
    addInterceptor(loginTokenPostBodyInterceptor)
    // As a network interceptor, this sees each request actually sent over the network, including
    // redirects and retries.
    addNetworkInterceptor(errorResponseInterceptor)
    readTimeout(60, TimeUnit.SECONDS)
    connectTimeout(20, TimeUnit.SECONDS)
    writeTimeout(60, TimeUnit.SECONDS)
    if (isLoggingEnabled) addInterceptor(getLoggingInterceptor(Level.BODY))
    // Unlike the logging flag, this flag is read again each time a client is built.
    if (FeatureFlags.showDebugNotifications) {
      addInterceptor(qaInterceptor)
      addNetworkInterceptor(qaNetworkInterceptor)
    }
  }

  /**
   * The lambda runs before the redirect interceptor is added, so that interceptor is always the
   * last application interceptor, after loggers and QA interceptors and before any network
   * interceptor. As a result, logs show the URL before it is rewritten.
   */
  private fun buildOkHttpClient(config: OkHttpClient.Builder.() -> Unit): OkHttpClient {
    val builder = OkHttpClient.Builder()
    config(builder)
    // Set by the tests and the start command: the system property "lantato.server" sends every call to that
    // server (the stand-in of stubs/server), keeping its path and query; the hosts named here stay as they are.
    builder.addInterceptor { chain ->
      val request = chain.request()
      // The property is read on each request, so setting it affects clients that already exist. A
      // malformed value makes toHttpUrl throw during the call.
      val server = System.getProperty("lantato.server")?.toHttpUrl() ?: return@addInterceptor chain.proceed(request)
      chain.proceed(request.newBuilder().url(request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()).build())
    }
    return builder.build()
  }

  private fun Retrofit.Builder.configureClient(
    config: OkHttpClient.Builder.() -> Unit
  ): Retrofit.Builder = client(buildOkHttpClient(config))

  /**
   * The base URL is fixed, but this client also goes through buildOkHttpClient, so the system
   * property redirect applies here too.
   */
  @Provides
  @Singleton
  fun provideIpGeoLocationApi(
    gson: Gson,
    @QaInterceptor qaInterceptor: Interceptor,
    @QaNetworkInterceptor qaNetworkInterceptor: Interceptor
  ): IpGeoLocationApi = Retrofit.Builder()
    .baseUrl("https://get.geojs.io/v1/ip/")
    .addConverterFactory(GsonConverterFactory.create(gson))
    .configureClient {
      readTimeout(60, TimeUnit.SECONDS)
      connectTimeout(20, TimeUnit.SECONDS)
      writeTimeout(60, TimeUnit.SECONDS)
      if (isLoggingEnabled) addNetworkInterceptor(getLoggingInterceptor(Level.BODY))
      if (FeatureFlags.showDebugNotifications) {
        addInterceptor(qaInterceptor)
        addInterceptor(qaNetworkInterceptor)
      }
    }.build()
    .create(IpGeoLocationApi::class.java)

  /**
   * Only the plain Gson converter is registered here, and the call adapter delivers on the IO
   * scheduler.
   */
  @Provides
  @Singleton
  fun provideOldLANTATOApi(
    schedulersProvider: AppSchedulers,
    gson: Gson,
    @OldApiClient okHttp: OkHttpClient
  ): OldLANTATOApi = Retrofit.Builder()
    .baseUrl("https://scores.example/wiki/Special:ScoreAPI/")
    .addConverterFactory(GsonConverterFactory.create(gson))
    .addCallAdapterFactory(
      RxJava2CallAdapterFactory
        .createWithScheduler(schedulersProvider.ioScheduler)
    )
    .client(okHttp)
    .build()
    .create(OldLANTATOApi::class.java)

  @OldApiClient
  @Provides
  @Singleton
  fun provideOldApiClient(
    oldApiBaseUrlInterceptor: OldApiBaseUrlInterceptor,
    @QaInterceptor qaInterceptor: Interceptor,
    @QaNetworkInterceptor qaNetworkInterceptor: Interceptor
  ): OkHttpClient = buildOkHttpClient {
    // Added first, so it rewrites the URL before the logger and QA interceptors see the request.
    addInterceptor(oldApiBaseUrlInterceptor)
    readTimeout(30, TimeUnit.SECONDS)
    connectTimeout(20, TimeUnit.SECONDS)
    writeTimeout(30, TimeUnit.SECONDS)
    if (isLoggingEnabled) addInterceptor(getLoggingInterceptor(Level.BODY))
    if (FeatureFlags.showDebugNotifications) {
      addInterceptor(qaInterceptor)
      addNetworkInterceptor(qaNetworkInterceptor)
    }
  }

  /**
   * Like the convert API, this is unscoped and builds a fresh client for each injection.
   */
  @Provides
  fun provideStorageLANTATOApi(
    gson: Gson,
    storageBaseUrlInterceptor: StorageBaseUrlInterceptor
  ): StorageLANTATOApi = Retrofit.Builder()
    .baseUrl(prodServerConfig.servers.storageUrl)
    .addConverterFactory(GsonConverterFactory.create(gson))
    .configureClient {
      addInterceptor(storageBaseUrlInterceptor)
      readTimeout(30, TimeUnit.MINUTES)
      connectTimeout(20, TimeUnit.SECONDS)
      writeTimeout(30, TimeUnit.MINUTES)
      if (isLoggingEnabled) addInterceptor(getLoggingInterceptor(Level.HEADERS))
    }.build()
    .create(StorageLANTATOApi::class.java)

  /**
   * This client has no base URL interceptor, so it connects to whatever URL the caller gives it.
   */
  @WebSocket2Client
  @Provides
  @Singleton
  fun provideWebSocket2Client(errorResponseInterceptor: ErrorResponseInterceptor): OkHttpClient =
    buildOkHttpClient {
      addNetworkInterceptor(errorResponseInterceptor)
      readTimeout(75, TimeUnit.SECONDS)
      connectTimeout(75, TimeUnit.SECONDS)
      writeTimeout(75, TimeUnit.SECONDS)
      followRedirects(true)
      followSslRedirects(true)
      // Sends a ping every 60 seconds to keep open web sockets active.
      pingInterval(60, TimeUnit.SECONDS)
      // A threshold of zero makes every message eligible for compression when the server
      // negotiates it.
      minWebSocketMessageToCompress(0)
      if (isLoggingEnabled) addInterceptor(getLoggingInterceptor(Level.HEADERS))
    }
}
