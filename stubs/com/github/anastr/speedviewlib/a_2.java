// Stand-in for com.github.anastr:speedviewlib (not served by any registry here): the call that sets a SpeedView's value.
package com.github.anastr.speedviewlib;

public final class a_2 {
    private a_2() {
    }

    public static void k(SpeedView view, float value) {
        view.setSpeed(value);
    }
}
