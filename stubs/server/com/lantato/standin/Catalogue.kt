// Stand-in for the app's catalogue servers: answers computed from catalogue.json (composers, works,
// categories, files), for the api2 web.work.* commands, the old JSON API and the storage's files.
package com.lantato.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.Normalizer
import java.util.Locale

internal class Catalogue(private val d: JsonObject) {
    private val people = d["people"].asJsonArray.map { it.asJsonObject }
    private val works = d["works"].asJsonArray.map { it.asJsonObject }
    private val lists = d["lists"].asJsonObject
    val config: JsonObject = d["config"].asJsonObject
    val geo: JsonObject = d["geo"].asJsonObject

    private fun name(list: String, id: JsonElement) = lists[list].asJsonArray.map { it.asJsonArray }.first { it[0] == id }[1].asString

    private fun composer(w: JsonObject) = people.first { it["id"] == w["composer"] }

    private fun works(p: JsonObject) = works.filter { it["composer"] == p["id"] }

    private fun files(w: JsonObject) = w["files"].asJsonArray.map { it.asJsonObject }

    private fun instruments(w: JsonObject) = w["instruments"].asJsonObject.entrySet().associate { it.key to it.value.asInt }

    private fun sortKey(e: JsonElement) = e.asString.uppercase()

    /** Category name to type (a CategoryType key): the work's own, its genres, its composer's nationality and time period. */
    private fun categories(w: JsonObject): Map<String, String> = buildMap {
        w["categories"].asJsonObject.entrySet().forEach { put(it.key, it.value.asString) }
        w["genres"].asJsonArray.forEach { put(name("genrelist", it), "worktype") }
        put(name("nationalitylist", composer(w)["nationality"]), "nationality")
        put(name("timeperiodlist", composer(w)["period"]), "timeperiod")
    }

    private fun names(w: JsonObject, type: (String) -> Boolean) = categories(w).filterValues(type).keys

    private fun groups(json: String?) = json?.let { JsonParser.parseString(it).asJsonArray.map { g -> g.asJsonArray.map(JsonElement::getAsString) } }.orEmpty()

    private fun included(w: JsonObject, f: Map<String, String>) = when (f["incltype"]) {
        "1" -> !w.has("arrangement")
        "2" -> w.has("arrangement")
        else -> true
    }

    /** Works in at least one category of every group, of the asked years and inclusion type. */
    private fun matching(f: Map<String, String>): List<JsonObject> {
        val groups = groups(f["categories"]) + groups(f["composercategories"])
        val years = f["firstpubyears"]?.let { JsonParser.parseString(it).asJsonArray.map(JsonElement::getAsInt) }
        return works.filter { w ->
            included(w, f) && groups.all { g -> g.any { it in categories(w) } } && (years == null || w["year"].asInt in years.first()..years.last())
        }
    }

    /** Each request is [instrument, -1 (at most) / 0 (exactly) / 1 (at least), quantity]. */
    private fun fits(w: JsonObject, request: List<JsonArray>, additional: Boolean): Boolean {
        val have = instruments(w)
        return request.all { r ->
            val n = have[r[0].asString] ?: 0
            n > 0 && n.compareTo(r[2].asInt).let { it == 0 || it == r[1].asInt }
        } && (additional || request.isEmpty() || have.keys.all { k -> request.any { it[0].asString == k } })
    }

    private fun request(f: Map<String, String>) = JsonParser.parseString(f["data"] ?: "[]").asJsonArray.map { it.asJsonArray }

    private fun nextStep(f: Map<String, String>): JsonObject {
        val request = request(f)
        val pool = matching(f)
        return obj(
            "currentInstruments" to request.associate { it[0].asString to it[2].asInt },
            "currentSelections" to request.associate { r ->
                r[0].asString to pool.filter { fits(it, request.filter { q -> q !== r }, true) }.mapNotNull { instruments(it)[r[0].asString] }.distinct().sorted()
            },
            "newInstruments" to pool.filter { fits(it, request, true) }.flatMap { instruments(it).entries }
                .filter { e -> request.none { it[0].asString == e.key } }
                .groupBy({ it.key }, { it.value }).map { (name, counts) -> listOf(name, counts.min().toString(), name) },
            "noResults" to pool.none { fits(it, request, f["allowadditional"] == "1") },
        )
    }

    private fun line(type: Int, id: JsonElement, payload: Any) = gson.toJson(listOf(listOf(type, id, payload))) + "\n"

    /** The old JSON API: path after "json/" and the posted form fields. */
    fun old(path: List<String>, f: Map<String, String>): Any = when (path.firstOrNull()) {
        "listcategoryworks" -> works.filter { f["args"] in categories(it) }.map { obj("id" to it["id"], "title" to it["title"], "sortkey" to sortKey(it["title"])) }
        "getcategorylist" -> matching(f).flatMap { w -> names(w) { it == path[1] } }.distinct()
        "getinstrarrnextstep" -> nextStep(f)
        "getcatsfrominstrarr" -> matching(f).filter { fits(it, request(f), f["allowadditional"] == "1") }.flatMap { w -> names(w) { it == "instr-all" } }.distinct()
        "searchinstr" -> works.filter { included(it, f) }.flatMap { w -> names(w) { it.startsWith("instr") } }.distinct().filter { it.contains(f["args"].orEmpty(), true) }
        "getadvancedfilter" -> matching(f).map { it["id"] }
        "getapinavpagecounters" -> (people.map { it["id"] to works(it).size } + works.map { it["id"] to files(it).size })
            .joinToString("") { gson.toJson(listOf(listOf(it.first, it.second))) + "\n" }
        "getapinavcache" -> navCache(path[2].toInt())
        else -> throw ApiError(404, "Unknown catalogue call", 404)
    }

