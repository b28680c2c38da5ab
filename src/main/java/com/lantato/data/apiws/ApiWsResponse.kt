package com.lantato.data.apiws

/**
 * Common parent for the response bodies that Gson fills in.
 */
internal sealed class ApiWsResponse
