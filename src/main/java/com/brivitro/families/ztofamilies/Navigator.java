package com.brivitro.families.ztofamilies;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Opens the waybill screens: each page of WayBillProcessMainActivity by its route, the home
 * page's shortcuts (inbound, urging, reminders, uploads, moving stock), and the pickup-reminder
 * pages with their arguments.
 */
public class Navigator {

    private static final String HOST = "com.brivitro.families.ztofamilies.business.waybillProcess.ui.WayBillProcessMainActivity";
    private static final String UI = "com.brivitro.families.ztofamilies.business.waybillProcess.ui.";

    /** The page class of each route. */
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/wb_process/inbound_new/fragment", UI + "inbound.WbInboundNewFragment");
        ROUTES.put("/wb_process/new_batch_inbound/fragment", UI + "inbound.WbBatchInboundNewFragment");
        ROUTES.put("/wb_process/pda_batch_inbound/fragment", UI + "inbound.WbPdaBatchInboundFragment");
        ROUTES.put("/wb_process/urge/fragment", UI + "urge.WbUrgeFragment");
        ROUTES.put("/wb_process/urge_pda/fragment", UI + "urge.PdaWbUrgeFragment");
        ROUTES.put("/wb_process/tidy/fragment", UI + "tidy.WbTidyFragment");
        ROUTES.put("/wb_process/tidy_pda/fragment", UI + "tidy.PdaWbTidyFragment");
        ROUTES.put("/wb_process/unload_negative/fragment", UI + "outbound.UnLoadWbNegativeFragment");
        ROUTES.put("/wb_process/wx_remind/fragment", UI + "wxremind.WbTakeRemindFragment");
        ROUTES.put("/wb/waiting_inbound/fragment", UI + "inbound.WaitingInboundFragment");
        ROUTES.put("/wb_process/handover/fragment", UI + "handover.PackageHandoverFragment");
        ROUTES.put("/wb_process/handover/fragment/info", UI + "handover.HandoverInfoFragment");
    }

    /** A new page for this route, or null for a route that is not known. */
    public SupportFragment getFragment(String path) {
        return getFragmentWithExtras(path, null);
    }

    public SupportFragment getFragmentWithExtras(String path, Bundle extras) {
        String className = ROUTES.get(path);
        // A page not in this build is no route, as an unknown path is: the host shows no page.
        return className == null || !FragmentFactory.exists(className) ? null : FragmentFactory.newFragment(className, extras);
    }

    public void openInbound() {
        FragmentFactory.openHost(HOST, "WbInboundNewFragment", null);
    }

    /** The PDA's inbound of many parcels in a row. */
    public void openFastInbound() {
        FragmentFactory.openHost(HOST, "WbPdaBatchInboundFragment", null);
    }

    /** Reminders to recipients to pick their parcels up. */
    public void openPickupReminder() {
        FragmentFactory.openHost(HOST, "WbTakeRemindFragment", null);
    }

    /** Scanning parcels to urge their pickup, on the PDA. */
    public void openReminderScan() {
        FragmentFactory.openHost(HOST, "PdaWbUrgeFragment", null);
    }

    /** The parcels whose pictures are still to upload. */
    public void openUnUpload() {
        FragmentFactory.openHost(HOST, "UnLoadWbNegativeFragment", null);
    }

    public void openUpload() {
        openUnUpload();
    }

    public void openNewUpload() {
        openUnUpload();
    }

    /** The stock-taking outbound (盘库出库), the PDA's own page on a PDA. */
    public void openInventoryOut() {
        FragmentFactory.openHost(HOST, "TidyOutboundFragment", null);
    }

    /** One handover collection, with its details. */
    public void open(Serializable collection) {
        Bundle extras = new Bundle();
        extras.putSerializable("rootbean", collection);
        FragmentFactory.openHost(HOST, "HandoverInfoFragment", extras);
    }

    /** A tab of the reminders sent to one recipient: 1, 2 or 3 for its category. */
    public SupportFragment createTabFragment(int category, String secretMobile) {
        Bundle arguments = new Bundle();
        arguments.putInt("category", category);
        arguments.putString("par_secret_mobile", secretMobile);
        return FragmentFactory.newFragment(UI + "wxremind.WbTakeOutBoundSubListFragment", arguments);
    }

    /** The reminders sent to one recipient. */
    public SupportFragment createFragment(String secretMobile) {
        Bundle arguments = new Bundle();
        arguments.putString("par_secret_mobile", secretMobile);
        return FragmentFactory.newFragment(UI + "wxremind.WbTakeOutBoundFragment", arguments);
    }

    /** The summary of a batch inbound, with the salesmen to settle it with (kept in the cache). */
    public void navigate() {
        FragmentFactory.openHost("com.brivitro.families.ztofamilies.business.outbound.view.BatchOutboundMainActivity",
                "WbInboundSelectSalesmanFragment", null);
    }

    /** The unsorted parcels of one shelf, to pick from. */
    public SupportFragment buildShelfRequest(String shelfCode) {
        Bundle arguments = new Bundle();
        arguments.putString("shelfCode", shelfCode);
        return FragmentFactory.newFragment(UI + "tidy.WbUnTidyShelfListFragment", arguments);
    }

    /** The unsorted parcels in this stock-taking mode (and shelf), with the companies' headers. */
    public SupportFragment buildWaybillRequest(int stockTakingMode, String shelfCode, Map<String, String> companies) {
        Bundle arguments = new Bundle();
        arguments.putInt("stockTakingMode", stockTakingMode);
        arguments.putString("shelfCode", shelfCode);
        arguments.putString("expCompanyMap", JsonUtils.toJson(companies));
        return FragmentFactory.newFragment(UI + "tidy.WbUnTidyListFragment", arguments);
    }

    public void startFragment(SupportFragment from, SupportFragment to) {
        from.start(to);
    }
}
