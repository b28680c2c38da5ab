/*
 * Holds configs by id behind abstract load and save hooks and broadcasts changes on a shared
 * subject. Each write loads the map, copies it, changes it and saves the whole map back through
 * saveConfigs. Publishing is separate from saving, so putConfig persists without notifying, while
 * updateConfig does both.
 */
package com.lantato.data.repository.annotation.mediator

import com.lantato.data.entity.annotation.AnnotationConfig
import com.lantato.data.entity.annotation.AnnotationConfigEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class AnnotationConfigMediator<T: AnnotationConfig> {
    /**
     * Only refreshCache sets this and only clearCache writes it back; get and the update methods
     * read through loadConfigs instead.
     */
    private var cachedConfigs: Map<Int, T>? = null
    /**
     * A PublishSubject delivers only to subscribers present when an event is published, so later
     * observers miss earlier events.
     */
    val eventSubject = PublishSubject.create<AnnotationConfigEvent<T>>()

    fun refreshCache() {
        cachedConfigs = loadConfigs()
    }

    operator fun get(id: Int): T? = loadConfigs()[id]

    fun getOrCreate(id: Int): T {
        val configs = loadConfigs().toMutableMap()
        var config = configs[id]
        // Saves only when the id is missing; e.g. getOrCreate(5) with no entry for 5 stores and
        // returns a new default, and a second call returns the stored one.
        if (config == null) {
            config = createDefault()
            configs[id] = config
            saveConfigs(configs)
        }
        return config
    }

    fun publish(id: Int, config: T) {
        eventSubject.onNext(AnnotationConfigEvent(id, config))
    }

    fun publishAll() {
        loadConfigs().forEach { (id, config) ->
            publish(id, config)
        }
    }

    fun observe(id: Int): Observable<T> {
        return eventSubject.filter { it.id == id }.map { it.config }
    }

    fun removeConfig(id: Int) {
        val configs = loadConfigs().toMutableMap()
        configs.remove(id)
        saveConfigs(configs)
    }

    fun createConfig(id: Int): T {
        val config = createDefault()
        putConfig(id, config)
        return config
    }

    fun createAndPublish(id: Int): T {
        val config = createConfig(id)
        publish(id, config)
        return config
    }

    fun resetToDefaults() {
        saveConfigs(defaultMap())
    }

    // Writes the cached snapshot back, then drops it.
    fun clearCache() {
        cachedConfigs?.let(::saveConfigs)
        cachedConfigs = null
    }

    fun putConfig(id: Int, config: T) {
        val configs = loadConfigs().toMutableMap()
        configs[id] = config
        saveConfigs(configs)
    }

    fun updateConfig(id: Int, config: T) {
        putConfig(id, config)
        publish(id, config)
    }

    fun forEachConfig(block: (T) -> Unit) {
        val configs = loadConfigs()
        configs.forEach { block(it.value) }
        // The block may change configs in place; saving the same map afterwards persists those
        // changes.
        saveConfigs(configs)
    }

    fun updateEachConfig(block: (T) -> Unit) {
        val configs = loadConfigs()
        configs.forEach {
            val id = it.key
            val config = it.value
            block(config)
            // Each config is published right after its block runs, before the map is saved at the
            // end.
            publish(id, config)
        }
        saveConfigs(configs)
    }

    abstract fun loadConfigs(): Map<Int, T>
    abstract fun saveConfigs(configs: Map<Int, T>)
    abstract fun createDefault(): T

    abstract fun defaultMap(): Map<Int, T>
}
