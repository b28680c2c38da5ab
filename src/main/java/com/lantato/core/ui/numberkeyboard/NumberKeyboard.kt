/*
 * Inflates a digit keyboard and uses RxJava to fold its clicks into an integer. While the view is
 * attached, digit clicks, backspace clicks and values set through currentValue are merged into one
 * stream. A scan applies each action to the previous ValueState within minValue..maxValue, and the
 * subscriber writes the result back to currentValue and calls newValueListener. Detaching disposes
 * the stream. The Done button reports currentValue to onDoneClickListener.
 */
package com.lantato.core.ui.numberkeyboard

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import com.lantato.R
import com.lantato.core.logging.logWithException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * Customisable keyboard for entering integers.
 */
class NumberKeyboard(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Holds the merged stream between attach and detach; it is null while detached.
     */
    private var disposable: Disposable? = null

    var currentValue: Int = 0
        set(value) {
            // The equality check stops the subscriber's write-back of an unchanged value from
            // pushing it into valueSubject again.
            if (field != value) {
                field = value
                // Feeds values set from outside into the scan so its state follows them. While
                // detached there is no subscriber and PublishSubject drops the value, but the next
                // attach seeds the scan from currentValue.
                valueSubject.onNext(ValueState(value))
            }
        }

    //should set ASAP after view inflating
    var minValue = Integer.MIN_VALUE

    //should set ASAP after view inflating
    var maxValue = Integer.MAX_VALUE

    //should set ASAP after view inflating
    var eraseValueOnStartInput: Boolean = false

    /**
     * The defaults do nothing, so the listeners can always be invoked without a null check.
     */
    var newValueListener: (result: Int) -> Unit = NoOpIntListener
    var onDoneClickListener: (result: Int) -> Unit = NoOpValueListener

    private val valueSubject: PublishSubject<ResultAction> = PublishSubject.create()

    private val digitButtons: List<Button>

    init {
        LayoutInflater.from(context).inflate(R.layout.view_keyboard, this)
        orientation = VERTICAL
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // The done_text attribute replaces the Done button label only when it is set.
        context.theme.obtainStyledAttributes(attrs, R.styleable.NumberKeyboard, 0, 0).run {
            getString(R.styleable.NumberKeyboard_done_text)?.let {
                val bDone = findViewById<Button>(R.id.bDone)
                bDone.text = it
            }
        }

        digitButtons = listOf<Button>(
            findViewById(R.id.b0),
            findViewById(R.id.b1),
            findViewById(R.id.b2),
            findViewById(R.id.b3),
            findViewById(R.id.b4),
            findViewById(R.id.b5),
            findViewById(R.id.b6),
            findViewById(R.id.b7),
            findViewById(R.id.b8),
            findViewById(R.id.b9)
        )

        // DigitButtonMapper parses this text back into the digit, so these labels must stay the
        // digits 0 to 9.
        digitButtons.forEachIndexed { index, button -> button.text = index.toString() }

        findViewById<Button>(R.id.bDone).setOnClickListener { onDoneClickListener(currentValue) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The streams are built anew on each attach because detaching disposes the previous
        // subscriptions.
        val digitClicksObservable: Observable<ResultAction> =
            Observable.fromArray(*digitButtons.toTypedArray())
                .flatMap(DigitButtonMapper)

        val backSpaceClicksObservable: Observable<ResultAction> =
            RxView.observeClicks(findViewById<ImageButton>(R.id.backSpace))
                .map(BackspaceMapper)

        // The scan emits its seed first, so newValueListener is called with currentValue right
        // after each attach.
        disposable = Observable
            .merge<ResultAction>(digitClicksObservable, backSpaceClicksObservable, valueSubject)
            //it makes source of values - new numbers (ints or Backspace)
            .scan(ValueState(currentValue)) { counterState, result ->
                when (result) {
                    is DigitAction -> {
                        val oldResult =
                            if (eraseValueOnStartInput) {
                                // Erasing applies only to the first digit after the flag is set;
                                // the flag is then cleared so that later digits append.
                                eraseValueOnStartInput = false
                                0
                            } else counterState.value
                        val newResult: Int
                        val digit = result.digit
                        // Digits are appended by string concatenation: value 12 and digit 3 give
                        // 123, value -4 and digit 5 give -45, and value 0 with digit 5 gives 05,
                        // which parses as 5.
                        val newResultAsString = "$oldResult$digit"
                        // parsed as Long so that a number too long for Int is rejected like any other out of range value
                        val newResultAsLong = newResultAsString.toLong()
                        // An out-of-range candidate keeps the previous value. For example, with
                        // maxValue 100, value 12 and digit 3 give 123, so the value stays 12.
                        newResult = if (newResultAsLong < minValue || newResultAsLong > maxValue) {
                            counterState.value
                        } else newResultAsLong.toInt()
                        ValueState(newResult)
                    }
                    is Backspace -> {
                        var newResult: Int
                        val shortenedValue = counterState.value.toString().let {
                            // Drops the last character, so 123 becomes 12. The values 7, 0 and -7
                            // leave an empty string or a lone minus, and both of those are mapped
                            // to 0 below.
                            val cut = it.substring(0, it.length - 1)
                            if (cut.isNotEmpty() && cut != "-") {
                                newResult = Integer.parseInt(cut)
                                if (newResult in minValue..maxValue)
                                    newResult
                                else
                                    maxValue
                            } else 0
                        }
                        ValueState(shortenedValue)
                    }
                    is ValueState -> result
                }
            }.map(ResultToValueMapper)
            .subscribe({
                currentValue = it
                newValueListener(it)
            }, ErrorLogger)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing removes the click listeners that ViewClickObservable installed on the buttons.
        disposable?.dispose()
        disposable = null
    }

    private object NoOpValueListener : Function1<Int, Unit> {
        override fun invoke(value: Int) {}
    }

    private object NoOpIntListener : Function1<Int, Unit> {
        override fun invoke(v: Int) {}
    }

    private object ResultToValueMapper : Function1<ValueState, Int> {
        override fun invoke(it: ValueState): Int {
            return it.value
        }
    }

    private object ErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            logWithException(Log.ERROR, "NumberKeyboard", "Error in rx chain ", it)
        }
    }

    private object BackspaceMapper :
        Function1<Unit, Backspace> {
        override fun invoke(it: Unit): Backspace {
            return Backspace
        }
    }

    private object DigitButtonMapper :
        Function1<Button, ObservableSource<DigitAction>> {
        override fun invoke(button: Button): Observable<DigitAction> {
            // The digit is read from the button's label at the time of each click.
            return RxView.observeClicks(button).map<DigitAction> {
                DigitAction(
                    Integer.parseInt(
                        button.text.toString()
                    )
                )
            }
        }
    }
}
