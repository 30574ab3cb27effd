package com.brivitro.families.ztofamilies.business.smsrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.pending.view.PendingActivity;
import com.brivitro.families.ztofamilies.business.pending.view.SmsUnsendFragment;
import com.brivitro.families.ztofamilies.business.smsrecord.view.NoticeCenterFragment;
import com.brivitro.families.ztofamilies.business.smsrecord.view.RNNoticeCenterFragment;
import com.brivitro.families.ztofamilies.business.smsrecord.view.SmsRecordFragment;
import com.brivitro.families.ztofamilies.business.smsrecord.view.SmsrecordDetailsActivity;
import com.brivitro.families.ztofamilies.business.stock.view.StockActivity;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.SmsRecordEntity;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SMS records (nothing in the app opens the records page yet; the test shows it over the stock
 * screen): an arrival SMS sent from the pending list is listed with its count, the type filter
 * leaves it out of the cloud calls, and the record opens its page with the recipient and take code.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsRecordsTest {

    private static void user(String depot) {
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode(depot);
        UserManager.getInstance().saveUser(user);
    }

    @Test
    public void anSmsSentFromThePendingListIsListedAndOpensItsRecord() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        user("D-SMSREC");
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        stock.clear();
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "7312000000901");
        parcel.addProperty("depotCode", "D-SMSREC");
        parcel.addProperty("takeCode", "3-1-01");
        parcel.addProperty("receiveManMobile", "13900009001");
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("scanDate", System.currentTimeMillis());
        stock.put("7312000000901", parcel);

        PendingActivity pending = Robolectric.buildActivity(PendingActivity.class,
                new Intent(Boot.application(), PendingActivity.class)).setup().get();
        SmsUnsendFragment unsent = (SmsUnsendFragment) pending.getSupportFragmentManager().getFragments().get(0);
        Boot.waitFor(() -> unsent.adapter.getData().size() == 1);
        unsent.checkBox.setChecked(true);
        unsent.btnSendMsg.performClick();
        Boot.waitFor(() -> unsent.adapter.getData().isEmpty());
        pending.finish();

        StockActivity activity = Robolectric.buildActivity(StockActivity.class).setup().get();
        NoticeCenterFragment page = NoticeCenterFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(com.brivitro.router.R.id.container, page).commitNow();
        SmsRecordFragment records = page.recordFragment;
        Boot.waitFor(() -> records.adapter != null && records.adapter.getData().size() == 1);
        SmsRecordEntity record = records.adapter.getItem(0);
        assertEquals("7312000000901", record.getBillCode());
        assertEquals(1, record.getSmsStatus());
        assertEquals("1", page.mTxtNum.getText().toString());

        page.mSpinnerType.setSelection(2);
        Boot.waitFor(() -> records.adapter.getData().isEmpty() && page.mTxtNum.getVisibility() == View.GONE);
        assertTrue(records.adapter.getData().isEmpty());
        page.mSpinnerType.setSelection(1);
        Boot.waitFor(() -> records.adapter.getData().size() == 1);

        Boot.waitFor(() -> records.recyclerView.findViewHolderForAdapterPosition(0) != null);
        records.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmsrecordDetailsActivity.class.getName(), opened.getComponent().getClassName());
        SmsrecordDetailsActivity details = Robolectric.buildActivity(SmsrecordDetailsActivity.class, opened).setup().get();
        Boot.waitFor(() -> "13900009001".equals(details.receiverMobileView.getText().toString()));
        assertEquals("取件码：3-1-01", details.mTextViewReadState.getText().toString());
        assertEquals(View.INVISIBLE, details.mImageButtonRetry.getVisibility());
        details.finish();
        activity.finish();
        Boot.idle();
    }

    @Test
    public void theRnNoticePageLoadsItsBundleForTheStationOnceShown() throws Exception {
        Boot.application();
        user("D-RNNOTICE");
        File bundle = File.createTempFile("notice", ".bundle");
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("rn.notice.index",
                "file://" + bundle.getPath() + "?appKey=rn.notice.index&version=1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RNNoticeCenterFragment page = new RNNoticeCenterFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).hide(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        Boot.waitFor(() -> page.appStarted && page.mZRNView.getLaunchOption() != null);

        assertEquals(page.mZRNView, page.container.getChildAt(0));
        assertEquals("NoticeManagePage", page.mZRNView.getLaunchOption().moduleName);
        assertTrue(page.mZRNView.getLaunchOption().loadUrl.contains("depotCode=D-RNNOTICE"));
        assertTrue(bundle.delete());
    }
}
