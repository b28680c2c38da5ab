package com.lantato.data;

public final class BuildConfig {
}
