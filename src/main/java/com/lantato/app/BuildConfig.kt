package com.lantato.app

import com.lantato.app.domain.StoreFlavor

object BuildConfig {
    @JvmField val STORE = StoreFlavor.GOOGLE
}
