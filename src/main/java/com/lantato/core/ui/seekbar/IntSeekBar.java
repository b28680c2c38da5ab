/*
 * A seek bar that installs its own change listener in every constructor. That listener forwards
 * user drags and touch ends to two Kotlin callbacks, which the setters can replace at any time.
 */
package com.lantato.core.ui.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports each progress the user drags to through onSeekChange, and the last one through onStopTrack.
 */
public class IntSeekBar extends BaseSeekBar {

    /**
     * The defaults do nothing, so events before a setter call are dropped.
     */
    private Function1<Integer, Unit> onSeekChange = value -> Unit.INSTANCE;
    private Function1<Integer, Unit> onStopTrack = value -> Unit.INSTANCE;

    public IntSeekBar(Context context) {
        super(context);
        init();
    }

    public IntSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IntSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Any later setOnSeekBarChangeListener call replaces this listener and silences both
        // callbacks.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls pass fromUser as false, so they are not reported.
                if (fromUser) onSeekChange.invoke(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Fires at the end of every touch, even when progress did not change.
                onStopTrack.invoke(seekBar.getProgress());
            }
        });
    }

    public Function1<Integer, Unit> getOnSeekChange() {
        return onSeekChange;
    }

    public void setOnSeekChange(Function1<Integer, Unit> onSeekChange) {
        this.onSeekChange = onSeekChange;
    }

    public Function1<Integer, Unit> getOnStopTrack() {
        return onStopTrack;
    }

    public void setOnStopTrack(Function1<Integer, Unit> onStopTrack) {
        this.onStopTrack = onStopTrack;
    }
}
