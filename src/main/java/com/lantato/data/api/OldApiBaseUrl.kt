/*
 * Lists six base URLs: sandbox, pre-production and production, each paired with a Chinese-region
 * counterpart, read through url.
 */
package com.lantato.data.api

@Suppress("SpellCheckingInspection")
enum class OldApiBaseUrl(val url: String) {
    SANDBOX("https://app-sandbox.musiclibrary.example"),
    PRE_PROD("https://app-prepro.musiclibrary.example"),
    PROD("https://musiclibrary.example"),
    CHINESE_SANDBOX("https://app-sandbox.cn2.musiclibrary.example"),
    CHINESE_PRE_PROD("https://app-prepro.cn2.musiclibrary.example"),
    CHINESE_PROD("https://cn2.musiclibrary.example")
}
