/*
 * Adjusts a page's file blocks to the continent reported by the geolocation repository, changing
 * the page in place and returning it. Blocks in sheet music and performances get their region
 * flags first. Commercial recording sections then lose blocks marked expanded, and any such
 * section left empty is dropped. Last-block flags are set only after those removals.
 */
package com.lantato.app.domain

import com.lantato.data.entity.Continent
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.PageDetailsModel
import com.lantato.data.entity.isUnsupported
import com.lantato.data.repository.IpGeoLocationRepository
import javax.inject.Inject

class RestrictionsInteractor @Inject constructor(
  private val ipGeoLocationRepository: IpGeoLocationRepository
) {

  /**
   * A block is expanded when its US or EU flag matches the current continent. Each matching file
   * gets that continent and loses its serverId. pinned means at least one file is blocked.
   * collapsed means every file type label is unsupported, which is also true for an empty file
   * list.
   */
  private fun applyRegionRestrictions(fileBlock: FileBlockModel) = with(fileBlock) {
    expanded = (usBlocked && ipGeoLocationRepository.getContinent() == Continent.US) ||
      (euBlocked && ipGeoLocationRepository.getContinent() == Continent.EU)

    files.forEach {
      it.setVisibleBlockedContinent(when {
        it.isUsBlocked() && ipGeoLocationRepository.getContinent() == Continent.US -> Continent.US
        it.euBlocked && ipGeoLocationRepository.getContinent() == Continent.EU -> Continent.EU
        else -> null
      })

      if (it.hasVisibleBlockedContinent()) it.serverId = null
    }

    val pinned = files.any { it.hasVisibleBlockedContinent() }
    val collapsed = files.all { it.getFileTypeLabel()?.isUnsupported() == true }
    fileBlock.pinned = pinned
    fileBlock.collapsed = collapsed
  }

  fun applyRestrictions(page: PageDetailsModel): PageDetailsModel {
    page.sheetMusic.forEach { section ->
      section.fileBlocks?.forEach {
        applyRegionRestrictions(it)
      }
    }
    page.performances.forEach { section ->
      section.fileBlocks?.forEach {
        applyRegionRestrictions(it)
      }
    }
    page.performances.filter { it.isCommercialRecordingSection }.forEach { section ->
      section.fileBlocks?.removeAll {
        // Removing a block with three files lowers itemsInCategory by three.
        it.expanded.also { remove ->
          if (remove) section.itemsInCategory -= it.files.size
        }
      }
    }
    page.performances.removeAll {
      it.isCommercialRecordingSection && it.fileBlocks?.isEmpty() == true
    }
    page.performances.forEach { section ->
      section.fileBlocks?.let { fileBlocks ->
        fileBlocks.forEachIndexed { index, fileBlock ->
          fileBlock.isLastBlockInSection = index == fileBlocks.lastIndex
        }
      }
    }
    return page
  }
}
