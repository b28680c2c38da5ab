/*
 * Defines the three fixed ServerConfig values for production, pre-production and sandbox. Each one
 * gives REST, rest2, websocket, storage and convert base URLs for the default, CN and CNMembers
 * sets. Every config and nested set is an anonymous subclass instance, built once as a top-level
 * property. Within an environment the three sets mostly share a layout and differ by host, while
 * the ports differ between environments.
 */
package com.lantato.data.api

/**
 * In production, each set puts REST, rest2 and the websocket on one host with three distinct
 * ports, while storage and convert each get a separate host.
 */
val prodServerConfig = object : ServerConfig(
    servers = object : ServerBaseUrls(
        restUrl = "https://app0.musiclibrary.example:8043",
        nonNullRest2Url = "https://app0.musiclibrary.example:1443",
        wsUrl = "wss://app0.musiclibrary.example:1400",
        storageUrl = "https://stor.musiclibrary.example",
        convertUrl = "http://s9.musiclibrary.example",
    ) {},
    serversCN = object : ServerBaseUrls(
        restUrl = "https://app0.cn.musiclibrary.example:8043",
        nonNullRest2Url = "https://app0.cn.musiclibrary.example:1443",
        wsUrl = "wss://app0.cn.musiclibrary.example:1400",
        storageUrl = "https://stor.cn.musiclibrary.example",
        convertUrl = "http://s9.cn.musiclibrary.example",
    ) {},
    serversCNMembers = object : ServerBaseUrls(
        restUrl = "https://app0.cn2.musiclibrary.example:8043",
        nonNullRest2Url = "https://app0.cn2.musiclibrary.example:1443",
        wsUrl = "wss://app0.cn2.musiclibrary.example:1400",
        storageUrl = "https://stor.cn2.musiclibrary.example",
        convertUrl = "http://s9.cn2.musiclibrary.example",
    ) {},
) {}

/**
 * In pre-production's default set, rest2 and storage are the same URL with no port, and that URL
 * is a string prefix of the REST URL. Because allUrls lists restUrl first, a first-match prefix
 * search finds REST before rest2. The CN sets instead share one explicit port for rest2 and
 * storage.
 */
val preProdServerConfig = object : ServerConfig(
    servers = object : ServerBaseUrls(
        restUrl = "https://app-prepro.musiclibrary.example:8143",
        nonNullRest2Url = "https://app-prepro.musiclibrary.example",
        wsUrl = "wss://app-prepro.musiclibrary.example:1400",
        storageUrl = "https://app-prepro.musiclibrary.example",
        convertUrl = "http://s9.musiclibrary.example",
    ) {},
    serversCN = object : ServerBaseUrls(
        restUrl = "https://app-prepro.cn.musiclibrary.example:8143",
        nonNullRest2Url = "https://app-prepro.cn.musiclibrary.example:1453",
        wsUrl = "wss://app-prepro.cn.musiclibrary.example:1410",
        storageUrl = "https://app-prepro.cn.musiclibrary.example:1453",
        convertUrl = "http://s9.cn.musiclibrary.example",
    ) {},
    serversCNMembers = object : ServerBaseUrls(
        restUrl = "https://app-prepro.cn2.musiclibrary.example:8143",
        nonNullRest2Url = "https://app-prepro.cn2.musiclibrary.example:1453",
        wsUrl = "wss://app-prepro.cn2.musiclibrary.example:1410",
        storageUrl = "https://app-prepro.cn2.musiclibrary.example:1453",
        convertUrl = "http://s9.cn2.musiclibrary.example",
    ) {},
) {}

/**
 * In the sandbox, the REST, rest2 and storage URLs are identical within each set. As a result,
 * getAllServerUrls holds fifteen entries with each of these URLs three times, and a first-match
 * search stops at the first copy.
 */
val sandboxServerConfig = object : ServerConfig(
    servers = object : ServerBaseUrls(
        restUrl = "https://app-sandbox.musiclibrary.example:8243",
        nonNullRest2Url = "https://app-sandbox.musiclibrary.example:8243",
        wsUrl = "wss://app-sandbox.musiclibrary.example:8200",
        storageUrl = "https://app-sandbox.musiclibrary.example:8243",
        convertUrl = "http://s9.musiclibrary.example",
    ) {},
    serversCN = object : ServerBaseUrls(
        restUrl = "https://app-sandbox.cn.musiclibrary.example:8243",
        nonNullRest2Url = "https://app-sandbox.cn.musiclibrary.example:8243",
        wsUrl = "wss://app-sandbox.cn.musiclibrary.example:8200",
        storageUrl = "https://app-sandbox.cn.musiclibrary.example:8243",
        convertUrl = "http://s9.cn.musiclibrary.example",
    ) {},
    serversCNMembers = object : ServerBaseUrls(
        restUrl = "https://app-sandbox.cn2.musiclibrary.example:8243",
        nonNullRest2Url = "https://app-sandbox.cn2.musiclibrary.example:8243",
        wsUrl = "wss://app-sandbox.cn2.musiclibrary.example:8200",
        storageUrl = "https://app-sandbox.cn2.musiclibrary.example:8243",
        convertUrl = "http://s9.cn2.musiclibrary.example",
    ) {},
) {}
