/*
 * Supplies ShapeAnnotationAdapter to Dagger. There are no dependencies, so get calls newInstance,
 * which invokes the no-argument constructor and hands back a new object every time.
 */
package com.lantato.data.repository.annotation.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShapeAnnotationAdapter_Factory implements Factory<ShapeAnnotationAdapter> {
    @Override
    public ShapeAnnotationAdapter get() {
        return newInstance();
    }

    public static ShapeAnnotationAdapter newInstance() {
        return new ShapeAnnotationAdapter();
    }
}
