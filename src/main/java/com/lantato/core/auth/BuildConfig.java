package com.lantato.core.auth;

public final class BuildConfig {
}
