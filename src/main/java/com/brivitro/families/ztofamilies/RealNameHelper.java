package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.brivitro.families.ztofamilies.business.account.dialog.MissVerRealNameDialog;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.router.ZRouter;

/**
 * The store's real-name certification prompt: the server's message, with the certification screen
 * offered unless the store may not certify. Whether a store may take parcels in is DialogHelper's
 * gate (canEnterStock).
 */
public class RealNameHelper {

    public static final String CERTIFY_ROUTE = "kdcs://zrn/main/storecertification";

    private static final RealNameHelper INSTANCE = new RealNameHelper();

    public static RealNameHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the server's message in MissVerRealNameDialog. A store that may not certify (forbidden)
     * only gets the message; for any other, its confirm button opens the certification screen.
     */
    public void showRealNameDialog(Context context, FragmentManager fragmentManager, String message, boolean forbidden) {
        DialogConfig config = new DialogConfig.Builder().setLayoutRes(R.layout.account_dialog_miss_ver_real_name)
                .setTitleStr("门店认证").setContentStr(message).setMiddleBtnStr("取消").build();
        MissVerRealNameDialog dialog = MissVerRealNameDialog.newInstance(config);
        dialog.setOptions(forbidden ? null : () -> ZRouter.open(CERTIFY_ROUTE), false, null);
        dialog.show(fragmentManager, "RealNamePrompt");
    }
}
