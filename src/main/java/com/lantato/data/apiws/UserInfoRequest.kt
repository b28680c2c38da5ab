/*
 * Request for the user's info, with no extra fields.
 */
package com.lantato.data.apiws

internal class UserInfoRequest : ApiWsRequest(ApiWsCommand.USER_INFO)
