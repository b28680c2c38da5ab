/*
 * Enumerates three states, ABSENT, EXIST and DOWNLOADING, in that declared order.
 */
package com.lantato.data.entity.composition

enum class SetListState { ABSENT, EXIST, DOWNLOADING }
