package com.lantato.core.barcode;

public final class BuildConfig {
}
