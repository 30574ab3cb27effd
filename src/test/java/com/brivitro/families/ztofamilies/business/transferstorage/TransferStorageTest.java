package com.brivitro.families.ztofamilies.business.transferstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.CacheHelper;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpUtils;
import com.brivitro.families.ztofamilies.TransferNavigator;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageStepSecondFragment;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;
import com.lannelia.base.net.BaseNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Moving parcels to another shelf, from the first step's list: TransferNavigator opens the second
 * step with it, the target shelf gets the parcel its take code there, the move is confirmed on the
 * backend and its answer shown, and the first step hears the result. (The first step itself waits
 * on the printing classes, out of the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class TransferStorageTest {

    public static class FirstStep extends SupportFragment {
        int resultCode;

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
            this.resultCode = resultCode;
        }
    }

    @Test
    public void listedParcelMovesToTheShelfOfTheSecondStep() throws Exception {
        BackendServer server = BackendServer.start(0);
        BaseNet.setBaseUrl(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-TR");
        UserManager.getInstance().saveUser(user);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "BILL-TR-1");
        parcel.addProperty("takeCode", "A-01-7");
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        parcels.put("BILL-TR-1", parcel);
        SpUtils.putInt("STORAGE_RACK_MODE", 2);
        WaybillInfoBean listed = new WaybillInfoBean();
        listed.setBillCode("BILL-TR-1");
        listed.setTakeCode("A-01-7");
        ArrayList<WaybillInfoBean> list = new ArrayList<>();
        list.add(listed);

        Boot.application();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme_NoActionBar);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.content_layout);
        activity.setContentView(container);
        FirstStep first = new FirstStep();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content_layout, first).commitNow();
        TransferNavigator navigator = new TransferNavigator();
        navigator.navigateForResult(first, navigator.buildArgs("2", list), 256);
        Boot.idle();

        TransferStorageStepSecondFragment second = (TransferStorageStepSecondFragment) first.getTopFragment();
        second.shelfEditText.setText("c-03");
        second.rootView.findViewById(R.id.btn_confirm_shelf).performClick();
        Boot.waitFor(() -> second.waitingAdapter.getData().size() == 1);
        assertEquals("C-03-1", second.waitingAdapter.getData().get(0).getNewTakeCode());

        second.rootView.findViewById(R.id.tv_right).performClick();
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        CommonDialog answer = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(answer.tvContent.getText().toString().contains("C-03"));
        assertEquals("C-03-1", parcels.get("BILL-TR-1").get("takeCode").getAsString());

        answer.btnOk.performClick();
        Boot.idle();
        assertEquals(257, first.resultCode);
        assertTrue(((List<?>) CacheHelper.getInstance().get("list_waybill")).isEmpty());
    }
}
