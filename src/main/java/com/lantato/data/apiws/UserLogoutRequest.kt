/*
 * Request that logs out, with no extra fields.
 */
package com.lantato.data.apiws

internal class UserLogoutRequest : ApiWsRequest(ApiWsCommand.USER_LOGOUT)
