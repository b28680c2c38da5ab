/*
 * Groups several commands under one name so they undo and redo as a single history entry. Both
 * undo and redo run the children in the same array order.
 */
package com.lantato.app.presentation.pdf.edit

class EditPdfCompositeCommand(private val name: String,
                              private vararg val commands: EditPdfCommand) : EditPdfCommand {
    override fun undo() {
        for (command in commands) {
            command.undo()
        }
    }

    override fun redo() {
        for (command in commands) {
            command.redo()
        }
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.appendLine("$name:")
        // Each child gets a branch prefix. Only the last one has no trailing newline, so the block
        // ends cleanly inside describe's appendLine.
        commands.forEachIndexed { index, executable ->
            if (index == commands.lastIndex) {
                stringBuilder.append("└── $executable")
            } else {
                stringBuilder.appendLine("└── $executable")
            }
        }
        return stringBuilder.toString()
    }
}
