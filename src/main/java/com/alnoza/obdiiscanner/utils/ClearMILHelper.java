/*
 * Keeps the scanner's stored-code screen and its Clear MIL purchase flow in static fields that
 * setContext fills; every other method reads them. loadAndShowTroubleCodes runs the adapter set-up
 * and mode 03 on one background thread, fills the list and passes the outcome to report, which
 * delivers it on the main thread. The clear button goes through onClearClicked, which clears at
 * once, asks to spend a credit, or offers a purchase. After a successful purchase, the OK button
 * re-runs onClearClicked, so the new purchase status decides the next step. Only one dialog at a
 * time is kept, in the dialog field.
 */
package com.alnoza.obdiiscanner.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.databinding.PurchaseClearMilHelpingDialogViewBinding;
import com.alnoza.obdiiscanner.databinding.PurchaseOkDialogViewBinding;
import com.alnoza.obdiiscanner.databinding.RewardPointsDialogViewBinding;
import com.alnoza.obdiiscanner.inapppurchase.InAppPurchase;
import com.alnoza.obdiiscanner.inapppurchase.PurchaseSharedPreferences;
import com.github.pires.obd.commands.control.TroubleCodesCommand;
import com.github.pires.obd.commands.protocol.EchoOffCommand;
import com.github.pires.obd.commands.protocol.LineFeedOffCommand;
import com.github.pires.obd.commands.protocol.ObdResetCommand;
import com.github.pires.obd.commands.protocol.ResetTroubleCodesCommand;
import com.github.pires.obd.commands.protocol.SelectProtocolCommand;
import com.github.pires.obd.enums.ObdProtocols;
import com.github.pires.obd.exceptions.NoDataException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the car's stored trouble codes (mode 03) over the connected adapter socket and clears them
 * (mode 04). Clearing needs the unlock-all purchase or a Clear MIL credit; otherwise the purchase
 * dialog offers them through InAppPurchase.
 */
public class ClearMILHelper {

    /** Callback codes: no stored codes (response null), a message to show, codes listed. */
    public static final int CODES_NONE = 4;
    public static final int CODES_MESSAGE = 17;
    /**
     * With this code the response is the codes joined by line breaks.
     */
    private static final int CODES_LISTED = 3;

