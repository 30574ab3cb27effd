package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;

/**
 * Express query: opens the parcel's detail screen for a bill code; without one, first asks the
 * user for it over the screen in front.
 */
public class ExpressQueryDialog {

    private static final String DETAIL_SCREEN = "kdcs://zrn/main/courierDetails";

    public void query(String billCode, String companyCode) {
        if (!TextUtils.isEmpty(billCode)) {
            open(billCode, companyCode);
            return;
        }
        Activity top = ZRouterManager.getInstance().getTopActivity();
        if (top == null) {
            return;
        }
        EditText input = new EditText(top);
        input.setSingleLine();
        input.setHint("请输入运单号");
        new AlertDialog.Builder(top)
                .setTitle("快件查询")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("查询", (dialog, which) -> {
                    String code = input.getText().toString().trim();
                    if (!code.isEmpty()) {
                        open(code, companyCode);
                    }
                })
                .show();
    }

    private static void open(String billCode, String companyCode) {
        Uri.Builder link = Uri.parse(DETAIL_SCREEN).buildUpon().appendQueryParameter("billCode", billCode);
        if (!TextUtils.isEmpty(companyCode)) {
            link.appendQueryParameter("expressCompanyCode", companyCode);
        }
        ZRouter.open(link.build().toString());
    }
}
