package com.brivitro.families.ztofamilies;

import android.content.Intent;
import android.os.Bundle;

import me.yokeyword.fragmentation.SupportFragment;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.activity.ui.ActivityMainFragment;
import com.brivitro.families.ztofamilies.business.activity.ui.MyRedPacketsFragment;
import com.brivitro.families.ztofamilies.business.activity.ui.MyRedPacketsSubFragment;
import com.brivitro.families.ztofamilies.business.login.view.ModifyPhoneFragment;
import com.brivitro.families.ztofamilies.toolbox.JsonServiceImpl;
import com.brivitro.marketdomin.entity.result.activity.SmsActivityInfoResult;

/** Opens a fragment page by its tag in the activity that hosts such pages. */
public class ActivityFragmentFactory {

    public static final String HOST = "com.brivitro.families.ztofamilies.business.activity.ui.ActivityMainActivity";

    public void openFragment(String tag, String phone) {
        Intent intent = new Intent().setClassName(App.getInstance(), HOST)
                .putExtra("fragName", tag)
                .putExtra("phone", phone)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    /** The activity page, for the activity's info (none: the page shows zeros). */
    public SupportFragment createMainFragment(SmsActivityInfoResult bean) {
        Bundle args = new Bundle();
        if (bean != null) {
            args.putString("key_obj", new JsonServiceImpl().object2Json(bean));
        }
        ActivityMainFragment fragment = new ActivityMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The page of a route path: my red packets. */
    public SupportFragment createByPath(String path) {
        return createWithArgs(path, null);
    }

    /** The page of a route path with its arguments: my red packets, or the phone change. */
    public SupportFragment createWithArgs(String path, Bundle args) {
        SupportFragment fragment;
        if ("/activity/my_red_packets/fragment".equals(path)) {
            fragment = new MyRedPacketsFragment();
        } else if ("/activity/modify/fragment".equals(path)) {
            fragment = new ModifyPhoneFragment();
        } else {
            return null;
        }
        fragment.setArguments(args == null ? new Bundle() : args);
        return fragment;
    }

    /** A tab of my red packets: 0 those to redeem, 1 those redeemed, 2 those expired. */
    public SupportFragment create(int status) {
        Bundle args = new Bundle();
        args.putInt("key_obj", status);
        MyRedPacketsSubFragment fragment = new MyRedPacketsSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** Opens the screen of the route path with one string extra. */
    public void openWithExtra(String path, String key, String value) {
        new FragmentNavigator().navigate(path, key, value);
    }

    /** A step of the phone change: its number (1 the old phone, 2 the new), its code and the phone. */
    public ModifyPhoneFragment createFragment(int setupType, String modifyPhoneCode, String phone) {
        Bundle args = new Bundle();
        args.putInt("KEY_SETUP", setupType);
        args.putString("KEY_MODIFY_PHONE_CODE", modifyPhoneCode);
        args.putString("phone", phone);
        ModifyPhoneFragment fragment = new ModifyPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
