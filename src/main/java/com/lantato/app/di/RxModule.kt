/*
 * Supplies one shared AppSchedulers implementation for the whole app. The CompositeDisposable
 * binding is unscoped, so each injection gets a fresh instance and holders never share disposals.
 */
package com.lantato.app.di

import com.lantato.data.system.AppSchedulers
import com.lantato.data.system.AppSchedulersImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object RxModule {

    @Provides
    @Singleton
    fun provideAppSchedulers(): AppSchedulers = AppSchedulersImpl()

    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()
}
