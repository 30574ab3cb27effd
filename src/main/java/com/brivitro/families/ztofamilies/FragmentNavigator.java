package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.marketdomin.entity.result.setting.AboutUsResult;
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

    public void navigateTo(String tag) {
        if (!ZRouter.open(SETTING_HOST + "?fragName=" + tag)) {
            Logger.e("FragmentNavigator", "no screen for " + tag);
        }
    }

    public void openForResult(Activity activity, int guide) {
        navigateForResult(activity, guide);
    }

    /** A numbered user-guide page. */
    public void navigateForResult(Activity activity, int guide) {
        new FragmentNavigator2().navigateForResult(activity, guide);
    }

    public void navigate(Context context, int requestCode) {
        startScan(context, requestCode);
    }

    /** Opens the scanning page; the code read comes back as the activity's result for requestCode. */
    public void startScan(Context context, int requestCode) {
        ScanActivity.startScanForResult((Activity) context, requestCode, -1);
    }
}
