package com.lantato.core;

public final class BuildConfig {
}
