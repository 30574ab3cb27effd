package com.brivitro.families.ztofamilies.business.adverts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsMainActivity;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsManagerFragment;
import com.brivitro.marketdomin.entity.result.adverts.AdvertsBean;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The station's advert list: its adverts with their statuses, and an approved one published from its row. */
@RunWith(RobolectricTestRunner.class)
public class AdvertsManagerTest {

    @Test
    public void anApprovedAdvertIsPublishedFromItsRow() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        main.startActivity(new Intent(main, AdvertsMainActivity.class).putExtra("fragName", "AdvertsManagerFragment"));
        Activity adverts = Boot.follow(main);
        assertTrue(adverts instanceof AdvertsMainActivity);
        // The app follows the screen on top through lifecycle callbacks that it registers once a
        // process, with the first test's application.
        ZRouterManager.getInstance().setTopActivity(adverts);
        AdvertsManagerFragment list = (AdvertsManagerFragment) ((AdvertsMainActivity) adverts)
                .getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Boot.waitFor(() -> list.adapter.getData().size() == 3 && list.statusItems.size() > 1);

        int approved = -1;
        for (int i = 0; i < 3; i++) {
            if ("寄件八折".equals(((AdvertsBean) list.adapter.getItem(i)).getTitle())) {
                approved = i;
            }
        }
        int position = approved;
        list.recyclerView.scrollToPosition(position);
        Boot.waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(position) != null);
        View row = list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        assertEquals("审核通过", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.findViewById(R.id.tv_btn_check).performClick();
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.waitFor(() -> Integer.valueOf(1).equals(((AdvertsBean) list.adapter.getItem(position)).getPublishStatus()));

        @SuppressWarnings("unchecked")
        List<JsonObject> stored = ((Map<String, List<JsonObject>>) server.state.get("adverts")).get("D0001");
        assertEquals(1, stored.get(1).get("publishStatus").getAsInt());
        assertEquals("已发布", ((TextView) list.recyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_status)).getText().toString());
    }
}
