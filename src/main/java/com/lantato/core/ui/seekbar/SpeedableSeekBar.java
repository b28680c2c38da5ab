/*
 * A BaseSeekBar that adds no behaviour. Its three constructors pass straight to the parent, so it
 * acts as a plain seek bar under its own class name.
 */
package com.lantato.core.ui.seekbar;

import android.content.Context;
import android.util.AttributeSet;

public class SpeedableSeekBar extends BaseSeekBar {

    public SpeedableSeekBar(Context context) {
        super(context);
    }

    public SpeedableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
