/*
 * Lists all fault codes read on a worker thread and opens a tapped code's details in this
 * fragment's child container. The list is set on the main thread only if the view still exists.
 * Each tap shows an interstitial first, then adds the details screen.
 */
package com.alnoza.obdiiscanner.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.database.OBDCodeReader;
import com.alnoza.obdiiscanner.database.entities.OBD;
import com.alnoza.obdiiscanner.databinding.FragmentViewAllOBDsBinding;
import com.alnoza.obdiiscanner.ui.adapters.OBDAdapter;
import com.alnoza.obdiiscanner.utils.FragmentSwitch;
import com.alnoza.obdiiscanner.utils.InterstitialAdHelper;

import java.util.List;

/**
 * Lists every fault code; a tapped code opens its details.
 */
public class ViewAllOBDsFragment extends Fragment implements OBDAdapter.OBDItemClickListener {

    private FragmentViewAllOBDsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentViewAllOBDsBinding.inflate(inflater, container, false);
        binding.recyclerViewAllOBDs.setLayoutManager(new LinearLayoutManager(getContext()));
        // The reader gets the application context; the result is posted to the main thread because
        // only that thread may set the adapter.
        Context context = requireContext().getApplicationContext();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<OBD> loaded = OBDCodeReader.readAll(context);
                mainHandler.post(() -> {
                    // The read can end after onDestroyView cleared binding; the result is then
                    // discarded.
                    if (binding != null) {
                        binding.recyclerViewAllOBDs.setAdapter(new OBDAdapter(getContext(), loaded, this, true));
                    }
                });
            } catch (Exception e) {
                Log.e("ViewAllOBDsFragment", "onCreateView: ", e);
            }
        }).start();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onOBDItemClick(OBD obdItem) {
        InterstitialAdHelper.showAdThen(requireActivity(), () -> {
            // The ad callback can run after the view is gone, so binding is checked before the
            // details screen is added.
            if (binding != null) {
                // Uses the same argument bundle as ScannedDataFragment, so the details screen is
                // built the same way from both lists.
                FragmentSwitch.loadAndShowFragment(getChildFragmentManager(),
                        ScannedDataFragment.newOBDFragment(obdItem),
                        R.id.frameLayout_fragmentContainer, "OBD Fragment",
                        binding.linearlayoutAllOBDs, binding.frameLayoutFragmentContainer);
            }
        });
    }
}
