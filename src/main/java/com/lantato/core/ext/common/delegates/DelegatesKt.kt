package com.lantato.core.ext.common.delegates
