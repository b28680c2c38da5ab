package com.lantato.app.presentation.scores.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** A {@link Factory} for creating {@link ScoreInfoAdapter} instances. */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScoreInfoAdapter_Factory implements Factory<ScoreInfoAdapter> {

    /** Creates a new {@link ScoreInfoAdapter} instance. */
    public static ScoreInfoAdapter newInstance() {
        return new ScoreInfoAdapter();
    }

    @Override
    public ScoreInfoAdapter get() {
        // Each call builds a new adapter, because the adapter has no dependencies and nothing is
        // cached or scoped.
        return newInstance();
    }
}
