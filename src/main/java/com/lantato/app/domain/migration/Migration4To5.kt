/*
 * Divides a stored value of each annotation tool config by 0.6. That value is stroke for the
 * pencil, highlighter, shape and both erasers, scale for symbols and size for text. For example, a
 * stroke of 3.0 becomes 5.0. Each run divides again.
 */
package com.lantato.app.domain.migration

import com.lantato.data.repository.annotation.AnnotationConfigRepository
import javax.inject.Inject

internal class Migration4To5 @Inject constructor(
    private val annotationConfigRepository: AnnotationConfigRepository
) : Migration(4, 5) {
    override suspend fun migrate() {
        annotationConfigRepository.pencilConfigs.forEachConfig { it.stroke /= 0.6f  }
        annotationConfigRepository.highlighterConfigs.forEachConfig { it.stroke /= 0.6f  }
        annotationConfigRepository.symbolConfigs.forEachConfig { it.scale /= 0.6f  }
        annotationConfigRepository.shapeConfigs.forEachConfig { it.stroke /= 0.6f  }
        annotationConfigRepository.textConfigs.forEachConfig { it.size /= 0.6f  }
        annotationConfigRepository.glyphEraserConfigs.forEachConfig { it.stroke /= 0.6f  }
        annotationConfigRepository.freehandEraserConfigs.forEachConfig { it.stroke /= 0.6f  }
    }
}
