package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Opens the outbound pages (batch, PDA batch, a waybill's other parcels), the printer settings and
 * the print-template editor. The numbered user-guide pages that some screens open are not part of
 * this build; asking for one is logged.
 */
public class FragmentNavigator2 {

    private static final String TAG = "FragmentNavigator2";
    private static final String BUSINESS = "com.brivitro.families.ztofamilies.business.";
    private static final String OUTBOUND = BUSINESS + "outbound.view.";
    private static final String OUTBOUND_HOST = OUTBOUND + "BatchOutboundMainActivity";
    private static final String SETTING_HOST = BUSINESS + "setting.ui.SettingMainActivity";

    public SupportFragment toBatch() {
        return FragmentFactory.newFragment(OUTBOUND + "BatchOutboundFragment", null);
    }

    public SupportFragment toPdaBatch() {
        return FragmentFactory.newFragment(OUTBOUND + "PdaBatchOutboundFragment", null);
    }

    /** The other parcels of this waybill. */
    public SupportFragment toMoreWaybills(String billCode) {
        Bundle arguments = new Bundle();
        arguments.putString("wbCode", billCode);
        return FragmentFactory.newFragment(OUTBOUND + "MoreWaybillsFragment", arguments);
    }

    /** A tab of the other parcels: 0 found, 1 suspected. */
    public SupportFragment newFragment(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("moreWaybillsType", type);
        return FragmentFactory.newFragment(OUTBOUND + "MoreWaybillsSubFragment", arguments);
    }

    public SupportFragment navigateByPath(String path) {
        if ("/wb_process/inbound_select_salesman/fragment".equals(path)) {
            return FragmentFactory.newFragment(BUSINESS + "waybillProcess.ui.inbound.WbInboundSelectSalesmanFragment", null);
        }
        return null;
    }

    /** Opens a settings page by its name, such as the printers'. */
    public void navigateTo(String fragName) {
        FragmentFactory.openHost(SETTING_HOST, fragName, null);
    }

    /** Opens an outbound page by its name, for this waybill. */
    public void navigateTo(String fragName, String billCode) {
        Bundle extras = new Bundle();
        extras.putString("wbCode", billCode);
        FragmentFactory.openHost(OUTBOUND_HOST, fragName, extras);
    }

    public void navigate(String fragName, String billCode) {
        navigateTo(fragName, billCode);
    }

    public void open(String fragName, String billCode) {
        navigateTo(fragName, billCode);
    }

    public void start(String fragName) {
        FragmentFactory.openHost(OUTBOUND_HOST, fragName, null);
    }

    /** The print-template editor's arguments: 0 creates a template, 1 edits this one. */
    public Bundle buildArguments(int type, Object template) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        if (template != null) {
            arguments.putString("printTemplateItem", JsonUtils.toJson(template));
        }
        return arguments;
    }

    /** Opens the print-template editor in the settings host, under its add or its edit path. */
    public void navigate(SupportFragment from, Bundle arguments) {
        String path = arguments.getInt("type") == 1 ? "/setting/print_template_edit/fragment" : "/setting/print_template_add/fragment";
        FragmentFactory.openHost(SETTING_HOST, path, arguments);
    }

    /** A numbered user-guide page. */
    public void navigate(Context context, int guide) {
        Log.w(TAG, "no user-guide page " + guide + " in this build");
    }

    public void openPage(Activity activity, int guide) {
        navigate(activity, guide);
    }

    public void navigateForResult(Activity activity, int guide) {
        navigate(activity, guide);
    }
}
