package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.Intent;

import com.brivitro.router.ZRouter;

/**
 * Opens the parcel screens of the workbench's native entries (used when the React Native pages are
 * off) and of the "send express order" notice: the waybill screens inside the waybill process
 * host, by their fragment's name, the stock screen and the mail order list.
 */
public class ExpressOrderAction {

    public static final String WAYBILL_HOST = "kdcs://zrn/main/prepareEnter";

    public void openInboundScan() {
        openWaybillScreen("WbInboundNewFragment");
    }

    public void openFastEntry() {
        openWaybillScreen("WbBatchInboundNewFragment");
    }

    public void openWaitingInbound() {
        openWaybillScreen("WaitingInboundFragment");
    }

    public void openUnUploadSheet() {
        openWaybillScreen("UnLoadWbNegativeFragment");
    }

    public void openReminderScan() {
        openWaybillScreen("WbUrgeFragment");
    }

    public void openPickupReminder() {
        openWaybillScreen("WbTakeRemindFragment");
    }

    public void openInventoryOut() {
        start("com.brivitro.families.ztofamilies.business.stock.view.StockActivity", null);
    }

    /** Opens the list of mail orders that a "send express order" notice tells of. */
    public void submit() {
        start("com.brivitro.families.ztofamilies.business.mail.ui.MailMainActivity", "MailListFragment");
    }

    private void openWaybillScreen(String fragName) {
        if (!ZRouter.open(WAYBILL_HOST + "?fragName=" + fragName)) {
            Logger.e("ExpressOrderAction", "no screen for " + fragName);
        }
    }

    private void start(String activity, String fragName) {
        Context context = AppContextHolder.getApplication();
        Intent intent = new Intent().setClassName(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (fragName != null) {
            intent.putExtra("fragName", fragName);
        }
        context.startActivity(intent);
    }
}
