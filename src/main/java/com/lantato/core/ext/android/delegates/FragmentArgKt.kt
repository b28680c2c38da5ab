package com.lantato.core.ext.android.delegates
