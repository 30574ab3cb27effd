package com.brivitro.families.ztofamilies.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.homepage.view.PdaMineActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.main.view.frag.MineFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.StoreManageFragment;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The personal center's mine page after a login: the station's name and code and its store status
 * as the backend holds them, the device manager entry opens its page for that station, and the
 * store statistics entry lists its rows; the floating 客服 button opens the online customer service.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsTheStationAndItsDeviceEntryOpensItsPage() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        assertTrue(main instanceof MainActivity);

        // The personal center hosts the mine tab's page.
        PdaMineActivity center = Robolectric.buildActivity(PdaMineActivity.class).setup().get();
        Boot.idle();
        MineFragment mine = (MineFragment) center.getSupportFragmentManager().getFragments().get(0);
        Boot.waitFor(() -> "可入库".contentEquals(mine.realNameTab.txtMsg.getText()));

        assertEquals("驿站一号店", mine.binding.tvDepotName.getText().toString());
        assertEquals("D0001", mine.binding.tvDepotCode.getText().toString());
        assertEquals("可入库", mine.realNameTab.txtMsg.getText().toString());
        // the status stands clear of the row's arrow
        Boot.settle();
        assertTrue(mine.realNameTab.txtMsg.getRight() <= mine.realNameTab.imgNav.getLeft());
        assertEquals(View.VISIBLE, mine.binding.storeManageEntry.getVisibility());

        // The floating 客服 button reads the finger itself (down, up): a tap on it opens the online
        // customer service's web page.
        assertTrue(Boot.tap(center, "客服"));
        Activity service = Boot.follow(center);
        assertTrue(service instanceof ZtoWebActivity);
        assertEquals("online.app.example", Uri.parse(service.getIntent().getStringExtra("url")).getHost());

        // The router's top page lives as long as the process; the app's own context opens the page.
        ZRouterManager.getInstance().setTopActivity(null);
        center.findViewById(R.id.rl_device_manager).performClick();
        Activity page = Boot.follow(center);
        assertTrue(page instanceof ZRNActivity);
        Uri url = Uri.parse(page.getIntent().getStringExtra("url"));
        assertEquals("D0001", url.getQueryParameter("depotCode"));

        // The store statistics entry lists the statistics rows, and a row opens its page.
        center.findViewById(R.id.rl_store_statistics).performClick();
        FragmentActivity statistics = (FragmentActivity) Boot.follow(center);
        StoreManageFragment rows = (StoreManageFragment) statistics.getSupportFragmentManager().getFragments().get(0);
        assertEquals("业务统计", rows.binding.settingThree.txtTitle.getText().toString());
        assertEquals("业务统计", ((android.widget.TextView) rows.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        assertTrue(rows.binding.settingThree.isShown());
        assertFalse(rows.binding.stModify.isShown());
        rows.binding.settingThree.performClick();
        assertTrue(Boot.follow(statistics) instanceof ZtoWebActivity);
    }
}
