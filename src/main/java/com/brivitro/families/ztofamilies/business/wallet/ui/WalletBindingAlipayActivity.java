/*
 * Opened at the bindingAlipay route, it reads the type, certName, certNo and processId intent
 * extras and passes them to WalletFragmentRouter.create to build the root fragment; initData shows
 * a dialog.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import android.os.Bundle;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.WalletFragmentRouter;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

@Router(path = "kdcs://zrn/main/bindingAlipay")
public class WalletBindingAlipayActivity extends ZtoBaseActivity {
    public int type;
    public String certName;
    public String certNo;
    public String processId;

    @Override
    public SupportFragment createRootFragment() {
        // type arrives as a string extra; Integer.parseInt throws NumberFormatException if it is
        // missing or not a decimal integer.
        type = Integer.parseInt(getIntent().getStringExtra("type"));
        certName = getIntent().getStringExtra("certName");
        certNo = getIntent().getStringExtra("certNo");
        processId = getIntent().getStringExtra("processId");
        return new WalletFragmentRouter().create(null, null, certName, certNo, type, processId);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_empty_content;
    }
}
