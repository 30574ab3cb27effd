/*
 * Notification page that inflates activity_notification and, in initView, passes itself to
 * ActivityUtils.showPage with the value 122; onCreate only calls the base class.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.os.Bundle;

import com.brivitro.families.ztofamilies.ActivityUtils;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.R;

/**
 * @describe: 通知页面
 */
public class NotificationActivity extends FBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityUtils.showPage(this, 122);
    }
}
