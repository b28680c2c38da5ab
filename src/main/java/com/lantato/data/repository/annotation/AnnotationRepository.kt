/*
 * Stores annotations in ObjectBox as AnnotationDTO rows and converts them back into BaseAnnotation
 * objects. The shape-specific content of each annotation is kept as a JSON string, which
 * AnnotationAdapter writes and reads. Queries are built in one place from a file id plus optional
 * share, user, deletion, page and layer filters, and are then either run once or turned into a
 * Flow. List results pass through a display step that forces white boxes to colour -1, while
 * single lookups return the stored values. The save methods stamp times from TimeRepository's
 * server date before writing, but putAnnotations writes exactly what it is given.
 */
package com.lantato.data.repository.annotation

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lantato.data.db.AnnotationDTO
import com.lantato.data.db.AnnotationDTO_
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.ShapeAnnotation
import com.lantato.data.entity.annotation.ShapeType
import com.lantato.data.repository.TimeRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.repository.annotation.adapter.AnnotationAdapter
import com.lantato.data.repository.utils.SyncItemRepository
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.kotlin.flow
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AnnotationRepository @Inject constructor(
    boxStore: BoxStore,
    private val timeRepository: TimeRepository,
    userRepository: UserRepository,
    private val annotationAdapter: AnnotationAdapter,
) : SyncItemRepository<AnnotationDTO>(
    boxStore,
    AnnotationDTO::class,
    timeRepository,
    userRepository
) {
    /**
     * The SyncItemRepository base builds its filters from these overrides, so each one must name
     * the matching AnnotationDTO_ column. localProperty is bound to isSyncForbidden.
     */
    override val syncedProperty: Property<AnnotationDTO>
        get() = AnnotationDTO_.isSynchronized

    override val deletedProperty: Property<AnnotationDTO>
        get() = AnnotationDTO_.isEntityDeleted

    override val localProperty: Property<AnnotationDTO>
        get() = AnnotationDTO_.isSyncForbidden

    override val fileItemIdProperty: Property<AnnotationDTO>
        get() = AnnotationDTO_.fileItemId

    override val idProperty: Property<AnnotationDTO>
        get() = AnnotationDTO_.id

    override val itemIdProperty: Property<AnnotationDTO>
        get() = AnnotationDTO_.itemId

    override val userIdProperty: Property<AnnotationDTO>
        get() = AnnotationDTO_.userId

    override val shareIdProperty: Property<AnnotationDTO>
        get() = AnnotationDTO_.shareId

    /**
     * A null argument adds no condition. The first five filters go through the base applyFilters,
     * and only the page and layer conditions are added here.
     */
    private fun createAnnotationQuery(
        fileItemId: String,
        shareId: Long?,
        userIds: Array<String>?,
        excludeUserIds: Array<String>?,
        includeDeleted: Boolean?,
        pageOriginPosition: Int?,
        layerIds: Array<String>?,
    ): Query<AnnotationDTO> = box.query {
        applyFilters(
            fileItemId = fileItemId,
            shareId = shareId,
            includeUserIds = userIds,
            excludeUserIds = excludeUserIds,
            includeDeleted = includeDeleted
        )
        // The column is compared as a long, so a page of 3 matches rows where pageOriginPosition
        // is 3L.
        pageOriginPosition?.let {
            equal(
                AnnotationDTO_.pageOriginPosition,
                it.toLong()
            )
        }
        // Layer ids are matched case-sensitively. With ids ["a", "default-layer"], the query
        // matches rows whose layerId is "a" or "default-layer", or whose layerId is null.
        layerIds?.let { ids ->
            `in`(
                AnnotationDTO_.layerId,
                ids,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            // Annotations without a layer belong to the default layer
            if (ids.contains("default-layer")) {
                // QueryBuilder.or() joins the `in` condition just added with the isNull that
                // follows it, so rows without a layer are added to the layer match instead of
                // narrowing it.
                or()
                isNull(AnnotationDTO_.layerId)
            }
        }
    }

    /**
     * The white box override is applied only on the list paths. findById, findAnnotationByItemId and
     * toAnnotation return the stored colour.
     */
    private fun toDisplayAnnotation(dto: AnnotationDTO): BaseAnnotation {
        // The result is built fresh from the row, so the colour change below affects only the
        // returned object.
        val annotation = dtoToAnnotation(dto)
        if (annotation is ShapeAnnotation) {
            // White boxes are always drawn in white
            if (annotation.shapeType == ShapeType.WHITE_BOX) {
                // As an ARGB int, -1 is opaque white. The stored JSON keeps its own colour unless
                // this object is later saved back.
                annotation.config.color = -1
            }
        }
        return annotation
    }

    private fun toAnnotations(dtoList: List<AnnotationDTO>): List<BaseAnnotation> {
        return dtoList.map { toDisplayAnnotation(it) }
    }

    private fun dtoToAnnotation(dto: AnnotationDTO): BaseAnnotation {
        // annotationType2 chooses the concrete subclass. The adapter then fills in the fields held
        // in the JSON, and this throws if the stored string is not a JSON object.
        val annotationBase = dto.resolveAnnotationType2().createAnnotation()

        annotationAdapter.fromJson(
            JsonParser.parseString(dto.annotation).asJsonObject,
            annotationBase
        )

        // The column values are copied after the JSON is parsed, so they override any field of the
        // same name that the adapter set.
        annotationBase.id = dto.id
        annotationBase.isDeleted = dto.isEntityDeleted
        annotationBase.isSynced = dto.isSynchronized
        annotationBase.isSyncForbidden = dto.isSyncForbidden
        annotationBase.createdAt = dto.createdAt
        annotationBase.updatedAt = dto.updatedAt
        annotationBase.pageOriginPosition = dto.pageOriginPosition
        annotationBase.itemId = dto.itemId
        annotationBase.userId = dto.userId
        annotationBase.shareId = dto.shareId
        annotationBase.revision = dto.revision
        annotationBase.fileItemId = dto.fileItemId
        annotationBase.layerId = dto.layerId

        return annotationBase
    }

    private fun annotationToDto(annotation: BaseAnnotation): AnnotationDTO {
        // Both annotationType and the syncValue of annotationType2 are stored, but reading back
        // uses only annotationType2, through resolveAnnotationType2.
        return AnnotationDTO(
            itemId = annotation.itemId,
            pageOriginPosition = annotation.pageOriginPosition,
            annotation = JsonObject().apply { annotationAdapter.toJson(annotation, this) }
                .toString(),
            annotationType = annotation.annotationType,
            annotationType2 = annotation.annotationType2.syncValue,
            layerId = annotation.layerId,
            createdAt = annotation.createdAt,
            updatedAt = annotation.updatedAt,
            isEntityDeleted = annotation.isDeleted,
            fileItemId = annotation.fileItemId,
            isSynchronized = annotation.isSynced,
            isSyncForbidden = annotation.isSyncForbidden,
            userId = annotation.userId,
            shareId = annotation.shareId,
            revision = annotation.revision,
            id = annotation.id
        )
    }

    /**
     * The public converters skip the white-box display step.
     */
    fun toDto(annotation: BaseAnnotation): AnnotationDTO {
        return annotationToDto(annotation)
    }

    fun toAnnotation(dto: AnnotationDTO): BaseAnnotation {
        return dtoToAnnotation(dto)
    }

    fun findById(id: Long): BaseAnnotation? {
        return getById(id)?.let { dtoToAnnotation(it) }
    }

    /**
     * ensureLatest is passed unchanged to the base findByItemId.
     */
    fun findAnnotationByItemId(itemId: String, ensureLatest: Boolean?): BaseAnnotation? {
        return findByItemId(itemId, ensureLatest)?.let {
            dtoToAnnotation(it)
        }
    }

    fun findAnnotations(
        fileItemId: String,
        shareId: Long? = null,
        userIds: Array<String>? = null,
        excludeUserIds: Array<String>? = null,
        includeDeleted: Boolean? = false,
        pageOriginPosition: Int? = null,
        layerIds: Array<String>? = null,
    ): List<BaseAnnotation> {
        val query = createAnnotationQuery(
            fileItemId = fileItemId,
            shareId = shareId,
            userIds = userIds,
            excludeUserIds = excludeUserIds,
            includeDeleted = includeDeleted,
            pageOriginPosition = pageOriginPosition,
            layerIds = layerIds
        )

        return query.find()
            .map { toDisplayAnnotation(it) }
    }

    fun observeAnnotations(
        fileItemId: String,
        shareId: Long? = null,
        userIds: Array<String>? = null,
        excludeUserIds: Array<String>? = null,
        includeDeleted: Boolean? = false,
        pageOriginPosition: Int? = null,
        layerIds: Array<String>? = null,
    ): Flow<List<BaseAnnotation>> {
        val query = createAnnotationQuery(
            fileItemId = fileItemId,
            shareId = shareId,
            userIds = userIds,
            excludeUserIds = excludeUserIds,
            includeDeleted = includeDeleted,
            pageOriginPosition = pageOriginPosition,
            layerIds = layerIds
        )

        // The Flow runs the query again and emits a new converted list after each change to the
        // matching rows.
        return query.flow().map { toAnnotations(it) }
    }

    fun markUnsynchronized(
        annotations: List<BaseAnnotation>
    ): List<BaseAnnotation> {
        // Ids with no stored row are dropped. Each row that is found is flagged deleted and
        // unsynchronized, and gets a new updatedAt.
        val dtos = annotations.mapNotNull { annotation ->
            getById(annotation.id)?.apply {
                isEntityDeleted = true
                isSynchronized = false
                updatedAt = timeRepository.getServerDate()
            }
        }
        box.put(dtos)

        // The returned objects are rebuilt from the stored rows, not from the input annotations.
        return dtos.map { dtoToAnnotation(it) }
    }

    fun saveAnnotation(
        annotation: BaseAnnotation,
        isSynced: Boolean = false
    ): BaseAnnotation {
        // With isSynced true, the times carried by the annotation are kept as they are. Otherwise
        // an id of 0 marks a new row, which alone gets createdAt, and every save refreshes
        // updatedAt.
        if (!isSynced) {
            val serverDate = timeRepository.getServerDate()
            if (annotation.id == 0L) {
                annotation.createdAt = serverDate
            }
            annotation.updatedAt = serverDate
        }
        annotation.isSynced = isSynced
        // ObjectBox returns the id it stored, which is a newly assigned one when the id was 0.
        // Writing it back lets a later save update the same row.
        val id = box.put(annotationToDto(annotation))
        annotation.id = id
        return annotation
    }

    fun saveAnnotations(
        annotations: List<BaseAnnotation>,
        isSynced: Boolean = false
    ): List<BaseAnnotation> {
        // Unlike saveAnnotation, this stamps updatedAt even when isSynced is true and never sets
        // createdAt. It also mutates the input objects, and it calls getServerDate once per item.
        val dtos = annotations.map {
            it.isSynced = isSynced
            it.updatedAt = timeRepository.getServerDate()
            annotationToDto(it)
        }
        box.put(dtos)

        return dtos.map { dtoToAnnotation(it) }
    }

    fun putAnnotations(annotations: List<BaseAnnotation>) {
        // No timestamps or sync flags are changed here, so the rows are written exactly as given.
        val dtos = annotations.map {
            annotationToDto(it)
        }
        box.put(dtos)
    }

    fun updateTimestamp(annotation: BaseAnnotation) {
        // Only the in-memory object changes, and createdAt is stored only when this object is
        // saved afterwards.
        annotation.createdAt = timeRepository.getServerDate()
    }
}
