/*
 * Keeps edit history in two stacks. A pushed command goes onto the undo stack. Undo reverses the
 * top command and moves it to the redo stack, and redo replays it and moves it back.
 */
package com.lantato.app.presentation.pdf.edit

import java.util.Stack

class EditPdfCommandManager {
    private val undoStack = Stack<EditPdfCommand>()
    private val redoStack = Stack<EditPdfCommand>()

    fun canUndo(): Boolean {
        return undoStack.isNotEmpty()
    }

    fun canRedo(): Boolean {
        return redoStack.isNotEmpty()
    }

    fun push(command: EditPdfCommand) {
        undoStack.push(command)
        // A new edit drops all undone commands, so they can no longer be redone.
        redoStack.clear()
    }

    fun undo() {
        // Stack.pop throws EmptyStackException when the stack is empty, so callers check canUndo
        // first; redo likewise needs canRedo.
        val command = undoStack.pop()
        command.undo()
        redoStack.push(command)
    }

    fun redo() {
        val command = redoStack.pop()
        command.redo()
        undoStack.push(command)
    }

    fun clear() {
        undoStack.clear()
        redoStack.clear()
    }

    fun describe(): String {
        val stringBuilder = StringBuilder()
        for (command in undoStack) {
            stringBuilder.appendLine(command)
        }
        stringBuilder.appendLine(">> current <<")
        // Reversed so the top of the redo stack, which is the next command to redo, prints just
        // below the marker.
        for (command in redoStack.reversed()) {
            stringBuilder.appendLine(command)
        }
        return stringBuilder.toString()
    }
}
