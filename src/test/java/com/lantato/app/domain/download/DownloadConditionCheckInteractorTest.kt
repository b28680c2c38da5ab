/*
 * DownloadConditionCheckInteractor is taken from AppGraph together with the subscription, terms
 * and progress repositories it shares. Membership and agreement are changed between checks, and
 * each check is judged by the exception its Single ends with. The io scheduler is swapped for a
 * trampoline before the graph is built, so each check completes on the test thread; tearDown
 * restores the plugins. The tests show membership gating complete, commercial and block downloads,
 * the agreement gating free files and blocks, and a wait applying only to non-members.
 */
package com.lantato.app.domain.download

import com.lantato.app.AppGraph
import com.lantato.app.domain.exception.AgreementNotAcceptedException
import com.lantato.app.domain.exception.HasToWaitException
import com.lantato.app.domain.exception.SubscriptionRequiredException
import com.lantato.app.domain.fileDetails
import com.lantato.data.SimpleFileId
import com.lantato.data.db.LocalFileState
import com.lantato.data.entity.Membership
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.repository.TermsAndAgreementsRepository
import com.lantato.data.repository.subscription.SubscriptionRepository
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The membership gate and the download conditions, in the order the interactor checks them. */
@RunWith(RobolectricTestRunner::class)
class DownloadConditionCheckInteractorTest {
    /**
     * This init block comes before the properties, so it runs first. The handler is therefore in
     * place when AppGraph and the interactor are created.
     */
    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    private val graph = AppGraph()
    private val interactor = graph.get<DownloadConditionCheckInteractor>()
    private val subscriptions = graph.get<SubscriptionRepository>()
    private val terms = graph.get<TermsAndAgreementsRepository>()
    private val publisher = graph.get<DownloadProgressPublisher>()

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun becomeMember(expired: Boolean = false) {
        // Expiry is one day ahead, since 86,400,000 ms is 24 hours.
        subscriptions.membership = Membership(Date(System.currentTimeMillis() + 86_400_000), expired, true, "google")
    }

    /**
     * ignoreElement keeps only success or error. blockingGet returns that error or null, so null
     * means the check passed.
     */
    private fun outcome(single: Single<*>): Class<*>? = single.ignoreElement().blockingGet()?.javaClass

    @Test
    fun completeFilesAndCommercialRecordingsNeedAnActiveMembership() {
        val complete = fileDetails("c1", complete = true)
        val commercial = fileDetails("r1", commercial = true)
        // checked before the agreement
        assertEquals(SubscriptionRequiredException::class.java, outcome(interactor.checkFileDetails(complete)))
        // Accepting the agreement does not lift the membership requirement for a commercial
        // recording.
        terms.setAcceptedForAllFiles(true)
        assertEquals(SubscriptionRequiredException::class.java, outcome(interactor.checkFileDetails(commercial)))
        // An expired membership is refused just as no membership is.
        becomeMember(expired = true)
        assertEquals(SubscriptionRequiredException::class.java, outcome(interactor.checkFileDetails(complete)))
        becomeMember()
        assertEquals(null, outcome(interactor.checkFileDetails(complete)))
        assertEquals(null, outcome(interactor.checkFileDetails(commercial)))
    }

    @Test
    fun aFreeFileNeedsTheAgreementForAllFilesOrForItself() {
        val file = fileDetails("f1")
        assertEquals(AgreementNotAcceptedException::class.java, outcome(interactor.checkFileDetails(file)))
        // Accepts the agreement for f1 alone; f2 is still refused below.
        interactor.requestFileCheck(SimpleFileId("f1"))
        assertEquals(null, outcome(interactor.checkFileDetails(file)))
        assertEquals(AgreementNotAcceptedException::class.java, outcome(interactor.checkFileDetails(fileDetails("f2"))))
        terms.setAcceptedForAllFiles(true)
        assertEquals(null, outcome(interactor.checkFileDetails(fileDetails("f2"))))
    }

    @Test
    fun nonMembersWaitBeforeEachDownloadOfAFileWithAWait() {
        terms.setAcceptedForAllFiles(true)
        val file = fileDetails("w1", wait = true)
        assertEquals(HasToWaitException::class.java, outcome(interactor.checkFileDetails(file)))
        // Marks the wait for w1 as served.
        interactor.addWaitingFile(SimpleFileId("w1"))
        assertEquals(null, outcome(interactor.checkFileDetails(file)))
        // once its download is stored, the next download waits again
        interactor.conditionChecks.subscribe()
        publisher.publish(fileDetails("w1").apply { localState = LocalFileState.STORED })
        assertEquals(HasToWaitException::class.java, outcome(interactor.checkFileDetails(file)))
        // A membership lets the file through without the wait.
        becomeMember()
        assertEquals(null, outcome(interactor.checkFileDetails(file)))
    }

    @Test
    fun blockDownloadsNeedAMembershipThenTheAgreement() {
        terms.setAcceptedForAllFiles(true)
        // Membership is checked first: even with the agreement accepted, the block is refused
        // without one.
        assertEquals(SubscriptionRequiredException::class.java, outcome(interactor.checkBlockHash("b1")))
        becomeMember()
        assertEquals(null, outcome(interactor.checkBlockHash("b1")))
        terms.setAcceptedForAllFiles(false)
        assertEquals(AgreementNotAcceptedException::class.java, outcome(interactor.checkBlockHash("b1")))
        // Accepts the agreement for block b1 only.
        interactor.requestBlockCheck("b1")
        assertEquals(null, outcome(interactor.checkBlockHash("b1")))
    }
}
