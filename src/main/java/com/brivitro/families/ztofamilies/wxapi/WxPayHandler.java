package com.brivitro.families.ztofamilies.wxapi;

import android.app.Activity;

/** WeChat pay's handler of a terminal web page; the page's pay call (ztdjPay) only logs here. */
public class WxPayHandler {

    public WxPayHandler(Activity activity) {
    }
}
