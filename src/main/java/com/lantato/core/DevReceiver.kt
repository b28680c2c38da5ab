/*
 * A broadcast receiver that runs registered developer actions by name and returns their text
 * output as the broadcast result. Implementations register their action names. The intent's
 * "action" extra picks one, and the whole extras bundle is passed on to execute.
 */
package com.lantato.core

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.stackTraceToString

object DevReceiver : BroadcastReceiver() {

    private val tag = DevReceiver.javaClass.simpleName

    /**
     * Maps each action name to the DevActions that handles it. Registering the same name again
     * replaces the earlier handler.
     */
    private val actions = mutableMapOf<String, DevActions<*>>()

    fun register(devActions: DevActions<*>) {
        val newActionNames = devActions.getActionNames()

        if (isLoggable(Log.WARN, tag)) {
            logMultiline(
                Log.WARN,
                tag,
                "Registering new actions: [${devActions.javaClass.simpleName}] ${newActionNames.joinToString(
                    prefix = "{",
                    postfix = "}"
                )}"
            )
        }

        newActionNames.forEach {
            actions[it] = devActions
        }
    }

    /**
     * An intent without extras or without an "action" string is ignored, and no result is set.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val bundle = intent.extras ?: return
        val action = bundle.getString("action") ?: return

        // An unknown name gives RESULT_CANCELED with a message. Any exception from execute gives
        // RESULT_CANCELED with its stack trace. Success gives RESULT_OK with the output wrapped
        // between blank lines.
        val (resultCode, resultData) = kotlin.runCatching {
            val actions = actions[action]

            if (actions == null) {
                Activity.RESULT_CANCELED to "No actions registered for $action"
            } else {
                buildString {
                    appendLine()
                    actions.execute(action, bundle, this)
                    appendLine()
                }.let { Activity.RESULT_OK to it }
            }
        }.getOrElse {
            Activity.RESULT_CANCELED to it.stackTraceToString()
        }

        setResult(resultCode, resultData, null)
    }
}
