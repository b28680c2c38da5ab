package com.lantato.core.omnisearch;

public final class BuildConfig {
}
