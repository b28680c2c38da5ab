/*
 * Dagger qualifier separating this binding from others of the same type.
 */
package com.lantato.data.inject

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class OldApiClient
