/*
 * Lists the store flavors, each holding three fixed configuration link strings: a default one, one
 * for China, and one for pre-production.
 */
package com.lantato.app.domain

/**
 * No member here chooses among the three links; they are plain constructor values, and the entries
 * differ only by a flavor-specific file name.
 */
enum class StoreFlavor(val configLink: String, val configLinkChina: String, val configLinkPreProd: String) {
   GOOGLE(
        configLink = "https://cdn.sheetmusic.example/app-uploads/google-minimum-version.txt",
        configLinkChina = "https://cdn.cn2.sheetmusic.example:2043/app-uploads/google-minimum-version.txt",
        configLinkPreProd = "https://app-prepro.sheetmusic.example:1443/uploads/google-minimum-version.txt"
    ),
    AMAZON(
        configLink = "https://cdn.sheetmusic.example/app-uploads/amazon-minimum-version.txt",
        configLinkChina = "https://cdn.cn2.sheetmusic.example:2043/app-uploads/amazon-minimum-version.txt",
        configLinkPreProd = "https://app-prepro.sheetmusic.example:1443/uploads/amazon-minimum-version.txt"
    ),
    CHINA(
        configLink = "https://cdn.sheetmusic.example/app-uploads/china-minimum-version.txt",
        configLinkChina = "https://cdn.cn2.sheetmusic.example:2043/app-uploads/china-minimum-version.txt",
        configLinkPreProd = "https://app-prepro.sheetmusic.example:1443/uploads/china-minimum-version.txt"
    )
}
