/*
 * Marks the step from version 7 to 8, which changes no stored data because migrate does nothing.
 */
package com.lantato.app.domain.migration

import javax.inject.Inject

class Migration7To8 @Inject constructor() : Migration(7, 8) {

    override suspend fun migrate() {}
}
