package com.lantato.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Metadata for ScorePageDTO: its four properties, id access, cursor factory and the to-one link to
 * ScorePageDataDTO.
 */
public final class ScorePageDTO_ implements EntityInfo<ScorePageDTO> {

    public static final Class<ScorePageDTO> TYPE = ScorePageDTO.class;
    public static final CursorFactory<ScorePageDTO> cursorFactory = new ScorePageDTOCursor.Factory2();
    /**
     * instance must stay above the properties and the static block. Field initializers run in
     * textual order, so a Property declared before it would receive null. ScorePageDataDTO_ also
     * reads instance and contentRelationIdProperty, possibly while this class is still
     * initializing.
     */
    public static final ScorePageDTO_ instance = new ScorePageDTO_();
    /**
     * The first number matches the position in allProperties, 0 through 3. The second does not
     * follow that order: id has 3 and the relation has 5.
     */
    public static final Property<ScorePageDTO> reorderedPositionProperty = new Property<>(instance, 0, 1, int.class, "reorderedPosition");
    public static final Property<ScorePageDTO> isVisibleProperty = new Property<>(instance, 1, 2, boolean.class, "isVisible");
    public static final Property<ScorePageDTO> idProperty = new Property<>(instance, 2, 3, long.class, "id", true, "id");
    public static final Property<ScorePageDTO> contentRelationIdProperty = new Property<>(instance, 3, 5, long.class, "contentRelationId", true);
    public static final Property<ScorePageDTO>[] allProperties = new Property[]{reorderedPositionProperty, isVisibleProperty, idProperty, contentRelationIdProperty};
    public static final Property<ScorePageDTO> primaryKey = idProperty;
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
        ScorePageDataDTO_ targetInfo = ScorePageDataDTO_.instance;
        ToOneGetter<ScorePageDTO, ScorePageDataDTO> contentGetter = new ToOneGetter<ScorePageDTO, ScorePageDataDTO>() {
            @Override
            public ToOne<ScorePageDataDTO> getToOne(ScorePageDTO object) {
                return object.contentRelation;
            }
        };
        contentRelation = new RelationInfo<>(instance, targetInfo, contentRelationIdProperty, contentGetter);
    }

    @Override
    public String E() {
        return "ScorePageDTO";
    }

    @Override
    public Class<ScorePageDTO> v() {
        return TYPE;
    }

    @Override
    public int P() {
        return 35;
    }

    @Override
    public String O() {
        return "ScorePageDTO";
    }

    @Override
    public Property<ScorePageDTO>[] s() {
        return allProperties;
    }

    @Override
    public IdGetter<ScorePageDTO> o() {
        return idGetter;
    }

    @Override
    public CursorFactory<ScorePageDTO> F() {
        return cursorFactory;
    }
}
