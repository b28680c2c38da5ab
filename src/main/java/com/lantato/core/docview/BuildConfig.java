package com.lantato.core.docview;

public final class BuildConfig {
}
