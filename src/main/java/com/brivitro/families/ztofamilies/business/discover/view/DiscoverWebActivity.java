/*
 * Reads a link from the launching intent and, depending on which keyword the link contains, asks
 * the WeChat SDK to open one of three mini programs in their release build, then closes. initView
 * does the matching and launchMiniProgram builds and sends the request. An empty link, or one that
 * matches no keyword, leaves the activity open showing only its layout.
 */
package com.brivitro.families.ztofamilies.business.discover.view;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brivitro.families.ztofamilies.base.FBaseActivity;

/**
 * 根据传入的链接打开对应的微信小程序
 */

public class DiscoverWebActivity extends FBaseActivity {

    /**
     * Intent extra key under which callers put the link that initView reads.
     */
    static public String linkKey = "link";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rn_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        String url = getIntent().getStringExtra(linkKey);
        if (!TextUtils.isEmpty(url)){
            // Keywords are tested in this order and the first match wins, so a link containing
            // both shopEnquiry and cloudchain opens the first program.
            if (url.contains("shopEnquiry")){

                launchMiniProgram("YOUR_MINI_PROGRAM_ID_1");

            } else if (url.contains("cloudchain")){

                launchMiniProgram("YOUR_MINI_PROGRAM_ID_2");
            } else if (url.contains("shop.example")){

                launchMiniProgram("YOUR_MINI_PROGRAM_ID_3");
            }
        }
    }

    public final void launchMiniProgram(String id) {

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = id; // 填小程序原始id

        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

        api.sendReq(req);

        // The activity finishes right after sending, whatever sendReq returns, so it acts only as
        // a pass-through screen.
        finish();
    }
}
