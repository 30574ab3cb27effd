/*
 * A BaseDialog whose empty initData adds no setup of its own.
 */
package com.brivitro.families.ztofamilies.view;

import android.os.Bundle;

import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class NormalDialog extends BaseDialog {

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
