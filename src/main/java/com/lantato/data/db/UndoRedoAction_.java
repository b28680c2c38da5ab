/*
 * Describes the UndoRedoAction entity to the store: seven properties, the id property, the cursor
 * factory and a one-to-many link to AnnotationDTO objects. UndoRedoActionCursor reads its property
 * ids from the fields here and its id getter from ID_GETTER. So the ids declared here decide which
 * column each value lands in when put writes an action. __INSTANCE is created before the Property
 * fields because each of them takes it as its owner.
 */
package com.lantato.data.db;

import com.lantato.data.db.converter.ActionTypeConverter;
import com.lantato.data.repository.annotation.ActionType;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.Date;
import java.util.List;

public final class UndoRedoAction_ implements EntityInfo<UndoRedoAction> {

public static final Class<UndoRedoAction> TARGET_CLASS = UndoRedoAction.class;
public static final CursorFactory<UndoRedoAction> CURSOR_FACTORY = new UndoRedoActionCursor.Factory();
@Internal
static final UndoRedoActionIdGetter ID_GETTER = new UndoRedoActionIdGetter();
public static final UndoRedoAction_ __INSTANCE = new UndoRedoAction_();


/**
 * The second and third arguments are position and model id, and here they differ. id sits at
 * position 6 with id 5, while type and json have ids 8 and 9, so ids 6 and 7 are not used by these
 * properties.
 */
public final static Property<UndoRedoAction> fileItemId = new Property<>(__INSTANCE, 0, 1, String.class, "fileItemId");
public final static Property<UndoRedoAction> originalPosition = new Property<>(__INSTANCE, 1, 2, int.class, "originalPosition");
/**
 * actionType is an int column mapped to the ActionType enum through ActionTypeConverter, and the
 * cursor stores the converted int.
 */
public final static Property<UndoRedoAction> actionType = new Property<>(__INSTANCE, 2, 3, int.class, "actionType", false, "actionType", ActionTypeConverter.class, ActionType.class);
/**
 * timestamp is a Date, which the cursor writes as milliseconds.
 */
public final static Property<UndoRedoAction> timestamp = new Property<>(__INSTANCE, 3, 4, Date.class, "timestamp");
public final static Property<UndoRedoAction> type = new Property<>(__INSTANCE, 4, 8, int.class, "type");
public final static Property<UndoRedoAction> json = new Property<>(__INSTANCE, 5, 9, String.class, "json", false, "json", NullToEmptyStringConverter.class, String.class);
public final static Property<UndoRedoAction> id = new Property<>(__INSTANCE, 6, 5, long.class, "id", true, "id");

/**
 * The order follows each property's position argument, 0 through 6, with id last.
 */
@SuppressWarnings("unchecked")
public final static Property<UndoRedoAction>[] __ALL_PROPERTIES = new Property[]{
fileItemId,
originalPosition,
actionType,
timestamp,
type,
json,
id
};
public final static Property<UndoRedoAction> __ID_PROPERTY = id;

// One-to-many link from an action to its annotations
public static final RelationInfo<UndoRedoAction, AnnotationDTO> annotations = new RelationInfo<>(__INSTANCE, AnnotationDTO_.__INSTANCE,
new ToManyGetter<UndoRedoAction, AnnotationDTO>() {
    // Only a forward getter is given, so this link has no backlink getter on AnnotationDTO, and 11
    // is its relation id. UndoRedoActionCursor.put stores pending changes to this list after the
    // action has its id.
    @Override
    public List<AnnotationDTO> getToMany(UndoRedoAction em) {
        return em.annotations;
    }
}
, 11);

@Override
public Class<UndoRedoAction> getEntityClass() {
return TARGET_CLASS;
}

@Override
public int getEntityId() {
// Returns the fixed entity id for UndoRedoAction in the store's model.
return 23;
}

@Override
public String getDbName() {
return "UndoRedoAction";
}

@Override
public Property<UndoRedoAction>[] getAllProperties() {
return __ALL_PROPERTIES;
}

@Override
public String getEntityName() {
return "UndoRedoAction";
}

@Override
public CursorFactory<UndoRedoAction> getCursorFactory() {
return CURSOR_FACTORY;
}

@Override
public IdGetter<UndoRedoAction> getIdGetter() {
return ID_GETTER;
}

@Override
public Property<UndoRedoAction> getIdProperty() {
    return __ID_PROPERTY;
}

@Internal
static final class UndoRedoActionIdGetter implements IdGetter<UndoRedoAction> {

    /**
     * UndoRedoActionCursor.getId reaches this through ID_GETTER.
     */
    @Override
    public long getId(UndoRedoAction object) {
        return object.getId();
    }
}

}
