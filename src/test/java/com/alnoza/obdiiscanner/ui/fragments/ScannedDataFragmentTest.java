/*
 * Robolectric tests of the scanned trouble-code list. setUp reaches the list as a user would,
 * through the main screen's scan card and the btn_star_scan button. It then waits until the codes
 * loaded on a background thread are in the RecyclerView, so every test starts from a loaded list
 * with fresh activity and fragment fields. The tests cover the preview rows, search with its error
 * message, the full list and the details of a tapped code. The last test checks that those details
 * survive the privacy screen replacing the scan screen until Back. Each click that posts work is
 * followed by idling the main looper or running pending transactions before views are read.
 */
package com.alnoza.obdiiscanner.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.ui.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScannedDataFragmentTest {
    private MainActivity activity;
    /**
     * Set again by setUp before every test; it lives in the scan fragment's child fragment
     * manager, not the activity's.
     */
    private ScannedDataFragment fragment;

    /** Opens the list as the user does: the main screen's scan card, then the scan button. */
    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.tvScan).performClick();
        // Runs what the click posted on the paused main looper, such as a fragment commit, so the
        // scan fragment is in the container before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment scan = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout_fragmentContainer);
        scan.getView().findViewById(R.id.btn_star_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list fragment is a child of the scan fragment, so only that fragment's child manager
        // can find it.
        fragment = (ScannedDataFragment) scan.getChildFragmentManager()
                .findFragmentById(R.id.frameLayout_ScannedDataFragmentContainer);
        waitForList(fragment.getView(), R.id.recyclerView_ScannedDataList);
    }

    /** Runs the main looper until the codes loaded on the background thread are listed. */
    public static RecyclerView waitForList(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Each idle() runs what the loader has posted to the main looper so far; the loop ends
        // once an adapter is set or 10000 ms of SystemClock uptime have passed, and the list is
        // returned either way.
        long end = SystemClock.uptimeMillis() + 10000;
        while (rv.getAdapter() == null && SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // RecyclerView creates and binds rows only during layout, so without this exact measure
        // and layout getChildAt and findViewHolderForAdapterPosition would find nothing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    @Test
    public void listsFourCodesAndViewAllRowOnceLoaded() {
        RecyclerView rv = (RecyclerView) view(R.id.recyclerView_ScannedDataList);
        assertEquals(View.GONE, view(R.id.pb).getVisibility());
        assertEquals(View.GONE, view(R.id.pleaseWaitTxt).getVisibility());
        // Five items, the one at position 4 being the row with tv_recyclerview_faultcode_viewall
        // that opens the whole list.
        assertEquals(5, rv.getAdapter().getItemCount());
        // Child 0 is the row for position 0 only because the list has not been scrolled since it
        // was laid out.
        assertEquals("P0010", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_fault_code)).getText().toString());
    }

    @Test
    public void previewRowsKeepTheirLayoutsWhileTheListScrolls() {
        RecyclerView rv = (RecyclerView) view(R.id.recyclerView_ScannedDataList);
        // Shrinks the list to 60 pixels tall so little fits and scrolling must recycle rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 60);
        // 5000 pixels is more than the list holds and scrollBy stops at the edges, so each round
        // goes to the end and back, rebinding recycled holders at new positions.
        for (int i = 0; i < 3; i++) {
            rv.scrollBy(0, 5000);
            rv.scrollBy(0, -5000);
        }
        rv.scrollBy(0, 5000);
        // Position 4 is on screen again and must still carry the view-all layout, which fails if a
        // recycled code row were bound there.
        assertNotNull(rv.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_recyclerview_faultcode_viewall));
    }

    @Test
    public void searchShowsAllMatchesOrTheErrorMessage() {
        SearchView searchView = (SearchView) view(R.id.searchView);
        // With submit false only the text-change listener runs; the count is read with no looper
        // idle, so filtering must happen at once.
        searchView.setQuery("p030", false);
        assertEquals(5, ((RecyclerView) view(R.id.recyclerView_ScannedDataList)).getAdapter().getItemCount());
        assertEquals(View.GONE, view(R.id.tvErrorMsg).getVisibility());

        searchView.setQuery("no such code", false);
        assertEquals(0, ((RecyclerView) view(R.id.recyclerView_ScannedDataList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.tvErrorMsg).getVisibility());
    }

    @Test
    public void viewAllRowOpensTheWholeList() {
        RecyclerView rv = (RecyclerView) view(R.id.recyclerView_ScannedDataList);
        // The click queues a child transaction; executePendingTransactions runs it now so the tag
        // lookup finds the new fragment.
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        fragment.getChildFragmentManager().executePendingTransactions();
        Fragment all = fragment.getChildFragmentManager().findFragmentByTag("View All OBDs Fragment");
        assertEquals(View.GONE, view(R.id.linearlayout_ScannedDataHomeView).getVisibility());
        RecyclerView allList = waitForList(all.getView(), R.id.recyclerView_AllOBDs);
        assertEquals(57, allList.getAdapter().getItemCount());
    }

    @Test
    public void tappedCodeOpensItsDetails() {
        RecyclerView rv = (RecyclerView) view(R.id.recyclerView_ScannedDataList);
        // Row 0 opens an OBDFragment tagged OBD Fragment and shows its container.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        fragment.getChildFragmentManager().executePendingTransactions();
        Fragment details = fragment.getChildFragmentManager().findFragmentByTag("OBD Fragment");
        assertTrue(details instanceof OBDFragment);
        assertEquals(View.VISIBLE, view(R.id.frameLayout_OBDFragmentContainer).getVisibility());
        String solution = ((TextView) details.getView().findViewById(R.id.solution)).getText().toString();
        assertTrue(solution.startsWith("Inspect the solenoid connector"));
    }

    /** The privacy screen replaces the scan screen; Back rebuilds the details' view. */
    @Test
    public void detailsStayWhenTheirScreenComesBack() {
        ((RecyclerView) view(R.id.recyclerView_ScannedDataList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Runs the drawer's handler for the privacy item as a tap would, putting the privacy
        // screen in place of the scan screen.
        nav.getMenu().performIdentifierAction(R.id.nav_privacy_policy, 0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Found through the same fragment object, so the test relies on these fragments being kept
        // while their views are rebuilt.
        Fragment details = fragment.getChildFragmentManager().findFragmentByTag("OBD Fragment");
        String solution = ((TextView) details.getView().findViewById(R.id.solution)).getText().toString();
        assertTrue(solution.startsWith("Inspect the solenoid connector"));
        // No assertion follows; the click on the rebuilt view only has to not throw.
        details.getView().findViewById(R.id.ivSolution).performClick();
    }
}
