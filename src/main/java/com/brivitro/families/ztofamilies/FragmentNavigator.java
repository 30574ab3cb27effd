package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.marketdomin.entity.result.setting.AboutUsResult;
import com.brivitro.marketdomin.entity.result.setting.MonitorItemBean;
import com.brivitro.router.ZRouter;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Opens a screen that is a fragment, by its tag, in the settings screen that hosts it; makes the
 * settings pages that other pages start or show in their tabs, by their name; opens a screen by its
 * route path; opens the gallery.
 */
public class FragmentNavigator {

    public static final String SETTING_HOST = "kdcs://zrn/main/setting/activity";
    private static final String UI = "com.brivitro.families.ztofamilies.business.setting.ui.";
    private static final String REALNAME = "com.brivitro.families.ztofamilies.business.realname.view.";

    /** The activities that the route paths name. */
    static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/settings/help_center/activity", UI + "HelpCenterActivity");
        ROUTES.put("/activity/main/activity", ActivityFragmentFactory.HOST);
    }

    /** The page class and arguments of each name. */
    private static final Map<String, String> PAGES = new HashMap<>();
    private static final Map<String, Bundle> ARGUMENTS = new HashMap<>();

    static {
        page("SMS_TEMPLATE", "SmsTemplateFragment", "sms_template", "SMS_TEMPLATE");
        page("URGED_TEMPLATE", "SmsTemplateFragment", "sms_template", "URGED_TEMPLATE");
        page("/setting/mailing_manager_sub_courier/fragment", "MailManagerSubAddCourierFragment", null, null);
        page("/setting/mailing_manager_sub_website/fragment", "MailManagerSubWebsiteFragment", null, null);
        page("/setting/mailing_manager_other/frag", "OtherCompanyMailFragment", null, null);
        page("/setting/monitor_manager/fragment", "MonitorManagerFragment", null, null);
        page("/setting/rn_debug/fragment", "RNModuleDebugFragment", null, null);
        page("/setting/video_select/fragment", "VideoManagerFragment", null, null);
        PAGES.put("/realname/security_deposit/fragment", REALNAME + "SecurityDepositFragment");
        PAGES.put("/realname/security_deposit_recharge/fragment", REALNAME + "SecurityDepositRechargeFragment");
    }

    private static void page(String name, String page, String argument, String value) {
        PAGES.put(name, UI + page);
        if (argument != null) {
            Bundle arguments = new Bundle();
            arguments.putString(argument, value);
            ARGUMENTS.put(name, arguments);
        }
    }

    /** A new page for this name (an SMS template type, or a page's route), or null for an unknown name. */
    public SupportFragment getFragment(String name) {
        String page = PAGES.get(name);
        Bundle arguments = ARGUMENTS.get(name);
        return page == null ? null : FragmentFactory.newFragment(page, arguments == null ? null : new Bundle(arguments));
    }

    /** The page class that a route path names, or null for an unknown path. */
    static String pageOf(String path) {
        return PAGES.get(path);
    }

    /** The page of a route path, or null for an unknown path. */
    public SupportFragment byPath(String path) {
        return getFragment(path);
    }

    /** The page of a route path, given these arguments. */
    public SupportFragment byPathWithArgs(String path, Bundle arguments) {
        String page = PAGES.get(path);
        return page == null ? null : FragmentFactory.newFragment(page, arguments);
    }

    private static SupportFragment settingsPage(String page) {
        return FragmentFactory.newFragment(UI + page, null);
    }

    private static SupportFragment settingsPage(String page, Bundle arguments) {
        return FragmentFactory.newFragment(UI + page, arguments);
    }

    public SupportFragment newExCompanyBusinessApplyFragment() {
        return settingsPage("ExCompanyBusinessApplyFragment");
    }

    /** The express company business tabs: the companies that take the station's inbound data. */
    public SupportFragment getLocusStorageFragment() {
        return settingsPage("ExCompanyDataManagerFragment");
    }

    /** The express company business tabs: the dispatch data pushes. */
    public SupportFragment getLocusDispatchFragment() {
        return settingsPage("DispatchLocusManagerFragment");
    }

    public SupportFragment newLadingCodeModeFragment() {
        return settingsPage("LadingCodeModeFragment");
    }

    public SupportFragment newAboutUsFragment() {
        return settingsPage("AboutUsFragment");
    }

    /** The switch page of one function (function_type_discern_ec, _save_pic, _quick_save_pic, _quick_light). */
    public SupportFragment newFunctionSettingFragment(String functionType) {
        Bundle arguments = new Bundle();
        arguments.putString("function_type", functionType);
        return settingsPage("FunctionSwitchSettingFragment", arguments);
    }

    /** The device page; finishFlag: the screen closes once a printer is connected. */
    public SupportFragment newDeviceManageFragment(boolean finishFlag) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("finishFlag", finishFlag);
        return settingsPage("DeviceManageFragment", arguments);
    }

    /** The camera's video, live or played back, in the player of its vendor (DH, else HK). */
    public SupportFragment newVideoWatcherFragment(WatchParams params) {
        Bundle arguments = new Bundle();
        arguments.putString("deviceName", params.deviceName);
        arguments.putString("deviceSn", params.deviceSn);
        arguments.putString("channelSn", params.channelSn);
        arguments.putString("startTime", params.startTime);
        arguments.putString("endTime", params.endTime);
        arguments.putInt("watchType", params.watchType);
        arguments.putString("billCode", params.billCode);
        arguments.putInt("billCodeType", params.billCodeType);
        return settingsPage("DH".equals(params.vendor) ? "DHVideoWatcherFragment" : "HiVideoWatcherFragment", arguments);
    }

    /**
     * Opens a camera channel's video in the settings screen, in the player of the device's vendor
     * (DH for a Dahua device, else HK): live (watchType "2") or played back ("1") over the time span
     * or for the bill code, whose billCodeType picks its query.
     */
    public void requestMonitorVideo(String deviceName, String deviceSn, String channelSn, String startTime, String endTime,
                                    String watchType, String billCode, String billCodeType, String deviceFactoryCode) {
        Bundle extras = new Bundle();
        extras.putString("deviceName", deviceName);
        extras.putString("deviceSn", deviceSn);
        extras.putString("channelSn", channelSn);
        extras.putString("startTime", startTime);
        extras.putString("endTime", endTime);
        extras.putString("watchType", watchType);
        extras.putString("billCode", billCode);
        extras.putString("billCodeType", billCodeType);
        boolean dahua = deviceFactoryCode != null && deviceFactoryCode.toLowerCase().startsWith("dahua");
        FragmentFactory.openHost(UI + "SettingMainActivity", dahua ? "DHVideoWatcher" : "HKVideoWatcher", extras);
    }

    public void openMonitorChannel(String deviceName, String deviceSn, String channelSn, String startTime, String endTime,
                                   String watchType, String billCode, String billCodeType, String deviceFactoryCode) {
        requestMonitorVideo(deviceName, deviceSn, channelSn, startTime, endTime, watchType, billCode, billCodeType, deviceFactoryCode);
    }

    /** The video records page of a monitor device's channel (by order number or by time), in the settings screen. */
    public void openDetail(MonitorItemBean device, int channelPosition) {
        Bundle extras = new Bundle();
        extras.putSerializable("EXT_DEVICE_BEAN", device);
        extras.putInt("EXT_DEVICE_POSITION", channelPosition);
        FragmentFactory.openHost(UI + "SettingMainActivity", "VideoManagerFragment", extras);
    }

    public SupportFragment newSwitchDomainFragment() {
        return settingsPage("SwitchDomainFragment");
    }

    public SupportFragment newBlacklistFragment() {
        return settingsPage("BlacklistFragment");
    }

    /** The print template page: type 0 adds a template, 1 edits the one given. */
    public SupportFragment newPrintTemplateEditFragment(int type, PrintTemplateItem item) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        if (item != null) {
            arguments.putString("lading_template_bean", ServiceLocator.getInstance().getService(SerializationService.class).object2Json(item));
        }
        return settingsPage("PrintTemplateFragment", arguments);
    }

    public SupportFragment newPrintTemplateListFragment() {
        return settingsPage("PrintTemplateListFragment");
    }

    public SupportFragment newMailManagerFragment() {
        return settingsPage("MailManagerFragment");
    }

    public SupportFragment newPrintOrderManageFragment() {
        return settingsPage("PrintOrderManageFragment");
    }

    public SupportFragment newPrintLadingCodeFragment() {
        return settingsPage("PrintLadingCodeFragment");
    }

    public SupportFragment newInterceptManagerFragment() {
        return FragmentFactory.newFragment("com.brivitro.families.ztofamilies.business.waybillProcess.ui.intercept.InterceptManagerFragment", null);
    }

    public SupportFragment newUrgeTimeSettingFragment() {
        return settingsPage("UrgeTimeSettingFragment");
    }

    public SupportFragment newCloudCallSettingFragment() {
        return settingsPage("CloudCallSettingFragment");
    }

    public SupportFragment newAccountSettingFragment() {
        return settingsPage("AccountSettingFragment");
    }

    public SupportFragment newVideoTutorialFragment() {
        return settingsPage("VideoTutorialFragment");
    }

    public SupportFragment newSmsSettingFragment() {
        return settingsPage("SmsSettingFragment");
    }

    public SupportFragment newHomeDeliverySettingFragment() {
        return settingsPage("HomeDeliverySettingFragment");
    }

    /** A third-party company's mail page. */
    public SupportFragment newOtherMailDetailFragment(String companyCode, String companyName) {
        Bundle arguments = new Bundle();
        arguments.putString("companyCode", companyCode);
        arguments.putString("companyName", companyName);
        return settingsPage("OtherMailDetailFragment", arguments);
    }

    /** Opens a third-party company's mail page in the settings screen, which reads the company from its extras. */
    public void openCompanyDetail(String companyCode, String companyName) {
        Bundle extras = new Bundle();
        extras.putString("companyCode", companyCode);
        extras.putString("companyName", companyName);
        FragmentFactory.openHost(UI + "SettingMainActivity", "OtherMailDetailFragment", extras);
    }

    /** The SMS templates of a type (SMS_TEMPLATE or URGED_TEMPLATE). */
    public SupportFragment newSmsTemplateFragment(String templateType) {
        Bundle arguments = new Bundle();
        arguments.putString("sms_template", templateType);
        return settingsPage("SmsTemplateFragment", arguments);
    }

    /** The contact page's arguments: the about-us result, which it then shows without loading it again. */
    public Bundle buildUrl(AboutUsResult aboutUsResult) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("aboutUs", aboutUsResult);
        return arguments;
    }

    /** The contact page, showing this about-us result (null: the page loads it). */
    public SupportFragment createContactFragment(AboutUsResult aboutUsResult) {
        return FragmentFactory.newFragment(UI + "ContactUsFragment", buildUrl(aboutUsResult));
    }

    public SupportFragment create(AboutUsResult aboutUsResult) {
        return createContactFragment(aboutUsResult);
    }

    public SupportFragment newHelpCenterFragment() {
        return FragmentFactory.newFragment(UI + "HelpCenterFragment", null);
    }

    /** Starts the contact page from this page. */
    public void navigate(SupportFragment from, Bundle contactArguments) {
        from.start(FragmentFactory.newFragment(UI + "ContactUsFragment", contactArguments));
    }

    public void startFragment(SupportFragment from, SupportFragment to) {
        from.start(to);
    }

    /** The gallery's pictures, for the activity's result under requestCode. */
    public void toAlbum(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    /** Opens the screen of a route path (it starts with "/"), or the settings page of a tag. */
    public void navigate(String target) {
        if (target.startsWith("/")) {
            navigate(target, null, null);
        } else {
            navigateTo(target);
        }
    }

    public void openFragment(String tag) {
        navigateTo(tag);
    }

    /** Opens the screen of the route path with one string extra (say, the page's fragName). */
    public void navigate(String path, String key, String value) {
        String activity = ROUTES.get(path);
        if (activity == null) {
            Logger.e("FragmentNavigator", "no screen for " + path);
            return;
        }
        Bundle extras = new Bundle();
        if (key != null) {
            extras.putString(key, value);
        }
        FragmentFactory.openHost(activity, extras.getString("fragName"), extras);
    }

    /** The settings page of a tag; finishFlag: the screen closes once the page's work is done (a printer connected). */
    public void navigateTo(String tag, boolean finishFlag) {
        Bundle extras = new Bundle();
        extras.putBoolean("finishFlag", finishFlag);
        FragmentFactory.openHost(UI + "SettingMainActivity", tag, extras);
    }

    public void navigate(String tag, boolean finishFlag) {
        navigateTo(tag, finishFlag);
    }

    public void navigateTo(String tag) {
        if (!ZRouter.open(SETTING_HOST + "?fragName=" + tag)) {
            Logger.e("FragmentNavigator", "no screen for " + tag);
        }
    }

    /** The deposit's first recharge, in the settings screen. */
    public void navigateFirstRecharge() {
        navigateTo("MarginRecharge");
    }

    /** A later deposit recharge, in the settings screen. */
    public void navigateRecharge() {
        Bundle extras = new Bundle();
        extras.putBoolean("isFirstRecharge", false);
        FragmentFactory.openHost(UI + "SettingMainActivity", "MarginRecharge", extras);
    }

    public void openForResult(Activity activity, int guide) {
        navigateForResult(activity, guide);
    }

    /** A numbered user-guide page. */
    public void navigateForResult(Activity activity, int guide) {
        new FragmentNavigator2().navigateForResult(activity, guide);
    }

    /** Opens the SMS templates of a type (SMS_TEMPLATE, URGED_TEMPLATE) in the settings screen. */
    public void openPage(String templateType) {
        if (!ZRouter.open(SETTING_HOST + "?fragName=SmsTemplateFragment&smstemplatetype=" + templateType)) {
            Logger.e("FragmentNavigator", "no screen for " + templateType);
        }
    }

    /** A numbered user-guide page (each page asks for its own: the inbound 0, the tidy page 5). */
    public void navigate(Context context, int guide) {
        new FragmentNavigator2().navigate(context, guide);
    }

    /** Opens the scanning page; the code read comes back as the activity's result for requestCode. */
    public void startScan(Context context, int requestCode) {
        ScanActivity.startScanForResult((Activity) context, requestCode, -1);
    }

    public void open(Activity activity, int guide) {
        openGuide(activity, guide);
    }

    /** A numbered user-guide page. */
    public void openGuide(Activity activity, int guide) {
        new FragmentNavigator2().navigate(activity, guide);
    }

    /** A numbered hint (a user-guide page). */
    public void showDialog(Activity activity, int guide) {
        new FragmentNavigator2().navigate(activity, guide);
    }
}
