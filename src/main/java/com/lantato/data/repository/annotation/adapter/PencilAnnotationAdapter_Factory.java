/*
 * Supplies PencilAnnotationAdapter to Dagger. The adapter takes no dependencies, so get delegates
 * to newInstance, which runs the no-argument constructor and returns a new object per call.
 */
package com.lantato.data.repository.annotation.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PencilAnnotationAdapter_Factory implements Factory<PencilAnnotationAdapter> {
    @Override
    public PencilAnnotationAdapter get() {
        return newInstance();
    }

    public static PencilAnnotationAdapter newInstance() {
        return new PencilAnnotationAdapter();
    }
}
