/*
 * An AppCompatSeekBar that adds only the three standard view constructors, each handed straight to
 * the parent, so subclasses can be built from code or from XML attributes like any seek bar.
 */
package com.lantato.core.ui.seekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Common base of the app's seek bars.
 */
public class BaseSeekBar extends AppCompatSeekBar {

    public BaseSeekBar(Context context) {
        super(context);
    }

    public BaseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
