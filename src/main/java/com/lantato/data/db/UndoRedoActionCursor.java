/*
 * Writes UndoRedoAction objects into the store. The nested Factory builds a cursor for each
 * transaction. put turns one entity into a single native write, copies the assigned id back and
 * then stores the pending annotation links. Property ids are read once from UndoRedoAction_, and
 * the converters held here turn the ActionType and the json string into stored values.
 */
package com.lantato.data.db;

import com.lantato.data.db.converter.ActionTypeConverter;
import com.lantato.data.repository.annotation.ActionType;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class UndoRedoActionCursor extends Cursor<UndoRedoAction> {
@Internal
static final class Factory implements CursorFactory<UndoRedoAction> {
    @Override
    public Cursor<UndoRedoAction> createCursor(Transaction tx, long cursor, BoxStore boxStoreDartAdapter) {
        return new UndoRedoActionCursor(tx, cursor, boxStoreDartAdapter);
    }
}

private static final UndoRedoAction_.UndoRedoActionIdGetter ID_GETTER = UndoRedoAction_.ID_GETTER;


/**
 * These cache the model property ids (fileItemId 1 through json 9). put passes them to the native
 * call to say which column each value fills.
 */
private final static int __ID_fileItemId = UndoRedoAction_.fileItemId.id;
private final static int __ID_originalPosition = UndoRedoAction_.originalPosition.id;
private final static int __ID_actionType = UndoRedoAction_.actionType.id;
private final static int __ID_timestamp = UndoRedoAction_.timestamp.id;
private final static int __ID_type = UndoRedoAction_.type.id;
private final static int __ID_json = UndoRedoAction_.json.id;
private final ActionTypeConverter actionTypeConverter = new ActionTypeConverter();
private final NullToEmptyStringConverter nullToEmptyStringConverter = new NullToEmptyStringConverter();

public UndoRedoActionCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, UndoRedoAction_.__INSTANCE, boxStore);
}

@Override
public long getId(UndoRedoAction entity) {
    return ID_GETTER.getId(entity);
}

/**
 * Gives the entity this cursor's store reference through its __boxStore field.
 */
private void attachBoxStore(UndoRedoAction object) {
    object.__boxStore = boxStoreForEntities;
}

@Override
public long put(UndoRedoAction entity) {
    String fileItemId = entity.getFileItemId();
    // A null field gets id 0, which marks its slot in the native call as unused, so nothing is
    // written for it.
    int __id1 = fileItemId != null ? __ID_fileItemId : 0;

    String json = entity.getJson();
    int __id6 = json != null ? __ID_json : 0;

    final int __id7; // timestamp
    final long timestamp;
    // A Date is stored as epoch milliseconds from getTime(), so a Date one second after the epoch
    // becomes 1000. A null timestamp is skipped in the same way as a null string.
    Date timestamp_ = entity.getTimestamp();
    if (timestamp_ != null) {
        __id7 = __ID_timestamp;
        timestamp = timestamp_.getTime();
    } else {
        __id7 = 0;
        timestamp = 0;
    }

    // actionType is stored as an int through ActionTypeConverter, which is only called when the
    // value is non-null. originalPosition and type are primitives and are always written.
    int actionType_ = 0; // actionType
    ActionType actionType = entity.getActionType();
    if (actionType != null) {
        actionType_ = __ID_actionType;
    }

    // Flags 3: the whole entity is written in this single call
    long __assignedId = collect313311(cursor, entity.getId(), 3,
            __id1, __id1 != 0 ? fileItemId : null,
            __id6, __id6 != 0 ? nullToEmptyStringConverter.convertToDatabaseValue(json) : null,
            0, null,
            0, null,
            __id7, __id7 != 0 ? timestamp : 0,
            __ID_originalPosition, entity.getOriginalPosition(),
            actionType_, actionType_ != 0 ? actionTypeConverter.convertToDatabaseValue(actionType) : 0,
            __ID_type, entity.getType(),
            0, 0,
            0, 0,
            0,0,
            0,0);

    // The call returns the id the store used: the entity's own id, or a new one when that id was
    // 0. Writing it back makes a later put update the same row.
    entity.setId(__assignedId);
    attachBoxStore(entity);

    // This runs after setId, because the link rows to AnnotationDTO need this action's id.
    checkApplyToManyToDb(entity.annotations, AnnotationDTO.class);
    return __assignedId;
}

}
