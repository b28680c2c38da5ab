package com.lantato.app.domain.migration

import com.lantato.data.repository.annotation.AnnotationConfigRepository
import javax.inject.Inject

internal class Migration4To5 @Inject constructor(
    private val annotationConfigRepository: AnnotationConfigRepository
) : Migration(4, 5) {
    override suspend fun migrate() {
        // Dividing by 0.6 scales each value by about 1.667, so a stroke of 3.0 becomes 5.0.
        // Running this again would compound the change.
        annotationConfigRepository.pencilConfigs.update { it.stroke /= 0.6f  }
        annotationConfigRepository.highlighterConfigs.update { it.stroke /= 0.6f  }
        annotationConfigRepository.symbolConfigs.update { it.scale /= 0.6f  }
        annotationConfigRepository.shapeConfigs.update { it.stroke /= 0.6f  }
        annotationConfigRepository.textConfigs.update { it.size /= 0.6f  }
        annotationConfigRepository.glyphEraserConfigs.update { it.stroke /= 0.6f  }
        annotationConfigRepository.freehandEraserConfigs.update { it.stroke /= 0.6f  }
    }
}
