package com.lantato.app.domain.worker

import android.content.Context
import android.util.Log
import android.util.SizeF
import com.lantato.app.presentation.pdf.additional.Coordinates
import com.lantato.app.presentation.pdf.additional.CoordinatesCalculator
import com.lantato.app.presentation.pdf.additional.CoordinatesHelper
import com.lantato.app.presentation.pdf.additional.applyButtonEndPoint
import com.lantato.app.presentation.pdf.additional.applyButtonStartPoint
import com.lantato.app.presentation.pdf.additional.convertAnnotationVersion
import com.lantato.app.presentation.pdf.additional.transformAnnotation
import com.lantato.app.presentation.pdf.additional.transformJumpButton
import com.lantato.core.ZoomLevel
import com.lantato.core.docview.pdf.PdfDoc
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.isMeasuresEnabled
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logWithException
import com.lantato.core.logging.logWithTag
import com.lantato.data.ItemType
import com.lantato.data.db.LocalFile
import com.lantato.data.db.PageSetting
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.repository.LantatoApiRepository
import com.lantato.data.repository.JumpButtonRepository
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.annotation.AnnotationRepository
import com.lantato.data.sync.CoordinatesVersion
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope

/**
 * Finds PDF scores whose annotations or jump buttons are stored in an older coordinates version
 * and rewrites them for a target version. Each page is calibrated from its saved settings and its
 * height-to-width ratio, read from the local PDF or fetched through the API.
 */
