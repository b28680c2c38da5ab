/*
 * Supplies HighlighterAnnotationAdapter to Dagger. With no dependencies to resolve, get simply
 * delegates to newInstance, which runs the no-argument constructor and returns a fresh object on
 * every call.
 */
package com.lantato.data.repository.annotation.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HighlighterAnnotationAdapter_Factory implements Factory<HighlighterAnnotationAdapter> {
    @Override
    public HighlighterAnnotationAdapter get() {
        return newInstance();
    }

    public static HighlighterAnnotationAdapter newInstance() {
        return new HighlighterAnnotationAdapter();
    }
}
