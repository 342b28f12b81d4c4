package com.alnoza.obdiiscanner.inapppurchase;

/**
 * Answer of one InAppPurchase request: purchaseStatus is true only when the billing service
 * reported the product bought, and result is then the Purchase_OK string.
 */
public interface OnPurchaseFinishedListener {
    void onPurchaseFinished(boolean purchaseStatus, String result);
}
