/*
 * Contract for search backends: each suspending method takes an OmniSearchCriteria and returns an
 * OmniSearchResult carrying a section.
 */
package com.lantato.core.omnisearch

import com.lantato.data.db.LocalFile
import com.lantato.data.db.automaticfolder.util.FolderNode

interface OmniSearchEngine {

    suspend fun search(criteria: OmniSearchCriteria): OmniSearchResult

    suspend fun searchApi(criteria: OmniSearchCriteria): OmniSearchResult

    suspend fun searchFolder(criteria: OmniSearchCriteria, folder: FolderNode<LocalFile>?): OmniSearchResult

}