    /** One thread talks to the adapter, so commands never interleave on the socket. */
    private static final ExecutorService OBD_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "clear-mil-obd");
        // A daemon thread does not keep the process alive when it is the only one left.
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Set only by setContext, which must run before any other method here reads them.
     */
    private static Activity mActivity;
    private static ListView mListView;
    private static FragmentManager mFragmentManager;
    private static InAppPurchase mInAppPurchase;
    /**
     * The dialog now on screen, or null; showDialog and dismissDialog keep at most one.
     */
    private static AlertDialog dialog;

    /**
     * Called only from report, so it always runs on the main thread.
     */
    public interface OnLoadTroubleCodesProgressFinishedListener {
        void onLoadTroubleCodesProgressFinished(String responseString, int responseCode);
    }

    /**
     * Each call replaces the earlier values, so results and dialogs go to the latest screen passed
     * in.
     */
    public static void setContext(Activity activity, ListView listView, Button button,
                                  FragmentManager fragmentManager, InAppPurchase inAppPurchase) {
        mActivity = activity;
        mListView = listView;
        mFragmentManager = fragmentManager;
        mInAppPurchase = inAppPurchase;
        button.setOnClickListener(v -> onClearClicked());
    }

    public static void loadAndShowTroubleCodes() {
        BluetoothSocket socket = BluetoothHelper.getSocket();
        // Copied into a local so that a later setContext cannot send this run's codes to a
        // different list.
        ListView listView = mListView;
        // Both the flag and a socket are needed; otherwise the caller gets CODES_MESSAGE and
        // nothing is queued.
        if (!Constants.PreRequisites || socket == null) {
            report("No OBD adapter connected. Choose your adapter first.", CODES_MESSAGE);
            return;
        }
        OBD_THREAD.execute(() -> {
            try {
                InputStream in = socket.getInputStream();
                OutputStream out = socket.getOutputStream();
                // The reset restores the adapter's defaults, so it has to come before echo and
                // line-feed off or it would undo them; with both off, the answer holds only the
                // response.
                new ObdResetCommand().run(in, out);
                new EchoOffCommand().run(in, out);
                new LineFeedOffCommand().run(in, out);
                new SelectProtocolCommand(ObdProtocols.AUTO).run(in, out);
                TroubleCodesCommand troubleCodes = new TroubleCodesCommand();
                troubleCodes.run(in, out);
                List<String> codes = new ArrayList<>();
                // Trims each line and drops blank ones, so "P0133\n\nP0171 " gives the two entries
                // P0133 and P0171.
                for (String code : troubleCodes.getFormattedResult().split("\n")) {
                    if (!code.trim().isEmpty()) codes.add(code.trim());
                }
                // The list view is not touched in this case.
                if (codes.isEmpty()) {
                    report(null, CODES_NONE);
                    return;
                }
                // Both this post and the one in report go to the main looper in this order, so the
                // list is filled before the listener hears of it.
                new Handler(Looper.getMainLooper()).post(() -> listView.setAdapter(new ArrayAdapter<>(listView.getContext(),
                        android.R.layout.simple_list_item_1, codes)));
                report(TextUtils.join("\n", codes), CODES_LISTED);
            } catch (NoDataException e) {
                report(null, CODES_NONE);
            } catch (IOException e) {
                // Only a broken stream drops the connection; the other failures below leave it
                // open.
                BluetoothHelper.disconnect();
                report("Connection to the OBD adapter lost: " + e.getMessage(), CODES_MESSAGE);
            } catch (Exception e) {
                report("Could not read the trouble codes: " + e.getMessage(), CODES_MESSAGE);
            }
        });
    }

    /**
     * Runs on the main thread. It picks the last added fragment in getFragments order that
     * implements the listener, then falls back to the activity. If neither fits, the result is
     * dropped.
     */
    private static void report(String response, int code) {
        FragmentManager fragmentManager = mFragmentManager;
        Activity activity = mActivity;
        new Handler(Looper.getMainLooper()).post(() -> {
            OnLoadTroubleCodesProgressFinishedListener listener = null;
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof OnLoadTroubleCodesProgressFinishedListener && fragment.isAdded()) {
                    listener = (OnLoadTroubleCodesProgressFinishedListener) fragment;
                }
            }
            if (listener == null && activity instanceof OnLoadTroubleCodesProgressFinishedListener) {
                listener = (OnLoadTroubleCodesProgressFinishedListener) activity;
            }
            if (listener != null) listener.onLoadTroubleCodesProgressFinished(response, code);
        });
    }

    /**
     * Unlock-all is checked first, so a user who owns it never spends Clear MIL credits.
     */
    private static void onClearClicked() {
        PurchaseSharedPreferences prefs = PurchaseSharedPreferences.getInstance(mActivity);
        if (prefs.getUnlockAllFeaturesPurchaseStatus()) {
            clearTroubleCodes(false);
        } else if (prefs.getClearMilRemainingClicksCount() > 0) {
            showRewardPointsDialog(prefs);
        } else {
            showPurchaseDialog();
        }
    }

    /** Sends mode 04, then reads the codes again. A spent credit comes back if the clear fails. */
    private static void clearTroubleCodes(boolean useCredit) {
        BluetoothSocket socket = BluetoothHelper.getSocket();
        // The same connection check as the load, but it shows a toast and runs before any credit
        // is taken.
        if (!Constants.PreRequisites || socket == null) {
            Constants.showToast("No OBD adapter connected.", mActivity);
            return;
        }
        PurchaseSharedPreferences prefs = PurchaseSharedPreferences.getInstance(mActivity);
        // The credit is taken on the main thread before the command is queued. For example, 3
        // stored becomes 2.
        if (useCredit) prefs.putClearMilRemainingClicksCount(prefs.getClearMilRemainingClicksCount() - 1);
        OBD_THREAD.execute(() -> {
            try {
                new ResetTroubleCodesCommand().run(socket.getInputStream(), socket.getOutputStream());
                // The reload is posted to the main thread and queued from there onto the single
                // OBD thread, so it runs after this task ends and reports through report as usual.
                new Handler(Looper.getMainLooper()).post(ClearMILHelper::loadAndShowTroubleCodes);
            } catch (Exception e) {
                // Refunds by adding one to whatever count is stored now, so 2 goes back to 3.
                if (useCredit) prefs.putClearMilRemainingClicksCount(prefs.getClearMilRemainingClicksCount() + 1);
                report("Could not clear the trouble codes: " + e.getMessage(), CODES_MESSAGE);
            }
        });
    }

    /**
     * Only the Clear button spends a credit; closing the dialog any other way spends nothing.
     */
    private static void showRewardPointsDialog(PurchaseSharedPreferences prefs) {
        RewardPointsDialogViewBinding binding = RewardPointsDialogViewBinding.inflate(mActivity.getLayoutInflater());
        binding.tvCancelDiscovery.setText("Clear MIL");
        binding.tvClearMils.setText("You have " + prefs.getClearMilRemainingClicksCount() + " Clear MIL left.");
        binding.tvWatchVideoPoints.setText("Clearing the codes uses 1.");
        binding.dialogViewPurchaseOKBtn.setText("Clear");
        binding.dialogViewPurchaseOKBtn.setOnClickListener(v -> {
            // Closing the dialog first frees the dialog field before the clear starts.
            dismissDialog();
            clearTroubleCodes(true);
        });
        showDialog(binding.getRoot());
    }

    private static void showPurchaseDialog() {
        PurchaseClearMilHelpingDialogViewBinding binding = PurchaseClearMilHelpingDialogViewBinding.inflate(mActivity.getLayoutInflater());
        binding.tvCancelDiscovery.setText("You have no Clear MIL left.");
        binding.tvPurchaseBundle.setText("Buy a bundle: Clear MIL "
                + PurchaseSharedPreferences.CLEAR_MIL_CLICKS_PER_PURCHASE + " times");
        // Passes true for the bundle, which requestPurchasing receives as its second argument.
        binding.tvPurchaseBundle.setOnClickListener(v ->
                purchase(R.string.in_app_purchase_clear_mil_for_six_times_product_id, true));
        binding.tvPurchaseOneTime.setText("Buy once: unlock all features");
        binding.tvPurchaseOneTime.setOnClickListener(v ->
                purchase(R.string.in_app_purchase_unlock_all_features_product_id, false));
        // The video offer is hidden, and the OK button is relabelled to act as Cancel.
        binding.tvWatchVideo.setVisibility(View.GONE);
        binding.dialogViewPurchaseOKBtn.setText("Cancel");
        binding.dialogViewPurchaseOKBtn.setOnClickListener(v -> dismissDialog());
        showDialog(binding.getRoot());
    }

    /** Only the billing answer stores a purchase; the bundle product is consumable. */
    private static void purchase(int productIdRes, boolean bundle) {
        // Closes the offer dialog before the billing flow opens.
        dismissDialog();
        Activity activity = mActivity;
        mInAppPurchase.setOnPurchaseFinishedListener((purchased, result) -> {
            // Success needs both the purchased flag and a result text equal to the Purchase_OK
            // string; anything else shows the result text as a toast.
            if (purchased && result.equals(activity.getString(R.string.Purchase_OK))) {
                PurchaseSharedPreferences prefs = PurchaseSharedPreferences.getInstance(activity);
                // Only the status flag is written here; the credit count is not changed in this
                // method.
                if (bundle) prefs.putUnlockClearMilForSixTimesPurchaseStatus(true);
                else prefs.putUnlockAllFeaturesPurchaseStatus(true);
                showPurchaseOkDialog();
            } else {
                Constants.showToast(result, activity);
            }
        });
        mInAppPurchase.requestPurchasing(activity.getString(productIdRes), bundle);
    }

    /**
     * Confirms a stored purchase; its OK button goes back to onClearClicked, so after unlock-all
     * the clear runs straight away.
     */
    private static void showPurchaseOkDialog() {
        PurchaseOkDialogViewBinding binding = PurchaseOkDialogViewBinding.inflate(mActivity.getLayoutInflater());
        binding.tvCancelDiscovery.setText(mActivity.getString(R.string.Purchase_OK));
        binding.dialogViewPurchaseOKBtn.setText("OK");
        binding.dialogViewPurchaseOKBtn.setOnClickListener(v -> {
            dismissDialog();
            onClearClicked();
        });
        showDialog(binding.getRoot());
    }

    private static void showDialog(View view) {
        // Any dialog already showing is closed first, so a new one never hides an old one the
        // field no longer tracks.
        dismissDialog();
        dialog = new AlertDialog.Builder(mActivity).setView(view).create();
        dialog.show();
    }

    private static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Reset even when the dialog was already hidden, so the next showDialog starts fresh.
        dialog = null;
    }
}
