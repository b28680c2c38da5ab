/*
 * Supplies TextAnnotationAdapter to Dagger. The adapter has no dependencies, so get delegates to
 * newInstance, which calls the no-argument constructor and returns a new object each time.
 */
package com.lantato.data.repository.annotation.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TextAnnotationAdapter_Factory implements Factory<TextAnnotationAdapter> {
    @Override
    public TextAnnotationAdapter get() {
        return newInstance();
    }

    public static TextAnnotationAdapter newInstance() {
        return new TextAnnotationAdapter();
    }
}
