/*
 * Builds AnnotationConfigRepository objects for Dagger's object graph from nine mediators, one for
 * each tool or setting kind. The graph makes the factory once through create or the constructor,
 * which only stores the providers. Later, each get pulls one mediator from every provider and
 * hands all nine to newInstance, which runs the repository constructor. Providers are read only
 * inside get, so building the factory does not create any mediator.
 */
package com.lantato.data.repository.annotation;

import com.lantato.data.repository.annotation.mediator.ColorAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.FreehandEraserAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.GlyphEraserAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.HighlighterAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.PencilAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.ShapeAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.SublineAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.SymbolAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.TextAnnotationConfigMediator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata mark an unscoped, unqualified binding, and this class
 * keeps no cached repository of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnnotationConfigRepository_Factory implements Factory<AnnotationConfigRepository> {
    /**
     * Each field holds a provider rather than a mediator. Its get is called again for every
     * repository built, so whether mediators are shared depends on how that provider was bound.
     */
    private Provider<PencilAnnotationConfigMediator> pencilMediatorProvider;

    private Provider<HighlighterAnnotationConfigMediator> highlighterMediatorProvider;

    private Provider<SymbolAnnotationConfigMediator> symbolMediatorProvider;

    private Provider<SublineAnnotationConfigMediator> sublineMediatorProvider;

    private Provider<ShapeAnnotationConfigMediator> shapeMediatorProvider;

    private Provider<TextAnnotationConfigMediator> textMediatorProvider;

    private Provider<GlyphEraserAnnotationConfigMediator> glyphEraserMediatorProvider;

    private Provider<FreehandEraserAnnotationConfigMediator> freehandEraserMediatorProvider;

    private Provider<ColorAnnotationConfigMediator> colorMediatorProvider;

    /**
     * Stores the nine providers as given without checking any of them. A null provider only shows
     * up as a NullPointerException when get first runs.
     */
    public AnnotationConfigRepository_Factory(
            Provider<PencilAnnotationConfigMediator> pencilMediatorProvider,
            Provider<HighlighterAnnotationConfigMediator> highlighterMediatorProvider,
            Provider<SymbolAnnotationConfigMediator> symbolMediatorProvider,
            Provider<SublineAnnotationConfigMediator> sublineMediatorProvider,
            Provider<ShapeAnnotationConfigMediator> shapeMediatorProvider,
            Provider<TextAnnotationConfigMediator> textMediatorProvider,
            Provider<GlyphEraserAnnotationConfigMediator> glyphEraserMediatorProvider,
            Provider<FreehandEraserAnnotationConfigMediator> freehandEraserMediatorProvider,
            Provider<ColorAnnotationConfigMediator> colorMediatorProvider) {
        this.pencilMediatorProvider = pencilMediatorProvider;
        this.highlighterMediatorProvider = highlighterMediatorProvider;
        this.symbolMediatorProvider = symbolMediatorProvider;
        this.sublineMediatorProvider = sublineMediatorProvider;
        this.shapeMediatorProvider = shapeMediatorProvider;
        this.textMediatorProvider = textMediatorProvider;
        this.glyphEraserMediatorProvider = glyphEraserMediatorProvider;
        this.freehandEraserMediatorProvider = freehandEraserMediatorProvider;
        this.colorMediatorProvider = colorMediatorProvider;
    }

    /**
     * Static entry point for the generated graph code. It does nothing beyond the constructor and
     * takes the same nine providers in the same order.
     */
    public static AnnotationConfigRepository_Factory create(
            Provider<PencilAnnotationConfigMediator> pencilMediatorProvider,
            Provider<HighlighterAnnotationConfigMediator> highlighterMediatorProvider,
            Provider<SymbolAnnotationConfigMediator> symbolMediatorProvider,
            Provider<SublineAnnotationConfigMediator> sublineMediatorProvider,
            Provider<ShapeAnnotationConfigMediator> shapeMediatorProvider,
            Provider<TextAnnotationConfigMediator> textMediatorProvider,
            Provider<GlyphEraserAnnotationConfigMediator> glyphEraserMediatorProvider,
            Provider<FreehandEraserAnnotationConfigMediator> freehandEraserMediatorProvider,
            Provider<ColorAnnotationConfigMediator> colorMediatorProvider) {
        return new AnnotationConfigRepository_Factory(
            pencilMediatorProvider, highlighterMediatorProvider, symbolMediatorProvider, sublineMediatorProvider, shapeMediatorProvider, textMediatorProvider, glyphEraserMediatorProvider, freehandEraserMediatorProvider, colorMediatorProvider);
    }

    @Override
    public AnnotationConfigRepository get() {
        // Every call constructs a new repository. Java evaluates arguments left to right, so the
        // mediators are requested pencil first and color last. If one provider throws, the later
        // ones are not asked and no repository is made.
        return newInstance(pencilMediatorProvider.get(), highlighterMediatorProvider.get(), symbolMediatorProvider.get(), sublineMediatorProvider.get(), shapeMediatorProvider.get(), textMediatorProvider.get(), glyphEraserMediatorProvider.get(), freehandEraserMediatorProvider.get(), colorMediatorProvider.get());
    }

    /**
     * Builds a repository straight from ready mediators, bypassing the providers. The arguments
     * pass unchanged to the constructor, and since all nine types differ, a swapped order fails at
     * compile time.
     */
    public static AnnotationConfigRepository newInstance(PencilAnnotationConfigMediator pencilMediator, HighlighterAnnotationConfigMediator highlighterMediator, SymbolAnnotationConfigMediator symbolMediator, SublineAnnotationConfigMediator sublineMediator, ShapeAnnotationConfigMediator shapeMediator, TextAnnotationConfigMediator textMediator, GlyphEraserAnnotationConfigMediator glyphEraserMediator, FreehandEraserAnnotationConfigMediator freehandEraserMediator, ColorAnnotationConfigMediator colorMediator) {
        return new AnnotationConfigRepository(pencilMediator, highlighterMediator, symbolMediator, sublineMediator, shapeMediator, textMediator, glyphEraserMediator, freehandEraserMediator, colorMediator);
    }
}
