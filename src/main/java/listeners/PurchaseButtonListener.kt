/*
 * On each click, starts RemoveAdsActivity from the given activity with an explicit Intent; the
 * current screen is not finished, so it stays beneath the new one.
 */
package listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alnoza.obdiiscanner.ui.activities.RemoveAdsActivity

/** Opens the app's remove-ads purchase screen. */
class PurchaseButtonListener(private val activity: Activity, id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, RemoveAdsActivity::class.java))
    }
}
