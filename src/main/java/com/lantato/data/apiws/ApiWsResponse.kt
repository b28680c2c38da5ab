package com.lantato.data.apiws

/**
 * Common sealed base that every reply class here extends.
 */
sealed class ApiWsResponse