class CoordinatesMigrationInteractor @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val lantatoApiRepository: LantatoApiRepository,
    private val localFileRepository: LocalFileRepository,
    private val annotationRepository: AnnotationRepository,
    private val jumpButtonRepository: JumpButtonRepository,
    private val settingsRepository: SettingsRepository,
) {

    /**
     * Проверяет, есть ли данные, требующие миграции с указанной версии.
     * Возвращает true, если найдены аннотации или закладки версии [from].
     */
    fun needsMigration(from: CoordinatesVersion): Boolean {
        // Checks only PDF scores and stops at the first file that matches. It does the same
        // per-file checks as collectScoresForMigration, so it can answer without scanning every
        // score.
        return localFileRepository.findByItemType(ItemType.SCORE).any {
            it.isPdf && (hasAnnotationsOfVersion(it, from) || hasJumpButtonsOfVersion(it, from))
        }
    }

    /**
     * coroutineScope makes the call return only after every per-score job has finished. An
     * exception from any job cancels the others and is rethrown to the caller.
     */
    suspend fun migrateCoordinates(source: CoordinatesVersion, target: CoordinatesVersion) = coroutineScope {
        logWithTag(Log.INFO, TAG, "Start migrate coordinates from ${source.number} to ${target.number}")

        // The start time covers the whole run, including database reads, PDF opening and API
        // calls. The end log reports the elapsed time even when nothing needed migrating.
        val startMs = System.currentTimeMillis()

        // Reading and filtering the scores happens before any ratio work, so an empty result skips
        // opening PDFs and calling the API.
        val scores = collectScoresForMigration(source)
        logWithTag(Log.DEBUG, TAG, "There are ${scores.size} scores needs migration")

        if (scores.isNotEmpty()) {

            // The page settings are captured once per score, before the jobs start, and passed by
            // item id.
            val pageSettingsMap = createPageSettingsMap(scores)
            // The cache is keyed by effectiveFileHash rather than item id, so scores that share a
            // file hash share one ratio array. The local step fills it first and the remote step
            // adds to it.
            val ratiosCache = mutableMapOf<String, FloatArray>()
            val ratiosMapByLocal = createPageRatioMapByLocal(scores, ratiosCache)
            // The local map has an entry for every score, with a null value when the file is
            // missing, has no hash or failed to open. Only those scores go on to the API query.
            val scoresWithoutLocalRatios = scores.filter {
                ratiosMapByLocal[it.itemId] == null
            }
            val ratiosMapByRemote = createPageRatioMapByRemote(scoresWithoutLocalRatios, ratiosCache)

            // The remote map holds only scores whose local value was null. Its entries therefore
            // replace nulls and never overwrite ratios read locally.
            val ratiosMap = ratiosMapByLocal + ratiosMapByRemote

            scores.map {
                logWithTag(Log.DEBUG, TAG, "Migrate ${it.itemId} from ${source.number} to ${target.number}")
                // Each score runs in its own job. Within a job the annotations are migrated before
                // the jump buttons, and both use the same settings and ratios.
                async {
                    migrateAnnotation(source, target, it, pageSettingsMap[it.itemId], ratiosMap[it.itemId])
                    migrateJumpButton(source, target, it, pageSettingsMap[it.itemId], ratiosMap[it.itemId])
                }
            }.awaitAll()
        }

        val endMs = System.currentTimeMillis()
        logWithTag(Log.INFO, TAG, "End migrate coordinates from ${source.number} to ${target.number} [${endMs - startMs} ms]")
    }

    /**
     * Собирает все Score с аннотациями или закладками версии [source]
     * для последующей миграции координат.
     *
     * Не загружает все файлы целиком — сначала считает записи,
     * фильтрует пустые и только потом проверяет версию.
     */
    private fun collectScoresForMigration(source: CoordinatesVersion): List<LocalFile> {
        // Returns every match instead of stopping at the first. This list drives the rest of
        // migrateCoordinates.
        return localFileRepository.findByItemType(ItemType.SCORE)
            .filter { it.isPdf }
            .filter { hasAnnotationsOfVersion(it, source) || hasJumpButtonsOfVersion(it, source) }
    }

    /**
     * Проверяет наличие аннотаций версии [version] в файле.
     */
    private fun hasAnnotationsOfVersion(localFile: LocalFile, version: CoordinatesVersion): Boolean {
        // A non-positive count returns false without loading any records. The full list is
        // fetched, with includeDeleted = null, only when the file has some.
        val count = annotationRepository.countByFileItemId(localFile.itemId)
        if (count <= 0) return false
        return annotationRepository.findAnnotations(localFile.itemId, includeDeleted = null)
            .any { it.coordinatesVersion == version }
    }

    /**
     * Проверяет наличие закладок версии [version] в файле.
     */
    private fun hasJumpButtonsOfVersion(localFile: LocalFile, version: CoordinatesVersion): Boolean {
        // Uses the same count-then-load pattern as the annotation check, with null passed as the
        // second argument to findByFileItemId.
        val count = jumpButtonRepository.countByFileItemId(localFile.itemId)
        if (count <= 0) return false
        return jumpButtonRepository.findByFileItemId(localFile.itemId, null)
            .any { it.coordinatesVersion == version }
    }

    private suspend fun createPageRatioMapByRemote(scores: List<LocalFile>, ratiosCache: MutableMap<String, FloatArray>): Map<String, FloatArray?> {
        logWithTag(Log.DEBUG, TAG, "createPageRatioMapByRemote() called with: ${scores.size} scores, ${ratiosCache.size} ratiosCache")
        // Null hashes are dropped and duplicates removed before the hashes are split into batches
        // of at most 100. For example, 250 distinct hashes produce three requests of 100, 100 and
        // 50.
        for (it in (scores.map { file -> file.effectiveFileHash }).filterNotNull().toSet().chunked(100)) {
            val message = "  Query ${it.size} file hashes via API"
            // Timing is measured and logged only when measures are enabled. Both branches send the
            // same request.
            val response = if (!isMeasuresEnabled()) {
                lantatoApiRepository.syncPdfRatios(it)
            } else {
                val queryStartMs = System.currentTimeMillis()
                val result = lantatoApiRepository.syncPdfRatios(it)
                val elapsedMs = System.currentTimeMillis() - queryStartMs
                if (isLoggable(Log.DEBUG, TAG)) {
                    logMultiline(Log.DEBUG, TAG, if (message.isEmpty()) "[$elapsedMs ms]" else "$message [$elapsedMs ms]")
                }
                result
            }

            // Each batch response is merged into the shared cache. A hash that appears again
            // replaces the earlier value.
            ratiosCache += response.ratios
        }

        // Adds one entry per score. The value is null when the score has no hash or the API
        // returned no ratios for it.
        return buildMap<String, FloatArray?> {
            for (score in scores) {
                logWithTag(Log.VERBOSE, TAG, "  ${score.itemId} get ratios: ${ratiosCache[score.effectiveFileHash]?.take(3)}...")
                put(score.itemId, ratiosCache[score.effectiveFileHash])
            }
        }
    }

    /**
     * Each open runs in its own job under supervisorScope. Failures are caught inside the job, so
     * a bad file only leaves its hash out of the cache.
     */
    private suspend fun createPageRatioMapByLocal(scores: List<LocalFile>, ratiosCache: MutableMap<String, FloatArray>): Map<String, FloatArray?> = supervisorScope {
        logWithTag(Log.DEBUG, TAG, "createPageRatioMapByLocal() called with: ${scores.size} scores, ${ratiosCache.size} ratiosCache")

        // Only files present in the save directory with a known hash are opened. distinctBy opens
        // each hash once, and other scores with that hash read the cached result.
        scores.filter {
            it.fileExists(settingsRepository.dirForSaving) && it.effectiveFileHash != null
        }.distinctBy {
            it.effectiveFileHash
        }.map {
            async {
                try {
                    val message = "  Open ${it.effectiveFileHash}"
                    val ratios = if (!isMeasuresEnabled()) {
                        // Each page ratio is height divided by width. For example, a 600 × 900
                        // page gives 1.5, and the array index is the page index.
                        PdfDoc.openSuspend(it.getFileIn(settingsRepository.dirForSaving).path).run {
                            FloatArray(pageCount) { index ->
                                getPageSize(index).run { height.toFloat() / width.toFloat() }
                            }.also { closeAll() }
                        }
                    } else {
                        val openStartMs = System.currentTimeMillis()
                        val result = PdfDoc.openSuspend(it.getFileIn(settingsRepository.dirForSaving).path).run {
                            FloatArray(pageCount) { index ->
                                getPageSize(index).run { height.toFloat() / width.toFloat() }
                            }.also { closeAll() }
                        }
                        val elapsedMs = System.currentTimeMillis() - openStartMs
                        if (isLoggable(Log.DEBUG, TAG)) {
                            logMultiline(Log.DEBUG, TAG, if (message.isEmpty()) "[$elapsedMs ms]" else "$message [$elapsedMs ms]")
                        }
                        result
                    }
                    logWithTag(Log.VERBOSE, TAG, "  ${it.itemId} get ratios: ${ratios.take(3)}...")
                    // The hash is non-null here because the filter above excluded scores without
                    // one.
                    ratiosCache[it.effectiveFileHash!!] = ratios
                } catch (ex: Exception) {
                    logWithException(Log.WARN, TAG, "  ${it.itemId} open failed", ex)
                }
            }
        }.awaitAll()

        // Builds the map over all the given scores, not just the opened ones. The caller relies on
        // null values to decide which scores to query remotely.
        buildMap<String, FloatArray?> {
            for (score in scores) {
                logWithTag(Log.VERBOSE, TAG, "  ${score.itemId} get ratios: ${ratiosCache[score.effectiveFileHash]?.take(3)}")
                put(score.itemId, ratiosCache[score.effectiveFileHash])
            }
        }
    }

    private fun createPageSettingsMap(scores: List<LocalFile>): Map<String, Map<String, PageSetting>> {
        logWithTag(Log.DEBUG, TAG, "createPageSettingsMap() called with: ${scores.size} scores")
        // A score with null pageSettings maps to an empty map. Lookups then fall back to a default
        // PageSetting.
        return scores.associate { it.itemId to it.pageSettings.orEmpty() }
    }

    private fun migrateAnnotation(source: CoordinatesVersion, target: CoordinatesVersion, localFile: LocalFile, pageSettings: Map<String, PageSetting>?, ratios: FloatArray?) {

        // Sorting by page groups the annotations, so calibration is recomputed only when the page
        // changes. Annotations on pages 0, 0 and 2 cause two calibrations, not three.
        val annotations: List<BaseAnnotation> = annotationRepository.findAnnotations(localFile.itemId, includeDeleted = null)
            .filter { it.coordinatesVersion == source }
            .sortedBy { it.pageOriginPosition }
        logWithTag(Log.VERBOSE, TAG, "${localFile.itemId} found ${annotations.size} annotations needs migrate")

        // кэшированный текущий номер страницы
        var pageNumber = -1
        // The same Coordinates instance is given to the calculator and to every transform call
        // below.
        val coordinates = Coordinates()
        val coordinatesCalculator = CoordinatesCalculator(coordinates).apply { attachContext(context) }

        annotations.forEach { annotation ->
            if (pageNumber != annotation.pageOriginPosition) {
                pageNumber = annotation.pageOriginPosition
                // Pages with no saved setting or ratio still get calibrated, using the defaults in
                // applyPageCalibration.
                coordinatesCalculator.applyPageCalibration(pageSettings, ratios, pageNumber)
            }
            // The transform runs before the version conversion, and both use the current page's
            // calibration.
            annotation.transformAnnotation(coordinates)
            annotation.convertAnnotationVersion(coordinates, target)
        }

        // сохранение с обновлениями после преобразования координат
        annotationRepository.putAnnotations(annotations)
    }

    private fun migrateJumpButton(source: CoordinatesVersion, target: CoordinatesVersion, localFile: LocalFile, pageSettings: Map<String, PageSetting>?, ratios: FloatArray?) {
        // Only jump buttons still in the source version are migrated. The list is sorted by
        // sourcePage for the first pass.
        val jumpButtons = jumpButtonRepository
            .findByFileItemId(localFile.itemId, null)
            .filter { it.coordinatesVersion == source }
            .sortedBy { it.sourcePage }
        logWithTag(Log.VERBOSE, TAG, "${localFile.itemId} found ${jumpButtons.size} jump buttons needs migrate")

        val coordinates = Coordinates()
        val coordinatesCalculator = CoordinatesCalculator(coordinates).apply { attachContext(context) }

        // кэшированный текущий номер страницы
        var pageNumber = -1

        // The first pass calibrates on each button's source page and sets its start point.
        jumpButtons.forEach { jumpButton ->
            if (pageNumber != jumpButton.sourcePage) {
                pageNumber = jumpButton.sourcePage
                coordinatesCalculator.applyPageCalibration(pageSettings, ratios, pageNumber)
            }
            jumpButton.transformJumpButton(coordinates)
            jumpButton.applyButtonStartPoint(coordinates, target)
        }

        jumpButtons.sortedBy { it.targetPage }
        // The second pass sets the end point against the target page. pageNumber carries over from
        // the first pass, so recalibration happens whenever targetPage differs from the page
        // calibrated last.
        jumpButtons.forEach { jumpButton ->
            if (pageNumber != jumpButton.targetPage) {
                pageNumber = jumpButton.targetPage
                coordinatesCalculator.applyPageCalibration(pageSettings, ratios, pageNumber)
            }
            jumpButton.applyButtonEndPoint(coordinates, target)
        }

        // сохранение с обновлениями после преобразования координат
        jumpButtonRepository.saveAll(jumpButtons)
    }

    /**
     * Settings are looked up by the page index as a string, for example "3". A page without an
     * entry uses a default PageSetting, and a missing ratio falls back to 1.4142.
     */
    private fun CoordinatesCalculator.applyPageCalibration(pageSettings: Map<String, PageSetting>?, ratios: FloatArray?, pageIndex: Int) {
        val setting = pageSettings?.get("$pageIndex") ?: PageSetting()
        var ratio: Float = ratios?.getOrNull(pageIndex) ?: 1.4142f

        // The page width is fixed at 1000, and the height follows from the ratio. A ratio of 1.5
        // gives a 1000 × 1500 page, which the crop rectangle is then mapped onto.
        val pageOriginSize = SizeF(1000f, ratio * 1000)
        val pageOriginCrop = CoordinatesHelper.toPageRect(setting.cropRectOrDefault, pageOriginSize)
        // The stored zoom is a percentage and is converted to a ZoomLevel value. A missing
        // rotation counts as 0.
        val zoom = ZoomLevel.ofPercent(setting.zoomOrDefault).value
        val rotation = (setting.rotation ?: 0f)

        configure(pageOriginSize, pageOriginCrop, zoom, rotation, 1000f, 1000f)
    }

    companion object {
        /**
         * The tag for every log call in this class.
         */
        private const val TAG = "CoordinatesMigrationInteractor"
    }
}
