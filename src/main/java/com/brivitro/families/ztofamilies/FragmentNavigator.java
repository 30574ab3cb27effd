package com.brivitro.families.ztofamilies;

import android.os.Bundle;

import com.brivitro.router.ZRouter;

import me.yokeyword.fragmentation.SupportFragment;

/** Opens a screen that is a fragment, by its tag, in the settings screen that hosts it. */
public class FragmentNavigator {

    public static final String SETTING_HOST = "kdcs://zrn/main/setting/activity";
    private static final String SMS_TEMPLATE_PAGE = "com.brivitro.families.ztofamilies.business.setting.ui.SmsTemplateFragment";

    /** The SMS template page of a template type ("SMS_TEMPLATE" or "URGED_TEMPLATE"). */
    public SupportFragment getFragment(String templateType) {
        Bundle arguments = new Bundle();
        arguments.putString("sms_template", templateType);
        return FragmentFactory.newFragment(SMS_TEMPLATE_PAGE, arguments);
    }

    public void startFragment(SupportFragment from, SupportFragment to) {
        from.start(to);
    }

    public void navigate(String tag) {
        navigateTo(tag);
    }

    public void navigateTo(String tag) {
        if (!ZRouter.open(SETTING_HOST + "?fragName=" + tag)) {
            Logger.e("FragmentNavigator", "no screen for " + tag);
        }
    }
}
