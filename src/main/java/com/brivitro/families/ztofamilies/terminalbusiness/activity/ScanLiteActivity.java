/*
 * Handles a scan result by putting the barcode, with ",0" appended, into the launching intent. It
 * returns that intent with result code 20086, shows the raw result in a toast and closes the
 * activity.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.content.Intent;

import com.brivitro.families.ztofamilies.ScanBaseActivity;
import com.brivitro.families.ztofamilies.ToastUtils;

public class ScanLiteActivity extends ScanBaseActivity {

    @Override
    public boolean onResultCallback(String result) {

        // Reuses the launching intent, so its original extras go back with the result; for example
        // "ABC" is returned as "ABC,0".
        Intent intent1 = getIntent();
        intent1.putExtra("barcode",result+",0");
        intent1.putExtra("callBack","getBarCode");
        intent1.putExtra("type",0);
        setResult(20086,intent1);
        ToastUtils.show(result);
        finish();

        return false;
    }
}
