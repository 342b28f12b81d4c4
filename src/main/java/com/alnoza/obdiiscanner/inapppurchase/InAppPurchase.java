/*
 * Drives one Play Billing request at a time. requestPurchasing records the product and whether it
 * is consumable. It connects the BillingClient if needed, looks up the product and launches the
 * purchase screen, and the result comes back through onPurchasesUpdated. A bought product has its
 * signature checked and is then consumed or acknowledged. pendingProductId is the state shared by
 * these callbacks: it marks an open request, and finish clears it when reporting to the listener
 * on the UI thread.
 */
package com.alnoza.obdiiscanner.inapppurchase;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alnoza.obdiiscanner.R;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collections;
import java.util.List;

/**
 * In-app purchases over Google Play Billing. Each request ends with one call of the listener:
 * true and the Purchase_OK string only when the billing service reports the product bought and
 * its signature checks out against the app's base64 public key; false and a message otherwise.
 */
public class InAppPurchase implements PurchasesUpdatedListener {

    /**
     * Reused while the same activity keeps asking, so its listener and billing client carry over
     * between calls.
     */
    private static InAppPurchase instance;

    private final Activity activity;
    private final String base64Key;
    private BillingClient billingClient;
    private OnPurchaseFinishedListener listener;
    /**
     * Non-null only while a request is open. onPurchasesUpdated and the disconnect callback ignore
     * events while it is null.
     */
    private String pendingProductId;
    /**
     * Read by handlePurchases to choose between consuming and acknowledging.
     */
    private boolean pendingConsumable;

    private InAppPurchase(Activity activity, String base64Key) {
        this.activity = activity;
        this.base64Key = base64Key;
    }

    /** One instance per activity; a new activity gets a new instance. */
    public static InAppPurchase getInstance(Activity activity, String base64Key) {
        // Activities are compared by identity, so a new instance of the same activity class gets a
        // new object. When the instance is reused, the base64Key passed now is ignored.
        if (instance == null || instance.activity != activity) {
            instance = new InAppPurchase(activity, base64Key);
        }
        return instance;
    }

    public void setOnPurchaseFinishedListener(OnPurchaseFinishedListener listener) {
        this.listener = listener;
    }

    /** Connects to the billing service ahead of the first request. */
    public void initPurchasing() {
        // Nothing is reported for this call: the setup callback returns early when there is no
        // follow-up action, whether setup succeeded or failed.
        connect(null);
    }

    public void finishPurchasing() {
        if (billingClient != null) {
            billingClient.endConnection();
            // Cleared so that the next connect builds a new client instead of reusing the ended
            // one.
            billingClient = null;
        }
    }

    /** Consumable products are consumed once bought, so they can be bought again. */
    public void requestPurchasing(String productId, boolean consumable) {
        pendingProductId = productId;
        pendingConsumable = consumable;
        // launchPurchase runs at once if the client is already connected. Otherwise it runs on the
        // UI thread after setup succeeds.
        connect(() -> launchPurchase(productId));
    }

    private void connect(Runnable onReady) {
        if (billingClient == null) {
            // This instance is the purchases listener, so every purchase result arrives in
            // onPurchasesUpdated.
            billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        }
        if (billingClient.isReady()) {
            // On this path onReady runs on the calling thread, not through runOnUiThread.
            if (onReady != null) onReady.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (onReady == null) return;
                if (result.getResponseCode() == BillingResponseCode.OK) {
                    activity.runOnUiThread(onReady);
                } else {
                    finish(false, "Billing unavailable: " + describe(result));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect ends an open request. When no request is open it is ignored, and
                // the next connect starts a new connection because isReady is false.
                if (pendingProductId != null) finish(false, "Billing service disconnected");
            }
        });
    }

    private void launchPurchase(String productId) {
        // Only in-app products are queried. A subscription id therefore returns no details and
        // ends with "Product not available".
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(productId)).setType(BillingClient.SkuType.INAPP).build();
        // The result is moved to the UI thread before launchBillingFlow and finish run.
        billingClient.querySkuDetailsAsync(params, (result, details) -> activity.runOnUiThread(() -> {
            if (result.getResponseCode() != BillingResponseCode.OK) {
                finish(false, describe(result));
            } else if (details == null || details.isEmpty()) {
                finish(false, "Product not available: " + productId);
            } else {
                BillingResult launch = billingClient.launchBillingFlow(activity,
                        BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build());
                // A successful launch leaves the request open. Its outcome arrives later through
                // onPurchasesUpdated.
                if (launch.getResponseCode() != BillingResponseCode.OK) finish(false, describe(launch));
            }
        }));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Updates that come when no request is open, for example after finish, are dropped.
        if (pendingProductId == null) return;
        int code = result.getResponseCode();
        // An OK code with a null list skips this branch and ends in the last else, reported as
        // "billing response 0".
        if (code == BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        } else if (code == BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already owned: the owned in-app purchases are fetched and handled as if just bought.
            // A non-consumable bought earlier still reports success. A consumable left unconsumed
            // is consumed now and can then be bought again.
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (owned, list) -> {
                if (owned.getResponseCode() == BillingResponseCode.OK) handlePurchases(list);
                else finish(false, describe(owned));
            });
        } else if (code == BillingResponseCode.USER_CANCELED) {
            finish(false, "Purchase canceled");
        } else {
            finish(false, describe(result));
        }
    }

    private void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Purchases of other products are skipped. The first matching purchase decides the
            // outcome, because of the return below.
            if (!purchase.getSkus().contains(pendingProductId)) continue;
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                finish(false, "Purchase pending");
            } else if (!verify(purchase.getOriginalJson(), purchase.getSignature())) {
                finish(false, "Purchase could not be verified");
            } else if (pendingConsumable) {
                billingClient.consumeAsync(ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), (r, token) -> done(r));
            } else if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), this::done);
            } else {
                // A non-consumable that was already acknowledged succeeds without another billing
                // call.
                finish(true, activity.getString(R.string.Purchase_OK));
            }
            return;
        }
        // Reached when no purchase lists the pending product, including when the list is empty.
        finish(false, "Product not bought: " + pendingProductId);
    }

    private void done(BillingResult result) {
        // The shared completion for both consume and acknowledge.
        if (result.getResponseCode() == BillingResponseCode.OK) finish(true, activity.getString(R.string.Purchase_OK));
        else finish(false, describe(result));
    }

    /** Checks the purchase data's SHA1withRSA signature with the app's public key; no key, no purchase. */
    private boolean verify(String signedData, String signature) {
        if (TextUtils.isEmpty(base64Key) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) return false;
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private static String describe(BillingResult result) {
        String msg = result.getDebugMessage();
        // For example, code 3 with an empty debug message gives "billing response 3". With the
        // message "x" it gives "billing response 3 (x)".
        return "billing response " + result.getResponseCode() + (TextUtils.isEmpty(msg) ? "" : " (" + msg + ")");
    }

    private void finish(boolean purchased, String result) {
        // Cleared at once, before the listener runs, so a later purchase update or disconnect for
        // this request is ignored.
        pendingProductId = null;
        // finish is reached from billing callbacks as well as from the UI thread, so the listener
        // is always called through runOnUiThread.
        activity.runOnUiThread(() -> {
            if (listener != null) listener.onPurchaseFinished(purchased, result);
        });
    }
}
