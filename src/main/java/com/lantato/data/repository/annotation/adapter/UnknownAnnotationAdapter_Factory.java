/*
 * Supplies UnknownAnnotationAdapter to Dagger. Because it takes no dependencies, get just calls
 * newInstance, which runs the no-argument constructor and returns a newly created object on every
 * call.
 */
package com.lantato.data.repository.annotation.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnknownAnnotationAdapter_Factory implements Factory<UnknownAnnotationAdapter> {
    @Override
    public UnknownAnnotationAdapter get() {
        return newInstance();
    }

    public static UnknownAnnotationAdapter newInstance() {
        return new UnknownAnnotationAdapter();
    }
}
