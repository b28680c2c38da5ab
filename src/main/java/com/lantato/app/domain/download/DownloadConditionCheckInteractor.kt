/*
 * Decides whether a file or block download may start, based on subscription, agreement and waiting
 * state. The request and waiting methods record per-file or per-block consent in lists and push
 * the id onto main-thread streams. checkFileDetails and checkBlockHash then read those lists and
 * the repositories when subscribed, and either pass the input through or fail with a domain
 * exception. Subscribing to conditionChecks prunes the waiting list as downloads become stored.
 */
package com.lantato.app.domain.download

import com.lantato.app.domain.exception.AgreementNotAcceptedException
import com.lantato.app.domain.exception.HasToWaitException
import com.lantato.app.domain.exception.SubscriptionRequiredException
import com.lantato.data.FileId
import com.lantato.data.db.LocalFileState
import com.lantato.data.entity.Download
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.entity.isUnsupported
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.repository.TermsAndAgreementsRepository
import com.lantato.data.repository.subscription.SubscriptionRepository
import com.lantato.data.system.AppSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadConditionCheckInteractor @Inject constructor(
    private val termsAndAgreementsRepository: TermsAndAgreementsRepository,
    private val subscriptionRepository: SubscriptionRepository,
    downloadProgressPublisher: DownloadProgressPublisher,
    appSchedulers: com.lantato.data.system.AppSchedulers
) {

    // TODO: clear lists
    private val confirmedFileIds = ArrayList<FileId>()
    /**
     * Block hashes confirmed one at a time; consulted only when the general agreement is not
     * accepted.
     */
    private val blockHashes = ArrayList<String>()
    /**
     * Files with a wait that the user agreed to wait for; such a file passes the wait check only
     * while it is listed here.
     */
    private val waitingFileIds = ArrayList<FileId>()

    /**
     * Publish subjects don't replay, so a subscriber sees only ids requested after it subscribed.
     */
    private val _fileChecks = PublishSubject.create<FileId>()
    private val _blockChecks = PublishSubject.create<String>()

    val fileChecks: Observable<FileId> = _fileChecks.observeOn(appSchedulers.mainThread)
    val blockChecks: Observable<String> = _blockChecks.observeOn(appSchedulers.mainThread)

    // Once a download is stored, its file no longer counts as waiting
    val conditionChecks: Completable = downloadProgressPublisher.observeDownloads()
        .map { it.values }
        .flatMap(Iterable<Download>::toObservable)
        .filter { it.localState == LocalFileState.STORED }
        .doOnNext { download ->
            waitingFileIds.removeAll { it.matches(download) }
        }.ignoreElements()

    /**
     * Records per-file consent, which substitutes for the general agreement in the file check.
     */
    fun requestFileCheck(fileId: FileId) {
        confirmedFileIds.add(fileId)
        _fileChecks.onNext(fileId)
    }

    fun requestBlockCheck(blockHash: String) {
        blockHashes.add(blockHash)
        _blockChecks.onNext(blockHash)
    }

    /**
     * fromCallable runs the evaluation only on subscription, reading the lists as they are at that
     * moment, and turns a thrown exception into onError.
     */
    fun checkFileDetails(fileDetailsModel: FileDetailsModel): Single<FileDetailsModel> = Single.fromCallable { evaluateFileDetails(fileDetailsModel, this) }

    fun checkBlockHash(blockHash: String): Single<String> = Single.fromCallable { evaluateBlockHash(this, blockHash) }

    fun addWaitingFile(fileId: FileId) {
        waitingFileIds.add(fileId)
        _fileChecks.onNext(fileId)
    }

    /**
     * A file whose type label is null yields null rather than false, so it is dropped along with
     * unsupported types.
     */
    fun filterUnsupportedFiles(fileBlockModel: FileBlockModel): FileBlockModel {
        return fileBlockModel.copy(
            files = fileBlockModel
                .files
                .filter { it.getFileTypeLabel()?.isUnsupported() == false }
                .map { it.copy() }
                .toMutableList())
    }

    companion object {

        @Throws(SubscriptionRequiredException::class, AgreementNotAcceptedException::class, HasToWaitException::class)
        private fun evaluateFileDetails(fileDetailsModel: FileDetailsModel, interactor: DownloadConditionCheckInteractor): FileDetailsModel {
            // Checks run in a fixed order: a commercial recording with no subscription fails with
            // SubscriptionRequiredException even if no agreement was given either.
            val requiresActiveSubscription = fileDetailsModel.isCommercialRecording || fileDetailsModel.isComplete
            val generalAgreementNotGiven = !interactor.termsAndAgreementsRepository.isAcceptedForAllFiles
            val specificAgreementNotGiven = interactor.confirmedFileIds.none { it.matches(fileDetailsModel) }
            // Example: hasWait true and the file not in waitingFileIds gives needsToWait true;
            // once addWaitingFile has listed it, needsToWait becomes false.
            val needsToWait = fileDetailsModel.hasWait && interactor.waitingFileIds.none { it.matches(fileDetailsModel) }
            if (requiresActiveSubscription && !interactor.subscriptionRepository.hasActiveSubscription()) {
                throw SubscriptionRequiredException()
            } else if (generalAgreementNotGiven && specificAgreementNotGiven) {
                throw AgreementNotAcceptedException()
            } else if (!interactor.subscriptionRepository.hasActiveSubscription() && needsToWait) {
                throw HasToWaitException()
            }

            return fileDetailsModel
        }

        @Throws(SubscriptionRequiredException::class, AgreementNotAcceptedException::class)
        private fun evaluateBlockHash(interactor: DownloadConditionCheckInteractor, blockHash: String): String {
            // Every block download needs an active subscription. This is checked before agreement,
            // so per-block confirmation never helps a non-subscriber.
            val snubSubscriptionRequired = !interactor.subscriptionRepository.hasActiveSubscription()
            val needsAgreement = !interactor.termsAndAgreementsRepository.isAcceptedForAllFiles && !interactor.blockHashes.contains(blockHash)

            if (snubSubscriptionRequired) {
                throw SubscriptionRequiredException()
            } else if (needsAgreement) {
                throw AgreementNotAcceptedException()
            }
            return blockHash
        }
    }
}
