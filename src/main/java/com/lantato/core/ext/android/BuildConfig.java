package com.lantato.core.ext.android;

public final class BuildConfig {
}
