/*
 * Shows trouble codes in a list with a clear button, or a single message in their place. When the
 * view is created, the fragment fetches the in-app purchase instance, looks up its views and hands
 * the list, button, fragment manager and purchase object to the static ClearMILHelper, then asks
 * it to load the codes. The result comes back through onLoadTroubleCodesProgressFinished, which
 * chooses between the message text and the list layout. The purchase object is finished again when
 * the view is destroyed.
 */
package com.alnoza.obdiiscanner.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.inapppurchase.InAppPurchase;
import com.alnoza.obdiiscanner.utils.ClearMILHelper;

public class ClearMILFragment extends Fragment implements ClearMILHelper.OnLoadTroubleCodesProgressFinishedListener{

    private TextView tvErrorMsg;
    private RelativeLayout layoutHostView;
    private Button btnClearMIL;
    private ListView lvTroubleCodes;
    private Context mContext;
    private FragmentManager fragmentManager;
    private InAppPurchase inAppPurchase;

    public ClearMILFragment(){

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The manager comes from the hosting activity rather than the parent fragment manager, and
        // it is passed on to the helper in onCreateView.
        fragmentManager = getActivity().getSupportFragmentManager();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clear_m_i_l,container,false);
        // Fetched on each view creation and finished in onDestroyView, so every created view has
        // its own call pair.
        inAppPurchase = InAppPurchase.getInstance(getActivity(),mContext.getResources().getString(R.string.base64key));
        initViewParams(view);
        // setContext runs before loadAndShowTroubleCodes so that the helper already holds the list
        // and button when loading starts.
        ClearMILHelper.setContext(getActivity(),lvTroubleCodes,btnClearMIL,fragmentManager,inAppPurchase);
        ClearMILHelper.loadAndShowTroubleCodes();

        return  view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        inAppPurchase.finishPurchasing();
    }

    @Override
    public void onLoadTroubleCodesProgressFinished(String responseString, int responseCode) {

        // Both conditions are needed for the fixed text. CODES_NONE with a non-null string falls
        // to the last branch and shows the list layout, and so does any code other than CODES_NONE
        // or CODES_MESSAGE.
        if (responseCode == ClearMILHelper.CODES_NONE && responseString == null){
            switchView(true);
            showMsgToView("There are no errors !");

        }else if (responseCode == ClearMILHelper.CODES_MESSAGE){

            switchView(true);
            showMsgToView(responseString);

        }else {
            switchView(false);
        }


    }

    private void initViewParams(View view){


        tvErrorMsg = view.findViewById(R.id.tvErrorMsg);
        layoutHostView = view.findViewById(R.id.linearlayout_HostView);
        btnClearMIL = view.findViewById(R.id.btn_ClearMIl);
        lvTroubleCodes = view.findViewById(R.id.listView_TroubleCodes);

    }

    private void showMsgToView(String msg){
        tvErrorMsg.setText(msg);

    }

    private void switchView(boolean showErrorView){

        if (showErrorView){

            // runOnUiThread lets this result arrive from any thread: on the UI thread it runs at
            // once, otherwise it is posted. requireActivity throws if the fragment is no longer
            // attached.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvErrorMsg.setVisibility(View.VISIBLE);
                    layoutHostView.setVisibility(View.GONE);
                }
            });

        }else {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvErrorMsg.setVisibility(View.GONE);
                    layoutHostView.setVisibility(View.VISIBLE);
                }
            });

        }
    }
}
