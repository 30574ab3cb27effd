package com.brivitro.families.ztofamilies.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The lists' paging base: a full page of 10 keeps the next page coming when the list's end shows,
 * a shorter page ends it, and "404" means no data (an empty list first, the end later).
 */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {

    /** A list of rows whose pages the test hands in as the base asks for them. */
    public static class Rows extends ZtoBaseListFragment<String> {
        final List<Integer> requestedPages = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.fragment_loadmore_view;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
            recyclerView = rootView.findViewById(R.id.recyclerView);
            adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(android.R.id.text1, item);
                }
            };
            setupRecyclerView();
        }

        @Override
        public void loadData() {
            requestedPages.add(page);
        }

        @Override
        public void onItemClick(View view, int position) {
        }
    }

    private static List<String> rows(int from, int count) {
        List<String> rows = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            rows.add("row " + i);
        }
        return rows;
    }

    private static Rows show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Rows fragment = new Rows();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fullPagesKeepComingUntilAShortPageEndsThem() {
        Rows rows = show();
        rows.handleListData(rows(0, 10));
        layOut(rows.recyclerView);

        // The footer came into sight: the next page is asked for, with no pull-to-refresh meanwhile.
        assertEquals(List.of(2), rows.requestedPages);
        assertFalse(rows.refreshLayout.isEnabled());

        rows.handleListData(rows(10, 3));
        layOut(rows.recyclerView);

        assertEquals(13, rows.adapter.getData().size());
        assertEquals(LoadMoreView.STATUS_END, rows.adapter.getLoadMoreStatus());
        assertEquals(List.of(2), rows.requestedPages);
        assertTrue(rows.refreshLayout.isEnabled());
        View footer = rows.recyclerView.getLayoutManager().findViewByPosition(13);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_end_view).getVisibility());

        // Pulling down starts again at the first page, which replaces the rows.
        rows.onRefresh();
        rows.handleListData(rows(100, 2));
        assertEquals(List.of(2, 1), rows.requestedPages);
        assertEquals("row 100", rows.adapter.getData().get(0));
        assertEquals(2, rows.adapter.getItemCount());
    }

    @Test
    public void noDataShowsTheEmptyListFirstAndEndsLaterPages() {
        Rows rows = show();
        rows.handleListData(rows(0, 3));
        // Pulled down, the first page now has no data: its rows give way to the empty list.
        rows.onRefresh();
        rows.updateList("none", "404");
        layOut(rows.recyclerView);
        assertEquals(1, rows.adapter.getItemCount());
        assertEquals("暂无数据", ((TextView) rows.recyclerView.getChildAt(0).findViewById(R.id.bottom_detail_tv)).getText().toString());

        rows.handleListData(rows(0, 10));
        rows.onLoadMoreRequested();
        rows.updateList("none", "404");
        assertEquals(LoadMoreView.STATUS_END, rows.adapter.getLoadMoreStatus());
        assertTrue(rows.refreshLayout.isEnabled());

        rows.onLoadMoreRequested();
        rows.updateList("timeout", "500");
        assertEquals(LoadMoreView.STATUS_FAIL, rows.adapter.getLoadMoreStatus());
        // A retry asks for the failed page again.
        rows.onLoadMoreRequested();
        assertEquals(List.of(1, 2, 3, 3), rows.requestedPages);
    }
}
