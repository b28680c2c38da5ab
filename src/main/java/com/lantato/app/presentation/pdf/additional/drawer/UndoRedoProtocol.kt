package com.lantato.app.presentation.pdf.additional.drawer

/**
 * The marker interface to label what part of your application handles undo/redo actions.
 */
public interface UndoRedoProtocol
