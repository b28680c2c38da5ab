/*
 * Renders a queue entry as one log line: the entry state, the model's class and identity hash, and
 * then fields picked by model type for FileBlockModel, FileDetailsModel and LocalFile.
 */
package com.lantato.app.domain.download

import com.lantato.core.ext.android.identityHashCodeHexString
import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.FileDetailsModel

/**
 * Implements Function1 so the object itself can serve as the transform argument of joinToString or
 * map.
 */
object LogQueueEntryFormatterCopy : Function1<QueueEntity<Any>, CharSequence> {
    override fun invoke(entry: QueueEntity<Any>): CharSequence {
        val model = entry.model as? Any
        val data = when (model) {
            is FileBlockModel -> {
                "${model.setListState.name} --- ${model.workTitle} --- ${model.blockHash}"
            }
            is FileDetailsModel -> {
                "${model.localState.name} --- #${model.fileUrl} --- ${model.serverId}"
            }
            is LocalFile -> {
                "${model.localState.name} --- #${model.fileUrl} --- \"${model.getWorkTitleOrTitle()}\" -- ${model.effectiveFileHash} (${model.serverId})"
            }
            else -> {
                // Reached for a null model as well as an unknown type, and throws
                // IllegalStateException to the caller.
                error("Unknown queue item type")
            }
        }

        return "${entry.state.name} | ${model?.javaClassSimpleName() ?: Any::class.java.simpleName}@${model.identityHashCodeHexString()} | $data"
    }
}
