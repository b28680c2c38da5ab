/*
 * Runtime-retained javax.inject qualifier that marks one binding to pick among same-typed
 * dependencies.
 */
package com.lantato.data.inject

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiClient2
