/*
 * Empty Hilt module installed in the singleton component; it declares no bindings.
 */
package com.lantato.app

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
@Suppress("unused", "UnusedPrivateMember")
interface QaModule
