/*
 * Supplies SymbolAnnotationAdapter to Dagger. Nothing needs resolving, so get calls newInstance,
 * which runs the no-argument constructor and returns a new object on each call.
 */
package com.lantato.data.repository.annotation.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolAnnotationAdapter_Factory implements Factory<SymbolAnnotationAdapter> {
    @Override
    public SymbolAnnotationAdapter get() {
        return newInstance();
    }

    public static SymbolAnnotationAdapter newInstance() {
        return new SymbolAnnotationAdapter();
    }
}
