package com.lantato.core.ext.jvm
