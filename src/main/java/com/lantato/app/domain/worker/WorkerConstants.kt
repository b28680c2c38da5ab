/*
 * Namespace holding nested Tag and UniqueName objects for worker constants.
 */
package com.lantato.app.domain.worker

object WorkerConstants {

    object Tag

    object UniqueName

}
