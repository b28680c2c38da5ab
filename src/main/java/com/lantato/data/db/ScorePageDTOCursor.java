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
    private final static ScorePageDTO_.ScorePageDTOIdGetter ID_GETTER = ScorePageDTO_.__ID_GETTER;

    private final static int ID_REORDERED_POSITION = ScorePageDTO_.reorderedPositionProperty.c;
    private final static int ID_IS_VISIBLE = ScorePageDTO_.isVisibleProperty.c;
    private final static int ID_CONTENT_RELATION = ScorePageDTO_.contentRelationIdProperty.c;

    public ScorePageDTOCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScorePageDTO_.__INSTANCE, boxStore);
    }

    private void attachBoxStore(ScorePageDTO object) {
        object.__boxStore = d;
    }

    @Override
    public long j(ScorePageDTO entity) {
        return ID_GETTER.a(entity);
    }

    /**
     * The content to-one is handled before collect, because ID_CONTENT_RELATION takes its value
     * from entity.contentRelation.
     */
    @Override
    public long z(ScorePageDTO entity) {
        ToOne<ScorePageDataDTO> contentRelation = entity.contentRelation;
        if (contentRelation != null && contentRelation.i()) {
            // This cursor is closed in finally, so it is released even when h throws.
            Cursor<ScorePageDataDTO> targetCursor = n(ScorePageDataDTO.class);
            try {
                contentRelation.h(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // There is no boolean slot, so isVisible goes in as 1L or 0L. All three long slots use
        // their real ids, so a position of 0 or a hidden page is still stored.
        long id = collect313311(b, entity.getId(), 3,
                  0, null,
                  0, null,
                  0, null,
                  0, null,
                  ID_CONTENT_RELATION, entity.contentRelation.f(),
                  ID_REORDERED_POSITION, entity.getReorderedPosition(),
                  ID_IS_VISIBLE, entity.isVisible() ? 1L : 0L,
                  0, 0, 0, 0, 0, 0,
                  0, 0.0F,
                  0, 0.0);
        // The id is copied back before the store reference is attached. Neither step runs if
        // collect throws.
        entity.setId(id);
        attachBoxStore(entity);
        return id;
    }

    @Internal
    static final class ScorePageDTOCursorFactory implements CursorFactory<ScorePageDTO> {

        @Override
        public Cursor<ScorePageDTO> a(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScorePageDTOCursor(tx, cursor, boxStore);
        }
    }
}
