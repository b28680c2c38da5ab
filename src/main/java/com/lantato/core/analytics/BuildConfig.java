package com.lantato.core.analytics;

public final class BuildConfig {
}
