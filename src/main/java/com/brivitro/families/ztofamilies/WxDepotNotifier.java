package com.brivitro.families.ztofamilies;

/** Opens the pick-up reminder page that a "wxUserNotifyDepot" notice (a customer's reminder) asks for. */
public class WxDepotNotifier {

    public void notifyDepot() {
        RouterManager.getInstance().build("outbound.TAKE_REMIND").navigation();
    }
}
