/*
 * Describes the UnknownItem entity to ObjectBox: its name, entity id 26, its class, its cursor
 * factory and one Property per stored field. Each Property has an ordinal equal to its position in
 * allProperties and a separate property id, which UnknownItemCursor uses to address the field.
 * These ids do not follow the ordinals, so shareId has 16 and isSyncForbidden has 13. The static
 * block fills allProperties and primaryKeyProperty after every Property field exists, and the
 * getters return these shared statics.
 */
package com.lantato.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity {@link UnknownItem}.
 */
public final class UnknownItem_ implements EntityInfo<UnknownItem> {
	@Internal
	final static UnknownItemIdGetter idGetter = new UnknownItemIdGetter();

	public static final Property<UnknownItem>[] allProperties;

	/**
	 * instance must stay above the Property fields: each of them passes it as its entity, and
	 * static fields are set in textual order, so a later instance would still be null there.
	 */
	public static final UnknownItem_ instance = new UnknownItem_();
	public static final Class<UnknownItem> entityClass = UnknownItem.class;
	public static final CursorFactory<UnknownItem> cursorFactory = new UnknownItemCursor.UnknownItemCursorFactory();

	/**
	 * The true marks id as the key property. Its ordinal is 0 and its property id is 11.
	 */
	public static final Property<UnknownItem> id = new Property<>(instance, 0, 11, long.class, "id", true, "id");
	public static final Property<UnknownItem> itemId = new Property<>(instance, 1, 1, String.class, "itemId");
	public static final Property<UnknownItem> userId = new Property<>(instance, 2, 2, String.class, "userId");
	public static final Property<UnknownItem> shareId = new Property<>(instance, 3, 16, Long.class, "shareId");
	public static final Property<UnknownItem> fileItemId = new Property<>(instance, 4, 3, String.class, "fileItemId");
	public static final Property<UnknownItem> type = new Property<>(instance, 5, 4, int.class, "type");
	public static final Property<UnknownItem> isEntityDeleted = new Property<>(instance, 6, 5, boolean.class, "isEntityDeleted");
	public static final Property<UnknownItem> createdAt = new Property<>(instance, 7, 6, Date.class, "createdAt");
	public static final Property<UnknownItem> updatedAt = new Property<>(instance, 8, 7, Date.class, "updatedAt");
	public static final Property<UnknownItem> revision = new Property<>(instance, 9, 8, int.class, "revision");
	public static final Property<UnknownItem> isSynchronized = new Property<>(instance, 10, 9, boolean.class, "isSynchronized");
	public static final Property<UnknownItem> isSyncForbidden = new Property<>(instance, 11, 13, boolean.class, "isSyncForbidden");
	/**
	 * Stored under the name unprocessed; UnknownItemCursor fills this field from getDataJson.
	 */
	public static final Property<UnknownItem> unprocessed = new Property<>(instance, 12, 12, String.class, "unprocessed");

	// The entity's primary key; same instance as id.
	public static final Property<UnknownItem> primaryKeyProperty;

	@Override
	public Property<UnknownItem>[] getAllProperties() {
		return allProperties;
	}

	@Override
	public IdGetter<UnknownItem> getIdGetter() {
		return idGetter;
	}

	@Override
	public Property<UnknownItem> getIdProperty() {
	    return id;
	}

	@Override
	public Class<UnknownItem> getEntityClass() {
		return entityClass;
	}

	@Override
	public String getEntityName() {
		return "UnknownItem";
	}

	@Override
	public int getEntityId() {
		return 26;
	}

	@Override
	public String getDbName() {
		return "UnknownItem";
	}

	@Override
	public CursorFactory<UnknownItem> getCursorFactory() {
		return cursorFactory;
	}

	@Internal
	static final class UnknownItemIdGetter implements IdGetter<UnknownItem> {
		@Override
		public long getId(UnknownItem object) {
			return object.getId();
		}
	}

	static {
		// The array order must follow the ordinals 0 through 12, and the static block runs only
		// after all the Property fields above are set.
		allProperties = new Property[] {id, itemId, userId, shareId, fileItemId, type, isEntityDeleted, createdAt, updatedAt, revision, isSynchronized, isSyncForbidden, unprocessed};
		primaryKeyProperty = id;
	}
}
