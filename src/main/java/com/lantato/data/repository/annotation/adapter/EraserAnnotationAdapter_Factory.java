/*
 * Supplies EraserAnnotationAdapter to Dagger. The adapter needs no dependencies, so get just calls
 * newInstance, which runs the no-argument constructor and returns a fresh object each time.
 */
package com.lantato.data.repository.annotation.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EraserAnnotationAdapter_Factory implements Factory<EraserAnnotationAdapter> {
    @Override
    public EraserAnnotationAdapter get() {
        return newInstance();
    }

    public static EraserAnnotationAdapter newInstance() {
        return new EraserAnnotationAdapter();
    }
}
