package com.lantato.core.ext.common
