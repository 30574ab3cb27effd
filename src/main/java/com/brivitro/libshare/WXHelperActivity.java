/*
 * Base activity that receives WeChat callbacks. A subclass supplies the ShareHelper, whose config
 * provides the app id. onCreate registers that id and hands the launching intent to the WeChat
 * API, which calls back onReq or onResp on this object. A send-message response becomes a success
 * or failure share result, and the activity goes back after any response.
 */
package com.brivitro.libshare;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brivitro.families.ztofamilies.ShareHelper;

public abstract class WXHelperActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    private ShareHelper mShareHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mShareHelper = getShareHelper();
        // With no helper, api stays null, so onNewIntent ignores later intents and onResp returns
        // early.
        if (mShareHelper == null) {
            return;
        }

        String appId = mShareHelper.getConfig().getAppId();
        api = WXAPIFactory.createWXAPI(this, appId, true);
        api.registerApp(appId);
        api.handleIntent(getIntent(), this);
    }

    public abstract ShareHelper getShareHelper();

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (mShareHelper == null) {
            return;
        }
        // Only send-message responses report a share result, and any errCode other than ERR_OK
        // counts as failure; other response types go straight to onBackPressed.
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    mShareHelper.onShareResult(this, true);
                } else {
                    mShareHelper.onShareResult(this, false);
                }
                break;
        }
        // Runs after every response when a helper exists, leaving this helper screen once WeChat
        // has answered.
        onBackPressed();
    }
}
