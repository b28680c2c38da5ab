/*
 * Describes the stored ScorePageDTO entity to ObjectBox: its four properties, its id accessor, its
 * cursor factory, and a to-one relation from each page entry to one ScorePageDataDTO through
 * contentRelationId. The static fields are built in declaration order. First comes instance, then
 * the properties built on it, then the static block that assembles the relation from instance,
 * ScorePageDataDTO_.instance and contentRelationId. The EntityInfo getters only return these
 * static values, so every caller gets the same objects.
 */
package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class ScorePageDTO_ implements EntityInfo<ScorePageDTO> {

    public static final Class<ScorePageDTO> TYPE = ScorePageDTO.class;
    public static final CursorFactory<ScorePageDTO> cursorFactory = new ScorePageDTOCursor.ScorePageDTOCursorFactory();
    /**
     * instance must stay above the properties and the static block. Field initializers run in
     * textual order, so a Property declared before it would receive null. ScorePageDataDTO_ also
     * reads instance and contentRelationId, possibly while this class is still
     * initializing.
     */
    public static final ScorePageDTO_ instance = new ScorePageDTO_();
    /**
     * In each Property the second argument is the ordinal, which matches its index in
     * allProperties, and the third is the property id that cursors pass when writing;
     * contentRelationId, for example, has ordinal 3 and property id 5.
     */
    public static final Property<ScorePageDTO> reorderedPosition = new Property<>(instance, 0, 1, int.class, "reorderedPosition");
    public static final Property<ScorePageDTO> isVisible = new Property<>(instance, 1, 2, boolean.class, "isVisible");
    public static final Property<ScorePageDTO> id = new Property<>(instance, 2, 3, long.class, "id", true, "id");
    public static final Property<ScorePageDTO> contentRelationId = new Property<>(instance, 3, 5, long.class, "contentRelationId", true);
    public static final Property<ScorePageDTO>[] allProperties = new Property[]{reorderedPosition, isVisible, id, contentRelationId};
    /**
     * primaryKey is the same object as id, so getIdProperty returning id gives the same result as
     * returning primaryKey.
     */
    public static final Property<ScorePageDTO> primaryKey = id;
    public static final RelationInfo<ScorePageDTO, ScorePageDataDTO> contentRelation;

    @Internal
    static final class IdReader implements IdGetter<ScorePageDTO> {
        @Override
        public long getId(ScorePageDTO object) {
            return object.getId();
        }
    }

    @Internal
    static final IdReader idGetter;

    static {
        idGetter = new IdReader();
        // Reading ScorePageDataDTO_ here can start its initialization, and its static block reads
        // this class's instance and contentRelationId; both fields are declared above this block,
        // so they are already set when that happens.
        ScorePageDataDTO_ targetInfo = ScorePageDataDTO_.instance;
        ToOneGetter<ScorePageDTO, ScorePageDataDTO> contentGetter = new ToOneGetter<ScorePageDTO, ScorePageDataDTO>() {
            @Override
            public ToOne<ScorePageDataDTO> getToOne(ScorePageDTO object) {
                return object.contentRelation;
            }
        };
        // Source is this entity and target is ScorePageDataDTO; the link is stored as the target
        // id in contentRelationId and reached at runtime through each entity's contentRelation
        // ToOne.
        contentRelation = new RelationInfo<>(instance, targetInfo, contentRelationId, contentGetter);
    }

    @Override
    public String getEntityName() {
        return "ScorePageDTO";
    }

    @Override
    public Class<ScorePageDTO> getEntityClass() {
        return TYPE;
    }

    @Override
    public int getEntityId() {
        return 35;
    }

    @Override
    public String getDbName() {
        return "ScorePageDTO";
    }

    @Override
    public Property<ScorePageDTO>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<ScorePageDTO> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<ScorePageDTO> getIdProperty() {
        return id;
    }

    @Override
    public CursorFactory<ScorePageDTO> getCursorFactory() {
        return cursorFactory;
    }
}
