package com.lantato.app.domain

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lantato.app.App
import com.lantato.app.DaggerApp_HiltComponents_SingletonC
import com.lantato.app.di.GsonModule
import com.lantato.data.ItemType
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.getPreferences
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.objectbox.BoxStore
import java.lang.reflect.ParameterizedType
import javax.inject.Provider

/** The application for domain tests (robolectric.properties): the app's own start is not under test here. */
class PlainApp : Application()

val context: Context get() = ApplicationProvider.getApplicationContext()
val prefs get() = context.getPreferences()
val gson get() = GsonModule.provideCommonGson(context)

/** The app's singleton graph (its Dagger component), with the ObjectBox converters the app's start registers. */
class Graph {
    val component = DaggerApp_HiltComponents_SingletonC.builder().setContextModule(ApplicationContextModule(context)).build()

    init {
        App::class.java.getDeclaredMethod("registerConverters").apply { isAccessible = true }.invoke(App().also { it.gson = get() })
    }

    /** The instance the component gives for [T]: from its create method or its scoped provider. */
    inline fun <reified T> get(): T {
        val c = component.javaClass
        c.declaredMethods.firstOrNull { it.parameterCount == 0 && it.returnType == T::class.java }
            ?.let { return it.apply { isAccessible = true }.invoke(component) as T }
        val field = c.declaredFields.first { (it.genericType as? ParameterizedType)?.actualTypeArguments?.first() == T::class.java }
        return (field.apply { isAccessible = true }.get(component) as Provider<*>).get() as T
    }

    fun close() {
        get<BoxStore>().run { close(); deleteAllFiles() }
    }
}

fun fileDetails(
    hash: String, complete: Boolean = false, commercial: Boolean = false, wait: Boolean = false,
    us: Boolean = false, eu: Boolean = false, type: String = "PDF",
) = FileDetailsModel(
    1L, null, ItemType.SCORE, wait, "https://stor.example/$hash", LinkedHashMap(), LinkedHashMap(),
    linkedMapOf("File Type" to type), null, null, us, eu, commercial, complete,
).apply { fileHash = hash }
