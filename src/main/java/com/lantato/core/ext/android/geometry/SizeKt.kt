package com.lantato.core.ext.android.geometry
