/*
 * Turns one queue entry into a single log line of the form state | class@identity hash | details,
 * where the details depend on whether the model is a FileBlockModel, a FileDetailsModel or a
 * LocalFile.
 */
package com.lantato.app.domain.download

import com.lantato.core.ext.android.identityHashCodeHexString
import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.FileDetailsModel

/**
 * As a Function1, it can be passed directly where an entry-to-text transform is expected, such as
 * joinToString.
 */
object LogQueueEntryFormatter : Function1<QueueEntity<Any>, CharSequence> {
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
                // Any other model type, and a null model, ends here with IllegalStateException.
                error("Unknown queue item type")
            }
        }

        return "${entry.state.name} | ${model?.javaClassSimpleName() ?: Any::class.java.simpleName}@${model.identityHashCodeHexString()} | $data"
    }
}
