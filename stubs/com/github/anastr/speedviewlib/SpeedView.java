// Stand-in for com.github.anastr:speedviewlib (not served by any registry here): a speedometer view showing the value it is given.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

import in.unicodelabs.kdgaugeview.KdGaugeView;

/** Draws like the gauge stand-in of kdgaugeview: an arc with the value in the middle. */
public class SpeedView extends KdGaugeView {
    public SpeedView(Context context) {
        super(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the gauge to this value (here at once, without the library's animation). */
    public void speedTo(float speed) {
        setSpeed(speed);
    }
}
