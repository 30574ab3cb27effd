/*
 * Tests the store hierarchy pages by seeding the server's storeRelations list with entries built
 * by relation(id, parent, depot, status). An entry whose depotCode is D0001 makes its parent the
 * station's superior, and one whose parentDepotCode is D0001 is a lower store. For a lower store,
 * status 0 awaits review and 1 is bound. Each test logs the manager in and opens
 * HierarchicalStoreFragment through AccountHelper. From there it walks to the detail, lower-store
 * list or add pages, and checks both the views and the relations: a review agreed to, a superior
 * removed, or a new lower store added.
 */
package com.brivitro.families.ztofamilies.business.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.business.account.ui.AccountMainActivity;
import com.brivitro.families.ztofamilies.business.account.ui.HierarchicalAddStoreFragment;
import com.brivitro.families.ztofamilies.business.account.ui.HierarchicalAddStoreSuccessFragment;
import com.brivitro.families.ztofamilies.business.account.ui.HierarchicalLowerStoreFragment;
import com.brivitro.families.ztofamilies.business.account.ui.HierarchicalStoreDetailFragment;
import com.brivitro.families.ztofamilies.business.account.ui.HierarchicalStoreFragment;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The store hierarchy page of a logged-in station, from the account screens: the superior store
 * that it is bound to and the count of the lower stores that await its review, as the backend
 * links them.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreHierarchyTest {

    @Test
    public void thePageShowsTheBoundSuperiorAndTheLowerStoresAwaitingReview() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        List<JsonObject> relations = server.getState("storeRelations", CopyOnWriteArrayList::new);
        // These two entries make D0002 the station's bound superior (status 1) and D0003 a lower
        // store awaiting review (status 0). This list is not cleared first, unlike in the other
        // two tests.
        relations.add(relation(71, "D0002", "D0001", 1));
        relations.add(relation(72, "D0001", "D0003", 0));

        new AccountHelper().openPage(main, HierarchicalStoreFragment.TAG);
        AccountMainActivity account = (AccountMainActivity) Boot.follow(main);
        HierarchicalStoreFragment page = (HierarchicalStoreFragment) account.getCurrentFragment();
        // superiorStore is set once the page's load answers, so the view checks below run against
        // filled views.
        Boot.waitFor(() -> page.superiorStore != null);

        assertEquals("驿站二号店", page.binding.tvUpStore.getText().toString());
        // With a bound superior, tvStatus and the approve count show and tvMiddleText is gone; the
        // second test checks tvStatus hidden again once the superior is removed.
        assertEquals(View.VISIBLE, page.binding.tvStatus.getVisibility());
        assertEquals(View.VISIBLE, page.binding.tvApproveCount.getVisibility());
        assertEquals(View.GONE, page.binding.tvMiddleText.getVisibility());
        // the lower stores' counts say what they count: one awaiting review
        assertEquals("待审核", page.binding.tvApproveCount.titleView.getText().toString());
        // the page's title starts below the status bar that the page sizes
        View bar = page.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.status_bar);
        // In getLocationInWindow, index 1 is the y coordinate. The title's top must be at or below
        // the bar's top plus its height, and that height must be positive, so the bar was really
        // sized.
        int[] title = new int[2];
        page.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title).getLocationInWindow(title);
        int[] below = new int[2];
        bar.getLocationInWindow(below);
        assertTrue(bar.getHeight() > 0 && title[1] >= below[1] + bar.getHeight());

        // The bound superior's row opens its page, which says that it is the superior store.
        page.binding.tvAddUpStore.performClick();
        Boot.idle();
        assertTrue(account.getCurrentFragment() instanceof HierarchicalStoreDetailFragment);
        assertTrue(Boot.visibleTexts(account).contains("上级门店"));
        assertTrue(Boot.visibleTexts(account).contains("上级门店可查看业务数据"));
        account.onBackPressed();
        Boot.idle();

        // Its lower stores' row opens their list; the store awaiting review, agreed to on its
        // page, is bound, in the list too; the list's title bar offers to add one.
        Boot.tap(account, "下级门店");
        Boot.idle();
        assertTrue(account.getCurrentFragment() instanceof HierarchicalLowerStoreFragment);
        // The lower-store list loads asynchronously, so the test waits for the D0003 store's name
        // before tapping its row.
        Boot.waitFor(() -> Boot.visibleTexts(account).contains("驿站三号店"));
        Boot.tap(account, "驿站三号店");
        Boot.waitFor(() -> Boot.visibleTexts(account).contains("同意绑定"));
        // Agreeing opens a confirmation, and 确定 sends it. The row then shows 已绑定, and
        // relations.get(1), the entry added second above, must hold status 1.
        Boot.tap(account, "同意绑定");
        Boot.idle();
        Boot.tap(account, "确定");
        Boot.waitFor(() -> Boot.visibleTexts(account).contains("已绑定"));
        assertEquals(1, relations.get(1).get("status").getAsInt());
        // The current fragment is still the lower-store list, so the agreement returns to the list
        // and does not leave it.
        assertTrue(account.getCurrentFragment() instanceof HierarchicalLowerStoreFragment);
        assertTrue(Boot.visibleTexts(account).contains("已绑定"));
        Boot.tap(account, "添加下级门店");
        Boot.idle();
        assertTrue(account.getCurrentFragment() instanceof HierarchicalAddStoreFragment);
        assertEquals("添加下级门店", ((android.widget.TextView) account.getCurrentFragment().requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
    }

    @Test
    public void theBoundSuperiorRelievedFromItsPageIsGoneFromTheHierarchyPage() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        List<JsonObject> relations = server.getState("storeRelations", CopyOnWriteArrayList::new);
        // Clearing first leaves only the relation with id 81, so an empty list afterwards means
        // that very relation was removed.
        relations.clear();
        relations.add(relation(81, "D0002", "D0001", 1));

        new AccountHelper().openPage(main, HierarchicalStoreFragment.TAG);
        AccountMainActivity account = (AccountMainActivity) Boot.follow(main);
        HierarchicalStoreFragment page = (HierarchicalStoreFragment) account.getCurrentFragment();
        Boot.waitFor(() -> page.superiorStore != null);
        // The superior's detail page offers 解除关系 once loaded, and 确定 in its confirmation sends the
        // removal.
        page.binding.tvAddUpStore.performClick();
        Boot.waitFor(() -> Boot.visibleTexts(account).contains("解除关系"));
        assertTrue(Boot.tap(account, "解除关系"));
        Boot.idle();
        assertTrue(Boot.tap(account, "确定"));
        // The wait covers both the server dropping the relation and the detail page popping back
        // to the same hierarchy page instance.
        Boot.waitFor(() -> relations.isEmpty() && account.getCurrentFragment() == page);
        assertTrue(relations.isEmpty());
        // Once superiorStore is null, the superior name falls back to 暂无 and tvStatus is hidden.
        Boot.waitFor(() -> page.superiorStore == null);
        assertEquals("暂无", page.binding.tvUpStore.getText().toString());
        assertEquals(View.GONE, page.binding.tvStatus.getVisibility());
    }

    @Test
    public void aStoreFoundByItsCodeOnTheAddPageGoesBelowTheStationAwaitingReview() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        List<JsonObject> relations = server.getState("storeRelations", CopyOnWriteArrayList::new);
        // Starting with no relations makes the added store the only relation and leaves the
        // lower-store list empty until it is added.
        relations.clear();

        new AccountHelper().openPage(main, HierarchicalStoreFragment.TAG);
        AccountMainActivity account = (AccountMainActivity) Boot.follow(main);
        Boot.idle();
        Boot.tap(account, "下级门店");
        Boot.idle();
        Boot.tap(account, "添加下级门店");
        Boot.idle();
        HierarchicalAddStoreFragment page = (HierarchicalAddStoreFragment) account.getCurrentFragment();

        // the code typed, the keyboard closing looks the store up; the window resizes as a
        // device's does, measured then laid out, so no view is left waiting for a layout
        assertFalse(page.binding.btnConfirm.isEnabled());
        assertTrue(Boot.visibleTexts(account).contains("[请输入网点编号]"));
        // Boot.type enters D0003 into the page's first input, index 0, and must report that it
        // found one.
        assertTrue(Boot.type(account, 0, "D0003"));
        View root = page.rootView.getRootView();
        // For example, with a 800 px root the first pass lays it out at 1600 and the second back
        // at 800, width unchanged. Each pass measures with EXACTLY specs, lays out, then
        // dispatches a global layout, so the listeners see both sizes in order.
        for (int height : new int[] {root.getHeight() * 2, root.getHeight()}) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), height);
            root.getViewTreeObserver().dispatchOnGlobalLayout();
        }
        // The confirm button turns enabled when the lookup answers, and the found store's name and
        // mobile fill their text views.
        Boot.waitFor(() -> page.binding.btnConfirm.isEnabled());
        assertEquals("驿站三号店", page.binding.tvParentDepotName.getText().toString());
        assertEquals("13800000003", page.binding.tvMobile.getText().toString());

        // Confirming must store exactly one relation, with D0001 as parent, D0003 as depot and
        // status 0, compared as strings, and must move to the success fragment.
        page.binding.btnConfirm.performClick();
        Boot.waitFor(() -> account.getCurrentFragment() instanceof HierarchicalAddStoreSuccessFragment);
        assertEquals(1, relations.size());
        assertEquals(List.of("D0001", "D0003", "0"), List.of(relations.get(0).get("parentDepotCode").getAsString(),
                relations.get(0).get("depotCode").getAsString(), relations.get(0).get("status").getAsString()));

        // back past the add page, the lower stores' list shows the new store in place of its
        // empty view
        Boot.back(Boot.back(account));
        assertTrue(account.getCurrentFragment() instanceof HierarchicalLowerStoreFragment);
        assertTrue(Boot.visibleTexts(account).contains("驿站三号店"));
        // The empty view's 暂无数据 must be gone, so the list was refreshed with the new store.
        assertFalse(Boot.visibleTexts(account).contains("暂无数据"));
    }

    /**
     * Builds one relation in the form the storeRelations entries take; applyDate is always 0.
     */
    private static JsonObject relation(long id, String parent, String depot, int status) {
        JsonObject relation = new JsonObject();
        relation.addProperty("id", id);
        relation.addProperty("parentDepotCode", parent);
        relation.addProperty("depotCode", depot);
        relation.addProperty("status", status);
        relation.addProperty("applyDate", 0L);
        return relation;
    }
}
