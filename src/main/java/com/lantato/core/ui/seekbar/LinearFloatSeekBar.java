/*
 * A seek bar whose float value is computed from progress on demand. Only the range bounds are
 * stored, so the value always follows progress and max. Every constructor installs an internal
 * listener; touch start and stop do nothing.
 */
package com.lantato.core.ui.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Maps progress 0..max linearly onto minFloatValue..maxFloatValue and reports the value the user
 * drags to through onSeekChange.
 */
public class LinearFloatSeekBar extends BaseSeekBar {

    /**
     * With these defaults the value is progress / max.
     */
    private float minFloatValue = 0f;
    private float maxFloatValue = 1f;
    private Function1<Float, Unit> onSeekChange = value -> Unit.INSTANCE;

    public LinearFloatSeekBar(Context context) {
        super(context);
        init();
    }

    public LinearFloatSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinearFloatSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) onSeekChange.invoke(getFloatValue());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public float getMinFloatValue() {
        return minFloatValue;
    }

    /**
     * Changing a bound doesn't move the thumb, so getFloatValue changes at the same progress; set
     * the bounds before calling setFloatValue.
     */
    public void setMinFloatValue(float minFloatValue) {
        this.minFloatValue = minFloatValue;
    }

    public float getMaxFloatValue() {
        return maxFloatValue;
    }

    public void setMaxFloatValue(float maxFloatValue) {
        this.maxFloatValue = maxFloatValue;
    }

    public float getFloatValue() {
        // E.g. range 0.5..2 with max 100 and progress 40 gives 0.5 + 1.5 * 40 / 100 = 1.1. A max
        // of 0 gives NaN, since 0f / 0 is NaN in float math.
        return minFloatValue + (maxFloatValue - minFloatValue) * getProgress() / getMax();
    }

    /**
     * Values outside the range are clamped by setProgress.
     */
    public void setFloatValue(float value) {
        // Inverse of getFloatValue: 1.1 in 0.5..2 with max 100 gives round(0.6 / 1.5 * 100) = 40.
        setProgress(Math.round((value - minFloatValue) / (maxFloatValue - minFloatValue) * getMax()));
    }

    public Function1<Float, Unit> getOnSeekChange() {
        return onSeekChange;
    }

    public void setOnSeekChange(Function1<Float, Unit> onSeekChange) {
        this.onSeekChange = onSeekChange;
    }
}