    /** The revision line, then (when the app's revision is older) the lists, the people and the pages. */
    private fun navCache(from: Int) = buildString {
        val revision = d["revision"].asInt
        append("$revision\n")
        if (from >= revision) return@buildString
        append(line(1, gson.toJsonTree(0), lists))
        people.forEach { p ->
            append(line(2, p["id"], obj("n" to p["name"], "D" to p["dates"], "Y" to name("nationalitylist", p["nationality"]),
                "M" to name("timeperiodlist", p["period"]), "C" to works(p).sumOf { w -> files(w).count { it.has("seconds") } },
                "*" to works(p).size, "o" to sortKey(p["name"]), "r" to listOf(COMPOSER), "a" to listOf(p["nationality"]), "t" to listOf(p["period"]))))
        }
        works.forEach { w ->
            append(line(3, w["id"], obj("n" to w["title"], "e" to 0, "*" to files(w).size, "o" to sortKey(w["title"]), "g" to w["genres"],
                "s" to listOfNotNull(SCORES.takeIf { files(w).any { !it.has("seconds") } }, RECORDINGS.takeIf { files(w).any { it.has("seconds") } }),
                "p" to listOf(listOf(w["composer"], COMPOSER)))))
        }
    }

    private fun normal(s: String) = Normalizer.normalize(s, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

    /** People and works whose names hold every word of the query, [page] (from 0) of pages of 10. */
    fun search(query: String?, page: Int): JsonObject {
        val words = normal(query.orEmpty()).split(' ').filter(String::isNotBlank)
        fun hit(s: String) = words.isNotEmpty() && normal(s).let { n -> words.all { it in n } }
        val found = people.filter { hit(it["name"].asString) }.map { it["id"] }
        val pages = works.filter { hit(it["title"].asString + " " + composer(it)["name"].asString) }.map { it["id"] }
        return obj("people" to found.drop(page * 10).take(10), "works" to pages.drop(page * 10).take(10), "totalEstimatedMatches" to found.size + pages.size)
    }

    fun workData(pageId: String?, base: String): JsonObject {
        val w = works.find { it["id"].asString == pageId } ?: throw ApiError(2901, "Invalid page")
        val info = linkedMapOf("Work Title" to w["title"].asString, "Composer" to composer(w)["name"].asString,
            "Year/Date of Composition" to w["year"].asString, "Instrumentation" to names(w) { it == "instr-all" }.joinToString(),
            "Genre Categories" to categories(w).keys.joinToString("; "))
        val (recordings, scores) = files(w).partition { it.has("seconds") }
        return obj("main" to obj("info" to info, "data" to obj("lantatoLink" to "http://lantato.org/wiki/Special:ArticleIDRedirect/$pageId")),
            "scores" to blocks(w, scores, base), "recordings" to blocks(w, recordings, base))
    }

    /** One section per block: the files of a work that share a section and a "block" name, or else one file. */
    private fun blocks(w: JsonObject, files: List<JsonObject>, base: String) =
        files.groupBy { it["section"].toString() + (it["block"]?.asString ?: it["name"].asString) }.values.map { section(w, it, base) }

    /** A section holding one block of files; each file has its "LANTATO #" (work id and place) and, for scores, its type. */
    private fun section(w: JsonObject, block: List<JsonObject>, base: String): JsonObject {
        val info = block.map { f ->
            val name = f["name"].asString
            val size = "%.2f".format(Locale.ROOT, file(name)!!.size / 1024f / 1024f)
            val number = "${w["id"].asInt}${files(w).indexOf(f) + 1}"
            mapOf(name to when {
                f.has("pages") -> mapOf("File Size" to size, "# of PDF Pages" to f["pages"].asString)
                f.has("seconds") -> f["seconds"].asInt.let { mapOf("File Size" to size, "Audio Length" to "%d:%02d".format(it / 60, it % 60)) }
                else -> mapOf("File Size" to size)
            } + mapOf("LANTATO #" to number) + (if (f.has("seconds")) emptyMap() else mapOf("File Type" to name.substringAfterLast('.').uppercase())))
        }
        val data = block.map { f ->
            mapOf(f["name"].asString to obj("rating" to "", "hasWait" to (f["wait"]?.asBoolean ?: false), "downloadUrl" to "$base/files/${f["name"].asString}",
                "tempDl" to false, "usBlocked" to false, "euBlocked" to false))
        }
        return obj("category" to block.first()["section"], "items" to listOf(obj(
            "info" to emptyMap<String, String>(),
            "data" to obj("thumbUrl" to "", "tempDl" to false, "usBlocked" to false, "euBlocked" to false,
                "blockHash" to md5(block.joinToString { it["name"].asString }.toByteArray())),
            "files" to obj("info" to info, "data" to data),
        )))
    }

    /** A score's PDF (title, composer, its file name and page number on each page), a recording's tone (named), or another file's text. */
    fun file(name: String): ByteArray? {
        val w = works.find { w -> files(w).any { it["name"].asString == name } } ?: return null
        val f = files(w).first { it["name"].asString == name }
        return when {
            f.has("pages") -> Files.textPdf(List(f["pages"].asInt) { listOf(w["title"].asString, composer(w)["name"].asString, name, "Page ${it + 1}") })
            f.has("seconds") -> Files.wav(f["seconds"].asInt, name)
            else -> f["text"].asString.toByteArray()
        }
    }

    companion object {
        // ids in the data file's lists: person type and section of composers, page filters
        private const val COMPOSER = 1
        private const val SCORES = 1
        private const val RECORDINGS = 2

        fun load() = Catalogue(JsonParser.parseReader(Catalogue::class.java.getResourceAsStream("catalogue.json")!!.reader()).asJsonObject)
    }
}
