package com.lantato.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lantato.app.App
import com.lantato.app.DaggerApp_HiltComponents_SingletonC
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.objectbox.BoxStore
import javax.inject.Provider

/**
 * The app's own Hilt graph, built as Hilt_App builds it, for tests that run with a plain Application: App.onCreate
 * is not run, only its converter registration and the annotation defaults. Objects are looked up by type name,
 * as a create method or a singleton provider field of the generated component.
 */
class AppGraph {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val component = DaggerApp_HiltComponents_SingletonC.builder()
        .setContextModule(ApplicationContextModule(context))
        .build()

    init {
        val app = App().also { it.gson = get() }
        App::class.java.getDeclaredMethod("registerConverters").apply { isAccessible = true }.invoke(app)
        DefaultAnnotationConfig.initDefaults(context)
    }

    inline fun <reified T> get(): T = get(T::class.java.simpleName) as T

    fun get(type: String): Any {
        val c = component.javaClass
        c.declaredMethods.find { it.name == "create$type" && it.parameterCount == 0 }
            ?.let { return it.apply { isAccessible = true }.invoke(component) }
        val field = c.getDeclaredField(type.replaceFirstChar(Char::lowercase)).apply { isAccessible = true }
        return (field.get(component) as Provider<*>).get()
    }

    fun close() = get<BoxStore>().close()
}
