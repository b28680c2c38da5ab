/*
 * Lists the languages the app can switch to, each with language and country codes, a locale tag
 * and a display title. It also maps saved codes or a parsed locale tag back to an entry, falling
 * back to DeviceLanguage when nothing matches.
 */
package com.lantato.data

import com.lantato.core.ext.android.isSimplifiedChinese
import com.lantato.core.ext.android.isTraditionalChinese
import java.util.Locale

enum class AppLanguage(val lang: String, val country: String, val languageTags: String, val title: String) {
    /**
     * DeviceLanguage has an empty tag and title and stands for following the system locale;
     * applyLanguage turns it into an empty locale list.
     */
    DeviceLanguage("system", "", "", ""),
    English("en", "", "en", "English"),
    Dutch("nl", "", "nl", "Nederlands"),
    French("fr", "", "fr", "Français"),
    German("de", "", "de", "Deutsch"),
    Italian("it", "", "it", "Italiano"),
    Portuguese("pt", "", "pt", "Português"),
    Russian("ru", "", "ru", "Русский"),
    Ukrainian("uk", "", "uk", "Українська"),
    Spanish("es", "", "es", "Español"),

    ChineseSimplified("zh", "CN", "zh-CN", "中文（简体）"),
    ChineseTraditional("zh", "TW", "zh-TW", "中文（繁體）"),
    Japanese("ja", "", "ja", "日本語"),
    Korean("ko", "", "ko", "한국어"),

    /**
     * Test needs both en and XA, so fromLanguageTags checks it before English; otherwise en-XA
     * would resolve to English.
     */
    Test("en", "XA", "en-XA", "Test");

    companion object {
        /**
         * Both fields must match exactly, so a null or unknown language gives DeviceLanguage; for
         * example ("zh", "HK") matches no entry, while ("en", "") gives English.
         */
        fun findByLanguageAndCountry(lang: String?, country: String?): AppLanguage {
            return values().firstOrNull { it.lang == lang && it.country == country }
                ?: DeviceLanguage
        }

        fun fromLanguageTags(languageTags: String): AppLanguage {
            val locale = Locale.forLanguageTag(languageTags)
            val language = locale.language
            val country = locale.country
            return when {
                // An empty tag string parses to a locale with an empty language, which gives
                // DeviceLanguage.
                language == "" -> DeviceLanguage
                language == Test.lang && country == Test.country -> Test
                // Matches any region, so en-GB gives English.
                language == English.lang -> English
                language == Dutch.lang -> Dutch
                language == French.lang -> French
                language == German.lang -> German
                language == Italian.lang -> Italian
                language == Portuguese.lang -> Portuguese
                language == Russian.lang -> Russian
                language == Ukrainian.lang -> Ukrainian
                language == Spanish.lang -> Spanish
                // Both Chinese entries share zh, so the locale extension functions decide the
                // script or region instead of the language code.
                locale.isSimplifiedChinese() -> ChineseSimplified
                locale.isTraditionalChinese() -> ChineseTraditional

                language == Japanese.lang -> Japanese
                language == Korean.lang -> Korean

                else -> DeviceLanguage
            }
        }
    }
}
