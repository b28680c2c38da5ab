package com.lantato.app.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lantato.data.db.advancedfilter.EqualityType
import com.lantato.data.db.advancedfilter.EqualityTypeAdapter
import com.lantato.data.db.typeadapter.BooleanObjectTypeAdapter
import com.lantato.data.db.typeadapter.BooleanPrimitiveTypeAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object GsonModule {

    @Provides
    @Singleton
    fun provideCommonGson(@ApplicationContext context: Context): Gson = GsonBuilder()
        .registerTypeAdapter(Boolean::class.javaObjectType, BooleanObjectTypeAdapter())
        .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanPrimitiveTypeAdapter())
        .registerTypeAdapter(EqualityType::class.java, EqualityTypeAdapter())
        .create()
}
