/*
 * Drives the blacklist screen against a local BackendServer whose "blacklist" state maps a depot
 * code to that depot's list of JSON entries. Each test saves a user with its own depot code, seeds
 * the list under that code, adds a BlacklistFragment to a bare activity, then works the important
 * or standard inner fragment. The seeded list object is the one the server holds, so the tests
 * read it directly to check what the screen's actions changed on the backend.
 */
package com.brivitro.families.ztofamilies.business.setting;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.setting.ui.BlacklistFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.BlacklistInnerFragment;
import com.brivitro.families.ztofamilies.business.setting.widget.dialog.AddBlacklistDialog;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The blacklist page lists the backend's important customers, adds one typed in, and removes one. */
@RunWith(RobolectricTestRunner.class)
public class BlacklistTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theListShowsTheBackendsEntriesAndAddsAndRemovesOne() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        // The app is pointed at this server before the screen is built, so the screen's first load
        // reaches it.
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        // The depot code is the key the server's blacklist map is seeded under, so it must match
        // the put below. Each test uses its own code, which keeps their seeded lists apart.
        user.setDepotCode("D-BLACK");
        UserManager.getInstance().saveUser(user);
        // A CopyOnWriteArrayList lets the server's request threads change the list while the test
        // thread reads it. The same instance goes into the server state, so kept shows the
        // server's adds and removals.
        List<JsonObject> kept = new CopyOnWriteArrayList<>();
        kept.add(entry(900, "张三", "13800000001"));
        ((Map<String, List<JsonObject>>) server.state.computeIfAbsent("blacklist", k -> new ConcurrentHashMap<>())).put("D-BLACK", kept);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BlacklistFragment screen = (BlacklistFragment) new FragmentNavigator().newBlacklistFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        BlacklistInnerFragment important = screen.importantFragment;
        // The adapter is null until the inner fragment is set up, so the check guards it before
        // counting the one seeded entry.
        Boot.waitFor(() -> important.adapter != null && important.adapter.getData().size() == 1);
        assertEquals("13800000001", important.adapter.getData().get(0).getReceiveManMobile());
        assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).containsAll(List.of("张三", "13800000001")));

        // The test relies on a second onViewReady call on the root view to leave an
        // AddBlacklistDialog in the parent fragment manager under that tag.
        screen.onViewReady(screen.rootView);
        Boot.idle();
        AddBlacklistDialog add = (AddBlacklistDialog) screen.getParentFragmentManager().findFragmentByTag("AddBlacklistDialog");
        add.binding.nameEdit.setText("李四");
        add.binding.phoneEdit.setText("13900000002");
        // Submits the typed name and number; the wait below passes once the list holds both the
        // seeded entry and the new one.
        add.binding.rightButton.performClick();
        Boot.waitFor(() -> important.adapter.getData().size() == 2);
        assertEquals(2, kept.size());
        // The new entry heads the data: index 0 holds 13900000002, and the seeded 13800000001
        // moves to index 1.
        assertEquals("13900000002", important.adapter.getData().get(0).getReceiveManMobile());

        // Rows exist only after the list is laid out, so the wait comes before reaching a child
        // view.
        Boot.waitFor(() -> important.recyclerView.getChildCount() > 0);
        // The second row is the seeded entry. Deleting it and confirming the dialog leaves only
        // the added number, as the checks on kept show.
        important.recyclerView.getChildAt(1).findViewById(R.id.blacklistDeleteBtn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.waitFor(() -> important.adapter.getData().size() == 1);
        assertEquals(1, kept.size());
        assertEquals("13900000002", kept.get(0).get("receiveManMobile").getAsString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aStandardCustomerIsFiledUnderTheTagsTicked() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-TAGS");
        UserManager.getInstance().saveUser(user);
        List<JsonObject> kept = new CopyOnWriteArrayList<>();
        // Typed "standard", so the entry appears in the standard inner fragment and not in the
        // important one.
        kept.add(entry(901, "standard", "王五", "13700000003"));
        ((Map<String, List<JsonObject>>) server.state.computeIfAbsent("blacklist", k -> new ConcurrentHashMap<>())).put("D-TAGS", kept);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BlacklistFragment screen = (BlacklistFragment) new FragmentNavigator().newBlacklistFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        BlacklistInnerFragment standard = screen.standardFragment;
        // The wait covers the loaded data, the inner fragment's configList and at least one
        // laid-out row, because the click below reaches into the first row.
        Boot.waitFor(() -> standard.adapter != null && standard.adapter.getData().size() == 1 && standard.configList != null
                && standard.recyclerView.getChildCount() > 0);

        standard.recyclerView.getChildAt(0).findViewById(R.id.call).performClick();
        Boot.waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        // This dialog is the platform AlertDialog, so the Robolectric call that returns that type
        // is used.
        android.app.AlertDialog tags = ShadowAlertDialog.getLatestAlertDialog();
        // Ticks the list's second item; the assertion below expects this to store the single tag
        // "投诉".
        tags.getListView().performItemClick(tags.getListView().getChildAt(1), 1, 1);
        tags.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the server's copy of the entry until its tags array, empty when seeded, has one
        // element.
        Boot.waitFor(() -> kept.get(0).getAsJsonArray("tags").size() == 1);
        assertEquals("投诉", kept.get(0).getAsJsonArray("tags").get(0).getAsString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSearchedNumberNarrowsTheListToItsEntry() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-SEEK");
        UserManager.getInstance().saveUser(user);
        // Two entries give the search something to narrow: "0005" occurs in 13500000005 but not in
        // 13600000004.
        List<JsonObject> kept = new CopyOnWriteArrayList<>(List.of(entry(902, "赵六", "13600000004"), entry(903, "钱七", "13500000005")));
        ((Map<String, List<JsonObject>>) server.state.computeIfAbsent("blacklist", k -> new ConcurrentHashMap<>())).put("D-SEEK", kept);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BlacklistFragment screen = (BlacklistFragment) new FragmentNavigator().newBlacklistFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        BlacklistInnerFragment important = screen.importantFragment;
        Boot.waitFor(() -> important.adapter != null && important.adapter.getData().size() == 2);

        important.searchEdit.setText("0005");
        // The search is started with a key-down Enter event on the field, after its text is set.
        important.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Boot.waitFor(() -> important.adapter.getData().size() == 1);
        assertEquals(1, important.adapter.getData().size());
        assertEquals("13500000005", important.adapter.getData().get(0).getReceiveManMobile());
        // Settling lets the list redraw, so the visible texts match the filtered data.
        Boot.settle();
        assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).contains("钱七") && !Boot.visibleTexts(host).contains("赵六"));
    }

    /**
     * Shorthand for an entry of type "important", the type the important tab shows.
     */
    private static JsonObject entry(long id, String name, String mobile) {
        return entry(id, "important", name, mobile);
    }

    /**
     * Builds one entry in the field names the server stores and the adapter reads back, such as
     * receiveManMobile and tags. Only id, type, name and mobile vary between entries.
     */
    private static JsonObject entry(long id, String type, String name, String mobile) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("type", type);
        item.addProperty("receiveManName", name);
        item.addProperty("receiveManMobile", mobile);
        item.addProperty("dataSource", 1);
        item.addProperty("createTime", "1700000000000");
        item.addProperty("endTime", "1700000000000");
        // Tags start as an empty array, so the tag test can wait for a count of exactly one.
        item.add("tags", new JsonArray());
        return item;
    }
}
