/*
 * Describes the stored ScorePageDataDTO entity to ObjectBox: ten properties, its id accessor, the
 * Factory2 cursor factory and two relations. parentLocalFileRelation is a to-one link to LocalFile
 * kept in parentLocalFileRelationId. positionsRelation is the reverse of
 * ScorePageDTO.contentRelation and lists the ScorePageDTO rows whose contentRelationId holds this
 * entity's id. ScorePageDataDTOCursor copies the property ids from here at class load, and this
 * class and ScorePageDTO_ read each other's instance during static initialization.
 */
package com.lantato.data.db;

import com.lantato.core.ZoomLevel;
import com.lantato.data.db.converter.ZoomLevelConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class ScorePageDataDTO_ implements EntityInfo<ScorePageDataDTO> {

    public static final Class<ScorePageDataDTO> TYPE = ScorePageDataDTO.class;
    public static final CursorFactory<ScorePageDataDTO> cursorFactory = new ScorePageDataDTOCursor.Factory2();
    /**
     * Declared ahead of the properties because each one is built with it; ScorePageDTO_'s static
     * block also reads it.
     */
    public static final ScorePageDataDTO_ instance = new ScorePageDataDTO_();

    public static final Property<ScorePageDataDTO> originalPosition = new Property(instance, 0, 1, int.class, "originalPosition");
    public static final Property<ScorePageDataDTO> previewFilePath = new Property(instance, 1, 2, String.class, "previewFilePath");
    /**
     * zoomLevel is stored as a float but typed ZoomLevel on the entity; naming ZoomLevelConverter
     * and ZoomLevel here matches the converter the cursor applies on put.
     */
    public static final Property<ScorePageDataDTO> zoomLevel = new Property(instance, 2, 13, float.class, "zoomLevel", false, "zoomLevel", ZoomLevelConverter.class, ZoomLevel.class);
    public static final Property<ScorePageDataDTO> isMonochrome = new Property(instance, 3, 10, Boolean.TYPE, "isMonochrome");
    public static final Property<ScorePageDataDTO> isAutocorrected = new Property(instance, 4, 11, Boolean.TYPE, "isAutocorrected");
    public static final Property<ScorePageDataDTO> rotation = new Property(instance, 5, 12, float.class, "rotation");
    /**
     * Ordinals run 0 to 9 in declaration order while property ids do not; id, for example, has
     * ordinal 6 and property id 8. The cursor must therefore send .id, not the ordinal.
     */
    public static final Property<ScorePageDataDTO> id = new Property(instance, 6, 8, long.class, "id", true, "id");
    public static final Property<ScorePageDataDTO> reorderedPosition = new Property(instance, 7, 5, int.class, "reorderedPosition");
    public static final Property<ScorePageDataDTO> isVisible = new Property(instance, 8, 7, Boolean.TYPE, "isVisible");
    public static final Property<ScorePageDataDTO> parentLocalFileRelationId = new Property(instance, 9, 9, long.class, "parentLocalFileRelationId", true);
    public static final io.objectbox.Property<ScorePageDataDTO>[] allProperties;
    public static final io.objectbox.Property<ScorePageDataDTO> primaryKey;
    public static final io.objectbox.relation.RelationInfo<ScorePageDataDTO, LocalFile> parentLocalFileRelation;
    public static final io.objectbox.relation.RelationInfo<ScorePageDataDTO, ScorePageDTO> positionsRelation;

    @Internal
    static final class IdReader implements IdGetter<ScorePageDataDTO> {

        @Override
        public long getId(ScorePageDataDTO object) {
            return object.getId();
        }
    }

    @Internal
    static final IdReader idGetter;

    static {
        idGetter = new IdReader();

        // Each property's position in this array equals its ordinal, 0 through 9.
        allProperties = new Property[]{
                originalPosition,
                previewFilePath,
                zoomLevel,
                isMonochrome,
                isAutocorrected,
                rotation,
                id,
                reorderedPosition,
                isVisible,
                parentLocalFileRelationId
        };

        primaryKey = id;

        // The ToOne getter exposes the entity's parentLocalFileRelation so ObjectBox can read and
        // set its target; the stored link is the LocalFile id in parentLocalFileRelationId.
        parentLocalFileRelation = new RelationInfo<>(instance, LocalFile_.__INSTANCE,
                parentLocalFileRelationId, new ToOneGetter<ScorePageDataDTO, LocalFile>() {
            @Override
            public io.objectbox.relation.ToOne<LocalFile> getToOne(ScorePageDataDTO entity) {
                return entity.parentLocalFileRelation;
            }
        });

        // A backlink: the to-many getter returns positions, and membership is decided on the
        // ScorePageDTO side by ScorePageDTO_.contentRelationId, read through each element's
        // contentRelation ToOne. Those two ScorePageDTO_ fields are assigned before its static
        // block, so they are set even when that block is what started this one.
        positionsRelation = new RelationInfo<>(instance, ScorePageDTO_.instance,
                new ToManyGetter<ScorePageDataDTO, ScorePageDTO>() {
                    @Override
                    public List<ScorePageDTO> getToMany(ScorePageDataDTO entity) {
                        return entity.positions;
                    }
                }, ScorePageDTO_.contentRelationId, new ToOneGetter<ScorePageDTO, ScorePageDataDTO>() {
            @Override
            public ToOne<ScorePageDataDTO> getToOne(ScorePageDTO entity) {
                return entity.contentRelation;
            }
        });
    }

    @Override
    public Class<ScorePageDataDTO> getEntityClass() {
        return TYPE;
    }

    @Override
    public int getEntityId() {
        return 10;
    }

    @Override
    public String getDbName() {
        return "ScorePageDataDTO";
    }

    @Override
    public Property<ScorePageDataDTO>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<ScorePageDataDTO> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<ScorePageDataDTO> getIdProperty() {
        // Returns primaryKey, which is the same object as id.
        return primaryKey;
    }

    @Override
    public CursorFactory<ScorePageDataDTO> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "ScorePageDataDTO";
    }
}
