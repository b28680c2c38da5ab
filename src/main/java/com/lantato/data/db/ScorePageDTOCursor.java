/*
 * Writes ScorePageDTO objects. put first stores the related ScorePageDataDTO if it still needs
 * saving. It then sends the target id, the reordered position and the visibility flag in one
 * collect call, writes the returned id back and attaches the box store. Property ids and the id
 * getter come from ScorePageDTO_ through its instance, idGetter and IdReader members.
 */
package com.lantato.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link ScorePageDTO}.
 */
public final class ScorePageDTOCursor extends Cursor<ScorePageDTO> {
    private final static ScorePageDTO_.IdReader ID_GETTER = ScorePageDTO_.idGetter;

    private final static int ID_REORDERED_POSITION = ScorePageDTO_.reorderedPosition.id;
    private final static int ID_IS_VISIBLE = ScorePageDTO_.isVisible.id;
    private final static int ID_CONTENT_RELATION = ScorePageDTO_.contentRelationId.id;

    public ScorePageDTOCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScorePageDTO_.instance, boxStore);
    }

    private void attachBoxStore(ScorePageDTO object) {
        object.__boxStore = boxStoreForEntities;
    }

    @Override
    public long getId(ScorePageDTO entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ScorePageDTO entity) {
        ToOne<ScorePageDataDTO> contentRelation = entity.contentRelation;
        // Only a target flagged as needing a put is stored here, through a cursor on its own box.
        // The finally block closes that cursor even if the put throws.
        if (contentRelation != null && contentRelation.internalRequiresPutTarget()) {
            Cursor<ScorePageDataDTO> targetCursor = getRelationTargetCursor(ScorePageDataDTO.class);
            try {
                contentRelation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // All three values share the long slots: the target id, the position, and the boolean
        // turned into 1L or 0L. No string slot is used.
        long id = collect313311(cursor, entity.getId(), 3,
                  0, null,
                  0, null,
                  0, null,
                  0, null,
                  ID_CONTENT_RELATION, entity.contentRelation.getTargetId(),
                  ID_REORDERED_POSITION, entity.getReorderedPosition(),
                  ID_IS_VISIBLE, entity.isVisible() ? 1L : 0L,
                  0, 0, 0, 0, 0, 0,
                  0, 0.0F,
                  0, 0.0);
        entity.setId(id);
        attachBoxStore(entity);
        return id;
    }

    @Internal
    static final class ScorePageDTOCursorFactory implements CursorFactory<ScorePageDTO> {

        @Override
        public Cursor<ScorePageDTO> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScorePageDTOCursor(tx, cursor, boxStore);
        }
    }
}
