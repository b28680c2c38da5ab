/*
 * Assembles an AnnotationAdapter from seven per-type adapters: eraser, pencil, symbol, text,
 * shape, highlighter and unknown. Each one comes from its own provider. The graph builds this
 * factory once with the providers. Every get then asks each provider in that fixed order and
 * passes the results to newInstance, which calls the AnnotationAdapter constructor.
 */
package com.lantato.data.repository.annotation.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnnotationAdapter_Factory implements Factory<AnnotationAdapter> {
    /**
     * Like the fields below, this holds a provider whose get runs once per AnnotationAdapter
     * built.
     */
    private Provider<EraserAnnotationAdapter> eraserAdapterProvider;

    private Provider<PencilAnnotationAdapter> pencilAdapterProvider;

    private Provider<SymbolAnnotationAdapter> symbolAdapterProvider;

    private Provider<TextAnnotationAdapter> textAdapterProvider;

    private Provider<ShapeAnnotationAdapter> shapeAdapterProvider;

    private Provider<HighlighterAnnotationAdapter> highlighterAdapterProvider;

    private Provider<UnknownAnnotationAdapter> unknownAdapterProvider;

    public AnnotationAdapter_Factory(
            Provider<EraserAnnotationAdapter> eraserAdapterProvider,
            Provider<PencilAnnotationAdapter> pencilAdapterProvider,
            Provider<SymbolAnnotationAdapter> symbolAdapterProvider,
            Provider<TextAnnotationAdapter> textAdapterProvider,
            Provider<ShapeAnnotationAdapter> shapeAdapterProvider,
            Provider<HighlighterAnnotationAdapter> highlighterAdapterProvider,
            Provider<UnknownAnnotationAdapter> unknownAdapterProvider) {
        // Only stores the providers, so no per-type adapter exists until the first get. A null
        // provider is not caught here.
        this.eraserAdapterProvider = eraserAdapterProvider;
        this.pencilAdapterProvider = pencilAdapterProvider;
        this.symbolAdapterProvider = symbolAdapterProvider;
        this.textAdapterProvider = textAdapterProvider;
        this.shapeAdapterProvider = shapeAdapterProvider;
        this.highlighterAdapterProvider = highlighterAdapterProvider;
        this.unknownAdapterProvider = unknownAdapterProvider;
    }

    public static AnnotationAdapter_Factory create(
            Provider<EraserAnnotationAdapter> eraserAdapterProvider,
            Provider<PencilAnnotationAdapter> pencilAdapterProvider,
            Provider<SymbolAnnotationAdapter> symbolAdapterProvider,
            Provider<TextAnnotationAdapter> textAdapterProvider,
            Provider<ShapeAnnotationAdapter> shapeAdapterProvider,
            Provider<HighlighterAnnotationAdapter> highlighterAdapterProvider,
            Provider<UnknownAnnotationAdapter> unknownAdapterProvider) {
        // Mirrors the constructor. The seven parameter types all differ, so a mismatched order
        // fails to compile instead of misrouting an adapter.
        return new AnnotationAdapter_Factory(
            eraserAdapterProvider, pencilAdapterProvider, symbolAdapterProvider, textAdapterProvider, shapeAdapterProvider, highlighterAdapterProvider, unknownAdapterProvider);
    }

    @Override
    public AnnotationAdapter get() {
        // Each call yields a new AnnotationAdapter. The seven provider calls run left to right,
        // eraser first and unknown last, and an exception from one stops the later ones.
        return newInstance(eraserAdapterProvider.get(), pencilAdapterProvider.get(), symbolAdapterProvider.get(), textAdapterProvider.get(), shapeAdapterProvider.get(), highlighterAdapterProvider.get(), unknownAdapterProvider.get());
    }

    public static AnnotationAdapter newInstance(EraserAnnotationAdapter eraserAdapter, PencilAnnotationAdapter pencilAdapter, SymbolAnnotationAdapter symbolAdapter, TextAnnotationAdapter textAdapter, ShapeAnnotationAdapter shapeAdapter, HighlighterAnnotationAdapter highlighterAdapter, UnknownAnnotationAdapter unknownAdapter) {
        // Lets code build the adapter from ready instances without going through providers,
        // keeping the constructor's argument order.
        return new AnnotationAdapter(eraserAdapter, pencilAdapter, symbolAdapter, textAdapter, shapeAdapter, highlighterAdapter, unknownAdapter);
    }
}
