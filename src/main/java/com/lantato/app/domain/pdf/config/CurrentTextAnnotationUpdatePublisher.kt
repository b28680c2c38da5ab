package com.lantato.app.domain.pdf.config

import com.lantato.data.entity.annotation.TextAnnotationConfig
import com.lantato.data.system.AppSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CurrentTextAnnotationUpdatePublisher @Inject constructor(
    appSchedulers: AppSchedulers
) {

    /**
     * PublishSubject keeps no last value, so a subscriber sees only pairs published after it
     * subscribes; changes and saves stay on separate streams.
     */
    private val configChangeSubject = PublishSubject.create<Pair<Long, TextAnnotationConfig>>()
    private val configSaveSubject = PublishSubject.create<Pair<Long, TextAnnotationConfig>>()

    /**
     * Pairs of text annotation ID and changed config, delivered on the main thread.
     */
    val configChanges: Observable<Pair<Long, TextAnnotationConfig>> = configChangeSubject.observeOn(appSchedulers.mainThread)
    /**
     * Pairs of text annotation ID and saved config, delivered on the main thread.
     */
    val configSaves: Observable<Pair<Long, TextAnnotationConfig>> = configSaveSubject.observeOn(appSchedulers.mainThread)

    /**
     * May be called from any thread; observers still receive the pair on the main thread.
     */
    fun publishConfigChange(id: Long, config: TextAnnotationConfig) {
        configChangeSubject.onNext(Pair(id, config))
    }

    fun publishConfigSave(id: Long, config: TextAnnotationConfig) {
        configSaveSubject.onNext(Pair(id, config))
    }

}
