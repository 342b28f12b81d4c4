/*
 * Shows the fault code list with a live search and opens a code's details in a child container.
 * Codes are read on a worker thread and posted back to the main thread. Filtering is blocked while
 * the progress bar is visible, and the typed query is applied once loading ends. A tapped code
 * shows an interstitial first; a null item, which the adapter sends for its view-all row, opens
 * the full list instead.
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

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.database.OBDCodeReader;
import com.alnoza.obdiiscanner.database.entities.OBD;
import com.alnoza.obdiiscanner.databinding.FragmentScannedDataBinding;
import com.alnoza.obdiiscanner.ui.adapters.OBDAdapter;
import com.alnoza.obdiiscanner.utils.FragmentSwitch;
import com.alnoza.obdiiscanner.utils.InterstitialAdHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads the fault codes off the main thread, then previews them with a view-all row. The search
 * view lists every code whose code or name contains the query.
 */
public class ScannedDataFragment extends Fragment implements OBDAdapter.OBDItemClickListener {

    private FragmentScannedDataBinding binding;
    /**
     * Starts empty, so a search before loading finishes has nothing to match; showCodes replaces
     * it with the loaded list.
     */
    private List<OBD> obdList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScannedDataBinding.inflate(inflater, container, false);
        binding.recyclerViewScannedDataList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return true;
            }
        });
        loadCodes();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so late callbacks can tell the view is gone; each of them checks binding for
        // null before touching views.
        binding = null;
    }

    private void loadCodes() {
        binding.pb.setVisibility(View.VISIBLE);
        binding.pleaseWaitTxt.setVisibility(View.VISIBLE);
        // The application context is passed to the reader thread instead of the fragment's own
        // context.
        Context context = requireContext().getApplicationContext();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<OBD> loaded = new ArrayList<>();
            try {
                // If reading fails, the empty list is shown, which filter treats as too few codes
                // and answers with the error message.
                loaded = OBDCodeReader.readAll(context);
            } catch (Exception e) {
                Log.e("ScannedDataFragment", "loadCodes: ", e);
            }
            // Copied into an effectively final local because loaded is reassigned and the lambda
            // cannot capture it.
            List<OBD> result = loaded;
            mainHandler.post(() -> showCodes(result));
        }).start();
    }

    private void showCodes(List<OBD> loaded) {
        // The load may finish after the view was destroyed; its result is then dropped.
        if (binding == null) {
            return;
        }
        obdList = loaded;
        binding.pb.setVisibility(View.GONE);
        binding.pleaseWaitTxt.setVisibility(View.GONE);
        // Re-runs the current query, because filter ignored any text typed while the progress bar
        // was visible.
        filter(binding.searchView.getQuery().toString());
    }

    private void filter(String query) {
        // The progress bar doubles as the loading flag, so no filtering happens before showCodes
        // hides it.
        if (binding == null || binding.pb.getVisibility() == View.VISIBLE) {
            return;
        }
        // Example: " P01 " becomes "p01", which matches code "P0101" or any name containing "p01".
        // Locale.ROOT keeps the case mapping the same on every device language.
        String q = query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            // With an empty query and fewer than 4 codes, the error message shows and the list is
            // emptied. With 4 or more, the full list is shown with the adapter flag false instead
            // of true.
            binding.tvErrorMsg.setVisibility(obdList.size() < 4 ? View.VISIBLE : View.GONE);
            binding.recyclerViewScannedDataList.setAdapter(obdList.size() < 4 ? null
                    : new OBDAdapter(getContext(), obdList, this, false));
            return;
        }
        List<OBD> matches = new ArrayList<>();
        for (OBD obd : obdList) {
            if (obd.getCode().toLowerCase(Locale.ROOT).contains(q)
                    || obd.getName().toLowerCase(Locale.ROOT).contains(q)) {
                matches.add(obd);
            }
        }
        // A search with no match shows the error message above an empty list.
        binding.tvErrorMsg.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerViewScannedDataList.setAdapter(new OBDAdapter(getContext(), matches, this, true));
    }

    @Override
    public void onOBDItemClick(OBD obdItem) {
        // A null item comes from the view-all row, which opens straight away without an
        // interstitial.
        if (obdItem == null) {
            FragmentSwitch.loadAndShowFragment(getChildFragmentManager(), new ViewAllOBDsFragment(),
                    R.id.frameLayout_OBDFragmentContainer, "View All OBDs Fragment",
                    binding.linearlayoutScannedDataHomeView, binding.frameLayoutOBDFragmentContainer);
            return;
        }
        InterstitialAdHelper.showAdThen(requireActivity(), () -> {
            // The ad may stay open past this view's life, so binding is checked again before the
            // details screen is added.
            if (binding != null) {
                FragmentSwitch.loadAndShowFragment(getChildFragmentManager(), newOBDFragment(obdItem),
                        R.id.frameLayout_OBDFragmentContainer, "OBD Fragment",
                        binding.linearlayoutScannedDataHomeView, binding.frameLayoutOBDFragmentContainer);
            }
        });
    }

    /**
     * Package-private and static so ViewAllOBDsFragment builds the details screen the same way;
     * the code is stored under the "OBD Fragment" key.
     */
    static OBDFragment newOBDFragment(OBD obdItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("OBD Fragment", obdItem);
        OBDFragment fragment = new OBDFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
