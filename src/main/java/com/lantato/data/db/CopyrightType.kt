package com.lantato.data.db

enum class CopyrightType(private val type:Int) {
    PUBLIC_DOMAIN(0),
    CREATIVE_COMMONS(1),
    PERFORMANCE_RESTRICTED_ATTRIBUTION(2),
    CHORAL_PUBLIC_DOMAIN_LIBRARY(3)
}

/**
 * Prefixes are case-sensitive, so "Creative Commons BY" gives CREATIVE_COMMONS, while null or
 * unknown labels give PUBLIC_DOMAIN.
 */
fun copyrightTypeOf(copyrightLabel: String?) = when {
    copyrightLabel?.startsWith("Public Domain") == true -> CopyrightType.PUBLIC_DOMAIN
    copyrightLabel?.startsWith("Creative Commons") == true -> CopyrightType.CREATIVE_COMMONS
    copyrightLabel?.startsWith("Performance Restricted Attribution") == true -> CopyrightType.PERFORMANCE_RESTRICTED_ATTRIBUTION
    copyrightLabel?.startsWith("Choral Public Domain Library") == true -> CopyrightType.CHORAL_PUBLIC_DOMAIN_LIBRARY
    else -> CopyrightType.PUBLIC_DOMAIN
}
