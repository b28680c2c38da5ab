/*
 * Declares an empty module installed in the singleton component and linked to
 * Coordinates1To2MigrationWorker; it contributes no bindings of its own.
 */
package com.lantato.app.domain.worker;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = Coordinates1To2MigrationWorker.class
)
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface Coordinates1To2MigrationWorker_HiltModule {
}
