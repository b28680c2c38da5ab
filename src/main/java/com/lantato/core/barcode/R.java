package com.lantato.core.barcode;

public final class R {

  private R() { }
}
