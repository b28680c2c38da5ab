/*
 * Writes ScorePageDataDTO entities into an ObjectBox store. put first stores a pending parent
 * LocalFile target, then sends the entity's properties to the native cursor in two collect calls.
 * It then takes back the assigned id, attaches the store so relations can load later, and applies
 * pending changes to the positions list. The property ids it sends are copied from
 * ScorePageDataDTO_ at class load, and Factory2 is how ScorePageDataDTO_ creates new cursors.
 */
package com.lantato.data.db;

import com.lantato.core.ZoomLevel;
import com.lantato.data.db.converter.ZoomLevelConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class ScorePageDataDTOCursor extends Cursor<ScorePageDataDTO> {
    private static final ScorePageDataDTO_.IdReader ID_GETTER;
    /**
     * Each ID_ constant is a property id, the third Property argument in ScorePageDataDTO_;
     * ID_ZOOM_LEVEL, for example, is 13. Passing 0 in place of an id makes the native call skip
     * that slot.
     */
    private static final int ID_ORIGINAL_POSITION;
    private static final int ID_PREVIEW_FILE_PATH;
    private static final int ID_ZOOM_LEVEL;
    private static final int ID_IS_MONOCHROME;
    private static final int ID_IS_AUTOCORRECTED;
    private static final int ID_ROTATION;
    private static final int ID_REORDERED_POSITION;
    private static final int ID_IS_VISIBLE;
    private static final int ID_PARENT_LOCAL_FILE_RELATION;
    /**
     * Turns a ZoomLevel into its stored numeric value, which put unboxes into the call's float
     * slot.
     */
    private final ZoomLevelConverter zoomLevelConverter = new ZoomLevelConverter();

    public ScorePageDataDTOCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, ScorePageDataDTO_.instance, boxStore);
    }

    /**
     * Gives the entity the store this cursor writes for, so its ToOne and ToMany fields can
     * resolve their targets after the put.
     */
    private void attachBoxStore(ScorePageDataDTO entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    @Override
    public long getId(ScorePageDataDTO entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ScorePageDataDTO entity) {
        ToOne<LocalFile> parentLocalFileRelationToOne = entity.parentLocalFileRelation;

        // A target that is set but not yet stored is put first through a LocalFile cursor, so it
        // has an id before getTargetId is read for the parent id below; the cursor is closed in
        // finally even if that put throws.
        if (parentLocalFileRelationToOne != null && parentLocalFileRelationToOne.internalRequiresPutTarget()) {
            Cursor<LocalFile> localFileCursor = this.getRelationTargetCursor(LocalFile.class);

            try {
                parentLocalFileRelationToOne.internalPutTarget(localFileCursor);
            } finally {
                localFileCursor.close();
            }
        }

        String previewFilePath = entity.getPreviewFilePath();
        int previewFilePathIndex = previewFilePath != null ? ID_PREVIEW_FILE_PATH : 0;
        ZoomLevel zoomLevel = entity.getZoomLevel();
        // A null ZoomLevel sends id 0, so the converter is never called with null and the 0.0F
        // placeholder is ignored.
        int zoomLevelIndex = zoomLevel != null ? ID_ZOOM_LEVEL : 0;
        // The first call starts the put, the second carries the id and completes it.
        collect313311(this.cursor, 0L, 1, previewFilePathIndex, previewFilePath, 0, null, 0, null, 0, null, ID_PARENT_LOCAL_FILE_RELATION, entity.parentLocalFileRelation.getTargetId(), ID_ORIGINAL_POSITION, entity.getOriginalPosition(), ID_REORDERED_POSITION, entity.getReorderedPosition(), ID_IS_MONOCHROME, entity.isMonochrome() ? 1 : 0, ID_IS_AUTOCORRECTED, entity.isAutocorrected() ? 1 : 0, ID_IS_VISIBLE, entity.isVisible() ? 1 : 0, zoomLevelIndex, zoomLevelIndex != 0 ? this.zoomLevelConverter.convertToDatabaseValue(zoomLevel).floatValue() : 0.0F, 0, 0.0);
        // Flag 2 completes the put with entity.getId() as the key. Each collect313311 call has one
        // float slot, and zoomLevel already took it in the first call, so rotation is sent here;
        // the return value is the key the store used.
        long assignedId = collect313311(this.cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, ID_ROTATION, entity.getRotation(), 0, 0.0);
        // The id must be on the entity before checkApplyToManyToDb runs, because linking positions
        // needs it.
        entity.setId(assignedId);
        this.attachBoxStore(entity);
        // Applies pending additions and removals in positions, whose ScorePageDTO elements point
        // back to this entity through their contentRelationId.
        checkApplyToManyToDb(entity.positions, ScorePageDTO.class);
        return assignedId;
    }

    static {
        ID_GETTER = ScorePageDataDTO_.idGetter;
        ID_ORIGINAL_POSITION = ScorePageDataDTO_.originalPosition.id;
        ID_PREVIEW_FILE_PATH = ScorePageDataDTO_.previewFilePath.id;
        ID_ZOOM_LEVEL = ScorePageDataDTO_.zoomLevel.id;
        ID_IS_MONOCHROME = ScorePageDataDTO_.isMonochrome.id;
        ID_IS_AUTOCORRECTED = ScorePageDataDTO_.isAutocorrected.id;
        ID_ROTATION = ScorePageDataDTO_.rotation.id;
        ID_REORDERED_POSITION = ScorePageDataDTO_.reorderedPosition.id;
        ID_IS_VISIBLE = ScorePageDataDTO_.isVisible.id;
        ID_PARENT_LOCAL_FILE_RELATION = ScorePageDataDTO_.parentLocalFileRelationId.id;
    }

    @Internal
    static final class Factory2 implements CursorFactory<ScorePageDataDTO> {
        @Override
        public Cursor<ScorePageDataDTO> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ScorePageDataDTOCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
