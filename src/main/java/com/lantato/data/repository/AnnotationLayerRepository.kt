/*
 * Keeps annotation layers for a file in ObjectBox and stores two per-user UI settings in shared
 * preferences. Shared sync behaviour comes from SyncItemRepository, which gets the box store,
 * entity class, time and user repositories, plus the column overrides below that say which
 * AnnotationLayer_ property fills each role. Layer lists go through buildQuery and come out as a
 * Flow, while getItemIds runs a one-off query for visible layers. The private JSON delegate at the
 * bottom stores the selected-layer map through Gson.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.booleanPref
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.db.AnnotationLayer
import com.lantato.data.db.AnnotationLayer_
import com.lantato.data.repository.utils.SyncItemRepository
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.kotlin.flow
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AnnotationLayerRepository @Inject constructor(
    boxStore: BoxStore,
    timeRepository: TimeRepository,
    userRepository: UserRepository,
    sharedPreferences: SharedPreferences,
    gson: Gson
) : SyncItemRepository<AnnotationLayer>(boxStore,
    AnnotationLayer::class,
    timeRepository,
    userRepository) {
    /**
     * Each override binds a base-class column slot to a generated AnnotationLayer_ property;
     * deletedProperty maps to isEntityDeleted and localProperty to isSyncForbidden.
     */
    override val idProperty: Property<AnnotationLayer> = AnnotationLayer_.id

    override val itemIdProperty: Property<AnnotationLayer> = AnnotationLayer_.itemId

    override val userIdProperty: Property<AnnotationLayer> = AnnotationLayer_.userId

    override val fileItemIdProperty: Property<AnnotationLayer> = AnnotationLayer_.fileItemId

    override val deletedProperty: Property<AnnotationLayer> = AnnotationLayer_.isEntityDeleted

    override val syncedProperty: Property<AnnotationLayer> = AnnotationLayer_.isSynchronized

    override val shareIdProperty: Property<AnnotationLayer> = AnnotationLayer_.shareId

    override val localProperty: Property<AnnotationLayer> = AnnotationLayer_.isSyncForbidden

    /**
     * Every read decodes the stored JSON again and every write replaces the whole stored map, so
     * changing one entry means assigning a new map.
     */
    var scoreSelectedLayerMap: Map<String, String> by JsonPrefsDelegate(
        sharedPreferences,
        "score_selected_annotation_layer_map",
        gson,
        LinkedHashMap<String, String>())

    var isSkipDeleteLayerDialog: Boolean by sharedPreferences.booleanPref("is_skip_delete_layer_dialog", false)

    /**
     * Builds a new query on every call; isDeleted defaults to false, so callers see only live
     * layers unless they pass another value, and results are sorted ascending by the order column.
     */
    private fun buildQuery(fileItemId: String,
                           shareId: Long? = null,
                           userIds: Array<String>? = null,
                           excludeUserIds: Array<String>? = null,
                           isDeleted: Boolean? = false): Query<AnnotationLayer> {
        return box.query().apply {
            applyFilters(fileItemId, shareId, userIds, excludeUserIds, isDeleted)
            order(AnnotationLayer_.order)
        }.build()
    }

    fun observeLayers(fileItemId: String,
                      shareId: Long? = null,
                      userIds: Array<String>? = null,
                      excludeUserIds: Array<String>? = null,
                      isDeleted: Boolean? = false): Flow<List<AnnotationLayer>> {
        // The ObjectBox flow emits the current result list and emits again whenever the box
        // changes, so collectors receive fresh, re-sorted lists.
        return buildQuery(fileItemId, shareId, userIds, excludeUserIds, isDeleted).flow()
    }

    /**
     * Unlike buildQuery, this ignores share and user filters and keeps only visible, non-deleted
     * layers with an exact-case fileItemId; for example, layers with order 2 (visible), 1 (hidden)
     * and 0 (visible) yield two ids, order 0 first.
     */
    fun getItemIds(fileItemId: String): List<String> = box.query().run {
        equal(AnnotationLayer_.isEntityDeleted, false)
        equal(AnnotationLayer_.fileItemId, fileItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        equal(AnnotationLayer_.isVisible, true)
        order(AnnotationLayer_.order)
        build()
    }.find().map { it.itemId }
}

// Stores the value in preferences as JSON; falls back to default when nothing can be read.
private inline fun <reified T> JsonPrefsDelegate(
    preferences: SharedPreferences,
    key: String,
    gson: Gson,
    default: T
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    // The TypeToken inside the inlined function keeps the reified generic type, so Gson writes and
    // later rebuilds the full parameterised type.
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        preferences.putString(key, gson.toJson(value, object : TypeToken<T>() {}.type))
    }

    // When Gson returns null, the single default instance captured at construction is returned.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return gson.fromJson<T>(preferences.readString(key), object : TypeToken<T>() {}.type) ?: default
    }
}
