package com.alnoza.obdiiscanner.utils;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows a fragment in a container that takes the place of another view.
 */
public class FragmentSwitch {

    /**
     * Replaces the fragment in containerId, adds the change to the back stack under tag, hides
     * views[0] (the view being replaced) and shows views[1] (the container). When the entry is
     * popped again, the two views swap back.
     */
    public static void loadAndShowFragment(FragmentManager fragmentManager, Fragment fragment,
                                           int containerId, String tag, View... views) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commit();
        views[0].setVisibility(View.GONE);
        views[1].setVisibility(View.VISIBLE);
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (fragmentManager.findFragmentByTag(tag) != fragment) {
                    views[0].setVisibility(View.VISIBLE);
                    views[1].setVisibility(View.GONE);
                    fragmentManager.removeOnBackStackChangedListener(this);
                }
            }
        });
    }
}
