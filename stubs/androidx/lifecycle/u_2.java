// Stand-in for the view lookup RealTimeActivity calls as androidx.lifecycle.u_2 (no registry serves it): finds a child view by id.
package androidx.lifecycle;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class u_2 {
    private u_2() {
    }

    /** The view with this id below view (view itself not included), or null. */
    public static <T extends View> T b(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }
}
