/*
 * Exercises SortSearchFilterHeader through its public fields and a recording listener, in one
 * ordered scenario. Later assertions index the listener's event list by position, so they depend
 * on earlier steps. Search input filtering, the sort toggle, the filter popup with its tag
 * selection, and leaving search mode are checked in turn.
 */
package com.brivitro.families.ztofamilies.res.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brivitro.families.ztofamilies.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The list header's rules: the search field takes only letters, digits and hyphens (a pasted chunk
 * with any other character is dropped whole), the sort toggle flips and tells, the filter popup's
 * confirmed tags are told and kept for the next popup, and leaving search empties the field.
 */
@RunWith(RobolectricTestRunner.class)
public class SortSearchFilterHeaderTest {

    /**
     * Records every callback into one list in arrival order. Selections go in as sets, toggles as
     * booleans and the other callbacks as tagged strings, so assertions can check both content and
     * order.
     */
    private static final class Told implements SortSearchFilterHeader.Listener {
        final List<Object> events = new ArrayList<>();

        @Override
        public void onSelectionChanged(Set<Integer> selected) {
            events.add(selected);
        }

        @Override
        public void onFilterClick() {
            events.add("filter");
        }

        @Override
        public void onArrowToggle(boolean expand) {
            events.add(expand);
        }

        @Override
        public void onSearch(String keyword) {
            events.add("search " + keyword);
        }

        @Override
        public void onSearchCancel() {
            events.add("cancel");
        }
    }

    @Test
    public void searchSortAndFilterFollowTheHeadersRules() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SortSearchFilterHeader header = new SortSearchFilterHeader(activity, null);
        // The header is attached to the activity's content before any clicks, so its popup has an
        // anchor in a live window.
        activity.setContentView(header, new ViewGroup.LayoutParams(-1, -2));
        Told told = new Told();
        // Three filter tags, indexed 0 to 2.
        header.setFilterData(Arrays.asList("in", "out", "problem"), told);

        header.setScanResult("ZT-123");
        assertEquals("ZT-123", header.searchEditText.getText().toString());
        // "7 8" contains a space, so the whole appended chunk is rejected and the text stays
        // "ZT-123"; it is not cut down to "ZT-12378".
        header.searchEditText.append("7 8");
        assertEquals("ZT-123", header.searchEditText.getText().toString());

        header.sortTextView.performClick();
        header.arrowImage.performClick();
        // Both clicks reach onArrowToggle: the first flip reports false, and the second flips back
        // and reports true.
        assertEquals(Arrays.asList(false, true), told.events);

        header.filterTextView.performClick();
        // The popup is not held by any field, so it is fetched as the latest popup window the
        // application's shadow has seen.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TagFlowLayout tags = popup.getContentView().findViewById(R.id.tagLayout);
        // Tags 0 and 2 ("in" and "problem") are selected before confirming.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        popup.getContentView().findViewById(R.id.confirmTextView).performClick();
        assertFalse(popup.isShowing());
        // Index 2 because the two toggle events came first. The confirmed selection arrives as the
        // set {0, 2}, and the filter text then takes the app colour.
        assertEquals(Set.of(0, 2), told.events.get(2));
        assertEquals(activity.getColor(R.color.color_app), header.filterTextView.getCurrentTextColor());

        header.filterTextView.performClick();
        // A second click builds a fresh popup that comes back with {0, 2} already selected, so the
        // header kept the confirmed set.
        TagFlowLayout again = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tagLayout);
        assertEquals(Set.of(0, 2), again.getSelectedList());

        header.setSearchMode(true);
        assertTrue(header.isSearching());
        header.setSearchMode(false);
        // Idling one second lets posted work run before checking the cleared field, the final
        // cancel event and which views are visible.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("", header.searchEditText.getText().toString());
        assertEquals("cancel", told.events.get(told.events.size() - 1));
        assertEquals(View.GONE, header.searchLayout.getVisibility());
        assertEquals(View.VISIBLE, header.sortTextView.getVisibility());
    }
}
