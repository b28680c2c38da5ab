/*
 * Gives ObjectBox repositories shared lookup, count and delete calls for one entity type; each
 * call fetches the Box from the BoxStore by the entity's Java class, and subclasses reach it
 * through getBox, box or store.
 */
package com.lantato.data.repository.utils

import io.objectbox.Box
import io.objectbox.BoxStore
import kotlin.reflect.KClass

abstract class BoxRepository<T : Any>(
    protected val boxStore: BoxStore,
    private val modelClass: KClass<T>
) {

    fun removeAll() = getBox().removeAll()

    /**
     * use closes the built query once the ids are read.
     */
    fun findAllIds(): LongArray = getBox().query().build().use { it.findIds() }

    fun isEmpty(): Boolean = count() == 0L

    fun count(): Long = getBox().count()

    protected fun getBox(): Box<T> =
        boxStore.boxFor(modelClass.java)

    @get:JvmName("box")
    protected val box: Box<T>
        get() = getBox()

    fun getById(id: Long): T? =
        getBox()[id]

    fun getAllByIds(ids: Iterable<Long>): List<T> = getBox().get(ids)

    fun getByIdArray(ids: LongArray): List<T> = getBox()[ids]

    fun remove(ids: LongArray) {
        getBox().remove(*ids)
    }

    protected val store: BoxStore
        get() = boxStore
}
