package handlers

import android.app.Activity
import android.view.View

/** Closes the screen it is set on. */
class BackButtonListener(private val activity: Activity, id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
